/*
 * Screen for answering one question. onBaseCreate reads the question id from the ID extra, sets up
 * a three-column grid over the picked picture paths, and loads the question to show the asker,
 * time, title and text. Pictures come back from UpLoadPicActivity into paths, which the grid's
 * adapter shares. The community, topic and public/anonymous choices are kept in fields that send
 * reads later. publish checks the text, uploads any pictures, then posts the answer through
 * anwserReply and closes on success.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itheima.roundedimageview.RoundedImageView;
import com.qiaotongtianxia.lib_base.UpLoadPicActivity;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.QuestionAdapter;
import com.seltazo.danque.beans.HuaTi;
import com.seltazo.danque.beans.MyShequ;
import com.seltazo.danque.beans.ShequWendaDel;
import com.seltazo.danque.chatkeyboard.BackEdit;
import com.seltazo.danque.chatkeyboard.adapter.EmotionGridViewAdapter;
import com.seltazo.danque.chatkeyboard.emotionkeyboardview.EmojiIndicatorView;
import com.seltazo.danque.chatkeyboard.utils.EmotionUtils;
import com.seltazo.danque.chatkeyboard.utils.GlobalOnItemClickManagerUtils;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答: shows question ID (getShequWendaDetail) and sends an answer with text, emoji, pictures, an
 * optional community and topic and the public/anonymous choice through anwserReply.
 */
