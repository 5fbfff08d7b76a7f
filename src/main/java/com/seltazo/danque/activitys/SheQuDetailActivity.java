/*
 * Drives two separate requests from the same ID. loadDetail fills the header and stores the
 * ShequDetail that join relies on, and loadPosts fills the post list a page at a time.
 * Pull-to-refresh runs both, while load-more runs only loadPosts. join picks between leaving and
 * joining from the stored detail; on success it broadcasts the change and reloads the detail,
 * which relabels the button and updates the member count.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.CommonRecycleAdapter;
import com.seltazo.danque.OnItemClickListener;
import com.seltazo.danque.R;
import com.seltazo.danque.RecycleViewHolder;
import com.seltazo.danque.beans.SheQuDongTai;
import com.seltazo.danque.beans.ShequDetail;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Community home (ID): its name, description and members from shequDetailNew, its posts page by
 * page from shequDongTaiList (a tap opens DongTaiDetailActivity), and join / leave through
 * joinCommunity / backCommunity, announced as ACTION_SHEQU_REFRASH (ID, CODE "1" in, "0" out).
 */
public class SheQuDetailActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    private CustomSmartRefreshLayout refreshLayout;
    private CommonRecycleAdapter<SheQuDongTai> adapter;
    /**
     * Backing list of the adapter; loadPosts clears it for page 1 and appends for later pages.
     */
    private final List<SheQuDongTai> posts = new ArrayList<>();
    /**
     * Null until the first detail answer arrives; join returns at once while it is null, so taps
     * on tv_join before then are ignored.
     */
    private ShequDetail detail;
    /**
     * Kept as the string from the Intent and passed unchanged to every request and to the
     * broadcast.
     */
    private String id;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shequ_detail;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("ID");
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleAdapter<SheQuDongTai>(this, android.R.layout.simple_list_item_2, posts) {
            @Override
            public void convert(RecycleViewHolder holder, SheQuDongTai bean) {
                // The first line shows the intro, or the content when the intro is empty; the
                // second is the name, two spaces and the like count, e.g. a post with 12 likes
                // ends in "12赞".
                holder.setText(android.R.id.text1, TextUtils.isEmpty(bean.getInstro()) ? bean.getContent() : bean.getInstro())
                        .setText(android.R.id.text2, bean.getName() + "  " + bean.getThumb_num() + "赞");
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<SheQuDongTai>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, SheQuDongTai bean, int position) {
                startActivity(new Intent(SheQuDetailActivity.this, DongTaiDetailActivity.class).putExtra("ID", bean.getId()).putExtra("DEL_ID", "0"));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, SheQuDongTai bean, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // A refresh fetches the header as well as page 1, so the member count and join state are
        // read again.
        refreshLayout.setOnRefreshListener(r -> {
            loadDetail();
            loadPosts(1);
        });
        refreshLayout.setOnLoadMoreListener(r -> loadPosts(page + 1));
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_join).setOnClickListener(v -> join());
        loadDetail();
        loadPosts(1);
    }

    private void loadDetail() {
        api.shequDetailNew(id, new IBaseRequestImp<ShequDetail>() {
            @Override
            public void onRequestSuccess(ShequDetail data) {
                detail = data;
                ((TextView) findViewById(R.id.tv_nav_title)).setText(detail.getName());
                ((TextView) findViewById(R.id.tv_desc)).setText(detail.getDescription());
                ((TextView) findViewById(R.id.tv_info)).setText(detail.getJoinNum() + "人已加入");
                ((TextView) findViewById(R.id.tv_join)).setText(detail.getIsJoin() == 1 ? "退出社区" : "加入社区");
            }
        });
    }

    private void loadPosts(int p) {
        api.shequDongTaiList(p, PAGE_SIZE, id, new IBaseRequestImp<List<SheQuDongTai>>() {
            @Override
            public void onRequestSuccess(List<SheQuDongTai> list) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (p == 1) posts.clear();
                // An empty page keeps page as it was, so the next load-more asks for the same page
                // again.
                if (!list.isEmpty()) page = p;
                posts.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void join() {
        if (detail == null) return;
        // Captured before the request so the callback reports the action taken, not the state
        // after the reload.
        final boolean in = detail.getIsJoin() == 1;
        IBaseRequestImp<String> back = new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg) {
                ToastUtil.showShort(SheQuDetailActivity.this, msg);
                // CODE is "0" after leaving and "1" after joining; the detail is then fetched
                // again to update the button label and the member count.
                sendLocalBroadCast(new Intent("ACTION_SHEQU_REFRASH").putExtra("ID", id).putExtra("CODE", in ? "0" : "1"));
                loadDetail();
            }
        };
        // A member leaves through backCommunity; anyone else joins through joinCommunity.
        if (in) {
            api.backCommunity(id, back);
        } else {
            api.joinCommunity(id, back);
        }
    }
}
