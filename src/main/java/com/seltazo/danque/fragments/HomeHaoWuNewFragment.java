/*
 * Shows one tab's posts as a two-column staggered feed, optionally filtered by search keywords,
 * loaded one page at a time with a page-id cursor, with at most one ad appended to each page.
 * created wires the refresh layout and calls initView, which builds the adapter, and then
 * refreshData requests the first page. A page that arrives goes to getAd, which picks a server ad
 * (addView), an ad-SDK feed ad (loadListAd) or no ad (addPosts); each of these replaces the list
 * when page is 1 and appends otherwise. The shared state is page, pageId, the jingHuaBeans list,
 * the per-position cover-size caches and the mIsRefreshing touch lock. setTabs, usually through
 * getInstance, has to run before created, or no request is made and the empty status is shown.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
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
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.MMStaggeredGridLayoutManager;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.utils.TTAdManagerHolder;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeHaoWuNewFragment extends BaseFragment {


    RecyclerView recyclerView;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    CustomSmartRefreshLayout mRefreshLayout;

    /**
     * Page counter: 1 means the next result replaces the list, and any higher value means it is
     * appended.
     */
    private int page = 1;
    /**
     * Cursor sent to the server; 0 asks for the first page, and loadMore sets it to the page id of
     * the last real post.
     */
    private int pageId = 0;
    /**
     * Tab sent with both the page and the ad requests; setTabs overwrites this default.
     */
    private int tabId = 2;
    private String keywords = "";
    /**
     * Width of one column in pixels, set in initView; each cover is sized from it.
     */
    private int imgWidth;

    private List<JingHuaBean> jingHuaBeans = new ArrayList<>();
    private CommonRecycleAdapter mAdapter;
    private boolean isSearch;
    /**
     * Set only by setTabs; while false, refreshData shows the empty status instead of requesting
     * data.
     */
    private boolean init;
    private boolean isHasNext;

    /**
     * Stores the tab id and enables loading, so it must be called before the fragment's view is
     * created.
     */
    public void setTabs(Tabs tabs) {
        this.tabId = tabs.getId();
        init = true;
    }

    /**
     * Factory that creates the fragment already bound to a tab, so its first refreshData does load
     * data.
     */
    public static HomeHaoWuNewFragment getInstance(Tabs tabs) {
        HomeHaoWuNewFragment instance = new HomeHaoWuNewFragment();
        instance.setTabs(tabs);
        return instance;
    }


    /**
     * Starts a keyword search from page 1 with cursor 0. The list is cleared only once the adapter
     * exists; before that, refreshData runs against the still-empty list.
     */
    public void setSearch(String keywords) {
        this.isSearch = true;
        this.keywords = keywords;
        if (mAdapter != null) {
            jingHuaBeans.clear();
        }
        if (mAdapter != null) {
            mAdapter.setDatas(jingHuaBeans);
        }
        page = 1;
        pageId = 0;
        refreshData();
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void loadDatas() {


    }

    @Override
    public void onResume() {
        // Clears both locks when the page comes back, so a request left unfinished while away
        // cannot keep the list untouchable or block the like button.
        super.onResume();
        mIsRefreshing = false;
        isFirstOnclick = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFirstOnclick = false;
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        mBaseStatus.setVisibility(View.GONE);
        // Tapping the empty status triggers autoRefresh, which runs the refresh listener above and
        // reloads from page 1.
        mBaseStatus.setOnClickListener(view1 -> mRefreshLayout.autoRefresh());
        // The ad loader has to exist before refreshData, because a page with no server ad goes on
        // to loadListAd, which uses it.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        initView();
        refreshData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_child_jinghua;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    /**
     * Last cached cover size read in convert; the uncached branch computes its height in a local
     * variable instead.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Cover width and height cached by adapter position, so rebinding a row reuses its first
     * computed size. Both maps are cleared whenever positions change or restart, in refresh and
     * removeBean.
     */
    private HashMap<Integer, Integer> hashMapW = new HashMap<>();
    private HashMap<Integer, Integer> hashMapH = new HashMap<>();

    private void initView() {
        // Half the screen width minus 5dp. Example: 1080px wide with dp2px(5f) = 15 gives 540 - 15
        // = 525.
        imgWidth = getContext().getResources().getDisplayMetrics().widthPixels / 2 - CommonUtils.dp2px(context, 5f);

        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置item交互的方式 GAP_HANDLING_NONE为互不干扰 可能会导致部分item高度偏高
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);


        // Returning true consumes every touch while mIsRefreshing is set, so the list cannot be
        // scrolled or tapped during a reload.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {

                //为了方便我们直接获取getLayoutParams 取到的是一个LayoutParams对象，该对象就是StaggeredGridLayoutManager的内部类LayoutParams，所以做类型强转就可以取到 getSpanIndex了
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                outRect.top = 0;
                if (spanIndex == 0) {//根据位置来设置偏移值
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.right = 0;
                    outRect.left = 0;
                }
            }
        };


        // Uses two columns, spacing 1 and edge spacing on; the subclass below then sets every
        // offset to 0.
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, 1, true));
        // No item animator, so inserts and removals show at once.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // One slot per column, because the layout manager has two spans.
                int[] firstPositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstPositions[0] == 1 || firstPositions[1] == 1) {
                        //防止第一行到顶部有空白区域
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalNew collects the negative of every dy, so scrolling down 30 and then 20
                // makes it -50, and the post carries 50 together with the last dy of 20. totalOld
                // keeps the value from before this scroll step.
                totalOld = totalNew;
                totalNew = totalNew - dy;
                EventBus.getDefault().post(new TitleHeightBean(Math.abs(totalNew), dy));
            }
        });
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        // The adapter is built over jingHuaBeans, but addView, loadListAd and addPosts may later
        // swap that field for a new list and pass it on through setDatas.
        mAdapter = new CommonRecycleAdapter<JingHuaBean>(context, R.layout.item_new_jinghua, jingHuaBeans) {
            @Override
            public void convert(RecycleViewHolder holder, JingHuaBean bean) {

                ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);
                // A cached position reuses its stored size. Otherwise the height is derived from
                // the bean's width and height, then stored for this position.
                if (hashMapW.get(holder.getAdapterPosition()) != null) {
                    mWidth = hashMapW.get(holder.getAdapterPosition());
                    mHeight = hashMapH.get(holder.getAdapterPosition());
                    ViewGroup.LayoutParams params = ivBg.getLayoutParams();
                    params.width = mWidth;
                    params.height = mHeight;
                    ivBg.setLayoutParams(params);
                } else {
                    double scale;
                    if (bean.getHeight() == 0 || bean.getWidth() == 0) {
                        scale = 1.00;
                    } else {
                        // The ratio is computed as a float, then rounded half-up to two decimals,
                        // so 800/600 = 1.333… becomes 1.33.
                        BigDecimal b = new BigDecimal((float) bean.getWidth() / bean.getHeight());
                        scale = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    // The height keeps the cover's aspect ratio at the fixed column width.
                    // Example: a 1080px screen where dp2px(5f) gives 15 makes imgWidth 525. An
                    // 800x600 cover gives scale 1.33 and height floor(525 / 1.33) = 394. A height
                    // or width of 0 falls back to scale 1, a square.
                    int mHeight = (int) Math.floor(imgWidth / scale);
                    hashMapW.put(holder.getAdapterPosition(), imgWidth);
                    hashMapH.put(holder.getAdapterPosition(), mHeight);
                    ViewGroup.LayoutParams params = ivBg.getLayoutParams();
                    params.width = imgWidth;
                    params.height = mHeight;
                    ivBg.setLayoutParams(params);
                }
                // Glide loads the cover into a view whose size was already fixed above, so the row
                // height does not change when the image arrives.
                Glide.with(context).load(bean.getCover()).into(ivBg);
                ImageView icon_video = (ImageView) holder.getView(R.id.icon_video);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                ImageView iv_more = (ImageView) holder.getView(R.id.iv_more);
                TextView tv_ad = (TextView) holder.getView(R.id.tv_ad);
                TextView tv_ad_detail = (TextView) holder.getView(R.id.tv_ad_detail);
                // For an ad, the two ad labels are made visible only when it has an info URL; this
                // branch does not set the video icon, the more button or the name.
                if (bean.isAdvert()) {
                    if (bean.getInfoUrl() != null) {
                        tv_ad.setVisibility(View.VISIBLE);
                        tv_ad_detail.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Type 2 shows the video icon. Other posts hide it with INVISIBLE, which keeps
                    // its space, and both kinds show the more button and the content with emotion
                    // spans, using an empty string when the content is null.
                    if (bean.getType() == 2) {//视频
                        tv_ad.setVisibility(View.GONE);
                        tv_ad_detail.setVisibility(View.GONE);
                        icon_video.setVisibility(View.VISIBLE);
                        iv_more.setVisibility(View.VISIBLE);
                        tv_name.setText(SpanStringUtils.getEmotionContent(1, context, tv_name, bean.getContent() != null ? bean.getContent() : "", 13));
                    } else {//图文
                        tv_ad.setVisibility(View.GONE);
                        tv_ad_detail.setVisibility(View.GONE);
                        icon_video.setVisibility(View.INVISIBLE);
                        iv_more.setVisibility(View.VISIBLE);
                        tv_name.setText(SpanStringUtils.getEmotionContent(1, context, tv_name, bean.getContent() != null ? bean.getContent() : "", 13));
                    }
                }

                holder.setText(R.id.tv_dianzan, bean.getLikeNum() + "");
                TextView tv_dianzan = (TextView) holder.getView(R.id.tv_dianzan);
                // A like state of 1 shows the filled icon, and every other value shows the empty
                // one.
                if (bean.getIsLike() == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like);
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只有上下左右坐标轴
                    tv_dianzan.setCompoundDrawablePadding(6);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike);
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只有上下左右坐标轴
                    tv_dianzan.setCompoundDrawablePadding(6);
                }

                holder.setImageResource(R.id.iv_more, R.drawable.img_more);
                // Each bind starts with the more menu closed and its icon reset.
                holder.setVisible(R.id.rl_more, false);
                holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean's open flag decides whether this tap closes or opens the menu,
                        // and the icon swaps between the more and close images to match.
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
                holder.setOnClickListener(R.id.tv_no_like, new View.OnClickListener() {//屏蔽精华
                    @Override
                    public void onClick(View v) {
                        // Blocks this post by id. On success the menu is hidden, a toast is shown
                        // and removeBean takes the post out of the list.
                        api.pingbi(String.valueOf(bean.getId()), 3, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String data) {
                                bean.setOpen(false);
                                holder.setVisible(R.id.rl_more, false);
                                ToastUtil.showShort(getActivity(), "已屏蔽该精华");
                                removeBean(bean);
                            }
                        });
                    }
                });
                holder.setText(R.id.tv_shield, "屏蔽作者：" + bean.getUserNickName());
                holder.setOnClickListener(R.id.tv_shield, new View.OnClickListener() {//屏蔽作者
                    @Override
                    public void onClick(View v) {
                        // The same request with the author's user id and a different numeric kind,
                        // followed by the same hide, toast and removeBean steps.
                        api.pingbi(String.valueOf(bean.getUserId()), 11, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String data) {
                                bean.setOpen(false);
                                holder.setVisible(R.id.rl_more, false);
                                ToastUtil.showShort(getActivity(), "已屏蔽该用户");
                                removeBean(bean);
                            }
                        });
                    }
                });
                holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu closes before the share sheet opens, and the share data comes
                        // from the bean's ShareVO together with its user id, page id and report
                        // source.
                        bean.setOpen(false);
                        holder.setVisible(R.id.rl_more, false);
                        holder.setImageResource(R.id.iv_more, R.drawable.img_more);
                        JingHuaBean.ShareVO shareVO = bean.getShareVO();

                        ShareUtils.getInstance(getActivity());
                        ShareUtils.show(getActivity(), shareVO.getShareType(), String.valueOf(bean.getUserId()), shareVO.getTitle(), shareVO.getDescription(),
                                String.valueOf(bean.getPageId()), bean.getReportSource(), shareVO.getShareH5Url(), shareVO.getCover());
                    }
                });
                holder.setOnClickListener(R.id.tv_dianzan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFirstOnclick allows one like request at a time; it is cleared on
                        // success, on error, for an unexpected like state, and in onResume and
                        // onStop.
                        if (isFirstOnclick) {
                            return;
                        }
                        isFirstOnclick = true;
                        // Ads send their advert type as the like type, and posts send their own
                        // like type.
                        int type = bean.isAdvert() ? bean.getAdvertType() : bean.getLikeType();
                        if (bean.getIsLike() == 0) {
                            // Liking adds 1 to the count and shows the filled icon only after the
                            // server accepts it, so a failed request leaves the row as it was.
                            api.doDZItem(getChildFragmentManager(), bean.getId(), "like", type, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String data) {
                                    isFirstOnclick = false;
                                    bean.setLikeNum(bean.getLikeNum() + 1);
                                    bean.setIsLike(1);
                                    tv_dianzan.setText(bean.getLikeNum() + "");
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like);
                                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只有上下左右坐标轴
                                    tv_dianzan.setCompoundDrawablePadding(6);

                                }

                                @Override
                                public void onRequestError(int code, String msg) {
                                    isFirstOnclick = false;
                                }
                            });
                        } else if (bean.getIsLike() == 1) {
                            // Cancelling subtracts 1 and shows the empty icon, again only after
                            // the server accepts it.
                            api.doDZItem(getChildFragmentManager(), bean.getId(), "cancel", type, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String data) {
                                    isFirstOnclick = false;
                                    bean.setLikeNum(bean.getLikeNum() - 1);
                                    bean.setIsLike(0);
                                    tv_dianzan.setText(bean.getLikeNum() + "");
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike);
                                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只有上下左右坐标轴
                                    tv_dianzan.setCompoundDrawablePadding(6);
                                }

                                @Override
                                public void onRequestError(int code, String msg) {
                                    isFirstOnclick = false;
                                }
                            });
                        } else {
                            // A like state other than 0 or 1 sends nothing and only releases the
                            // lock.
                            isFirstOnclick = false;
                        }
                    }
                });
            }
        };
        mAdapter.setHasStableIds(false);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                // On every item tap the current list is copied into the App-wide list before any
                // activity is started.
                App.getInstance().getJingHuaBeanArrayList().clear();
                App.getInstance().getJingHuaBeanArrayList().addAll(jingHuaBeans);
                JingHuaBean bean = jingHuaBeans.get(position);
                if (bean.isAdvert()) {
                    // Advert type 2 opens the ad's URL in the web page only when the URL is not
                    // empty. Type 3 opens the player with the row position, id, info URL and type.
                    // Any other advert type does nothing.
                    if (bean.getAdvertType() == 2) {//跳转链接
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            Intent intent = new Intent(context, WebUrlNewActivity.class);
                            intent.putExtra("WEB_TITLE", bean.getTitle());
                            intent.putExtra("WEB_URL", bean.getUrl());
                            intent.putExtra("WEB_TYPE", bean.getType());
                            startActivity(intent);
                        }
                    } else if (bean.getAdvertType() == 3) {//跳转页面
                        Intent intent = new Intent(context, PlayActivity.class);
                        intent.putExtra("POS", position);
                        intent.putExtra("ID", bean.getId());
                        intent.putExtra("INRO_URL", bean.getInfoUrl());
                        intent.putExtra("TYPE", bean.getType());
                        startActivity(intent);
                    }

                } else {
                    // A type 2 post opens the player with TYPE fixed to 1; every other post opens
                    // its H5 page in the web activity.
                    if (bean.getType() == 2) {//视频
                        Intent intent = new Intent(context, PlayActivity.class);
                        intent.putExtra("POS", position);
                        intent.putExtra("ID", bean.getId());
                        intent.putExtra("TYPE", 1);
                        context.startActivity(intent);
                    } else {//图片
                        Intent intent = new Intent(context, WebUrlNewActivity.class);
                        intent.putExtra("WEB_TITLE", bean.getTitle());
                        intent.putExtra("WEB_URL", bean.getH5Url());
                        intent.putExtra("WEB_TYPE", bean.getType());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                return false;
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // Loading more is skipped when the view is gone or the list is empty, since the cursor is
        // read from the last row.
        if (mRefreshLayout == null) {
            return;
        }
        if (jingHuaBeans == null || jingHuaBeans.size() == 0) {
            return;
        }
        // The page is raised before the request, so whichever of addView, loadListAd or addPosts
        // runs appends the result.
        page++;
        // An ad bean appended at the end of a page gets no page id, so the cursor for the next
        // request is read from the last real post of the page before; a page shown without an ad
        // ends with that post.
        JingHuaBean lastBean = jingHuaBeans.get(jingHuaBeans.size() - 1);
        pageId = (lastBean.isAdvert() ? jingHuaBeans.get(jingHuaBeans.size() - 2) : lastBean).getPageId();
        refreshData();
    }

    private void refresh(RefreshLayout refreshLayout) {
        // finishRefresh is called right after the request is sent, not when data arrives.
        // mIsRefreshing keeps the list untouchable until addView, loadListAd, addPosts, an empty
        // result or an error clears it.
        mIsRefreshing = true;
        // Page and cursor are reset before the request; the list is emptied and redrawn at once,
        // so old rows do not stay on screen while the new page is loading.
        page = 1;
        pageId = 0;
        if (jingHuaBeans != null) {
            jingHuaBeans.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The size caches are keyed by position, and positions start again from 0, so they are
        // dropped.
        hashMapW.clear();
        hashMapH.clear();
        refreshData();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void refreshData() {
        // With no tab set, no request is made: loading stops, the empty message is shown and the
        // touch lock is released.
        if (!init) {
            mRefreshLayout.finishLoadMore();
            base_tv_msg.setText("暂无数据");
            mBaseStatus.setVisibility(View.VISIBLE);
            mIsRefreshing = false;
            return;
        }
        api.essence_page(pageId, tabId, keywords, 0, new IBaseRequestImp<JingHuaData>() {

            @Override
            public void onRequestSuccess(JingHuaData data) {
                // The status view being null means the view is gone, so the result is dropped.
                if (mBaseStatus == null) {
                    return;
                }
                if (data != null) {
                    if (data.getList().size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        isHasNext = data.isHasNext();
                        List<JingHuaBean> jingHuaBeanList = data.getList();
                        // The page is not shown here but handed to the ad step; only addView,
                        // loadListAd or addPosts put it on screen. An empty or null result leaves
                        // the list and the status view as they are.
                        getAd(jingHuaBeanList);
                    }
                }
                if (data == null || data.getList().size() == 0) {
                    mRefreshLayout.finishLoadMore();
                    mIsRefreshing = false;
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                // On failure the empty status with its tap-to-retry is shown, even if earlier
                // pages are still in the list.
                super.onRequestError(code, msg);
                mRefreshLayout.finishLoadMore();
                base_tv_msg.setText("暂无数据");
                mBaseStatus.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }

        });
    }

    /**
     * Asks the server for one ad for the current cursor and tab, using the device id saved in
     * preferences. A null ad falls back to the SDK feed ad, and an error shows the posts with no
     * ad.
     */
    private void getAd(List<JingHuaBean> jingHuaBeanList) {
        String dqDeviceId = SharedPreferencedUtils.getString(context, "dqDeviceId");
        api.getAdvSingle(pageId, tabId, 0, dqDeviceId, new IBaseRequestImp<Adv>() {
            @Override
            public void onRequestSuccess(Adv adv) {
                if (adv == null) {
                    loadListAd(jingHuaBeanList);
                } else {
                    addView(adv, jingHuaBeanList);
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                addPosts(jingHuaBeanList);
            }
        });
    }

    /**
     * Turns the server ad into a list row marked as an advert with the content "广告", keeping the
     * ad's id, cover, size, advert type, info URL and callback URLs, and appends it after the
     * page's posts.
     */
    public void addView(Adv adv, List<JingHuaBean> TTfeedAdList) {
        JingHuaBean bean = new JingHuaBean();
        bean.setId(adv.getId());
        bean.setAdvert(true);
        bean.setCover(adv.getCoverPicture());
        bean.setAdvertType(adv.getAdvertType());
        bean.setExposureCallbackUrl(adv.getExposureCallbackUrl());
        bean.setClickCallbackUrl(adv.getClickCallbackUrl());
        bean.setInfoUrl(adv.getInfoUrl());
        bean.setContent("广告");
        bean.setHeight(adv.getHeight());
        bean.setWidth(adv.getWidth());


        // On the first page the ad is added to the fetched list, which becomes the shown list. On
        // later pages the posts and the ad are appended: with 20 rows shown and 10 posts plus the
        // ad, rows 20 to 30 are inserted.
        if (page == 1) {
            TTfeedAdList.add(bean);
            jingHuaBeans = TTfeedAdList;
            mAdapter.setDatas(jingHuaBeans);
            mAdapter.notifyDataSetChanged();
        } else {
            int minIndex = jingHuaBeans.size();
            TTfeedAdList.add(bean);
            jingHuaBeans.addAll(TTfeedAdList);
            mAdapter.notifyItemRangeInserted(minIndex, jingHuaBeans.size() - minIndex);
        }

        // Loading ends and the touch lock is released here, after the rows are in place.
        mRefreshLayout.finishLoadMore();
        mIsRefreshing = false;

        // Shows the empty status only when the list ends up with no rows; otherwise it is hidden.
        if (jingHuaBeans.size() > 0) {
            mBaseStatus.setVisibility(View.GONE);
        } else {
            base_tv_msg.setText("暂无数据");
            mBaseStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a page with no ad. It returns early when the adapter or refresh layout is null.
     */
    private void addPosts(List<JingHuaBean> list) {
        if (mAdapter == null || mRefreshLayout == null) {
            return;
        }
        // Page 1 takes the fetched list as the shown list; later pages are appended and only the
        // new range is announced to the adapter.
        if (page == 1) {
            jingHuaBeans = list;
            mAdapter.setDatas(jingHuaBeans);
            mAdapter.notifyDataSetChanged();
        } else {
            int minIndex = jingHuaBeans.size();
            jingHuaBeans.addAll(list);
            mAdapter.notifyItemRangeInserted(minIndex, list.size());
        }
        mRefreshLayout.finishLoadMore();
        mIsRefreshing = false;
    }

    /**
     * Like-request lock shared by every row's like button.
     */
    private boolean isFirstOnclick;
    /**
     * Running sum of the negated vertical scroll; its absolute value is posted on each scroll.
     */
    private int totalNew = 0;
    private int totalOld = 0;
    private boolean mIsRefreshing;//是否正在刷新（刷新时屏蔽列表触摸）


    /**
     * 放item的偏移量
     */
    class SpacesItemDecoration extends GridSpacingItemDecoration {


        public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            super(spanCount, spacing, includeEdge);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The superclass first computes its spacing, and every branch below then sets all four
            // offsets to 0.
            super.getItemOffsets(outRect, view, parent, state);

            // Layout position of the row; the last row and the first left-column row each have
            // their own branch, and both also end with zero offsets.
            int pos = parent.getChildLayoutPosition(view);
            if (pos == state.getItemCount() - 1) {//最后一个
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
            } else {
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                if (pos % 2 != 1) {//最左侧
                    if (pos == 0) {//最上侧
                        outRect.bottom = 0;
                        outRect.top = 0;
                        outRect.left = 0;
                        outRect.right = 0;
                    }
                }
            }

        }
    }

    /**
     * Asks the ad SDK for one feed ad with an accepted image size of 640 by 320. An error shows
     * the page without an ad. The parameter has the same name as the field, so the field is
     * reached through HomeHaoWuNewFragment.this.
     */
    private void loadListAd(List<JingHuaBean> jingHuaBeans) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("901121737")
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                addPosts(jingHuaBeans);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ttFeedAds) {
                // Returns without changes when the SDK gives no ad or the view is gone.
                if (ttFeedAds == null || ttFeedAds.isEmpty() || mAdapter == null || mRefreshLayout == null)
                    return;
                // The first image of the first ad becomes the cover, and its width and height are
                // kept, so convert sizes the row by that image's aspect ratio.
                String coverPicture = ttFeedAds.get(0).getImageList().get(0).getImageUrl();
                int tt_height = ttFeedAds.get(0).getImageList().get(0).getHeight();
                int tt_width = ttFeedAds.get(0).getImageList().get(0).getWidth();
                JingHuaBean bean = new JingHuaBean();
                bean.setAdvert(true);
                bean.setContent("广告");
                bean.setCover(coverPicture);
                bean.setHeight(tt_height);
                bean.setWidth(tt_width);
                // Same replace-or-append rule as addView: page 1 makes the fetched list, now
                // ending with the ad, the shown list, and later pages append it.
                if (page == 1) {
                    jingHuaBeans.add(bean);
                    HomeHaoWuNewFragment.this.jingHuaBeans = jingHuaBeans;
                    mAdapter.setDatas(HomeHaoWuNewFragment.this.jingHuaBeans);
                    mAdapter.notifyDataSetChanged();
                } else {
                    int minIndex = HomeHaoWuNewFragment.this.jingHuaBeans.size();
                    jingHuaBeans.add(bean);
                    HomeHaoWuNewFragment.this.jingHuaBeans.addAll(jingHuaBeans);
                    mAdapter.notifyItemRangeInserted(minIndex, HomeHaoWuNewFragment.this.jingHuaBeans.size() - minIndex);
                }
                // Loading ends and the touch lock is released only once the page is on screen.
                mRefreshLayout.finishLoadMore();
                mIsRefreshing = false;
                if (HomeHaoWuNewFragment.this.jingHuaBeans.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void searchJinghua() {

    }

    /**
     * Feed-ad loader created in created and used by loadListAd.
     */
    private TTAdNative mTTAdNative;

    /**
     * Removes the bean at its current index in the list, so the row removed is this bean's even
     * if its holder was rebound while the request was pending. The cover sizes are cached by
     * position, and the later posts move up one, so the cache is cleared.
     */
    private void removeBean(JingHuaBean bean) {
        // The list is searched for the bean itself rather than the holder's position; a bean no
        // longer in the list, for example after a refresh, changes nothing.
        int pos = jingHuaBeans.indexOf(bean);
        if (pos >= 0) {
            jingHuaBeans.remove(pos);
            mAdapter.notifyItemRemoved(pos);
            hashMapW.clear();
            hashMapH.clear();
        }
    }
}
