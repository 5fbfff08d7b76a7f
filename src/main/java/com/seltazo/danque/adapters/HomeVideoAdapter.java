/*
 * Builds each home feed row from one layout, showing or hiding its player, advert picture and
 * horizontal people strip by advType on every bind. Each holder keeps a child RemdMensAdapter for
 * the strip, and Gson parses advTypeData each time an advert or strip row is bound. Players set up
 * for video rows are collected in gsyLayouts so refreshGsy can release them together, and every
 * row's font layout goes into fonts so change can resize them. Taps go to seven optional
 * listeners, each checked for null at tap time, and play and pause report 1 or 0 to the
 * TimeManager.
 */
package com.seltazo.danque.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Adv;
import com.seltazo.danque.beans.HomeVideo;
import com.seltazo.danque.beans.Recommend;
import com.seltazo.danque.utils.TimeManager;
import com.seltazo.danque.views.GsyLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Home video feed. By advType a row is a video (title, player, source), an advert (advType 1, the
 * Adv as JSON in advTypeData) or a strip of recommended people (advType 2, a Recommend list as
 * JSON). Playing a video runs the TimeManager's watch-time count.
 */
public class HomeVideoAdapter extends RecyclerAdapter<HomeVideo.ListBean> {
    /**
     * Returned by getType. ADV and RECOMMEND below are advType values that setData compares
     * against.
     */
    public static final int VIDEO = 5;
    private static final int ADV = 1;
    private static final int RECOMMEND = 2;
    /** Shielding source of the recommended-people block. */
    private static final int RECOMMEND_SHIELD = 13;

    private Context context;
    private TimeManager timeManager;
    /**
     * When true, setData hides the shield button on every row, whatever its type.
     */
    private boolean isSearch;
    /**
     * Holds players whose setUp succeeded, with no duplicates. Only refreshGsy empties it.
     */
    private final List<GsyLayout> gsyLayouts = new ArrayList<>();
    /**
     * Gets one entry per holder, added in its constructor, so change also reaches rows that are
     * off screen.
     */
    private final List<FontLayout> fonts = new ArrayList<>();
    private IClickListener<HomeVideo.ListBean> iClickListener;
    private IClickListener<HomeVideo.ListBean> iVideoPlayedListener;
    private IClickListener<Adv> iAdvClickListener;
    private IPingbiClickListener iPingbiClickListener;
    private IRecommendClickListener iRecommendClickListener;
    private IAdvPingbiClickListener iAdvPingbiClickListener;
    private IRemdMensPingbiClickListener iRemdMensPingbiClickListener;

    public interface IPingbiClickListener {
        void onClick(HomeVideo.ListBean bean, View view, int position);
    }

    /** A follow in a recommend strip: the strip's adapter, the person, the row, the card and the row's data index. */
    public interface IRecommendClickListener {
        /**
         * index comes from getData().indexOf on the bound bean, while position is the adapter
         * position.
         */
        void onClick(RemdMensAdapter adapter, Recommend recommend, int position, int childPosition, int index);
    }

    public interface IAdvPingbiClickListener {
        void onClick(View view, HomeVideo.ListBean adv, int position, int type);
    }

    public interface IRemdMensPingbiClickListener {
        void onClick(View view, List<Recommend> list, int position, int type);
    }

    public HomeVideoAdapter(Context context, TimeManager timeManager) {
        super(context);
        this.context = context;
        this.timeManager = timeManager;
    }

    /** Without a banner the list has no header row. */
    public void setHasBanner(boolean hasBanner) {
        // Passing true leaves the current header as it is.
        if (!hasBanner) setHeader(null);
    }

    /** Search results show no shield button. */
    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /** VIDEO when a loaded row carries a video, else 0. */
    public int getType() {
        // Empty data gives 0. The first row with a non-empty videoUrl ends the loop, so for
        // example [advert, video] gives VIDEO.
        for (HomeVideo.ListBean b : getData()) {
            if (!TextUtils.isEmpty(b.getVideoUrl())) return VIDEO;
        }
        return 0;
    }

