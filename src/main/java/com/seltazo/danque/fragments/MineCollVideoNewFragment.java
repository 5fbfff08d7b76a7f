/*
 * Shows a two-column staggered grid of JingHuaBean items fetched page by page through
 * api.essence_page, with pull-to-refresh and load-more driven by the refresh layout. refresh
 * resets the paging state and calls refreshData(0), while loadMore passes the last item's page id
 * as the cursor. Both paths end in one success callback that replaces the list on page 1 or
 * appends to it otherwise, and then shows or hides the empty-state view. The adapter sizes each
 * cover from its aspect ratio and caches sizes by adapter position in hashMapW and hashMapH, so
 * those maps must be cleared whenever positions shift. Row buttons collect, block or share an
 * item, while mIsRefreshing and isFirstOnclick keep input out while a request is in flight.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.beans.TitleHeightBean;
import com.seltazo.danque.chatkeyboard.utils.SpanStringUtils;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.MMStaggeredGridLayoutManager;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.views.CustomSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineCollVideoNewFragment extends BaseFragment {
    /**
     * Page counter for the load cycle; refreshData treats page == 1 as replace and any other value
     * as append, so it must be reset to 1 before a refresh request.
     */
    private int page = 1;

    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;

    /**
     * Cursor sent to essence_page: 0 for the first page, then the page id of the last loaded item.
     */
    private int id = 0;
    /**
     * Copied from the latest non-empty response; loadMore only requests another page while it is
     * true.
     */
    private boolean isHasNext = false;
    private List<JingHuaBean> jingHuaBeans = new ArrayList<>();
    private CommonRecycleAdapter mAdapter;
    /**
     * True from a pull-to-refresh until the request callback finishes; while it is set, the touch
     * listener swallows list touches.
     */
    private boolean mIsRefreshing;

    //防抖：避免数据没请求完
    private boolean isFirstOnclick;

    /**
     * Fixed cell width in pixels, shared by every row and set once in initView.
     */
    private int imgWidth;

    //瀑布流
    private int mWidth, mHeight;
    /**
     * Size caches keyed by adapter position; both maps are cleared together on refresh and on
     * removal, so a position never keeps a size measured for a different bean.
     */
    private HashMap<Integer, Integer> hashMapW = new HashMap<>();
    private HashMap<Integer, Integer> hashMapH = new HashMap<>();

    private int jumpType;
    public void setJumpType(int type){
        this.jumpType = type;
    }

    public static MineCollVideoNewFragment getInstance() {
        return new MineCollVideoNewFragment();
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

    @Override
    public void onResume() {
        super.onResume();
        // Clearing both flags when the fragment resumes makes the list scrollable and the collect
        // button tappable again, even if a callback never ran to clear them.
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
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        //隐藏空状态布局
        mBaseStatus.setVisibility(View.GONE);
        //点击空状态布局
        mBaseStatus.setOnClickListener(v ->
                //开始刷新
                mRefreshLayout.autoRefresh()
        );
        // initView must run before refreshData, because the success callback calls mAdapter, which
        // initView creates.
        initView();
        refreshData(id);
    }

    @Override
    public void loadDatas() {
    }

    /**
     * Running scroll total: each onScrolled subtracts dy, so scrolling down 30px twice gives -60
     * and posts 60; totalOld holds the total from before the latest scroll.
     */
    private int totalNew = 0;
    private int totalOld = 0;

    private void initView() {

        // Half the screen width less 5dp; for example, a 1080px screen with dp2px returning 15
        // gives 540 - 15 = 525.
        imgWidth = getContext().getResources().getDisplayMetrics().widthPixels / 2 - CommonUtils.dp2px(context, 5);
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns on its own;
        // the idle-scroll check below triggers that re-layout instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        // Returning true consumes the event, so the list cannot be scrolled while a refresh is
        // pending.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 刷新数据时屏蔽滑动事件
                return mIsRefreshing ? true : false;
            }
        });

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                outRect.top = 0;
                if (spanIndex == 0) {
                    //左列
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    //右列
                    outRect.right = 0;
                    outRect.left = 0;
                }
            }
        };
        recyclerView.addItemDecoration(new MineCollVideoNewFragment.SpacesItemDecoration(2, 1, true));
        // With no animator, inserts, removals and rebinds take effect at once instead of
        // animating.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //防止第一行到顶部有空白区域
                int[] positions = new int[2];
                // The array has one slot per column, two here, and each slot receives the first
                // fully visible position in that column.
                layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When item 1 is the first fully visible item in either column, span
                    // assignments are dropped and the grid is laid out again.
                    if ((positions[0] == 1) || (positions[1] == 1)) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalOld = totalNew;
                totalNew = totalNew - dy;
                // Subscribers receive the absolute distance from the start and the latest delta.
                EventBus.getDefault().post(new TitleHeightBean(Math.abs(totalNew), dy));
            }
        });

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {

            }
        });


        // convert binds one bean into a recycled holder, so every piece of view state must be set
        // on each call, not only when it differs from a default.
        mAdapter = new CommonRecycleAdapter<JingHuaBean>(context, R.layout.item_new_jinghua, jingHuaBeans) {
            @Override
            public void convert(RecycleViewHolder holder, final JingHuaBean bean) {
                ImageView view = (ImageView) holder.getView(R.id.iv_bg);
                //瀑布流实现
                if (hashMapW.get(holder.getAdapterPosition()) != null) {
                    mWidth = hashMapW.get(holder.getAdapterPosition());
                    mHeight = hashMapH.get(holder.getAdapterPosition());
                    //使用缓存的宽高
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = mWidth;
                    layoutParams.height = mHeight;
                    view.setLayoutParams(layoutParams);
                } else {
                    double div;
                    int height = bean.getHeight();
                    if (height == 0) {
                        div = 1;
                    } else {
                        // Width/height ratio rounded to two places; for example, 800x600 gives
                        // 1.33, and with imgWidth 525 the height becomes floor(525 / 1.33) = 394.
                        div = new BigDecimal((float) bean.getWidth() / bean.getHeight())
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue();
                    }
                    // A very tall image such as 1x300 rounds to 0.00; falling back to 1 avoids an
                    // infinite height and makes the cell square, the same result as a zero height.
                    if (div == 0) {
                        div = 1;
                    }
                    int heightNew = (int) Math.floor(imgWidth / div);
                    // The size is cached under the holder's adapter position, not under the bean,
                    // so it stays valid only until positions change.
                    hashMapW.put(holder.getAdapterPosition(), imgWidth);
                    hashMapH.put(holder.getAdapterPosition(), heightNew);
                    //按宽高比设置高度
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = heightNew;
                    view.setLayoutParams(layoutParams);
                }
                Glide.with(context)
                        .load(bean.getCover())
                        .into(view);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvName.setText(SpanStringUtils.getEmotionContent(1, context, tvName, bean.getContent(), 13));
                holder.setText(R.id.tv_dianzan, bean.getCollectionNum() + "");
                TextView tv_dianzan = (TextView) holder.getView(R.id.tv_dianzan);
                // An isCollection of 1 shows the liked icon; any other value shows the unliked
                // one.
                if (bean.getIsCollection() == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like);
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_dianzan.setCompoundDrawablePadding(6);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike);
                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_dianzan.setCompoundDrawablePadding(6);
                }

                holder.setImageResource(R.id.iv_more, R.drawable.img_more);
                // The menu is hidden on every bind, and the bean is marked closed to match.
                bean.setOpen(false);
                holder.setVisible(R.id.rl_more, false);
                // Toggles the per-row menu, keeping bean.isOpen, the icon and the visibility of
                // rl_more in step.
                holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    public void onClick(View v) {
                        // Sends the bean's id with 3; on success the menu closes and the bean
                        // leaves the list through removeBean.
                        api.pingbi(String.valueOf(bean.getId()), 3, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String result) {
                                bean.setOpen(false);
                                holder.setVisible(R.id.rl_more, false);
                                ToastUtil.showShort(getActivity(), "已屏蔽该精华");
                                removeBean(bean);
                            }
                        });
                    }
                });
                holder.setText(R.id.tv_shield, "屏蔽作者：" + bean.getUserNickName());
                holder.setOnClickListener(R.id.tv_shield, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as above, but it sends the author's user id with 11, and only
                        // this bean is removed from the list.
                        api.pingbi(String.valueOf(bean.getUserId()), 11, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String result) {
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
                        bean.setOpen(false);
                        holder.setVisible(R.id.rl_more, false);
                        holder.setImageResource(R.id.iv_more, R.drawable.img_more);
                        //分享
                        JingHuaBean.ShareVO shareVO = bean.getShareVO();
                        ShareUtils.getInstance(getActivity());
                        ShareUtils.show(getActivity(), shareVO.getShareType(), bean.getUserId() + "", shareVO.getTitle(), shareVO.getDescription(), bean.getPageId() + "", bean.getReportSource()
                                , shareVO.getShareH5Url(), shareVO.getCover());
                    }
                });
                holder.setOnClickListener(R.id.tv_dianzan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFirstOnclick blocks a second tap until the current request answers;
                        // each branch clears it on both success and error.
                        if (isFirstOnclick) return;
                        isFirstOnclick = true;
                        // Sends 1 to collect when the bean is not collected and 2 to uncollect
                        // when it is, then updates the count and icon locally on success, so 12
                        // becomes 13 or 11.
                        if (bean.getIsCollection() == 0) {
                            api.doCollItem(getChildFragmentManager(), 3, bean.getId(), 1, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String result) {
                                    isFirstOnclick = false;
                                    bean.setCollectionNum(bean.getCollectionNum() + 1);
                                    bean.setIsCollection(1);
                                    tv_dianzan.setText(bean.getCollectionNum() + "");
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like);
                                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    tv_dianzan.setCompoundDrawablePadding(6);
                                }

                                @Override
                                public void onRequestError(int code, String msg) {
                                    isFirstOnclick = false;
                                }
                            });
                        } else if (bean.getIsCollection() == 1) {
                            api.doCollItem(getChildFragmentManager(), 3, bean.getId(), 2, new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String result) {
                                    isFirstOnclick = false;
                                    bean.setCollectionNum(bean.getCollectionNum() - 1);
                                    bean.setIsCollection(0);
                                    tv_dianzan.setText(bean.getCollectionNum() + "");
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike);
                                    tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    tv_dianzan.setCompoundDrawablePadding(6);

                                }

                                @Override
                                public void onRequestError(int code, String msg) {
                                    isFirstOnclick = false;
                                }
                            });
                        } else {
                            // Any other isCollection value sends no request, so the flag is
                            // cleared at once.
                            isFirstOnclick = false;
                        }
                    }
                });
            }
        };
        // Stable ids must be decided before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        mAdapter.setHasStableIds(false);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener<JingHuaBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, JingHuaBean o, int position) {
                // The App-wide list is overwritten with the current items before PlayActivity
                // starts, along with the tapped position, the last item's id and TYPE 1.
                App.getInstance().getJingHuaBeanArrayList().clear();
                App.getInstance().getJingHuaBeanArrayList().addAll(jingHuaBeans);
                Intent intent = new Intent(context, PlayActivity.class);
                intent.putExtra("POS", position);
                intent.putExtra("ID", jingHuaBeans.get(jingHuaBeans.size() - 1).getId());
                intent.putExtra("TYPE", 1);
                context.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, JingHuaBean o, int position) {
                return false;
            }
        });
    }

    public class SpacesItemDecoration extends GridSpacingItemDecoration {

        public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            super(spanCount, spacing, includeEdge);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildLayoutPosition(view); // item position
            if (position == state.getItemCount() - 1) {
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
            } else {
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                int column = position % 2; // item column
                if (column != 1) {
                    if (position == 0) {
                        outRect.bottom = 0;
                        outRect.top = 0;
                        outRect.left = 0;
                        outRect.right = 0;
                    }
                }
            }
        }
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Does nothing on an empty list, since the cursor comes from the last item.
        if (mRefreshLayout != null && jingHuaBeans != null && jingHuaBeans.size() != 0) {
            page += 1;
            id = jingHuaBeans.get(jingHuaBeans.size() - 1).getPageId();
            // When the last response reported no next page, the footer switches to its
            // no-more-data state instead of requesting; page has already been incremented either
            // way.
            if (isHasNext) {
                refreshData(id);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void refresh(RefreshLayout refreshLayout) {
        // Clears paging, caches and items, then asks for the first page with id 0; the refresh
        // indicator finishes right away, while mIsRefreshing stays true until the request answers.
        mIsRefreshing = true;
        page = 1;
        id = 0;
        isHasNext = false;
        hashMapW.clear();
        hashMapH.clear();
        if (jingHuaBeans != null) {
            jingHuaBeans.clear();
        }
        refreshData(id);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void refreshData(int id) {
        api.essence_page(id, 1, "", 1, new IBaseRequestImp<JingHuaData>() {
            @Override
            public void onRequestSuccess(JingHuaData result) {
                // The binding's unbind sets mBaseStatus to null, so a response that arrives after
                // the views are gone is dropped.
                if (mBaseStatus == null) {
                    return;
                }
                // An empty page changes neither the list nor isHasNext.
                if (result != null && result.getList().size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    isHasNext = result.isHasNext();
                    List<JingHuaBean> list = result.getList();
                    // Page 1 replaces the list reference and rebinds everything; later pages
                    // append, so with 20 items and 10 new ones the adapter is told that 10 rows
                    // were inserted at 20, and the cached sizes for positions 0 to 19 stay valid.
                    if (page == 1) {
                        jingHuaBeans = list;
                        mAdapter.setDatas(jingHuaBeans);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        int before = jingHuaBeans.size();
                        jingHuaBeans.addAll(list);
                        mAdapter.notifyItemRangeInserted(before, list.size());
                    }
                }
                // Ends the load-more footer animation whether or not new items arrived.
                mRefreshLayout.finishLoadMore();
                // 刷新完成
                mIsRefreshing = false;
                //是否显示空状态
                if (jingHuaBeans.size() > 0) {
                    // The empty state depends on the whole list, so an empty later page still
                    // leaves the earlier items visible.
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mBaseStatus == null) {
                    return;
                }
                // On error the empty-state message is shown no matter what the list holds; tapping
                // it starts autoRefresh, as set up in created.
                mRefreshLayout.finishLoadMore();
                base_tv_msg.setText("暂无数据");
                //显示空状态
                mBaseStatus.setVisibility(View.VISIBLE);
                // 刷新完成
                mIsRefreshing = false;
            }
        });
    }

    /**
     * Removes the bean at its current index in the list, so the row removed is this bean's even
     * if its holder was rebound while the request was pending.
     */
    private void removeBean(JingHuaBean bean) {
        int pos = jingHuaBeans.indexOf(bean);
        if (pos >= 0) {
            // Removing an item shifts every later position down by one, so the position-keyed size
            // caches are cleared and the sizes are recomputed at the next bind.
            hashMapW.clear();
            hashMapH.clear();
            jingHuaBeans.remove(pos);
            mAdapter.notifyItemRemoved(pos);
        }
    }
}
