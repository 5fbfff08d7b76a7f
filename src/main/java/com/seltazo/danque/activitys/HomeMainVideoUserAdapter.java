/*
 * Shows JingHuaBean posts in a recycler as image cards. Each row holder's setData sizes the cover
 * from the bean's width-to-height ratio and caches that size per bean in two maps. It then loads
 * the cover with Glide, fills the text according to the post type and wires four clicks to the
 * listeners set through the setters. getItemViewType leaves position 0 to the base adapter when a
 * banner is shown. It maps the remaining rows to VIDEO or, when there is no data and no banner, to
 * EMPTY.
 */
package com.seltazo.danque.activitys;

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
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.chatkeyboard.utils.SpanStringUtils;
import com.seltazo.danque.interfaces.IViewClickListener;
import com.seltazo.danque.views.GsyLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeMainVideoUserAdapter extends RecyclerAdapter<JingHuaBean> {

    /**
     * Holds FontLayouts keyed by position: removeItem drops the entry at a position, and change
     * calls change on each stored value in key order.
     */
    private SparseArray<FontLayout> sparseArray = new SparseArray<>();
    private Context context;
    private int rvWidth;
    /**
     * These are shared by every holder rather than kept per row; the cached branch of setData
     * overwrites both with the bean's stored size before applying it.
     */
    private int mWidth;
    private int mHeight;
    private int imgWidth;
    /**
     * Starts true, so unless setHasBanner(false) is called, getItemViewType leaves position 0 to
     * the base adapter and shifts the data rows down by one.
     */
    private boolean isHasBanner = true;
    private IClickListener<JingHuaBean> iClickListener;
    private IViewClickListener<JingHuaBean> iDelClickListener;
    private IViewClickListener<JingHuaBean> iDZClickListener;
    private IViewClickListener<JingHuaBean> iMoreClickListener;

    public void setHasBanner(boolean hasBanner) {
        isHasBanner = hasBanner;
    }

    /**
     * The two maps are keyed by the bean and are always written together, so a width entry
     * implies a height entry. Once a bean has a size, later binds reuse it and do not
     * recompute it.
     */
    private HashMap<JingHuaBean, Integer> hashMapW = new HashMap<>();
    /**
     * Keys compare with JingHuaBean's equals and hashCode, so beans that compare equal share one
     * cached size.
     */
    private HashMap<JingHuaBean, Integer> hashMapH = new HashMap<>();

    /**
     * These are the type codes returned by getItemViewType: VIDEO for rows backed by data, EMPTY
     * when there is no data and no banner.
     */
    public static final int VIDEO = 5;
    public static final int EMPTY = 6;//没有数据时

    public HomeMainVideoUserAdapter(Context context) {
        super(context);
        this.context = context;
        rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context,30);
        // The card width is half the screen width minus dp2px(5). With a 1080px screen and
        // dp2px(5) of 15, this is 540 - 15 = 525, the width used in the ratio examples below.
        imgWidth = CommonUtils.getScreenWidth(context) / 2 - CommonUtils.dp2px(context, 5);
    }

    @Override
    public BaseViewHolder<JingHuaBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The row layout does not depend on viewType, and the cast needs the layout's root to be a
        // LinearLayout.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_jinghua, parent, false);
        return new VideoHolde(view);
    }

    /**
     * Holds the views of one post card; its view fields are filled by the generated binding during
     * the ButterKnife.bind call in the constructor.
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

        public VideoHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final JingHuaBean bean) {
            super.setData(bean);
            //计算宽高
            double v;
            // This is the cached path: the view gets the size stored for this bean.
            if (hashMapW.get(bean) != null) {
                mWidth = hashMapW.get(bean);
                mHeight = hashMapH.get(bean);

                ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
                layoutParams.width = mWidth;
                layoutParams.height = mHeight;
                iv_bg.setLayoutParams(layoutParams);
            } else {
                // A height or width of 0 gives no usable ratio, so the cover is treated as square (ratio 1).
                if (bean.getHeight() == 0 || bean.getWidth() == 0) {
                    v = 1;
                } else {
                    // The float cast keeps the fraction. The ratio is then rounded to two places,
                    // where 4 is BigDecimal.ROUND_HALF_UP. For example, 1920x1080 gives 1.777… →
                    // 1.78, so the height is floor(525 / 1.78) = 294.
                    BigDecimal bigDecimal = new BigDecimal((float) bean.getWidth() / bean.getHeight());
                    v = bigDecimal.setScale(2, 4).doubleValue();
                }
                // imgWidth is divided as a double, and floor drops the fraction. A portrait
                // 1080x1920 cover gives 0.5625 → 0.56, so the height is floor(525 / 0.56) =
                // floor(937.5) = 937. A ratio of 1 gives a 525 x 525 square.
                int i = (int) Math.floor(imgWidth / v);

                // The size is stored on the first bind of a bean, so later binds of that bean take
                // the cached branch above even if its dimensions change.
                hashMapW.put(bean, imgWidth);
                hashMapH.put(bean, i);

                ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
                layoutParams.width = imgWidth;
                layoutParams.height = i;
                iv_bg.setLayoutParams(layoutParams);
            }

            Glide.with(context).load(bean.getCover()).into(iv_bg);
            tv_ad_detail.setVisibility(View.GONE);
            // Type 3 shows the video icon and the title. Type 4 shows the ad label, hides the
            // more button and the video icon, and clears tv_name. Any other type shows the
            // content text.
            if (bean.getType() == 3) {
                icon_video.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                tv_ad.setVisibility(View.GONE);
                SpannableString emotionContent = SpanStringUtils.getEmotionContent(1, context, tv_name, bean.getTitle(), 13);
                tv_name.setText(emotionContent);
            } else {
                if (bean.getType() == 4) {
                    iv_more.setVisibility(View.GONE);
                    tv_ad.setVisibility(View.VISIBLE);
                    icon_video.setVisibility(View.INVISIBLE);
                    // Clearing the text matters because holders are recycled and would otherwise
                    // still show the previous bean's title or content.
                    tv_name.setText("");
                } else {
                    tv_ad.setVisibility(View.GONE);
                    icon_video.setVisibility(View.INVISIBLE);
                    iv_more.setVisibility(View.VISIBLE);
                    SpannableString emotionContent = SpanStringUtils.getEmotionContent(1, context, tv_name, bean.getContent(), 13);
                    tv_name.setText(emotionContent);

                }
            }

            // The concatenation turns the count into text; if the count is an int, setText(int)
            // would instead look it up as a string resource id.
            tv_dianzan.setText(bean.getCollectionNum() + "");
            // Only the value 1 selects the liked icon, and any other value shows the unliked one.
            // The padding is 6 pixels in both branches.
            if (bean.getIsCollection() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like);
                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_dianzan.setCompoundDrawablePadding(6);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike);
                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_dianzan.setCompoundDrawablePadding(6);
            }
            iv_more.setImageResource(R.drawable.img_more);


            // Listeners are replaced on each bind so that they capture the current bean. The
            // position is read when the view is clicked, not when it is bound, so it follows later
            // moves; during a pending layout change getAdapterPosition can return NO_POSITION
            // (-1).
            iv_more.setOnClickListener(view -> {
                if (iMoreClickListener != null) {
                    iMoreClickListener.onClick(bean, view, getAdapterPosition());
                }
            });

            tv_del.setOnClickListener(view -> {
                if (iDelClickListener != null) {
                    iDelClickListener.onClick(bean, view, getAdapterPosition());
                }
            });

            tv_dianzan.setOnClickListener(view -> {
                if (iDZClickListener != null) {
                    iDZClickListener.onClick(bean, view, getAdapterPosition());
                }
            });


            // A tap anywhere on the card goes to iClickListener, which receives the bean and the
            // position but not the view.
            layout_view.setOnClickListener(view -> {
                if (iClickListener != null) {
                    iClickListener.onClick(bean, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Take a banner and three beans: position 0 goes to the base adapter, positions 1 to 3 map to
     * data indices 0 to 2 and return VIDEO, and position 4 is past the data and goes to the base
     * adapter. Without a banner and with no data, every position returns EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isHasBanner) {//有banner时首项为头布局
            return super.getItemViewType(position);
        }
        if (getData().size() > 0) {
            int realPosition = isHasBanner ? position - 1 : position;
            if (realPosition < getData().size()) {
                return VIDEO;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            if (!isHasBanner) {
                return EMPTY;
            }
        }
        return super.getItemViewType(position);
    }


    private List<GsyLayout> gsyLayouts = new ArrayList<>();

    public List<GsyLayout> getGsyLayouts() {
        return gsyLayouts;
    }

    public void refreshGsy() {
        gsyLayouts.clear();
    }

    //踢出某个view
    public void removeItem(int pos) {
        sparseArray.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount());

    }

    public void change() {

        for (int i = 0; i < sparseArray.size(); i++) {
            FontLayout fontLayout = sparseArray.valueAt(i);
            fontLayout.change();
        }

    }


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
