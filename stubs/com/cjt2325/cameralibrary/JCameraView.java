// Stand-in for the CameraView (cjt2325) library: there is no camera device here. The view shows the tip, a
// back button and the shutter buttons its features allow. "拍照" hands the listener a small generated picture;
// "录像" writes a small generated file (the frame's JPEG bytes, not a real video) into the save path and hands
// back its path and that frame.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;
    private final TextView message, capture, record;
    private int features = BUTTON_STATE_BOTH;
    private String tip = "轻触拍照，按住摄像";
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
        LinearLayout shutter = new LinearLayout(context);
        capture = button(shutter, "拍照", v -> { if (cameraListener != null) cameraListener.captureSuccess(frame()); });
        record = button(shutter, "录像", v -> record());
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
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

    private TextView button(LinearLayout row, String text, OnClickListener l) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setTextColor(Color.WHITE);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        b.setPadding(p, p, p, p);
        b.setOnClickListener(l);
        row.addView(b);
        return b;
    }

    /** A generated 320x240 picture standing in for what the lens would see. */
    private Bitmap frame() {
        Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(70, 130, 180));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);
        c.drawText(String.valueOf(System.currentTimeMillis()), 20, 130, paint);
        return b;
    }

    /** Writes the generated "recording" into the save path and hands back its path and first frame. */
    private void record() {
        if (cameraListener == null) return;
        Bitmap first = frame();
        File dir = new File(saveVideoPath == null ? getContext().getCacheDir().getPath() : saveVideoPath);
        dir.mkdirs();
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            first.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            message.setText("录像保存失败");
            return;
        }
        cameraListener.recordSuccess(file.getAbsolutePath(), first);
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
        capture.setVisibility(features == BUTTON_STATE_ONLY_RECORDER ? GONE : VISIBLE);
        record.setVisibility(features == BUTTON_STATE_ONLY_CAPTURE ? GONE : VISIBLE);
        message.setText(tip + "\n\n没有相机设备，" + what + "将生成示例文件" + (resumed ? "" : "（已暂停）"));
    }
}
