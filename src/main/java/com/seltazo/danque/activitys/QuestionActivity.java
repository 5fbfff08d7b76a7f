/*
 * Collects a question and sends it in two stages. publish checks the title and disables
 * tv_publish. It then uploads the picked local paths through uploadImg and hands the returned URLs
 * to ask, or goes straight to ask when there are no pictures. The picture list paths is the same
 * object QuestionAdapter shows, so every add or remove here must be followed by
 * notifyDataSetChanged. communityId and topicId stay 0 until a dialog choice sets them, and ask
 * leaves a 0 out of the request. A failed upload or ask re-enables tv_publish so the user can try
 * again.
 */
package com.seltazo.danque.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.UpLoadPicActivity;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.QuestionAdapter;
import com.seltazo.danque.beans.HuaTi;
import com.seltazo.danque.beans.MyShequ;
import com.seltazo.danque.chatkeyboard.BackEdit;
import com.seltazo.danque.chatkeyboard.emotionkeyboardview.EmojiIndicatorView;
import com.seltazo.danque.chatkeyboard.utils.GlobalOnItemClickManagerUtils;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Ask a question: title, text with emoji, up to nine pictures (QuestionAdapter, picked with
 * UpLoadPicActivity and uploaded with uploadImg), a community (getMyShequList) and a topic
 * (huaTiList). tv_publish sends it through questionAsk and tells the main screen
 * (ACTION_REFRUSH_WENDA).
 */