public class AnswerActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to accept only the picture picker's result.
     */
    private static final int PHOTO = 0x22;
    TextView tvNavTitle;
    ImageView ivNavBack;
    FontLayout layoutTitle;
    /**
     * Shows the question's text, which the detail request fills; the answer itself is read from
     * et_content.
     */
    EditText etContent;
    RecyclerView rvImgs;
    TextView tv_isExhibition;
    TextView tv_laiyuan;
    TextView tv_publish;
    TextView iv_shequ;
    TextView iv_huati;
    TextView tv_createtime;
    BackEdit et_content;
    TextView iv_emj;
    LinearLayout layout_emj;
    ViewPager vp_complate_emotion_layout;
    EmojiIndicatorView ll_point_group;
    RelativeLayout layout_chat;
    LinearLayout layout_content;
    TextView tv_nickname;
    RoundedImageView headImg;

    private String id;
    private QuestionAdapter imgAdapter;
    /**
     * Local file paths of the chosen pictures. This same list object is handed to the adapter, so
     * an add or remove followed by a notify is enough to update the grid.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * 0 means no community chosen; send then leaves the key out.
     */
    private int communityId;
    /**
     * 0 means no topic chosen; send then leaves the key out.
     */
    private int topicId;
    /**
     * 1 is a public answer and 0 an anonymous one; each tap flips it by 1 - value, so 1 gives 0
     * and 0 gives 1.
     */
    private int isExhibition = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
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
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("回答");
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("ID");
        showExhibition();
        imgAdapter = new QuestionAdapter(this);
        imgAdapter.setList(paths);
        // The adapter's last-cell callback opens the picture picker for a result under PHOTO.
        imgAdapter.setiLastClickListener((s, pos) -> startActivityForResult(new Intent(this, UpLoadPicActivity.class), PHOTO));
        imgAdapter.setiDelClickListener((s, pos) -> {
            // Removes by value, so if the same path was added twice only the first copy goes.
            paths.remove(s);
            imgAdapter.notifyDataSetChanged();
        });
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(imgAdapter);
        api.getShequWendaDetail(id, new IBaseRequestImp<ShequWendaDel>() {
            @Override
            public void onRequestSuccess(ShequWendaDel q) {
                if (q == null) return;
                tv_nickname.setText(q.getNickName());
                tv_createtime.setText(q.getCreateTime());
                tv_laiyuan.setText(q.getTitle());
                etContent.setText(q.getContent());
                Glide.with(AnswerActivity.this).load(q.getAvatar()).into(headImg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO && resultCode == RESULT_OK && data != null) {
            // A cancelled picker or a missing Intent adds nothing; otherwise the path from the
            // COMPRESS_PATH extra becomes a new cell.
            paths.add(data.getStringExtra("COMPRESS_PATH"));
            imgAdapter.notifyDataSetChanged();
        }
    }

    private void showExhibition() {
        tv_isExhibition.setText(isExhibition == 1 ? "公开回答" : "匿名回答");
    }

    /**
     * Dispatches taps by view id; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_isExhibition:
                isExhibition = 1 - isExhibition;
                showExhibition();
                break;
            case R.id.tv_publish:
                publish();
                break;
            case R.id.iv_shequ:
                chooseShequ();
                break;
            case R.id.iv_huati:
                chooseHuati();
                break;
        }
    }

    // The emoji key opens or closes the emoji panel; its one page inserts into the answer field.
    public void onChatsClick(View view) {
        // The panel is built only on the first tap, detected by the pager having no adapter yet.
        // Later taps only toggle its visibility.
        if (vp_complate_emotion_layout.getAdapter() == null) {
            GlobalOnItemClickManagerUtils manager = GlobalOnItemClickManagerUtils.getInstance(this);
            manager.attachToEditText(et_content);
            final GridView grid = new GridView(this);
            // Each cell is a seventh of the screen width by integer division: a 1080 px screen
            // gives 154 px.
            int width = getResources().getDisplayMetrics().widthPixels / 7;
            grid.setNumColumns(7);
            // The keys of the classic emoji map, in the order its keySet yields them.
            grid.setAdapter(new EmotionGridViewAdapter(this, new ArrayList<>(EmotionUtils.getEmojiMap(EmotionUtils.EMOTION_CLASSIC_TYPE).keySet()),
                    width, EmotionUtils.EMOTION_CLASSIC_TYPE));
            grid.setOnItemClickListener(manager.getOnItemClickListener(EmotionUtils.EMOTION_CLASSIC_TYPE));
            // A one-page pager: instantiateItem adds the single grid and destroyItem removes it,
            // so it can be added again.
            vp_complate_emotion_layout.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return 1;
                }

                @Override
                public boolean isViewFromObject(View v, Object o) {
                    return v == o;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    container.addView(grid);
                    return grid;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            ll_point_group.initIndicator(1);
        }
        layout_emj.setVisibility(layout_emj.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void chooseShequ() {
        // On a null response or a null list the dialog offers only the "no community" entry.
        api.getMyShequList("0", new IBaseRequestImp<MyShequ>() {
            @Override
            public void onRequestSuccess(MyShequ my) {
                final List<MyShequ.ListBean> list = my == null || my.getList() == null ? new ArrayList<>() : my.getList();
                // Entry 0 is the "none" choice, so dialog entry n maps to list item n - 1: picking
                // entry 3 uses list.get(2).
                final String[] names = new String[list.size() + 1];
                names[0] = "不选社区";
                for (int i = 0; i < list.size(); i++) names[i + 1] = list.get(i).getName();
                new AlertDialog.Builder(AnswerActivity.this).setItems(names, (d, which) -> {
                    // Picking entry 0 resets the id to 0 and restores the default label.
                    communityId = which == 0 ? 0 : list.get(which - 1).getId();
                    iv_shequ.setText(which == 0 ? "选择社区" : names[which]);
                }).show();
            }
        });
    }

    private void chooseHuati() {
        api.huaTiList(1, 50, new IBaseRequestImp<List<HuaTi>>() {
            @Override
            public void onRequestSuccess(final List<HuaTi> list) {
                // Uses the same scheme as chooseShequ: entry 0 clears the topic and entry n
                // selects list item n - 1.
                final String[] names = new String[list.size() + 1];
                names[0] = "不选话题";
                for (int i = 0; i < list.size(); i++) names[i + 1] = list.get(i).getName();
                new AlertDialog.Builder(AnswerActivity.this).setItems(names, (d, which) -> {
                    topicId = which == 0 ? 0 : list.get(which - 1).getId();
                    iv_huati.setText(which == 0 ? "选择话题" : names[which]);
                }).show();
            }
        });
    }

    private void publish() {
        // Text is trimmed first, so an answer of only spaces counts as empty and is refused with a
        // toast.
        final String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, "请输入回答内容");
            return;
        }
        // Without pictures the upload is skipped and the answer goes out with an empty imgs array.
        if (paths.isEmpty()) {
            send(content, new ArrayList<String>());
            return;
        }
        // send runs only from the upload's success callback, using the returned URLs in place of
        // the local paths.
        api.uploadImg(paths, new IBaseRequestImp<List<String>>() {
            @Override
            public void onRequestSuccess(List<String> urls) {
                send(content, urls);
            }
        });
    }

    /**
     * For question 12 with the text "hi", no pictures, no community or topic, and public mode, the
     * body is
     * {"questionId":"12","infoId":"12","commentType":4,"type":1,"content":"hi","isExhibition":1,"imgs":[]}.
     */
    private void send(String content, List<String> urls) {
        // questionId is the answered question; infoId/commentType/type carry the same as a comment body.
        JsonObject json = new JsonObject();
        json.addProperty("questionId", id);
        json.addProperty("infoId", id);
        json.addProperty("commentType", 4);
        json.addProperty("type", 1);
        json.addProperty("content", content);
        json.addProperty("isExhibition", isExhibition);
        if (communityId > 0) json.addProperty("communityId", communityId);
        if (topicId > 0) json.addProperty("topicId", topicId);
        JsonArray imgs = new JsonArray();
        for (String url : urls) imgs.add(url);
        // imgs is always present, even when empty.
        json.add("imgs", imgs);
        api.anwserReply(json.toString(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String s) {
                ToastUtil.showShort(AnswerActivity.this, "回答成功");
                // The screen closes only after the server accepted the answer.
                finish();
            }
        });
    }
}
