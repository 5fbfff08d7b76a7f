/*
 * Full-screen camera screen that takes a photo or records a video, depending on the TYPE extra,
 * and returns saved file paths to the caller through setResult. onCreate sets the window flags
 * before the base class runs, onBaseCreate configures the JCameraView and its callbacks, and
 * onResume and onPause forward lifecycle events to the camera view.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.apkfuns.logutils.LogUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.qiaotongtianxia.lib_base.utils.AppPath;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;
import com.seltazo.danque.net.Api;

public class CameroVideoActivity extends BaseActivity {
    /**
     * Intent extra key: "0" or missing allows both photo and video, "1" photo only, "2" video
     * only.
     */
    public static final String TYPE = "TYPE";
    JCameraView jCameraView;

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_camero;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before the content view is set, so
        // these calls precede super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  //设置全屏
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra(TYPE);
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }
        // Any other TYPE value leaves the camera view's features unchanged.
        if ("0".equals(type)) {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        } else if ("1".equals(type)) {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
            jCameraView.setTip("轻触拍照");
        } else if ("2".equals(type)) {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
            jCameraView.setTip("按住录像");
        }
        //设置视频保存路径
        String videoPath = new AppPath(this).getVideoPath();
        jCameraView.setSaveVideoPath(videoPath);

        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String capturePath = CommonUtils.saveBitmap(CameroVideoActivity.this, bitmap, System.currentTimeMillis() + ".png");

                // The photo is saved as the current time in milliseconds plus ".png", its path is
                // returned under CAPTURE_PATH with RESULT_OK, and the screen closes.
                Intent intent = new Intent();
                intent.putExtra("CAPTURE_PATH", capturePath);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                LogUtils.e(url);

                // A recording returns its file path under VIDEO_PATH and the path of the saved
                // first frame under VIDEO_FRAM.
                Intent intent = new Intent();
                intent.putExtra("VIDEO_PATH", url);
                intent.putExtra("VIDEO_FRAM", CommonUtils.saveBitmap(CameroVideoActivity.this, firstFrame));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Closing with the left button sets no result, so the caller receives
                // RESULT_CANCELED.
                CameroVideoActivity.this.finish();
            }
        });

        // The camera view's flash button is collapsed to zero width and height so it takes no
        // space.
        View view = jCameraView.findViewById(R.id.image_flash);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed after the activity resumes and paused after it pauses.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