public class QuestionActivity extends BaseActivity {
    /**
     * Request code for UpLoadPicActivity; onActivityResult only accepts a result that comes back
     * with this code.
     */
    private static final int PIC = 0x21;

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.tv_isExhibition)
    TextView tv_isExhibition;
    @BindView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.iv_shequ)
    TextView iv_shequ;
    @BindView(R.id.iv_huati)
    TextView iv_huati;
    @BindView(R.id.et_title1)
    BackEdit et_title;
    @BindView(R.id.et_content1)
    BackEdit et_content;
    @BindView(R.id.iv_emj)
    TextView iv_emj;
    @BindView(R.id.layout_emj)
    LinearLayout layout_emj;
    @BindView(R.id.vp_complate_emotion_layout)
    ViewPager vp_complate_emotion_layout;
    @BindView(R.id.ll_point_group)
    EmojiIndicatorView ll_point_group;
    @BindView(R.id.layout_chat)
    RelativeLayout layout_chat;

    private QuestionAdapter imgAdapter;
    /**
     * Local paths of the pictures to upload, in display order; imgAdapter holds this same list, so
     * a change shows only after a notify.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * 0 means no community chosen; ask then omits communityId.
     */
    private int communityId;
    /**
     * 0 means no topic chosen; ask then omits topicId.
     */
    private int topicId;
    /**
     * Starts public, matching the "公开展示" label set in onBaseCreate, and is sent as 1 or 0 under
     * isExhibition.
     */
    private boolean exhibition = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tvNavTitle.setText("提问");
        tv_isExhibition.setText("公开展示");
        imgAdapter = new QuestionAdapter(this);
        imgAdapter.setList(paths);
        // Tapping the adapter's last cell opens the picker, and the picked path comes back in
        // onActivityResult under PIC.
        imgAdapter.setiLastClickListener((s, p) -> startActivityForResult(new Intent(this, UpLoadPicActivity.class), PIC));
        imgAdapter.setiDelClickListener((s, p) -> {
            // p is the tapped position in paths; the grid follows because the adapter reads this
            // same list.
            paths.remove(p);
            imgAdapter.notifyDataSetChanged();
        });
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(imgAdapter);
        initEmoji();
    }

    /** Emoji pages of 20 plus a delete key; a tap writes into the box that has focus. */
    private void initEmoji() {
        ll_point_group.bindEmojiPager(vp_complate_emotion_layout);
        layout_emj.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_emj)
    public void onChatsClick(View view) {
        // The emoji keyboard writes into the title only if the title has focus when the button is
        // pressed; otherwise the content box gets it.
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(et_title.hasFocus() ? et_title : et_content);
        layout_emj.setVisibility(layout_emj.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_isExhibition, R.id.tv_publish, R.id.iv_shequ, R.id.iv_huati})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_isExhibition:
                exhibition = !exhibition;
                tv_isExhibition.setText(exhibition ? "公开展示" : "不公开展示");
                break;
            case R.id.iv_shequ:
                chooseShequ();
                break;
            case R.id.iv_huati:
                chooseHuati();
                break;
            case R.id.tv_publish:
                publish();
                break;
        }
    }

    private void chooseShequ() {
        api.getMyShequList("0", new IBaseRequestImp<MyShequ>() {
            @Override
            public void onRequestSuccess(MyShequ data) {
                // A missing or empty community list shows a toast instead of an empty dialog.
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    ToastUtil.showShort(QuestionActivity.this, "还没有加入社区");
                    return;
                }
                List<MyShequ.ListBean> list = data.getList();
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) names[i] = list.get(i).getName();
                // The dialog index w indexes both names and list, so the chosen name and the
                // stored id always belong together.
                new AlertDialog.Builder(QuestionActivity.this).setTitle("选择社区").setItems(names, (d, w) -> {
                    communityId = list.get(w).getId();
                    tv_laiyuan.setText("来自：" + names[w]);
                }).show();
            }
        });
    }

    private void chooseHuati() {
        api.huaTiList(1, 50, new IBaseRequestImp<List<HuaTi>>() {
            @Override
            public void onRequestSuccess(List<HuaTi> list) {
                // An empty topic list shows no dialog and leaves topicId as it was.
                if (list.isEmpty()) return;
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) names[i] = list.get(i).getName();
                new AlertDialog.Builder(QuestionActivity.this).setTitle("选择话题").setItems(names, (d, w) -> {
                    topicId = list.get(w).getId();
                    iv_huati.setText("#" + names[w]);
                }).show();
            }
        });
    }

    /** Uploads the pictures first (if any), then asks. */
    private void publish() {
        // The title is trimmed, so a title made only of spaces counts as empty and stops the
        // publish.
        final String title = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, "请输入问题标题");
            return;
        }
        // Disabled before any request so a double tap cannot ask twice; each failure path
        // re-enables it, and success finishes the activity.
        tv_publish.setEnabled(false);
        if (paths.isEmpty()) {
            // With no pictures, imgs is still sent, as an empty list rather than left out.
            ask(title, new ArrayList<>());
            return;
        }
        api.uploadImg(paths, new IBaseRequestImp<List<String>>() {
            @Override
            public void onRequestSuccess(List<String> urls) {
                // The uploaded URLs replace the local paths; ask sends them as imgs.
                ask(title, urls);
            }

            @Override
            public void onRequestError(int code, String msg) {
                tv_publish.setEnabled(true);
            }
        });
    }

    private void ask(String title, List<String> imgs) {
        Map<String, Object> body = new HashMap<>();
        body.put("title", title);
        body.put("content", et_content.getText().toString().trim());
        // Zero means not chosen, so the key is left out rather than sent as 0.
        if (communityId != 0) body.put("communityId", communityId);
        if (topicId != 0) body.put("topicId", topicId);
        body.put("imgs", imgs);
        body.put("isExhibition", exhibition ? 1 : 0);
        api.questionAsk(new Gson().toJson(body), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg) {
                ToastUtil.showShort(QuestionActivity.this, TextUtils.isEmpty(msg) ? "提问成功" : msg);
                // Announces the new question with ACTION_REFRUSH_WENDA before this screen closes.
                sendLocalBroadCast(new Intent("ACTION_REFRUSH_WENDA"));
                finish();
            }

            @Override
            public void onRequestError(int code, String msg) {
                tv_publish.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for PIC that carries COMPRESS_PATH is added; a cancel or a result
        // without a path leaves the list unchanged.
        if (requestCode == PIC && resultCode == RESULT_OK && data != null && data.getStringExtra("COMPRESS_PATH") != null) {
            paths.add(data.getStringExtra("COMPRESS_PATH"));
            imgAdapter.notifyDataSetChanged();
        }
    }
}
