/*
 * Shows a two-column staggered feed of posts for one tab or for a search query, with at most one
 * advert added to each page. A load starts in refreshData, which requests a page: tab feeds send a
 * pageId cursor, searches send the search text and the last item's id. A non-empty page goes to
 * getAd, which may add a server advert or fall back to an express ad; addView, or the express-ad
 * callback, then replaces the list on page 1 or appends to it. refresh and setSearch reset the
 * paging state, and loadMore moves it forward. mIsRefreshing blocks touches on the list until a
 * load ends.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.App;
import com.seltazo.danque.CommonRecycleAdapter;
import com.seltazo.danque.OnItemClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.RecycleViewHolder;
import com.seltazo.danque.activitys.PlayActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.beans.Adv;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.beans.Tabs;
import com.seltazo.danque.beans.TitleHeightBean;
import com.seltazo.danque.chatkeyboard.utils.SharedPreferencedUtils;
import com.seltazo.danque.chatkeyboard.utils.SpanStringUtils;
import com.seltazo.danque.interfaces.OnItemExposeListener;
import com.seltazo.danque.managers.CircleBorderTransform;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.MMStaggeredGridLayoutManager;
import com.seltazo.danque.params.SearchParams;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.utils.HomePageExposeUtil;
import com.seltazo.danque.utils.TTAdManagerHolder;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;

public class HomeJinghuaNewFragment extends BaseFragment{

    /**
     * Page counter. At 1, the next page that arrives replaces jingHuaBeans; any larger value makes
     * it append. loadMore increments it and rolls it back when it can't find a cursor.
     */
    private int page = 1;
    /**
     * Cursor for the tab feed: the pageId of the last post that was loaded, sent to essence_page.
     * 0 asks for the first page.
     */
    private int pageId = 0;
    /**
     * Cursor for getAdvSingle. addView takes it from the pageId of the last advert it built, so
     * each page asks for the advert after the previous one. Refresh and setSearch reset it to 0.
     */
    private int pageIdAv = 0;
    /**
     * Tab sent with feed and advert requests and passed to PlayActivity. setTabs sets it from
     * Tabs; it is 1 until then.
     */
    private int tabId = 1;
    /**
     * When false, refreshData sends no request and shows the no-data panel instead. setTabs sets
     * it to true.
     */
    private boolean init = true;
    /**
     * Taken from each non-empty page's response. When it is false, loadMore finishes the footer in
     * its no-more-data state instead of requesting.
     */
    private boolean isHasNext = true;
    /**
     * Items the adapter shows, posts and adverts mixed. Page 1 replaces this field with the list
     * that arrived, so code must not keep an older reference to it across a load.
     */
    private List<JingHuaBean> jingHuaBeans = new ArrayList<>();
    /**
     * Adapter positions whose exposure callback has already been sent. Refresh clears it so a new
     * feed reports again.
     */
    private Set<Integer> baoGuangBeans = new HashSet<>();
    private CommonRecycleAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    private HomePageExposeUtil mHomePageExposeUtil;
    @BindView(R.id.base_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    /**
     * Scratch values for the size read back from the cache in convert. They carry nothing from one
     * bind to the next.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Cover width in pixels for one column, set once in initView and used for every item without a
     * cached size.
     */
    private int imgWidth;
    /**
     * Search text. It goes to searchEssencen and is also passed to essence_page and PlayActivity.
     */
    private String keywords = "";
    /**
     * Once setSearch has run this stays true: loads go through searchEssencen and no advert is
     * added to a page.
     */
    private boolean isSearch;
    /**
     * Width and height per adapter position, recorded the first time convert binds that position.
     * Because the key is a position, both maps are cleared whenever items are removed or the list
     * is reset; otherwise a shifted item would get its neighbour's size.
     */
    private HashMap<Integer,Integer> hashMapW = new HashMap();
    private HashMap<Integer,Integer> hashMapH = new HashMap();
    /**
     * totalNew is the running sum of negative scroll deltas from onScrolled; its absolute value is
     * posted as the list's scroll offset. totalOld keeps the sum from before the last delta.
     */
    private int totalNew = 0;
    private int totalOld = 0;

    /**
     * Stores the tab id and allows loading. getInstance calls it before the fragment has a view,
     * so created() later loads this tab.
     */
    public void setTabs(Tabs tabs) {
        this.tabId = tabs.getId();
        init = true;
    }

    public static HomeJinghuaNewFragment getInstance(Tabs tabs){
        HomeJinghuaNewFragment sf = new HomeJinghuaNewFragment();
        sf.setTabs(tabs);
        return sf;
    }

    /**
     * Switches to search mode and starts again from the first page. It empties the list and resets
     * both cursors and the size caches, then calls refreshData. If the view doesn't exist yet,
     * refreshData sends nothing because mRefreshLayout is null; created() then loads with the
     * search settings already in place.
     */
    public void setSearch(String text) {
        isSearch = true;
        keywords = text;
        if(mAdapter != null){
            jingHuaBeans.clear();
        }
        if (mAdapter != null){
            mAdapter.setDatas(jingHuaBeans);
        }
        page = 1;
        pageId = 0;
        pageIdAv = 0;
        hashMapW.clear();
        hashMapH.clear();
        refreshData();
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_child_jinghua;
    }

    @Override
    public View getTitleView() {
        return null;
    }


    /** 穿山甲信息流 **/
    private TTAdNative mTTAdNative;
    /**
     * True from refresh() until a page has been placed or the load has ended. While it is true,
     * the list's touch listener swallows every touch, so items can't be scrolled or tapped while
     * their positions are about to change.
     */
    private boolean mIsRefreshing;
    @Override
    public void onResume() {
        // Clears both guards on return, so a request left pending while the screen was paused
        // doesn't keep blocking touches or like taps.
        super.onResume();
        mIsRefreshing = false;
        isFirstOnclick = false;
    }

    /**
     * 加载Express广告
     */
    private void loadExpressAd(List<JingHuaBean> jingHuaBeanses) {
        // Asks for one express ad with an accepted size of 180 x 320 and adds it to the page
        // passed in. Every callback path places the page the way addView does: page 1 makes the
        // page the feed, later pages append and notify only the new range.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAdManagerHolder.CODE_INFO) //广告位id
                .setExpressViewAcceptedSize(180,320)
                .setOrientation(1)
                .setAdCount(1)
                .build();
        //请求广告，加载广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // If the ad request fails, the page is still shown, without an advert, and the
                // footer and the touch block both end.
                if(page == 1){
                    jingHuaBeans = jingHuaBeanses;
                    mAdapter.setDatas(jingHuaBeans);
                    mAdapter.notifyDataSetChanged();
                }else {
                    int postion = jingHuaBeans.size();
                    jingHuaBeans.addAll(jingHuaBeanses);
                    mAdapter.notifyItemRangeInserted(postion,jingHuaBeans.size() - postion);
                }
                mRefreshLayout.finishLoadMore();
                mIsRefreshing = false;
                if(jingHuaBeans.size() > 0){
                    mBaseStatus.setVisibility(View.GONE);
                }else {
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // No ad came back, so addView places the page without an advert. It is skipped
                // when the refresh layout is gone.
                if (ads == null || ads.isEmpty() ){
                    if(mRefreshLayout != null){
                        addView(null,jingHuaBeanses);
                    }
                    return;
                }
                if(mAdapter == null){
                    return;
                }
                if(mRefreshLayout == null){
                    return;
                }
                // Only the first ad is used, and render() is called before the item is bound. The
                // wrapper is marked both as an advert and as an express ad; convert uses those
                // flags to show the ad's own view instead of a cover.
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.render();
                JingHuaBean jingHuaBean = new JingHuaBean();
                jingHuaBean.setAdvert(true);
                jingHuaBean.setCSJAdvert(true);
                jingHuaBean.settTNativeExpressAd(mTTAd);
                jingHuaBean.setType(JingHuaPlayFragment.CSJ_TYPE);
                // The ad goes after the page's posts, so it becomes the last item of its page.
                // That is why loadMore looks past a trailing advert for its cursor.
                if(page == 1){
                    jingHuaBeanses.add(jingHuaBean);
                    jingHuaBeans = jingHuaBeanses;
                    mAdapter.setDatas(jingHuaBeans);
                    mAdapter.notifyDataSetChanged();
                }else {
                    int postion = jingHuaBeans.size();
                    jingHuaBeanses.add(jingHuaBean);
                    jingHuaBeans.addAll(jingHuaBeanses);
                    mAdapter.notifyItemRangeInserted(postion,jingHuaBeans.size() - postion);
                }
                if(jingHuaBeans.size() > 0){
                    mBaseStatus.setVisibility(View.GONE);
                }else {
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
                mRefreshLayout.finishLoadMore();
                mIsRefreshing = false;
            }
        });
    }

    /**
     * 为Express广告绑定交互监听，下载类广告另绑定下载监听
     * @param ad
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle,JingHuaBean jingHuaBean,int pos) {

        // Every interaction callback has an empty body, so click, show and render events trigger
        // no action here. The other parameters aren't read in this method.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        //下载监听设置
        if (ad.getInteractionType() != 4){
            return;
        }
        // Reached only when getInteractionType() returned 4. Every download callback is empty as
        // well.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * Empty: created() starts the first load instead.
     */
    @Override
    public void loadDatas() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the like-tap guard, so a response that never arrives can't leave likes blocked
        // after the screen comes back.
        isFirstOnclick = false;
    }

    @Override
    public void created(View view) {
        // Wires the footer and the refresh and load-more listeners, then builds the list and sends
        // the first request. The express-ad client is created only when the stored APP_SQ flag is
        // true; getAd reads the same flag before calling loadExpressAd, which uses that client.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        mBaseStatus.setVisibility(View.GONE);
        // Tapping the no-data panel starts a pull refresh, which runs refresh() through the
        // listener set above.
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });
        mHomePageExposeUtil = new HomePageExposeUtil();
        boolean isDU = SPUtil.getBoolean(context,"APP_SQ", "APP_SQ_KEY", false);
        if(isDU){
            //创建TTAdNative对象
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        }
        // initView has to run before refreshData, because every response path uses mAdapter.
        initView();
        refreshData();
    }

    private void initView(){
        // Half the screen width minus 5dp. Example: on a 1080 px screen where dp2px turns 5dp into
        // 15, each cover is 540 - 15 = 525 px wide.
        imgWidth = getContext().getResources().getDisplayMetrics().widthPixels/2 - CommonUtils.dp2px(context, 5);
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items stay where they were laid out. Gaps left by uneven heights
        // close only through the invalidateSpanAssignments call in the scroll listener.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list neither scrolls nor passes clicks
                // to items while a refresh is in progress.
                if (mIsRefreshing){
                    return true;
                }else {
                    return false;
                }
            }
        });
        RecyclerView.ItemDecoration decoration =new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.top = 0;
                if (column == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.right = 0;
                    outRect.left = 0;
                }
            }
        };
        // Spacing decoration for two spans. Its getItemOffsets ends with all four offsets at zero,
        // so items sit edge to edge.
        recyclerView.addItemDecoration(new SpacesItemDecoration(2,1,true));
        // With no item animator, range inserts and removals appear at once, and rebinding an item
        // doesn't fade it.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                // When scrolling stops (state 0) with position 1 the first fully visible item in
                // either column, span assignments are recomputed so the two columns rebalance near
                // the top.
                int[] p= new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(p);
                if(newState==0&&(p[0]==1|| p[1]==1)){
                    layoutManager.invalidateSpanAssignments();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so totalNew grows more negative as the
                // content moves up. Example: dy 30 then 20 gives totalNew -50, and the event
                // carries 50 and 20.
                totalOld = totalNew;
                totalNew = totalNew - dy;
                EventBus.getDefault().post(new TitleHeightBean(Math.abs(totalNew),dy));
            }
        });
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        (mAdapter = new CommonRecycleAdapter<JingHuaBean>(context,R.layout.item_new_jinghua,jingHuaBeans) {

            // Binds one item. It sizes the cover from the cache or from the item's own width and
            // height, loads the cover, then shows the parts that fit a post, a server advert or an
            // express ad. Last, it wires this bean's menu, like and link clicks.
            @Override
            public void convert(RecycleViewHolder holder, JingHuaBean bean) {
                ImageView iv_bg = holder.getView(R.id.iv_bg);
                FrameLayout fg_zj = holder.getView(R.id.fg_zj);
                FrameLayout iv_listitem_express = holder.getView(R.id.iv_listitem_express);
                LinearLayout ly_bottom = holder.getView(R.id.ly_bottom);
                // Holders are recycled, so any view one kind of item hides has to be made visible
                // again here or in the branches below.
                iv_bg.setVisibility(View.VISIBLE);
                ly_bottom.setVisibility(View.VISIBLE);
                // A position bound before reuses its first size, so rebinding while scrolling
                // doesn't change an item's height and shift the columns.
                if(hashMapW.get(holder.getAdapterPosition()) != null){

                    mWidth = hashMapW.get(holder.getAdapterPosition());
                    mHeight = hashMapH.get(holder.getAdapterPosition());

                    ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
                    ViewGroup.LayoutParams fp = fg_zj.getLayoutParams();
                    params.width = mWidth;
                    fp.width = mWidth;
                    params.height = mHeight;
                    fp.height = mHeight;
                    iv_bg.setLayoutParams(params);
                    fg_zj.setLayoutParams(fp);
                    if (bean.isCSJAdvert()) {
                        ViewGroup.LayoutParams layoutParams = iv_listitem_express.getLayoutParams();
                        // The express-ad container gets a fixed 1024 px height and the column
                        // width, whatever the ad's size.
                        layoutParams.height = 1024;
                        layoutParams.width = mWidth;
                        iv_listitem_express.setLayoutParams(layoutParams);
                    }

                }else {
                    double imgRatio;
                    // Aspect ratio is width over height, rounded half-up to two decimals; a zero
                    // height or width falls back to 1.0, a square. Example: an 800 x 1200 cover
                    // gives 0.67, and with imgWidth 525 the height is floor(525 / 0.67) = 783.
                    imgRatio = bean.getHeight() == 0 || bean.getWidth() == 0 ? 1.0 : new BigDecimal((float) bean.getWidth() / (float) bean.getHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    int dy = (int) Math.floor(imgWidth / imgRatio);
                    hashMapW.put(holder.getAdapterPosition(), imgWidth);
                    hashMapH.put(holder.getAdapterPosition(),dy);
                    ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
                    ViewGroup.LayoutParams fp = fg_zj.getLayoutParams();
                    params.width = imgWidth;
                    fp.width = imgWidth;
                    params.height = dy;
                    fp.height = dy;
                    iv_bg.setLayoutParams(params);
                    fg_zj.setLayoutParams(fp);
                    if (bean.isCSJAdvert()) {
                        ViewGroup.LayoutParams layoutParams = iv_listitem_express.getLayoutParams();
                        layoutParams.height = 1024;
                        layoutParams.width = imgWidth;
                        iv_listitem_express.setLayoutParams(layoutParams);
                    }
                }
                // The cover loads into the sized view. For express ads that view is hidden further
                // down.
                Glide.with(context).load(bean.getCover()).into(iv_bg);
                ImageView icon_video = holder.getView(R.id.icon_video);
                TextView tv_name = holder.getView(R.id.tv_name);
                ImageView iv_more = holder.getView(R.id.iv_more);
                TextView tv_ad = holder.getView(R.id.tv_ad);
                TextView tv_ad_detail = holder.getView(R.id.tv_ad_detail);
                TextView nameTextView = holder.getView(R.id.nameTextView);
                ImageView headImageView = holder.getView(R.id.headImageView);
                TextView tv_shield = holder.getView(R.id.tv_shield);
                TextView tv_share = holder.getView(R.id.tv_share);
                // Type 2 shows the video badge. Both branches set the caption the same way, from
                // the content, or from an empty string when content is null.
                if(bean.getType() == 2){
                    icon_video.setVisibility(View.VISIBLE);
                    iv_more.setVisibility(View.VISIBLE);
                    tv_name.setText(SpanStringUtils.getEmotionContent(1, context, tv_name, bean.getContent() != null ? bean.getContent() : "",13));
                }else {
                    icon_video.setVisibility(View.INVISIBLE);
                    iv_more.setVisibility(View.VISIBLE);
                    tv_name.setText(SpanStringUtils.getEmotionContent(1, context, tv_name, bean.getContent() != null ? bean.getContent() : "",13));
                }

                // Starts from the post layout; the advert branches below hide the parts that don't
                // apply.
                tv_ad.setVisibility(View.GONE);
                tv_ad_detail.setVisibility(View.GONE);
                tv_shield.setVisibility(View.VISIBLE);
                tv_share.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                if(bean.isAdvert()){
                    tv_shield.setVisibility(View.GONE);
                    tv_share.setVisibility(View.GONE);
                    headImageView.setVisibility(View.GONE);
                    nameTextView.setVisibility(View.GONE);
                    // Server advert: the ad label is shown and the more-menu hidden. The detail
                    // link appears only when the target for the advert type is set: url for type
                    // 2, infoUrl for type 3.
                    if(!bean.isCSJAdvert()){
                        iv_more.setVisibility(View.GONE);
                        tv_ad.setVisibility(View.VISIBLE);
                        if(bean.getAdvertType() == 2){
                            if (!TextUtils.isEmpty(bean.getUrl())){
                                tv_ad_detail.setVisibility(View.VISIBLE);
                            }

                        }else if(bean.getAdvertType() == 3){
                            if (!TextUtils.isEmpty(bean.getInfoUrl())){
                                tv_ad_detail.setVisibility(View.VISIBLE);
                            }
                        }
                        iv_listitem_express.setVisibility(View.GONE);
                        iv_listitem_express.removeAllViews();
                    }else {
                        tv_ad.setVisibility(View.GONE);
                        iv_listitem_express.setVisibility(View.VISIBLE);
                        iv_bg.setVisibility(View.GONE);
                        tv_name.setVisibility(View.GONE);
                        ly_bottom.setVisibility(View.GONE);

                        // Express ad: the ad's own view takes the place of the cover. A view can
                        // have only one parent, so it is detached from the holder it was last
                        // bound to before it is added here.
                        TTNativeExpressAd ad = bean.gettTNativeExpressAd();
                        View adview = ad.getExpressAdView();
                        bindDislike(ad, false,bean,holder.getAdapterPosition());
                        if (adview.getParent() !=null){
                            ((ViewGroup)adview.getParent()).removeView(adview);
                        }
                        iv_listitem_express.removeAllViews();
                        iv_listitem_express.addView(adview);
                    }
                }else {
                    iv_listitem_express.setVisibility(View.GONE);
                    iv_listitem_express.removeAllViews();
                    headImageView.setVisibility(View.VISIBLE);
                    nameTextView.setVisibility(View.VISIBLE);
                    // Post: the avatar loads as a circle, with the default head image while
                    // loading and on error.
                    Glide.with(context).load(bean.getUserAvatar())
                            .apply(new RequestOptions().placeholder(R.drawable.morentou).error(R.drawable.morentou).transform(new CircleBorderTransform(1f, R.color.white))).into(headImageView);//圆形头像
                    if(bean.getUserNickName() != null){
                        // Nicknames longer than 8 characters are cut, so "abcdefghij" shows as
                        // "abcdefgh..".
                        if(bean.getUserNickName().length() > 8){
                            nameTextView.setText(bean.getUserNickName().substring(0,8)+"..");
                        }else {
                            nameTextView.setText(bean.getUserNickName());
                        }
                    }
                }
                // Like count as text. An isLike of 1 shows the liked icon; any other value shows
                // the unliked one.
                holder.setText(R.id.tv_dianzan, bean.getLikeNum()+"");
                TextView tv_dianzan = holder.getView(R.id.tv_dianzan);
                if(bean.getIsLike() == 1){
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_like),null,null,null);
                    tv_dianzan.setCompoundDrawablePadding(6);
                }else {
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_unlike),null,null,null);
                    tv_dianzan.setCompoundDrawablePadding(6);
                }
                holder.setImageResource(R.id.iv_more,R.drawable.img_more);
                // The more-menu starts closed on every bind. The iv_more click below opens and
                // closes it using the bean's open flag.
                holder.setVisible(R.id.rl_more,false);
                // Detail link on a server advert. Type 2 opens url; type 3 first sends infoUrl to
                // doAction and then opens it. jumpType 1 opens the link in WebUrlNewActivity, and
                // 2 hands it to the system with ACTION_VIEW in a new task. Other values do
                // nothing.
                holder.setOnClickListener(R.id.tv_ad_detail, v -> {
                    if(bean.getAdvertType() == 2){
                        if (!TextUtils.isEmpty(bean.getUrl())){
                            if(bean.getJumpType() == 1){
                                if (!TextUtils.isEmpty(bean.getUrl())){
                                    Intent intent = new Intent(context,WebUrlNewActivity.class);
                                    intent.putExtra("WEB_TITLE",bean.getTitle());
                                    intent.putExtra("WEB_URL",bean.getUrl());
                                    startActivity(intent);
                                }
                            }else if(bean.getJumpType() == 2){
                                if (!TextUtils.isEmpty(bean.getUrl())){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(bean.getUrl()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }

                    }else if(bean.getAdvertType() == 3){
                        if (!TextUtils.isEmpty(bean.getInfoUrl())){
                            if(bean.getJumpType() == 1){
                                if (!TextUtils.isEmpty(bean.getInfoUrl())){
                                    doAction(bean.getInfoUrl());
                                    if (!TextUtils.isEmpty(bean.getInfoUrl())){
                                        Intent intent = new Intent(context,WebUrlNewActivity.class);
                                        intent.putExtra("WEB_TITLE",bean.getTitle());
                                        intent.putExtra("WEB_URL",bean.getInfoUrl());
                                        startActivity(intent);
                                    }
                                }
                            }else if(bean.getJumpType() == 2){
                                if (!TextUtils.isEmpty(bean.getInfoUrl())){
                                    doAction(bean.getInfoUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(bean.getInfoUrl()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
                holder.setOnClickListener(R.id.iv_more, v -> {
                    if(bean.isOpen()){
                        holder.setImageResource(R.id.iv_more,R.drawable.img_more);
                        bean.setOpen(false);
                        holder.setVisible(R.id.rl_more,false);
                    }else {
                        holder.setImageResource(R.id.iv_more,R.drawable.img_close);
                        bean.setOpen(true);
                        holder.setVisible(R.id.rl_more,true);
                    }
                });
                // Not interested: a server item is hidden on the server by its id and removed only
                // after the request succeeds. An express ad is only removed from the list.
                holder.setOnClickListener(R.id.tv_no_like, v -> {
                    if(!bean.isCSJAdvert()){
                        api.pingbi(String.valueOf(bean.getId()), bean.getDynamicShieldingSource(),new IBaseRequestImp<String>(){
                            @Override
                            public void onRequestSuccess(String data) {
                                bean.setOpen(false);
                                holder.setVisible(R.id.rl_more,false);
                                ToastUtil.showShort(getActivity(),"已屏蔽该精华");
                                // The item is looked up when the response arrives, since the
                                // holder may have been rebound since the click.
                                removeBean(bean);
                            }
                        });
                    }else {
                        removeBean(bean);
                    }
                });
                holder.setText(R.id.tv_shield,"屏蔽作者："+bean.getUserNickName());
                holder.setOnClickListener(R.id.tv_shield, v -> {
                    // Hides this author on the server by user id, then removes only this item.
                    // Other items by the same author stay until the next load.
                    api.pingbi(String.valueOf(bean.getUserId()), bean.getUserShieldingSource(),new IBaseRequestImp<String>(){
                        @Override
                        public void onRequestSuccess(String data) {
                            bean.setOpen(false);
                            holder.setVisible(R.id.rl_more,false);
                            ToastUtil.showShort(getActivity(),"已屏蔽该用户");
                            removeBean(bean);
                        }
                    });
                });
                holder.setOnClickListener(R.id.tv_share, v -> {
                    // Closes the menu and resets its icon, then opens the share sheet with the
                    // bean's ShareVO fields, its user id and its page id.
                    bean.setOpen(false);
                    holder.setVisible(R.id.rl_more,false);
                    holder.setImageResource(R.id.iv_more,R.drawable.img_more);
                    JingHuaBean.ShareVO shareVO = bean.getShareVO();
                    ShareUtils.getInstance(getActivity());
                    ShareUtils.show(getActivity(),
                            shareVO.getShareType(),
                            String.valueOf(bean.getUserId()),
                            shareVO.getTitle(),
                            shareVO.getDescription(),
                            String.valueOf(bean.getPageId()),
                            bean.getReportSource(),
                            shareVO.getShareH5Url(),
                            shareVO.getCover());
                });
                holder.setOnClickListener(R.id.tv_dianzan, v -> {
                    // isFirstOnclick lets only one like request run at a time across the whole
                    // list. Every response path clears it, and onResume and onStop clear it as
                    // well.
                    if(isFirstOnclick){
                        return;
                    }
                    isFirstOnclick = true;
                    // An isLike of 0 sends "like" and 1 sends "cancel". The count and icon change
                    // only after the server succeeds, e.g. a count of 12 becomes 13 on a like.
                    int type = bean.getLikeType();
                    if(bean.getIsLike() == 0){
                        api.doDZItem(getChildFragmentManager(), bean.getId(), "like", type, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String data) {
                                isFirstOnclick = false;
                                bean.setLikeNum(bean.getLikeNum()+1);
                                bean.setIsLike(1);
                                tv_dianzan.setText(bean.getLikeNum()+"");
                                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like);
                                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                                tv_dianzan.setCompoundDrawablePadding(6);
                            }
                            @Override
                            public void onRequestError(int code, String msg) {
                                isFirstOnclick = false;
                            }
                        });
                    }else if(bean.getIsLike() == 1){
                        api.doDZItem(getChildFragmentManager(), bean.getId(), "cancel", type, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String data) {
                                isFirstOnclick = false;
                                bean.setLikeNum(bean.getLikeNum()-1);
                                bean.setIsLike(0);
                                tv_dianzan.setText(bean.getLikeNum()+"");
                                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike);
                                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                                tv_dianzan.setCompoundDrawablePadding(6);
                            }
                            @Override
                            public void onRequestError(int code, String msg) {
                                isFirstOnclick = false;
                            }
                        });
                    }else {
                        // Any other isLike value sends nothing and releases the guard straight
                        // away.
                        isFirstOnclick = false;
                    }

                });
            }
        }).setHasStableIds(false);
        recyclerView.setAdapter(mAdapter);
        // When the expose helper reports a visible position, a server advert there sends its
        // exposure callback, once per position until the next refresh. Posts and express ads send
        // nothing.
        mHomePageExposeUtil.setRecyclerItemExposeListener(recyclerView, new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isVisibleOnScreenSpot, int startPosition) {
                Log.i("zzx>>>>>==", "屏幕内可见条目的起始位置：" + isVisibleOnScreenSpot + "---" + startPosition);
                if(isVisibleOnScreenSpot){
                    //当前item可见
                    if(jingHuaBeans.size() > 0){
                        JingHuaBean bean = jingHuaBeans.get(startPosition);
                        if(bean.isAdvert()){
                            if(!bean.isCSJAdvert()){
                                if(!baoGuangBeans.contains(startPosition)){
                                    //每个位置的广告只上报一次曝光
                                    doAction(bean.getExposureCallbackUrl());
                                    baoGuangBeans.add(startPosition);
                                }
                            }
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int pos) {
                // The whole current feed is copied into the App-wide list before any navigation
                // starts.
                App.getInstance().getJingHuaBeanArrayList().clear();
                App.getInstance().getJingHuaBeanArrayList().addAll(jingHuaBeans);
                JingHuaBean jb = jingHuaBeans.get(pos);
                // Clicking a server advert sends its click callback first. Type 2 opens url by
                // jumpType, the same way as the detail link. Type 3 opens PlayActivity with the
                // advert's ids, the tab, the search state and url as INFO_URL. Clicking an express
                // ad does nothing here.
                if (jb.isAdvert()) {
                    if(!jb.isCSJAdvert()){
                        doAction(jb.getClickCallbackUrl());
                        if(jb.getAdvertType() == 2){
                            if(jb.getJumpType() == 1){
                                if (!TextUtils.isEmpty(jb.getUrl())){
                                    Intent intent = new Intent(context,WebUrlNewActivity.class);
                                    intent.putExtra("WEB_TITLE",jb.getTitle());
                                    intent.putExtra("WEB_URL",jb.getUrl());
                                    intent.putExtra("WEB_TYPE",jb.getType());
                                    startActivity(intent);
                                }
                            }else if(jb.getJumpType() == 2){
                                if (!TextUtils.isEmpty(jb.getUrl())){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(jb.getUrl()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }

                        }else if(jb.getAdvertType() == 3){
                            if (!TextUtils.isEmpty(jb.getUrl())){
                                Intent intent = new Intent(context, PlayActivity.class);
                                intent.putExtra("ID", jb.getId());
                                intent.putExtra("PAGE_ID", jb.getPageId());
                                intent.putExtra("PAGEAV_ID", jb.getPageIdAV());
                                intent.putExtra("TAB_ID", tabId);
                                intent.putExtra("INFO_URL", jb.getUrl());
                                intent.putExtra("IS_SEARCH", isSearch);
                                intent.putExtra("IS_LOAD", true);
                                intent.putExtra("SEARCH_KEY", keywords);
                                intent.putExtra("TYPE", jb.getType());
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    // Posts: type 2 opens PlayActivity at this position with TYPE 1 and the search
                    // state; every other type opens its H5 page in WebUrlNewActivity.
                    if(jb.getType() == 2){
                        Intent intent = new Intent(context, PlayActivity.class);
                        intent.putExtra("POS", pos);
                        intent.putExtra("TAB_ID", tabId);
                        intent.putExtra("ID", jb.getId());
                        intent.putExtra("IS_SEARCH", isSearch);
                        intent.putExtra("IS_LOAD", true);
                        intent.putExtra("SEARCH_KEY", keywords);
                        intent.putExtra("TYPE", 1);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, WebUrlNewActivity.class);
                        intent.putExtra("WEB_TITLE", jb.getTitle());
                        intent.putExtra("WEB_URL", jb.getH5Url());
                        intent.putExtra("WEB_TYPE", jb.getType());
                        startActivity(intent);
                    }

                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    /**
     * Set while a like or cancel request is in flight.
     */
    private boolean isFirstOnclick;

    /**
     * Requests the page after the last post. The cursor is the last item's pageId, or the one
     * before it when the last item is an advert; each page ends with at most one advert, so a post
     * is found. If both are adverts, the page counter is rolled back and the footer finished
     * without a request. Example: a feed ending in a post with pageId 40 and then an advert sends
     * pageId 40 as page 2.
     */
    private void loadMore(RefreshLayout refreshlayout) {
        if(mRefreshLayout == null){
            return;
        }
        if(jingHuaBeans == null || jingHuaBeans.size() == 0){
            return;
        }
        if(isHasNext){
            page++;
            if(jingHuaBeans.size() > 0){
                JingHuaBean lastBean = jingHuaBeans.get(jingHuaBeans.size() - 1);
                if(!lastBean.isAdvert()){
                    pageId = lastBean.getPageId();
                    refreshData();
                    return;
                }else if(jingHuaBeans.size() > 1){
                    lastBean = jingHuaBeans.get(jingHuaBeans.size() - 2);
                    if(!lastBean.isAdvert()){
                        pageId = lastBean.getPageId();
                        refreshData();
                        return;
                    }
                }
            }
            page--;
            mRefreshLayout.finishLoadMore();
        }else {
            if(mRefreshLayout != null){
                // No more pages: the footer shows its no-more-data state.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Ends a load that brought no page: the footer stops and touches go through again. The empty
     * panel covers the feed, so it shows only when nothing is loaded.
     */
    private void endLoadWithoutPage() {
        mRefreshLayout.finishLoadMore();
        mIsRefreshing = false;
        // Only an empty feed shows the panel, so a failed load-more keeps the items already on
        // screen.
        if(jingHuaBeans.size() == 0){
            base_tv_msg.setText("暂无数据");
            mBaseStatus.setVisibility(View.VISIBLE);
        }
    }

    private void removeBean(JingHuaBean bean) {
        // Finds the bean with indexOf when the removal happens, so a holder that has since moved
        // can't remove the wrong item. A bean that isn't found is ignored. Both size caches are
        // cleared because every later position shifts by one.
        int pos = jingHuaBeans.indexOf(bean);
        if(pos != -1){
            jingHuaBeans.remove(pos);
            mAdapter.notifyItemRemoved(pos);
            hashMapW.clear();
            hashMapH.clear();
        }
    }

    private void doAction(String url){
        // Sends an exposure, click or detail callback url. The success response is ignored, and
        // errors go to the base implementation.
        api.doAction(url, new IBaseRequestImp<String>() {

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
            }

            @Override
            public void onRequestSuccess(String data) {
            }
        });
    }

    private void refresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh: blocks touches, resets paging, the list, the size caches and the
        // exposure record, then loads page 1. finishRefresh runs as soon as the request has been
        // sent, so the header closes while the response is still pending; the footer and the touch
        // block end when the page is placed.
        mIsRefreshing = true;
        isHasNext =true;
        page = 1;
        pageId = 0;
        pageIdAv = 0;
        if(jingHuaBeans != null){
            jingHuaBeans.clear();
            mAdapter.notifyDataSetChanged();
        }
        hashMapW.clear();
        hashMapH.clear();
        if(baoGuangBeans != null){
            baoGuangBeans.clear();
        }
        refreshData();
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 初次加载数据，以后是滚动到一定程度加载下一页数据
     */
    private void refreshData() {
        // Does nothing until mRefreshLayout is bound. Search mode sends the text and the id of the
        // last loaded item, or 0 when the list is empty, to searchEssencen as JSON. Tab mode sends
        // pageId and tabId to essence_page. A non-empty page goes to getAd; an empty page or an
        // error ends the load through endLoadWithoutPage.
        if (mRefreshLayout != null) {
            if(!init){
                mRefreshLayout.finishLoadMore();
                base_tv_msg.setText("暂无数据");
                mBaseStatus.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
                return;
            }
            if(isSearch){
                SearchParams params = new SearchParams();
                params.setText(keywords);
                int id = 0;
                if(jingHuaBeans != null && jingHuaBeans.size() > 0){
                    id = jingHuaBeans.get(jingHuaBeans.size()-1).getId();
                }
                params.setPageId(id);
                String json = new Gson().toJson(params);
                api.searchEssencen(json, new IBaseRequestImp<JingHuaData>() {
                    @Override
                    public void onRequestSuccess(JingHuaData data) {
                        // The response can arrive after the view is gone, so the bound views are
                        // checked first.
                        if(mBaseStatus == null){
                            return;
                        }
                        if(mRefreshLayout == null){
                            return;
                        }
                        if(data != null && data.getList().size() > 0){
                            mBaseStatus.setVisibility(View.GONE);
                            // isHasNext is updated only from pages that have items; an empty page
                            // leaves it as it was.
                            isHasNext = data.isHasNext();
                            List<JingHuaBean> jingHuaBeanList = data.getList();
                            getAd(jingHuaBeanList);
                        }else {
                            endLoadWithoutPage();
                        }

                    }
                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                        if(mRefreshLayout == null){
                            return;
                        }
                        endLoadWithoutPage();
                    }
                });
            }else {
                api.essence_page(pageId,tabId,keywords,0, new IBaseRequestImp<JingHuaData>() {
                    @Override
                    public void onRequestSuccess(JingHuaData data) {
                        if(mBaseStatus == null){
                            return;
                        }
                        if(mRefreshLayout == null){
                            return;
                        }
                        if(data != null && data.getList().size() > 0){
                            mBaseStatus.setVisibility(View.GONE);
                            isHasNext = data.isHasNext();
                            List<JingHuaBean> jingHuaBeanList = data.getList();
                            getAd(jingHuaBeanList);
                        }else {
                            endLoadWithoutPage();
                        }

                    }
                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                        if(mRefreshLayout == null){
                            return;
                        }
                        endLoadWithoutPage();
                    }
                });
            }


        }
    }

    private void getAd(List<JingHuaBean> jingHuaBeanList) {
        // Adds at most one advert to a page before it is shown. Search pages get no advert. Tab
        // pages ask getAdvSingle for the advert after pageIdAv; when none comes back and the
        // APP_SQ flag is set, an express ad is tried instead. An error places the page without an
        // advert.
        String devicesId = SharedPreferencedUtils.getString(context, "dqDeviceId");
        if(!isSearch){
            api.getAdvSingle(pageIdAv,tabId,0,devicesId,new IBaseRequestImp<Adv>(){
                @Override
                public void onRequestSuccess(Adv data) {
                    if(data == null){
                        if(SPUtil.getBoolean(context,"APP_SQ", "APP_SQ_KEY", false)){
                            loadExpressAd(jingHuaBeanList);
                        }else {
                            addView(null,jingHuaBeanList);
                        }
                    }else {
                        addView(data,jingHuaBeanList);
                    }
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    if(mRefreshLayout == null){
                        return;
                    }
                    addView(null,jingHuaBeanList);
                }
            });
        }else {
            addView(null,jingHuaBeanList);
        }
    }

    /**
     * Places a page in the feed, with adv turned into a trailing advert item when it is present.
     * On page 1, list becomes the feed itself; later pages append it and notify only the inserted
     * range. Then the footer and touch block end, and the no-data panel shows only if the feed is
     * empty.
     */
    public void addView(Adv adv,List<JingHuaBean> list) {
        JingHuaBean jingHuaBean = new JingHuaBean();
        if(adv != null){
            jingHuaBean.setId(adv.getId());
            jingHuaBean.setAdvert(true);
            jingHuaBean.setCSJAdvert(false);
            jingHuaBean.setCover(adv.getCoverPicture());
            jingHuaBean.setAdvertType(adv.getAdvertType());
            jingHuaBean.setExposureCallbackUrl(adv.getExposureCallbackUrl());
            jingHuaBean.setClickCallbackUrl(adv.getClickCallbackUrl());
            jingHuaBean.setInfoUrl(adv.getInfoUrl());
            jingHuaBean.setContent(adv.getTitle());
            jingHuaBean.setTitle(adv.getTitle());
            jingHuaBean.setHeight(adv.getHeight());
            jingHuaBean.setWidth(adv.getWidth());
            jingHuaBean.setIsLike(adv.getIsLike());
            jingHuaBean.setLikeType(adv.getLikeType());
            jingHuaBean.setLikeNum(adv.getLikeNum());
            jingHuaBean.setJumpType(adv.getJumpType());
            jingHuaBean.setUrl(adv.getUrl());

            jingHuaBean.setCommentsNum(adv.getCommentsNum());
            jingHuaBean.setCollectionNum(adv.getCollectionNum());
            jingHuaBean.setIsCollection(adv.getIsCollection());
            jingHuaBean.setForwardNum(adv.getForwardNum());
            jingHuaBean.setCommentType(adv.getCommentType());

            jingHuaBean.setDynamicShieldingSource(adv.getDynamicShieldingSource());

            // The advert's pageId becomes the cursor for the next advert request.
            jingHuaBean.setPageIdAV(adv.getPageId());
            pageIdAv = adv.getPageId();
        }

        if(page == 1){
            // The advert is added only outside search, so search pages contain posts alone.
            if(!isSearch && adv != null){
                list.add(jingHuaBean);
            }
            jingHuaBeans = list;
            mAdapter.setDatas(jingHuaBeans);
            mAdapter.notifyDataSetChanged();
        }else {
            int postion = jingHuaBeans.size();
            if(!isSearch && adv != null){
                list.add(jingHuaBean);
            }
            jingHuaBeans.addAll(list);
            mAdapter.notifyItemRangeInserted(postion,jingHuaBeans.size() - postion);
        }
        mRefreshLayout.finishLoadMore();
        mIsRefreshing = false;
        if(jingHuaBeans.size() > 0){
            mBaseStatus.setVisibility(View.GONE);
        }else {
            base_tv_msg.setText("暂无数据");
            mBaseStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        // endsWith matches when action equals "ACTION_WX_SHARE" or is a suffix of it. A match
        // reloads using the current cursors and page counter.
        if ("ACTION_WX_SHARE".endsWith(action)) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys each express ad still in the feed; other items hold none, so null is skipped.
        if(baoGuangBeans != null){
            baoGuangBeans.clear();
        }
        if(jingHuaBeans != null && jingHuaBeans.size() > 0){
            for(int i = 0; i < jingHuaBeans.size(); i ++){
                TTNativeExpressAd ad = jingHuaBeans.get(i).gettTNativeExpressAd();
                if(ad != null ){
                    ad.destroy();
                }
            }
        }
    }

    /**
     * Builds a HashSet from arr and checks targetValue against it; duplicates in arr don't change
     * the result.
     */
    public static boolean useSet(String[] arr, String targetValue) {
        Set<String> set = new HashSet<String>(Arrays.asList(arr));
        return set.contains(targetValue);
    }

    /**
     * Runs the base grid spacing and then overwrites the result.
     */
    class SpacesItemDecoration extends GridSpacingItemDecoration {

        public SpacesItemDecoration(int spanCount, int space, boolean includeEdge) {
            super(spanCount, space, includeEdge);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base offsets are computed first, and every branch below then sets all four to
            // zero, so the last item, the first item and the rest all get no spacing.
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildLayoutPosition(view);
            int count = state.getItemCount();

            if (itemPosition == count - 1) {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                if (itemPosition % 2 != 1 && itemPosition == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }

        }

    }

}
