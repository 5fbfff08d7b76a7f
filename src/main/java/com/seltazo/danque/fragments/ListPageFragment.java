package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.seltazo.danque.R;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a paged list page: pull to refresh, load more, the empty/error panel (tap to reload) and
 * the adapter fill. D is the Api's response, T one row.
 */
public abstract class ListPageFragment<T, D> extends BaseFragment {
    CustomSmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout mBaseStatus;
    TextView base_tv_msg;
    ImageView base_img;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected final List<T> rows = new ArrayList<>();
    protected int page = 1;
    /** Set by the constructor of a list paged by the last row's pageId (first 0); else pages 1, 2, ... */
    protected PageId<T> pageIdOf;

    /** Reads a row's pageId. */
    public interface PageId<T> {
        int of(T row);
    }

    /** Asks the Api for page (or cursor) p. */
    protected abstract void request(int p, IBaseRequestImp<D> call);

    /** The rows of a response, null when it has none. */
    protected abstract List<T> listOf(D data);

    protected abstract boolean hasNext(D data);

    /** Fills one row. */
    protected abstract void bind(BaseViewHolder helper, T item);

    /** Text of the panel shown when nothing is listed. */
    protected abstract String emptyText();

    private int firstPage() {
        return pageIdOf == null ? 1 : 0;
    }

    private int nextPage() {
        if (pageIdOf == null) return page + 1;
        return rows.isEmpty() ? 0 : pageIdOf.of(rows.get(rows.size() - 1));
    }

    /** A tap on the row opens screen with the extra ID. */
    protected void opens(BaseViewHolder helper, final Class<?> screen, final String id) {
        helper.itemView.setOnClickListener(v -> startActivity(new Intent(context, screen).putExtra("ID", id)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycle);
        mBaseStatus = view.findViewById(R.id.base_rl_status);
        base_tv_msg = view.findViewById(R.id.base_tv_msg);
        base_img = view.findViewById(R.id.base_iv);
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_simple_list, rows) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                bind(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(firstPage()));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(nextPage()));
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
    }

    @Override
    public void loadDatas() {
        load(firstPage());
    }

    private void load(final int p) {
        request(p, new IBaseRequestImp<D>() {
            @Override
            public void onRequestSuccess(D data) {
                if (mRefreshLayout == null) return;
                page = p;
                List<T> list = listOf(data);
                if (p == firstPage()) adapter.replaceData(list == null ? new ArrayList<T>() : list);
                else if (list != null) adapter.addData(list);
                done(hasNext(data));
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                if (mRefreshLayout == null) return;
                done(true);
                if (rows.isEmpty()) status(R.mipmap.no_net, "加载失败\n点击屏幕重新加载");
            }
        });
    }

    // Ends the refresh/load-more spinners and shows the empty state when nothing is listed.
    private void done(boolean hasNext) {
        mRefreshLayout.finishRefresh();
        if (hasNext) mRefreshLayout.finishLoadMore();
        else mRefreshLayout.finishLoadMoreWithNoMoreData();
        if (rows.isEmpty()) status(R.mipmap.empty, emptyText());
        else mBaseStatus.setVisibility(View.GONE);
    }

    private void status(int img, String msg) {
        base_img.setImageDrawable(ContextCompat.getDrawable(context, img));
        base_tv_msg.setText(msg);
        mBaseStatus.setVisibility(View.VISIBLE);
    }
}
