/*
 * Builds a post from text, chosen pictures or one recorded video with its frame, and an optional
 * joined community. publish uploads the media first through nested callbacks and only then calls
 * send, which assembles the JSON body and posts it. A set video path takes precedence: the post
 * then carries the video and cover with an empty imgs array, and the pictures are ignored. After a
 * successful post the screen stays open, awards points and resets the text, pictures and video.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qiaotongtianxia.lib_base.UpLoadPicActivity;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.QuestionAdapter;
import com.seltazo.danque.beans.MyShequ;
import com.seltazo.danque.net.Api;

import com.seltazo.danque.beans.VideoUploadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发布动态: text with pictures (UpLoadPicActivity) or with a video and its frame (CameroVideoActivity),
 * and an optional community of mine; the media is uploaded, then the post goes out through
 * publishDongtai and earns the publish points (type 6).
 */
public class CreateDongTaiActivity extends BaseActivity {
    /**
     * Request codes that tell the picture picker's result from the video recorder's in
     * onActivityResult.
     */
    private static final int PHOTO = 0x21, VIDEO = 0x22;
    private EditText et_content;
    private TextView tv_shequ, tv_video;
    private String videoPath, videoFrame;
    private QuestionAdapter imgAdapter;
    /**
     * Local paths of the chosen pictures. imgAdapter holds this same list, so a change shows only
     * after notifyDataSetChanged.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * 0 means no community. send adds communityId only when this is positive.
     */
    private int communityId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_dongtai;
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
        // A points task sends its title as CLASS_NAME.
        String title = getIntent().getStringExtra("CLASS_NAME");
        ((TextView) findViewById(R.id.tv_nav_title)).setText(TextUtils.isEmpty(title) ? "发布动态" : title);
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        et_content = findViewById(R.id.et_content);
        tv_shequ = findViewById(R.id.tv_shequ);
        RecyclerView rv_imgs = findViewById(R.id.rv_imgs);
        imgAdapter = new QuestionAdapter(this);
        imgAdapter.setList(paths);
        // Tapping the last grid cell opens the picture picker; each OK result appends one path.
        imgAdapter.setiLastClickListener((s, pos) -> startActivityForResult(new Intent(this, UpLoadPicActivity.class), PHOTO));
        // Removes the tapped path by value from the shared list, then redraws the grid.
        imgAdapter.setiDelClickListener((s, pos) -> {
            paths.remove(s);
            imgAdapter.notifyDataSetChanged();
        });
        rv_imgs.setLayoutManager(new GridLayoutManager(this, 3));
        rv_imgs.setAdapter(imgAdapter);
        tv_shequ.setOnClickListener(v -> chooseShequ());
        tv_video = findViewById(R.id.tv_video);
        // Type "2" is passed to CameroVideoActivity as given; its result comes back under the
        // VIDEO request code.
        tv_video.setOnClickListener(v -> startActivityForResult(new Intent(this, CameroVideoActivity.class).putExtra(CameroVideoActivity.TYPE, "2"), VIDEO));
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and null data are ignored.
        if (requestCode == PHOTO && resultCode == RESULT_OK && data != null) {
            paths.add(data.getStringExtra("COMPRESS_PATH"));
            imgAdapter.notifyDataSetChanged();
        } else if (requestCode == VIDEO && resultCode == RESULT_OK && data != null) {
            // A new recording replaces any earlier one. The frame path is kept so publish can
            // upload it as the cover.
            videoPath = data.getStringExtra("VIDEO_PATH");
            videoFrame = data.getStringExtra("VIDEO_FRAM");
            tv_video.setText("已添加视频");
        }
    }

    /**
     * Fetches my communities with the argument "0". An empty or null list only shows a toast;
     * otherwise a dialog opens whose first item clears the choice.
     */
    private void chooseShequ() {
        api.getMyShequList("0", new IBaseRequestImp<MyShequ>() {
            @Override
            public void onRequestSuccess(MyShequ my) {
                final List<MyShequ.ListBean> list = my == null || my.getList() == null ? new ArrayList<>() : my.getList();
                if (list.isEmpty()) {
                    ToastUtil.showShort(CreateDongTaiActivity.this, "还没有加入社区");
                    return;
                }
                // Names are offset by one for the "不选社区" entry. With 3 communities the array holds
                // 4 items, and choosing item 2 picks list.get(1).
                String[] names = new String[list.size() + 1];
                names[0] = "不选社区";
                for (int i = 0; i < list.size(); i++) names[i + 1] = list.get(i).getName();
                new AlertDialog.Builder(CreateDongTaiActivity.this).setItems(names, (d, which) -> {
                    communityId = which == 0 ? 0 : list.get(which - 1).getId();
                    tv_shequ.setText(which == 0 ? "选择社区" : names[which]);
                }).show();
            }
        });
    }

    private void publish() {
        final String content = et_content.getText().toString().trim();
        // A post needs at least one of text, a picture or a video; any one of them alone is
        // accepted.
        if (TextUtils.isEmpty(content) && paths.isEmpty() && videoPath == null) {
            ToastUtil.showShort(this, "请输入内容或添加图片");
            return;
        }
        if (videoPath != null) {
            // The video first, then its frame as the cover.
            api.uploadVideo(videoPath, new IBaseRequestImp<List<VideoUploadBean>>() {
                @Override
                public void onRequestSuccess(List<VideoUploadBean> video) {
                    // The frame goes up through the image upload as a one-item list. The first
                    // returned URL becomes the cover, and the first uploaded video's URL becomes
                    // the video.
                    api.uploadImg(Collections.singletonList(videoFrame), new IBaseRequestImp<List<String>>() {
                        @Override
                        public void onRequestSuccess(List<String> cover) {
                            send(content, new ArrayList<String>(), video.get(0).getUrl(), cover.get(0));
                        }
                    });
                }
            });
            return;
        }
        // Text-only posts skip uploading and send an empty imgs array.
        if (paths.isEmpty()) {
            send(content, new ArrayList<String>(), null, null);
            return;
        }
        // All picture paths go up in one request, and the returned URLs are passed on to send.
        api.uploadImg(paths, new IBaseRequestImp<List<String>>() {
            @Override
            public void onRequestSuccess(List<String> urls) {
                send(content, urls, null, null);
            }
        });
    }

    /**
     * Builds the JSON body: content, communityId only when chosen, imgs as an array that may be
     * empty, and video and cover only together.
     */
    private void send(String content, List<String> urls, String video, String cover) {
        JsonObject json = new JsonObject();
        json.addProperty("content", content);
        if (communityId > 0) json.addProperty("communityId", communityId);
        JsonArray imgs = new JsonArray();
        for (String url : urls) imgs.add(url);
        json.add("imgs", imgs);
        if (video != null) {
            json.addProperty("video", video);
            json.addProperty("cover", cover);
        }
        api.publishDongtai(json.toString(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg) {
                ToastUtil.showShort(CreateDongTaiActivity.this, TextUtils.isEmpty(msg) ? "发布成功" : msg);
                // The screen stays open (the points result needs its FragmentManager); the form is cleared.
                api.addPoints(getSupportFragmentManager(), 6);
                // The text, pictures and video are reset for another post. communityId and the
                // community label are left as they were, so the next post goes to the same
                // community.
                et_content.setText("");
                paths.clear();
                imgAdapter.notifyDataSetChanged();
                videoPath = null;
                tv_video.setText("拍摄视频");
            }
        });
    }
}
