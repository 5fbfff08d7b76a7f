/*
 * Backs a RecyclerView list of JingHuaBean posts, and the inner VideoHolde draws every row from
 * the item_new_jinghua layout. When a banner takes slot 0, getItemViewType shifts positions by
 * one. It returns VIDEO for rows backed by data and EMPTY when there is neither a banner nor any
 * data. On each bind the holder sizes the cover from a per-bean cache, fills in text, like state
 * and ad labels, and wires a pop-out menu whose actions call Api.pingbi or ShareUtils. Click
 * handlers read the four listener fields only when clicked, so the setters work whether they run
 * before or after binding.
 */
package com.seltazo.danque.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.chatkeyboard.utils.SpanStringUtils;
import com.seltazo.danque.interfaces.IViewClickListener;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.views.GsyLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeMainVideoAdapter extends RecyclerAdapter<JingHuaBean> {
    /**
     * View-type codes returned by getItemViewType. onCreateBaseViewHolder does not look at the
     * type and inflates the same layout for both.
     */
    public static final int VIDEO = 5;
    public static final int EMPTY = 6;
    private Context context;
    /**
     * Maps keys to FontLayout views. removeItem drops one entry, and change() forwards to every
     * stored value.
     */
    private SparseArray<FontLayout> sparseArray = new SparseArray<>();
    /**
     * True by default. While true, adapter position 0 is reserved and a row's data index is its
     * position minus 1.
     */
    private boolean isHasBanner = true;
    private int rvWidth;
    private int imgWidth;
    /**
     * Only the values 1, 3 and 4 show each row's delete button. Any other value, including the
     * default 0, hides it.
     */
    private int jumpType;

    private IViewClickListener<JingHuaBean> iMoreClickListener;

    private IViewClickListener<JingHuaBean> iDelClickListener;
    private IViewClickListener<JingHuaBean> iDZClickListener;
    private IClickListener<JingHuaBean> iClickListener;
    /**
     * Per-bean cover width and height, filled on a bean's first bind and read on later binds.
     * Lookups go through JingHuaBean's equals and hashCode, and nothing here removes entries, so
     * the maps grow with every distinct bean bound.
     */
    private HashMap<JingHuaBean, Integer> hashMapW = new HashMap<>();
    private HashMap<JingHuaBean, Integer> hashMapH = new HashMap<>();
    /**
     * Scratch copies of a cached size. All holders share them, and every bind that hits the cache
     * overwrites them.
     */
    private int mWidth;
    private int mHeight;

    public HomeMainVideoAdapter(Context context) {
        super(context);
        this.context = context;
        // Both widths are in pixels. Example: a 1080 px screen at density 3 gives rvWidth = 1080 -
        // 90 = 990 px and imgWidth = 540 - 15 = 525 px.
        rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 30);
        imgWidth = (CommonUtils.getScreenWidth(context) / 2) - CommonUtils.dp2px(context, 5);
    }

    public void setHasBanner(boolean hasBanner) {
        isHasBanner = hasBanner;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public BaseViewHolder<JingHuaBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false, so RecyclerView attaches it itself.
        return new VideoHolde(LayoutInflater.from(context).inflate(R.layout.item_new_jinghua, parent, false));
    }

    @Override
    public int getItemViewType(int position) {

        // Example with 3 beans and a banner: position 0 gets the parent's type, and positions 1 to
        // 3 map to indices 0 to 2 and return VIDEO. Position 4 maps to index 3, which is out of
        // range, so it falls back to the parent. With no banner and no data, every position
        // returns EMPTY.
        if (position == 0 && isHasBanner) {
            return super.getItemViewType(position);
        } else {
            if (getData().size() > 0) {
                int index = isHasBanner ? position - 1 : position;
                if (index < getData().size()) {
                    return VIDEO;
                }
            } else {
                if (!isHasBanner) {
                    return EMPTY;
                }
            }
            return super.getItemViewType(position);
        }
    }

    /**
     * refreshGsy empties this same list object, so a caller still holding the reference from
     * getGsyLayouts sees it cleared, not replaced.
     */
    private List<GsyLayout> gsyLayouts = new ArrayList<>();

    public List<GsyLayout> getGsyLayouts() {
        return gsyLayouts;
    }

    public void refreshGsy() {
        gsyLayouts.clear();
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor. setData resets and rewires
     * them from scratch each time the row is reused for a bean.
     */
    class VideoHolde extends BaseViewHolder<JingHuaBean> {
        ImageView iv_bg;
        ImageView icon_video;
        TextView tv_name;
        ImageView iv_more;
        TextView tv_del;
        TextView tv_ad;
        TextView tv_ad_detail;
        TextView tv_dianzan;
        RoundCornerTextView tv_no_like;
        TextView tv_shield;
        RoundCornerTextView tv_share;
        RelativeLayout rl_more;
        LinearLayout layout_view;
        View fg_zj;
        View iv_listitem_express;

        public VideoHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(JingHuaBean data) {
            super.setData(data);

            // The cover size is worked out once per bean and reused on later binds.
            // This keeps a row's height the same when it scrolls back into view.
            if (hashMapW.get(data) == null) {

                //图片高度或宽度为0时按1:1比例处理
                double radio = data.getHeight() == 0 || data.getWidth() == 0 ? 1 : new BigDecimal((float) data.getWidth() / data.getHeight())
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // The ratio is width/height rounded half-up to 2 places. A height or width of 0
                // counts as 1:1. Example: 1080x1920 gives 0.5625, rounded to 0.56. With imgWidth
                // 530 that is 530 / 0.56 = 946.4, floored to 946 px.
                int imageHeight = (int) Math.floor(imgWidth / radio);

                hashMapW.put(data, imgWidth);
                hashMapH.put(data, imageHeight);
                // The layout params are edited in place and then set back, so the view picks up
                // the new cover size on its next layout pass.
                ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
                params.width = imgWidth;
                params.height = imageHeight;
                iv_bg.setLayoutParams(params);
            } else {
                mWidth = hashMapW.get(data);
                mHeight = hashMapH.get(data);
                ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
                params.width = mWidth;
                params.height = mHeight;
                iv_bg.setLayoutParams(params);
            }

            // Glide ties this load to iv_bg, so when a recycled row starts a new load, it replaces
            // the request left over from the previous bean.
            Glide.with(context).load(data.getCover()).into(iv_bg);

            // These three views are reset to GONE on every bind because holders are reused. Only
            // the advert branch turns tv_ad_detail back on, and fg_zj and iv_listitem_express stay
            // hidden.
            tv_ad_detail.setVisibility(View.GONE);
            fg_zj.setVisibility(View.GONE);
            iv_listitem_express.setVisibility(View.GONE);

            // Adverts show an empty title and no video icon, and their ad labels appear only when
            // getInfoUrl is not null. INVISIBLE keeps the icon's space, so the row's layout does
            // not shift.
            if (data.isAdvert()) {
                tv_ad.setVisibility(View.GONE);
                icon_video.setVisibility(View.INVISIBLE);
                tv_name.setText("");
                if (data.getInfoUrl() != null) {
                    tv_ad.setVisibility(View.VISIBLE);
                    tv_ad_detail.setVisibility(View.VISIBLE);
                }
            } else {
                String content = "";
                // Type 2 rows show the video icon, and every other type hides it with INVISIBLE.
                // Both branches treat null content as an empty string before SpanStringUtils
                // builds the title.
                if (data.getType() == 2) {//视频
                    if (data.getContent() != null) {
                        content = data.getContent();
                    }
                    tv_ad.setVisibility(View.GONE);
                    tv_ad_detail.setVisibility(View.GONE);
                    icon_video.setVisibility(View.VISIBLE);
                    iv_more.setVisibility(View.VISIBLE);

                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1,
                            context,
                            tv_name, content, 13);
                    tv_name.setText(spannableString);


                } else {
                    if (data.getContent() != null) {
                        content = data.getContent();
                    }
                    tv_ad.setVisibility(View.GONE);
                    tv_ad_detail.setVisibility(View.GONE);
                    icon_video.setVisibility(View.INVISIBLE);
                    iv_more.setVisibility(View.VISIBLE);

                    SpannableString spannableString = SpanStringUtils.getEmotionContent(1,
                            context,
                            tv_name, content, 13);
                    tv_name.setText(spannableString);
                }
            }

            // The delete button depends on jumpType, which is set on the adapter, so the same
            // choice applies to every row.
            if (jumpType == 1 || jumpType == 3 || jumpType == 4) {
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_del.setVisibility(View.GONE);
            }

            // Joining with an empty string gives setText a String, whatever numeric type
            // getLikeNum returns.
            tv_dianzan.setText("" + data.getLikeNum());
            // Only an isLike of exactly 1 shows icon_like. Any other value shows icon_unlike.
            // Either drawable goes on the left with 6 px padding.
            if (data.getIsLike() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like);
                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_dianzan.setCompoundDrawablePadding(6);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike);
                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_dianzan.setCompoundDrawablePadding(6);
            }

            // Each bind starts with the menu closed and the more icon reset, whatever isOpen value
            // the bean holds.
            iv_more.setImageResource(R.drawable.img_more);
            rl_more.setVisibility(View.GONE);

            // The toggle flips the bean's isOpen flag together with the icon and the menu's
            // visibility, so the next click reads the state this click left.
            View.OnClickListener moreToggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isOpen()) {

                        iv_more.setImageResource(R.drawable.img_more);
                        data.setOpen(false);
                        rl_more.setVisibility(View.GONE);
                    } else {

                        iv_more.setImageResource(R.drawable.img_close);
                        data.setOpen(true);
                        rl_more.setVisibility(View.VISIBLE);
                    }
                }
            };

            // Sends the post's id with code 3. Only onRequestSuccess is overridden here; it marks
            // the bean closed, hides the menu and shows a toast.
            tv_no_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Api(context)
                            .pingbi(String.valueOf(data.getId()), 3, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String entity) {
                                    data.setOpen(false);
                                    rl_more.setVisibility(View.GONE);

                                    ToastUtil.showShort(context, "已屏蔽该精华");
                                }
                            });
                }
            });

            tv_shield.setText("屏蔽作者：" + data.getUserNickName());
            // Same request as above, but keyed by the author's user id with code 11. The label
            // shows the author's nickname after a fixed prefix.
            tv_shield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Api(context)
                            .pingbi(String.valueOf(data.getUserId()), 11, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String entity) {
                                    data.setOpen(false);
                                    rl_more.setVisibility(View.GONE);

                                    ToastUtil.showShort(context, "已屏蔽该用户");
                                }
                            });
                }
            });

            // Needs an adapter built with an Activity context, since the context is cast to
            // Activity, and a bean whose getShareVO is not null. The menu closes and its icon
            // resets first, and getInstance runs before ShareUtils.show.
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setOpen(false);
                    rl_more.setVisibility(View.GONE);
                    iv_more.setImageResource(R.drawable.img_more);
                    JingHuaBean.ShareVO shareVO = data.getShareVO();
                    ShareUtils.getInstance((Activity) context);
                    ShareUtils.show((Activity) context,
                            shareVO.getShareType(),
                            String.valueOf(data.getUserId()),
                            shareVO.getTitle(),
                            shareVO.getDescription(),
                            String.valueOf(data.getPageId()),
                            data.getReportSource(),
                            shareVO.getShareH5Url(),
                            shareVO.getCover());
                }
            });

            // Listeners read getAdapterPosition() at click time, not bind time. The value includes
            // the banner offset. RecyclerView returns NO_POSITION (-1) while the row is pending
            // removal. With no listener set, the click does nothing beyond the iv_more menu toggle.
            iv_more.setOnClickListener(v -> {
                // The menu toggles before the listener is called, so the listener already sees the
                // bean's flipped isOpen flag.
                moreToggle.onClick(v);
                if (iMoreClickListener != null) {
                    iMoreClickListener.onClick(data, v, getAdapterPosition());
                }
            });
            tv_del.setOnClickListener(v -> {
                if (iDelClickListener != null) {
                    iDelClickListener.onClick(data, v, getAdapterPosition());
                }
            });
            tv_dianzan.setOnClickListener(v -> {
                if (iDZClickListener != null) {
                    iDZClickListener.onClick(data, v, getAdapterPosition());
                }
            });

            // Row-level click on layout_view. It reports only the bean and the position, not the
            // clicked view.
            layout_view.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onClick(data, getAdapterPosition());
                }
            });
        }


    }


    /**
     * Removes the sparseArray entry under that key and animates the row's removal. It then rebinds
     * from that position onward so the shifted rows refresh their views and listeners. The backing
     * data list is not changed here.
     */
    public void removeItem(int position) {
        sparseArray.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Calls change() on each FontLayout held in sparseArray, in ascending key order.
     */
    public void change() {
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray.valueAt(i).change();
        }
    }

    /**
     * Setters affect rows that are already bound too, because the handlers look up these fields
     * when clicked, not when bound.
     */
    public void setiMoreClickListener(IViewClickListener<JingHuaBean> iMoreClickListener) {
        this.iMoreClickListener = iMoreClickListener;
    }

    public void setiDelClickListener(IViewClickListener<JingHuaBean> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }

    public void setiDZClickListener(IViewClickListener<JingHuaBean> iDZClickListener) {
        this.iDZClickListener = iDZClickListener;
    }

    public void setiClickListener(IClickListener<JingHuaBean> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
