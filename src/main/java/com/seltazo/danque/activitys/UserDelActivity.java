/*
 * Shows another user's profile: a header with their counts and follow button, a horizontal strip
 * of recommended users, and a two-column staggered feed of that user's posts. onBaseCreate reads
 * USER_ID from the intent, builds both lists, then starts the requests whose callbacks fill
 * userBeans, mRecommends and jingHuaBeans. Taps routed through setOnClick do nothing until the
 * profile response has set userBeans. The feed pages by cursor: page counts loaded batches and
 * pageId carries the last post's pageId into the next getDongtaiList call, while refresh resets
 * both and clears the per-position cover size caches. isFirstOnclick blocks a second like tap
 * while a like request is pending.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IWarningDialog;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.dialogs.DialogWarning;
import com.seltazo.danque.App;
import com.seltazo.danque.CommonRecycleAdapter;
import com.seltazo.danque.OnItemClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.RecycleViewHolder;
import com.seltazo.danque.adapters.RemdMensAdapter;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.beans.Recommend;
import com.seltazo.danque.beans.UserBean;
import com.seltazo.danque.chatkeyboard.utils.SpanStringUtils;
import com.seltazo.danque.managers.CircleBorderTransform;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.MMStaggeredGridLayoutManager;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class UserDelActivity extends BaseActivity {


    /**
     * Adapter of the horizontal recommended-user strip; created in initRecyclerComm and refilled
     * by updateGuanzhuMens and the follow listener.
     */
    RemdMensAdapter adapterRecom;
    @BindView(R.id.recycleCom)
    RecyclerView recycleCom;
    ImageView iv_nav_back;
    TextView tv_sixin;

    /**
     * Bound by ButterKnife to six views. Every branch reads userBeans, so a tap before the profile
     * request succeeds, or after it returned null, is dropped by the early return and nothing
     * opens.
     */
    @OnClick({R.id.tv_guanzhu, R.id.tv_sixin, R.id.iv_nav_back1, R.id.iv_setting, R.id.layout_publish, R.id.layout_friend1})
    protected void setOnClick(View view) {
        if (userBeans == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_nav_back1:
                finish();
                break;
            //设置
            case R.id.iv_setting:
                startActivity(new Intent(this, SystemSettingActivity.class));
                break;
            //他关注的人---------------------------------
            case R.id.layout_friend1:
                // The followed-users list is opened for the id carried in userBeans, the loaded
                // profile, not the userId read from the intent.
                Intent intent = new Intent(this, TheyGuanZhuActivity.class);
                intent.putExtra("USER_ID", userBeans.getUserId());
                startActivity(intent);
                break;
            //他的粉丝列表---------------------------------
            case R.id.layout_publish:
                Intent intentPublish = new Intent(this, TheyFansActivity.class);
                // IS_FOLLOW passes the current follow flag as this screen knows it, which the
                // follow callbacks below keep at 0 or 1.
                intentPublish.putExtra("IS_FOLLOW", userBeans.getIsFollow());
                intentPublish.putExtra("USER_ID", userBeans.getUserId());
                startActivity(intentPublish);
                break;
            //关注----------------------
            case R.id.tv_guanzhu:
                // A flag of 1 means already followed, so the dialog asks to unfollow; any other
                // value takes the follow branch.
                if (userBeans.getIsFollow() == 1) {
                    DialogWarning warning = new DialogWarning(this, new IWarningDialog() {
                        @Override
                        public void onConfirmListener() {
                            // The flag and label change only inside the success callback, so a
                            // failed request leaves both as they were and the user can try again.
                            api.cancleFollowFocus(String.valueOf(userBeans.getUserId()), new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String s) {
                                    ToastUtil.showShort(UserDelActivity.this, "取消关注");
                                    userBeans.setIsFollow(0);
                                    // The same label initData sets for a flag of 0, so the button
                                    // reads as it would after a fresh load.
                                    tv_guanzhu.setText("+ 关注");
                                }
                            });
                        }

                        @Override
                        public void onCancelListener() {

                        }

                    });
                    warning.setPositiveMsg("确定");
                    warning.setNegativeMsg("取消");
                    warning.show("确定要取消关注吗?");
                } else {
                    DialogWarning warning = new DialogWarning(this, new IWarningDialog() {
                        @Override
                        public void onConfirmListener() {
                            // The id goes as a string built by concatenation; for an int this
                            // gives the same text as String.valueOf above.
                            api.setUserGuanzhu("" + userBeans.getUserId(), new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String s) {
                                    ToastUtil.showShort(UserDelActivity.this, "已关注");
                                    userBeans.setIsFollow(1);
                                    tv_guanzhu.setText("已关注");
                                }
                            });
                        }

                        @Override
                        public void onCancelListener() {

                        }

                    });
                    warning.setPositiveMsg("确定");
                    warning.setNegativeMsg("取消");
                    warning.show("确定要关注吗?");
                }

                break;
            case R.id.tv_sixin:
                // Only a flag of 0 is refused here; 1 and any other value go on to the
                // send-permission request.
                if (userBeans.getIsFollow() == 0) {
                    ToastUtil.showShort(this, "关注后才可以私信");
                    return;
                }
                // The check uses the userId taken from the intent; the chat goes to the shown
                // user's IM id (the phone, as at IM login). Both must name the same user.
                api.doIMSendMsg(String.valueOf(userId), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        // The chat screen opens only after doIMSendMsg succeeds; ChatInfo
                        // describes a one-to-one conversation named with the shown user's
                        // nickname.
                        ChatInfo info = new ChatInfo();
                        info.setType(TIMConversationType.C2C);
                        info.setId(userBeans.getPhone());
                        info.setChatName(userBeans.getNickName());
                        Intent intent = new Intent(UserDelActivity.this, ChatActivity.class);
                        intent.putExtra("CHAT_INFO", info);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                break;
        }
    }


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return null;
    }


    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("USER_ID", 0);
        }

        initRecyclerView();
        initRecyclerComm();
        initData();
        initDongList();

    }

    /**
     * Width in pixels of each feed cover, set in initRecyclerView and used to derive every cover
     * height.
     */
    private int imgWidth;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFirstOnclick = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Reads the default display's size into a Point and returns x in pixels; getScreenHeight below
     * does the same for y.
     */
    public int getScreenWidth() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return screenSize.x;
    }

    public int getScreenHeight() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return screenSize.y;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerComm() {
        // The strip's adapter and layout manager use the application context; the lists scroll
        // horizontally and are not reversed.
        adapterRecom = new RemdMensAdapter(getApplicationContext());
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recycleCom.setLayoutManager(manager);
        recycleCom.setAdapter(adapterRecom);
        // Tapping a card opens one more UserDelActivity for that user on top of this one, so
        // profiles stack up while browsing recommendations; a null item is ignored.
        adapterRecom.setiClickListener((recommend, i) -> {
            if (recommend == null) {
                return;
            }
            Intent intent = new Intent(this, UserDelActivity.class);
            intent.putExtra("USER_ID", recommend.getUserId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // Follows directly from the strip without a confirm dialog; the card leaves the strip.
        // When it was the last one of the current batch (e.g. i 9 of 10), pageG moves on and the
        // next batch replaces the strip.
        adapterRecom.setiRecommendMenClickListener((recommend, i) -> {
            api.setUserGuanzhu("" + recommend.getUserId(), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    ToastUtil.showShort(UserDelActivity.this, "已关注");
                    mRecommends.remove(i);
                    adapterRecom.setDatas(mRecommends);
                    // Removing an earlier card, e.g. i 3 of 10, leaves 9 cards and 3 is not 9, so
                    // the strip keeps the remaining cards of the current batch.
                    if (i == mRecommends.size()) {
                        pageG++;
                        updateGuanzhuMens();
                    }


                }
            });
        });

        // The whole recommendation block recycleCom_line is hidden only after the type 13 pingbi
        // request succeeds; on failure it stays visible.
        iv_pingbi.setOnClickListener(view -> {
            api.pingbi("", 13, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    ToastUtil.showShort(UserDelActivity.this, "已屏蔽该推荐关注人");
                    recycleCom_line.setVisibility(View.GONE);
                }
            });
        });
    }

    /**
     * The batch of recommended users currently in the strip; replaced as a whole by
     * updateGuanzhuMens and shrunk one card at a time by the follow listener.
     */
    List<Recommend> mRecommends = new ArrayList<>();

    /**
     * Asks for page pageG of recommendations, 10 per page, with type 3. A non-empty result
     * replaces mRecommends and shows the block; a null or empty result hides the block and leaves
     * mRecommends as it was, e.g. empty after all cards were followed.
     */
    final void updateGuanzhuMens() {
        api.getRecommendList(3, pageG, 10, new IBaseRequestImp<List<Recommend>>() {
            @Override
            public void onRequestSuccess(List<Recommend> list) {
                if (list != null && list.size() > 0) {
                    mRecommends = list;
                    recycleCom_line.setVisibility(View.VISIBLE);
                    adapterRecom.setDatas(list);
                } else {
                    recycleCom_line.setVisibility(View.GONE);
                }
                // Only the first page scrolls the strip back to its start; later batches keep the
                // current scroll offset.
                if (pageG == 1) {
                    recycleCom.scrollToPosition(0);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_del;
    }

    @BindView(R.id.riv_head)
    ImageView riv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_coll_count)
    TextView tv_coll_count;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;
    @BindView(R.id.tv_publish_count)
    TextView tv_publish_count;
    @BindView(R.id.tv_friend_count)
    TextView tv_friend_count;
    @BindView(R.id.tv_huozan)
    TextView tv_huozan;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    /**
     * Null until doUserInfo returns a non-null bean; setOnClick relies on that, and the follow
     * callbacks update its isFollow in place.
     */
    private UserBean userBeans;

    @BindView(R.id.tv_qianmin)
    TextView tv_qianmin;
    @BindView(R.id.iv_pingbi)
    ImageView iv_pingbi;


    /**
     * Fills the header from doUserInfo and, without waiting for it, starts the recommendation
     * request. The counts are placed as the code maps them: tv_coll_count shows dynamicNum,
     * tv_zan_count questionAnswerNum, tv_publish_count followMeNum, tv_friend_count followNum and
     * tv_huozan likeNum.
     */
    private void initData() {

        api.doUserInfo(userId, new IBaseRequestImp<UserBean>() {
            @Override
            public void onRequestSuccess(UserBean bean) {
                if (bean == null) {
                    return;
                }

                userBeans = bean;
                // Glide.with the activity ties the avatar load to this activity's lifecycle.
                Glide.with(UserDelActivity.this).load(bean.getAvatar()).into(riv_head);
                tv_nickname.setText(bean.getNickName());
                tv_coll_count.setText(String.valueOf(bean.getDynamicNum()));
                tv_zan_count.setText(String.valueOf(bean.getQuestionAnswerNum()));
                tv_publish_count.setText(String.valueOf(bean.getFollowMeNum()));
                tv_friend_count.setText(String.valueOf(bean.getFollowNum()));
                tv_huozan.setText(String.valueOf(bean.getLikeNum()));


                // A null or empty signature shows the placeholder text after the same label
                // prefix.
                if (!TextUtils.isEmpty(bean.getSignature())) {
                    tv_qianmin.setText("签名：" + bean.getSignature());
                } else {
                    tv_qianmin.setText("签名：该用户没有添加签名");
                }


                // Flag 0 shows the follow label, 1 the followed label; any other value makes the
                // button INVISIBLE, keeping its space in the layout.
                if (bean.getIsFollow() == 0) {
                    tv_guanzhu.setVisibility(View.VISIBLE);
                    tv_guanzhu.setText("+ 关注");
                } else if (bean.getIsFollow() == 1) {
                    tv_guanzhu.setVisibility(View.VISIBLE);
                    tv_guanzhu.setText("+ 已关注");
                } else {
                    tv_guanzhu.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Runs alongside the profile request, so the strip can fill before or after the header.
        updateGuanzhuMens();

    }

    @BindView(R.id.recycleCom_line)
    LinearLayout recycleCom_line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonRecycleAdapter mAdapter;
    /**
     * Items shown by the feed adapter. A first-page response replaces this field with the
     * response's own list, and later pages are appended to it in place; item clicks copy it into
     * App's shared list.
     */
    private List<JingHuaBean> jingHuaBeans = new ArrayList<>();
    /**
     * Batch counter for the feed: 1 means the next response replaces the list, anything higher
     * appends to it.
     */
    private int page = 1;
    @BindView(R.id.mRefreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.base_img)
    ImageView base_img;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    /**
     * Page number of the recommendation strip; starts at 1 and only grows when a batch is emptied
     * by follows.
     */
    int pageG = 1;
    /**
     * Whose profile and posts are loaded; read from the intent, 0 when absent.
     */
    int userId = 0;

    /**
     * Cursor sent to getDongtaiList: 0 on the first load and after refresh, then the pageId of the
     * last loaded post.
     */
    int pageId = 0;

    private boolean mIsRefreshing;

    /**
     * Wires pull-to-refresh and load-more, then builds the two-column staggered feed with its
     * decoration, scroll listener and adapter.
     */
    private void initRecyclerView() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        // Half the screen width less 5dp; e.g. a 1080 px wide screen at density 3 gives 540 - 15 =
        // 525 px per cover.
        imgWidth = (getResources().getDisplayMetrics().widthPixels / 2) - CommonUtils.dp2px(this, 5);
        MMStaggeredGridLayoutManager mmStaggeredGridLayoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns by itself;
        // the scroll listener below asks for that explicitly near the top.
        mmStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mmStaggeredGridLayoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        RecyclerView.ItemDecoration spaceItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int column = params.getSpanIndex();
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
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, 1, true));
        // No item animator, so the inserts and removals signalled by notifyItemRangeInserted and
        // notifyItemRemoved apply without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Two slots because the layout manager has two spans, one first visible position
                // per column.
                int[] firstPositions = new int[2];
                mmStaggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                    //重新计算spans
                    mmStaggeredGridLayoutManager.invalidateSpanAssignments();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter = new CommonRecycleAdapter<JingHuaBean>(this, R.layout.item_new_jinghua, jingHuaBeans) {

            @Override
            public void convert(RecycleViewHolder holder, final JingHuaBean bean) {
                ImageView view = holder.getView(R.id.iv_bg);
                // Once a position has a size it is reused on every rebind, so a recycled holder
                // gets the same cover height again; the maps are dropped on refresh and in
                // removeBean because positions shift.
                if (hashMapW.get(holder.getAdapterPosition()) != null) {
                    mWidth = hashMapW.get(holder.getAdapterPosition());
                    mHeight = hashMapH.get(holder.getAdapterPosition());

                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = mWidth;
                    lp.height = mHeight;
                    view.setLayoutParams(lp);
                } else {
                    // A height or width of 0 falls back to a square cover (rate 1) instead of
                    // dividing by zero.
                    double rate = 1;
                    if (bean.getHeight() == 0 || bean.getWidth() == 0) {
                        rate = 1;
                    } else {
                        // Width over height, rounded to two places half-up; e.g. 720 x 1280 gives
                        // 0.5625, kept as 0.56, and with imgWidth 525 the height is floor(525 /
                        // 0.56) = floor(937.5) = 937 px.
                        rate = new BigDecimal(((float) bean.getWidth() / bean.getHeight())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    int imgHeight = (int) Math.floor(imgWidth / rate);

                    // Width and height are stored under the same position, so the cached branch
                    // above always finds both.
                    hashMapW.put(holder.getAdapterPosition(), imgWidth);
                    hashMapH.put(holder.getAdapterPosition(), imgHeight);

                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = imgWidth;
                    lp.height = imgHeight;
                    view.setLayoutParams(lp);
                }

                Glide.with(getApplicationContext()).load(bean.getCover()).into(view);

                ImageView iconVideo = holder.getView(R.id.icon_video);
                TextView tvName = holder.getView(R.id.tv_name);
                ImageView ivMore = holder.getView(R.id.iv_more);
                TextView tvAd = holder.getView(R.id.tv_ad);
                TextView tvAdDetail = holder.getView(R.id.tv_ad_detail);

                TextView nameTextView = holder.getView(R.id.nameTextView);
                ImageView headImageView = holder.getView(R.id.headImageView);
                // Adverts hide the author avatar and name; the advert label and detail link are
                // shown only when the advert has an infoUrl.
                if (bean.isAdvert()) {
                    if (bean.getInfoUrl() != null) {
                        tvAd.setVisibility(View.VISIBLE);
                        tvAdDetail.setVisibility(View.VISIBLE);
                    }

                    headImageView.setVisibility(View.GONE);
                    nameTextView.setVisibility(View.GONE);
                } else {
                    headImageView.setVisibility(View.VISIBLE);
                    nameTextView.setVisibility(View.VISIBLE);
                    Glide.with(UserDelActivity.this).load(bean.getUserAvatar())
                            .apply(new RequestOptions().placeholder(R.drawable.morentou).error(R.drawable.morentou).transform(new CircleBorderTransform(1, R.color.white)))
                            .into(headImageView);

                    nameTextView.setText(bean.getUserNickName());

                    // Type 2 shows the video icon; other types hide it with INVISIBLE, keeping its
                    // space. Both branches hide the advert views and treat null content as an
                    // empty string.
                    if (bean.getType() == 2) {
                        tvAd.setVisibility(View.GONE);
                        tvAdDetail.setVisibility(View.GONE);
                        iconVideo.setVisibility(View.VISIBLE);
                        ivMore.setVisibility(View.VISIBLE);
                        tvName.setText(SpanStringUtils.getEmotionContent(1, getApplicationContext(), tvName, bean.getContent() == null ? "" : bean.getContent(),13));
                    } else {
                        tvAd.setVisibility(View.GONE);
                        tvAdDetail.setVisibility(View.GONE);
                        iconVideo.setVisibility(View.INVISIBLE);
                        ivMore.setVisibility(View.VISIBLE);
                        tvName.setText(SpanStringUtils.getEmotionContent(1, getApplicationContext(), tvName, bean.getContent() == null ? "" : bean.getContent(),13));
                    }
                }

                holder.setText(R.id.tv_dianzan, "" + bean.getLikeNum());
                TextView tv_dianzan = holder.getView(R.id.tv_dianzan);
                // Only a flag of 1 shows the liked icon; any other value shows the unliked one.
                if (bean.getIsLike() == 1) {
                    Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.icon_like);
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_dianzan.setCompoundDrawablePadding(6);
                } else {
                    Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.icon_unlike);
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_dianzan.setCompoundDrawablePadding(6);
                }

                // Each bind starts with the more icon reset and the menu panel hidden.
                holder.setImageResource(R.id.iv_more, R.drawable.img_more);
                holder.setVisible(R.id.rl_more, false);

                holder.setOnClickListener(R.id.tv_ad_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getInfoUrl() != null) {
                            // Opens the advert's infoUrl in the web page screen with WEB_TYPE 7; a
                            // null infoUrl does nothing.
                            Intent intent = new Intent(UserDelActivity.this, WebUrlNewActivity.class);
                            intent.putExtra("WEB_TITLE", bean.getTitle());
                            intent.putExtra("WEB_URL", bean.getInfoUrl());
                            intent.putExtra("WEB_TYPE", 7);
                            startActivity(intent);
                        }
                    }
                });
                holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The open state is read from and stored on the bean, not the holder, so
                        // the toggle follows the data item.
                        if (bean.isOpen()) {
                            holder.setImageResource(R.id.iv_more, R.drawable.img_more);
                            bean.setOpen(false);
                            holder.setVisible(R.id.rl_more, false);
                        } else {
                            holder.setImageResource(R.id.iv_more, R.drawable.img_close);
                            bean.setOpen(true);
                            holder.setVisible(R.id.rl_more, true);
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_no_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blocks this post, type 3 with the post id; on success the menu closes
                        // and the post leaves the list through removeBean.
                        api.pingbi(String.valueOf(bean.getId()), 3, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String s) {
                                bean.setOpen(false);
                                holder.setVisible(R.id.rl_more, false);
                                ToastUtil.showShort(UserDelActivity.this, "已屏蔽该精华");
                                removeBean(bean);
                            }
                        });
                    }
                });
                holder.setText(R.id.tv_shield, "屏蔽作者：" + bean.getUserNickName());
                holder.setOnClickListener(R.id.tv_shield, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blocks the author, type 11 with the author's user id; on success only
                        // this card is removed from the list here.
                        api.pingbi(String.valueOf(bean.getUserId()), 11, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String s) {
                                bean.setOpen(false);
                                holder.setVisible(R.id.rl_more, false);
                                ToastUtil.showShort(getApplicationContext(), "已屏蔽该用户");
                                removeBean(bean);
                            }
                        });
                    }
                });
                holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.setOpen(false);
                        holder.setVisible(R.id.rl_more, false);
                        holder.setImageResource(R.id.iv_more, R.drawable.img_more);
                        // Closes the menu first, then hands the bean's share data, author id,
                        // pageId and report source to ShareUtils.
                        JingHuaBean.ShareVO shareVO = bean.getShareVO();
                        ShareUtils.getInstance(UserDelActivity.this).show(UserDelActivity.this, shareVO.getShareType(), String.valueOf(bean.getUserId()), shareVO.getTitle(), shareVO.getDescription(), String.valueOf(bean.getPageId()),
                                bean.getReportSource(), shareVO.getShareH5Url(), shareVO.getCover());
                    }
                });
                holder.setOnClickListener(R.id.tv_dianzan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFirstOnclick acts as a lock: set before the request, cleared on
                        // success, on error, on an unknown like flag and in onStop.
                        if (isFirstOnclick) {
                            return;
                        }
                        isFirstOnclick = true;
                        // Adverts send their advertType instead of the post's likeType.
                        int likeType = bean.getLikeType();

                        if (bean.isAdvert()) {
                            likeType = bean.getAdvertType();
                        }

                        // Flag 0 sends like and 1 sends cancel; the count moves by one and the
                        // icon changes only after success, updating the views directly without
                        // notifying the adapter.
                        if (bean.getIsLike() == 0) {//喜欢
                            api.doDZItem(getSupportFragmentManager(), bean.getId(), "like", likeType, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String s) {
                                    isFirstOnclick = false;
                                    bean.setLikeNum(bean.getLikeNum() + 1);
                                    bean.setIsLike(1);
                                    tv_dianzan.setText("" + bean.getLikeNum());
                                    Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.icon_like);
                                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    tv_dianzan.setCompoundDrawablePadding(6);
                                }

                                @Override
                                public void onRequestError(int code, String message) {
                                    isFirstOnclick = false;
                                }
                            });
                        } else if (bean.getIsLike() == 1) {
                            api.doDZItem(getSupportFragmentManager(), bean.getId(), "cancel", likeType, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String s) {
                                    isFirstOnclick = false;
                                    bean.setLikeNum(bean.getLikeNum() - 1);
                                    bean.setIsLike(0);
                                    tv_dianzan.setText("" + bean.getLikeNum());
                                    Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.icon_unlike);
                                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    tv_dianzan.setCompoundDrawablePadding(6);
                                }

                                @Override
                                public void onRequestError(int code, String message) {
                                    isFirstOnclick = false;
                                }
                            });
                        } else {
                            isFirstOnclick = false;
                        }
                    }
                });
            }
        };
        // Without stable ids, items are matched by position only.
        mAdapter.setHasStableIds(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The whole current feed is copied into App's shared list before the next screen
                // opens, and POS is the tapped index in that copy.
                App.getInstance().getJingHuaBeanArrayList().clear();
                App.getInstance().getJingHuaBeanArrayList().addAll(jingHuaBeans);
                JingHuaBean bean = jingHuaBeans.get(position);
                // Type 2 opens the player with JUMP_TYPE 101 and IS_LOAD true; every other type
                // opens its h5Url in the web page screen with WEB_TYPE set to the post type.
                if (bean.getType() == 2) {
                    Intent intent = new Intent(UserDelActivity.this, PlayActivity.class);
                    intent.putExtra("POS", position);
                    intent.putExtra("ID", bean.getId());
                    intent.putExtra("USER_ID", bean.getUserId());
                    intent.putExtra("JUMP_TYPE", 101);
                    intent.putExtra("IS_LOAD", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(UserDelActivity.this, WebUrlNewActivity.class);
                    intent.putExtra("WEB_TITLE", bean.getTitle());
                    intent.putExtra("WEB_URL", bean.getH5Url());
                    intent.putExtra("WEB_TYPE", bean.getType());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    private int mWidth;
    private int mHeight;//加这些字段只是为了在中间变量中转

    //图片不抖动，位置不乱
    private HashMap<Integer, Integer> hashMapW = new HashMap<>();
    /**
     * Keys are adapter positions and values pixels, so any change to positions needs both maps
     * cleared, as refresh and removeBean do.
     */
    private HashMap<Integer, Integer> hashMapH = new HashMap<>();

    /**
     * True while a like or unlike request is pending; taps on any like button are ignored until it
     * clears.
     */
    private boolean isFirstOnclick = false;

    /**
     * Loads userId's posts from the cursor pageId. A non-empty list updates isHasNext and replaces
     * or appends depending on page; a null or empty result leaves the list and isHasNext
     * unchanged. finishLoadMore runs on success and error, but not when the views are already
     * gone.
     */
    private void initDongList() {
        api.getDongtaiList(userId, pageId, 0, new IBaseRequestImp<JingHuaData>() {
            @Override
            public void onRequestSuccess(JingHuaData bean) {
                if (mBaseStatus == null || mRefreshLayout == null) {
                    return;
                }

                if (bean != null && bean.getList().size() > 0) {
                    isHasNext = bean.isHasNext();
                    List<JingHuaBean> jingHuaBeans = bean.getList();
                    if (page == 1) {
                        // The field now points at the response's list, so later pages are appended
                        // into that list.
                        UserDelActivity.this.jingHuaBeans = jingHuaBeans;
                        mAdapter.setDatas(UserDelActivity.this.jingHuaBeans);
                        recyclerView.scrollToPosition(0);
                    } else {
                        // e.g. 20 posts shown and 10 arrive: items 20 to 29 are inserted after the
                        // old ones.
                        int i = UserDelActivity.this.jingHuaBeans.size();
                        UserDelActivity.this.jingHuaBeans.addAll(jingHuaBeans);
                        mAdapter.notifyItemRangeInserted(i, jingHuaBeans.size());
                    }

                }
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Runs its body 1500 ms after the pull, rechecking the view since the screen may be gone by
     * then.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout == null) {
                return;
            }
            // With nothing loaded there is no cursor to continue from, so the load just ends.
            if (jingHuaBeans == null || jingHuaBeans.size() == 0) {
                mRefreshLayout.finishLoadMore();
                return;
            }
            if (isHasNext) {
                page++;
                // The cursor is the last loaded post's pageId; e.g. if that post has pageId 57,
                // the next call is getDongtaiList(userId, 57, 0).
                pageId = jingHuaBeans.get(jingHuaBeans.size() - 1).getPageId();
                initDongList();
            } else {
                // With no next page the footer shows its no-more-data state.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }, 1500);
    }

    private boolean isHasNext = true;

    /**
     * After the same 1500 ms delay, resets paging to page 1 and cursor 0, empties the list and
     * cover caches, and reloads. finishRefresh runs right after the request starts, so the header
     * closes before the new posts arrive.
     */
    private void refresh(RefreshLayout refreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }

        mRefreshLayout.getLayout().postDelayed(() -> {
            if (mRefreshLayout == null) {
                return;
            }

            page = 1;
            pageId = 0;
            isHasNext = true;
            if (jingHuaBeans != null) {
                // Clearing and notifying first removes the old cards at once; the page 1 response
                // then installs its list.
                jingHuaBeans.clear();
                mAdapter.notifyDataSetChanged();
            }
            hashMapW.clear();
            hashMapH.clear();
            initDongList();
            mRefreshLayout.finishRefresh();
        }, 1500);
    }

    /**
     * Lets the picture library's grid spacing decoration fill outRect, then resets the sides by
     * position: the last item, odd positions and even positions each end up with 0 on all four
     * sides.
     */
    class SpacesItemDecoration extends GridSpacingItemDecoration {

        public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            super(spanCount, spacing, includeEdge);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Layout position of this child; compared with the state's item count to find the last
            // item.
            int position = parent.getChildLayoutPosition(view);
            if (position == state.getItemCount() - 1) {
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
            } else if (position % 2 == 1) {
                //右列
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
            } else {
                if (position == 0) {
                    //第一个
                    outRect.bottom = 0;
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.bottom = 0;
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        }
    }

    @Override
    public void onReceive(String action, Intent data) {
        super.onReceive(action, data);
        "ACTION_FONT_REFRASH".endsWith(action);
    }

    /**
     * Removes the bean at its current index in the list, so the row removed is this bean's even
     * if its holder was rebound while the request was pending. The cover sizes are cached by
     * position, and the later posts move up one, so the cache is cleared.
     */
    private void removeBean(JingHuaBean bean) {
        // indexOf matches by equals, so the first equal element is the one removed.
        int pos = jingHuaBeans.indexOf(bean);
        // A bean already gone, e.g. removed by an earlier tap, gives -1 and nothing changes.
        if (pos >= 0) {
            jingHuaBeans.remove(pos);
            mAdapter.notifyItemRemoved(pos);
            hashMapW.clear();
            hashMapH.clear();
        }
    }
}
