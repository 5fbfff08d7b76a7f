/*
 * Article detail screen. onBaseCreate reads the ID extra, wires the collect, comment and share
 * buttons, and requests artDetail. When that arrives it stores the article, fills the title, time
 * and web view, shows the collect state, and then loads comments and the other articles of the
 * same class. Every button returns early until the article has loaded. Each related row opens
 * another instance of this screen with that article's id, and the current article is left out by
 * comparing ids.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.beans.Comment;
import com.seltazo.danque.managers.MemberManager;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.share.ShareUtils;
import com.seltazo.danque.views.DialogInputPL;

import java.util.List;

/**
 * 文章详情: article ID (artDetail) with its title, time and text, its comments (commentList) and
 * the articles of its class (homeArtList); comment, collect and share go through the Api.
 */
public class ArtDetailActivity extends BaseActivity {
    private String id;
    /**
     * Null until artDetail succeeds; collect, comment and share all check it.
     */
    private Art art;
    private TextView tv_shoucang;

    @Override
    public int getLayoutId() {
        return R.layout.activity_art_detail;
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
    public void initTitle() {
        super.initTitle();
        ((TextView) findViewById(R.id.tv_nav_title)).setText("文章详情");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Callers send ID as a String or a number.
        Object raw = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ID");
        // A missing extra gives an empty id and a number such as 15 becomes "15".
        id = raw == null ? "" : String.valueOf(raw);
        tv_shoucang = findViewById(R.id.tv_shoucang);
        tv_shoucang.setOnClickListener(v -> collect());
        findViewById(R.id.tv_pinglun).setOnClickListener(v -> comment());
        findViewById(R.id.tv_share).setOnClickListener(v -> share());
        api.artDetail(id, new IBaseRequestImp<Art>() {
            @Override
            public void onRequestSuccess(Art a) {
                if (a == null) return;
                art = a;
                ((TextView) findViewById(R.id.tv_title)).setText(a.getTitle());
                ((TextView) findViewById(R.id.tv_time)).setText(a.getComputing_time());
                ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null, a.getContent() == null ? "" : a.getContent(), "text/html", "utf-8", null);
                showCollect();
                loadComments();
                // Runs only after the article has arrived, since it needs the article's class id.
                api.homeArtList(1, 10, a.getClass_id(), new IBaseRequestImp<List<Art>>() {
                    @Override
                    public void onRequestSuccess(List<Art> list) {
                        LinearLayout ll = findViewById(R.id.ll_related);
                        ll.removeAllViews();
                        for (Art r : list) {
                            // Skips the article being shown, matched by its id text.
                            if (id.equals(r.getId())) continue;
                            TextView tv = row(ll, r.getTitle());
                            // Each lambda keeps its own row's article, and the id is passed as it
                            // is, which onBaseCreate accepts as either a string or a number.
                            tv.setOnClickListener(v -> startActivity(new Intent(ArtDetailActivity.this, ArtDetailActivity.class).putExtra("ID", r.getId())));
                        }
                    }
                });
            }
        });
    }

    /** Adds a text row to the list and returns it. */
    private TextView row(LinearLayout ll, String text) {
        TextView tv = new TextView(this);
        // Padding is 12 px above and below, not scaled by density.
        tv.setPadding(0, 12, 0, 12);
        tv.setText(text);
        ll.addView(tv);
        return tv;
    }

    /** The first page of comments (type 1, article). */
    private void loadComments() {
        api.commentList(1, 1, id, 0, new IBaseRequestImp<List<Comment>>() {
            @Override
            public void onRequestSuccess(List<Comment> list) {
                LinearLayout ll = findViewById(R.id.ll_comments);
                // Clearing first lets the reload after a new comment replace the rows instead of
                // adding to them.
                ll.removeAllViews();
                for (Comment c : list) {
                    // Each row reads nickname, a full-width colon, then the comment text.
                    row(ll, c.getNickName() + "：" + c.getContent());
                }
            }
        });
    }

    private void showCollect() {
        // Only the exact string "1" shows as collected; any other value, including null, shows the
        // plain label.
        tv_shoucang.setText("1".equals(art.getIs_collect()) ? "已收藏" : "收藏");
    }

    // The server answers "1" when the article is now collected and "0" when the collect was undone.
    private void collect() {
        if (art == null) return;
        api.artColl(id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String state) {
                // The server's state is stored in the article, so the next tap and the label both
                // follow it.
                art.setIs_collect(state);
                showCollect();
            }
        });
    }

    private void comment() {
        if (art == null) return;
        DialogInputPL input = new DialogInputPL(this);
        input.setDialogInputListener(new DialogInputPL.DialogInputListener() {
            @Override
            public void onInputFinish(String content, String type) {
                Member me = MemberManager.getMember(ArtDetailActivity.this);
                // Without a logged-in member the user id is sent as an empty string. On success
                // the comment list reloads to show the new comment.
                api.addArtcomment(id, me == null ? "" : me.getId(), "", content, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        ToastUtil.showShort(ArtDetailActivity.this, "评论成功");
                        loadComments();
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        input.show();
    }

    // artReport counts the forward; the share board then offers the platforms.
    private void share() {
        if (art == null) return;
        // The result is ignored, and the share board opens without waiting for this request.
        api.artReport(id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
            }
        });
        // The cover is the first image, or an empty string when the article has none.
        String cover = art.getImgs() == null || art.getImgs().isEmpty() ? "" : art.getImgs().get(0);
        ShareUtils.show(this, 1, "", art.getTitle(), art.getInstro(), id, 1, art.getH5Url(), cover);
    }
}