    /** Applies the font size setting to every row made so far. */
    public void change() {
        for (FontLayout f : fonts) f.change();
    }

    /** Stops and forgets the players, before the rows are loaded again. */
    public void refreshGsy() {
        // The list is cleared so later binds add fresh entries, and status 0 tells the TimeManager
        // that nothing is playing.
        for (GsyLayout g : gsyLayouts) g.getGsyvVideo().release();
        gsyLayouts.clear();
        if (timeManager != null) timeManager.setVideoStatus(0);
    }

    @Override
    public BaseViewHolder<HomeVideo.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video_row, parent, false));
    }

    class Holder extends BaseViewHolder<HomeVideo.ListBean> {
        FontLayout layoutFont;
        TextView tvTitle, tvSource;
        GsyLayout gsyLayout;
        ImageView ivImg, ivMore;
        RecyclerView rvRecommend;
        RemdMensAdapter remdAdapter;

        Holder(View v) {
            super(v);
            layoutFont = v.findViewById(R.id.layout_font);
            tvTitle = v.findViewById(R.id.tv_title);
            tvSource = v.findViewById(R.id.tv_source);
            gsyLayout = v.findViewById(R.id.gsyLayout);
            ivImg = v.findViewById(R.id.iv_img);
            ivMore = v.findViewById(R.id.iv_more);
            rvRecommend = v.findViewById(R.id.rv_recommend);
            // Each holder owns its strip adapter, so binding a recommend row only swaps that
            // adapter's data.
            remdAdapter = new RemdMensAdapter(context);
            rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvRecommend.setAdapter(remdAdapter);
            // Registered once per holder, not once per bind.
            fonts.add(layoutFont);
            // A tap on the player plays or pauses it, and the watch-time count follows.
            gsyLayout.getGsyvVideo().setOnClickListener(view -> {
                StandardGSYVideoPlayer p = gsyLayout.getGsyvVideo();
                if (p.isPlaying()) {
                    p.onVideoPause();
                    if (timeManager != null) timeManager.setVideoStatus(0);
                } else {
                    p.startPlayLogic();
                    if (timeManager != null) timeManager.setVideoStatus(1);
                    // data is the holder's current bean, read at tap time, so a recycled holder
                    // reports the row it now shows.
                    if (iVideoPlayedListener != null) iVideoPlayedListener.onClick(data, getAdapterPosition());
                }
            });
        }

        @Override
        public void setData(final HomeVideo.ListBean bean) {
            super.setData(bean);
            int type = bean.getAdvType();
            // Exactly one of player, picture and strip is shown: advType 1 shows the picture, 2
            // shows the strip, and any other value, such as 0, shows the player.
            gsyLayout.setVisibility(type != ADV && type != RECOMMEND ? View.VISIBLE : View.GONE);
            ivImg.setVisibility(type == ADV ? View.VISIBLE : View.GONE);
            rvRecommend.setVisibility(type == RECOMMEND ? View.VISIBLE : View.GONE);
            // Search results hide the shield button for every row type.
            ivMore.setVisibility(isSearch ? View.GONE : View.VISIBLE);
            // Reapplies the current font size to the reused row.
            layoutFont.change();
            if (type == ADV) {
                // Gson returns null for null or empty JSON. The null checks below turn that into
                // an empty title, no picture and taps that do nothing.
                final Adv adv = new Gson().fromJson(bean.getAdvTypeData(), Adv.class);
                tvTitle.setText(adv == null ? "" : adv.getTitle());
                // Adverts carry a fixed advert label in place of a source.
                tvSource.setText("广告");
                Glide.with(context).load(adv == null ? null : adv.getCoverPicture()).into(ivImg);
                layoutFont.setOnClickListener(view -> {
                    if (adv != null && iAdvClickListener != null) iAdvClickListener.onClick(adv, getAdapterPosition());
                });
                ivMore.setOnClickListener(view -> {
                    // The shield callback gets the whole row bean and passes the advert's
                    // shielding source as the type.
                    if (adv != null && iAdvPingbiClickListener != null) iAdvPingbiClickListener.onClick(view, bean, getAdapterPosition(), adv.getDynamicShieldingSource());
                });
            } else if (type == RECOMMEND) {
                // The TypeToken keeps the element type, so Gson yields Recommend objects rather
                // than maps.
                final List<Recommend> list = new Gson().fromJson(bean.getAdvTypeData(), new TypeToken<List<Recommend>>() {}.getType());
                tvTitle.setText("为你推荐");
                tvSource.setText("");
                // A failed parse becomes an empty list, so a strip left over from a recycled
                // holder is cleared.
                remdAdapter.setDatas(list == null ? new ArrayList<Recommend>() : list);
                remdAdapter.setiRecommendMenClickListener((recommend, i) -> {
                    // At tap time this reports the strip adapter, the person, the row's adapter
                    // position, the card index i and the bean's index in the data list.
                    if (iRecommendClickListener != null) iRecommendClickListener.onClick(remdAdapter, recommend, getAdapterPosition(), i, getData().indexOf(bean));
                });
                // Clears any listener a video or advert bind left on this reused row, so tapping
                // the strip's title area does nothing.
                layoutFont.setOnClickListener(null);
                ivMore.setOnClickListener(view -> {
                    // A strip always reports the type RECOMMEND_SHIELD together with the list
                    // parsed at bind time.
                    if (iRemdMensPingbiClickListener != null) iRemdMensPingbiClickListener.onClick(view, list, getAdapterPosition(), RECOMMEND_SHIELD);
                });
            } else {
                tvTitle.setText(bean.getVideoTitle());
                tvSource.setText(bean.getSource());
                // A player is tracked only when setUp reports success. The contains check stops a
                // holder that is rebound with another video from adding its GsyLayout twice.
                if (gsyLayout.getGsyvVideo().setUp(bean.getVideoUrl(), true, bean.getVideoTitle()) && !gsyLayouts.contains(gsyLayout)) {
                    gsyLayouts.add(gsyLayout);
                }
                layoutFont.setOnClickListener(view -> {
                    if (iClickListener != null) iClickListener.onClick(bean, getAdapterPosition());
                });
                ivMore.setOnClickListener(view -> {
                    if (iPingbiClickListener != null) iPingbiClickListener.onClick(bean, view, getAdapterPosition());
                });
            }
        }
    }

    public void setiClickListener(IClickListener<HomeVideo.ListBean> iClickListener) {
        this.iClickListener = iClickListener;
    }

    public void setiVideoPlayedListener(IClickListener<HomeVideo.ListBean> iVideoPlayedListener) {
        this.iVideoPlayedListener = iVideoPlayedListener;
    }

    public void setiAdvClickListener(IClickListener<Adv> iAdvClickListener) {
        this.iAdvClickListener = iAdvClickListener;
    }

    public void setiPingbiClickListener(IPingbiClickListener iPingbiClickListener) {
        this.iPingbiClickListener = iPingbiClickListener;
    }

    public void setiRecommendClickListener(IRecommendClickListener iRecommendClickListener) {
        this.iRecommendClickListener = iRecommendClickListener;
    }

    public void setIAdvPingbiClickListener(IAdvPingbiClickListener iAdvPingbiClickListener) {
        this.iAdvPingbiClickListener = iAdvPingbiClickListener;
    }

    public void setIRemdMensPingbiClickListener(IRemdMensPingbiClickListener iRemdMensPingbiClickListener) {
        this.iRemdMensPingbiClickListener = iRemdMensPingbiClickListener;
    }
}
