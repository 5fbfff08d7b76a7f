// Stand-in for the CameraView (cjt2325) library: there is no camera device here. The view shows the tip and says
// so; its back button works; no photo or video is ever delivered.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;
    private final TextView message;
    private int features = BUTTON_STATE_BOTH;
    private String tip = "轻触拍照，按住摄像";
    // Kept as given; with no camera nothing is ever saved or delivered.
    private String saveVideoPath;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private boolean resumed;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The flash button; its id is the app's R.id.image_flash, looked up by name.
        ImageView flash = new ImageView(context);
        int flashId = getResources().getIdentifier("image_flash", "id", context.getPackageName());
        if (flashId != 0) flash.setId(flashId);
        addView(flash, new LayoutParams((int) (32 * d), (int) (32 * d), Gravity.TOP | Gravity.END));
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        int p = (int) (16 * d);
        back.setPadding(p, p, p, p);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) leftClickListener.onClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        show();
    }

    /** Which buttons the camera offers: BUTTON_STATE_ONLY_CAPTURE, _ONLY_RECORDER or _BOTH. */
    public void setFeatures(int features) {
        this.features = features;
        show();
    }

    public void setTip(String tip) {
        this.tip = tip;
        show();
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener l) {
        cameraListener = l;
    }

    public void setLeftClickListener(ClickListener l) {
        leftClickListener = l;
    }

    /** Would open the camera; there is none, so the view says so. */
    public void onResume() {
        resumed = true;
        show();
    }

    public void onPause() {
        resumed = false;
        show();
    }

    private void show() {
        String what = features == BUTTON_STATE_ONLY_CAPTURE ? "拍照" : features == BUTTON_STATE_ONLY_RECORDER ? "录像" : "拍照/录像";
        message.setText(tip + "\n\n没有可用的相机，无法" + what + (resumed ? "" : "（已暂停）"));
    }
}
