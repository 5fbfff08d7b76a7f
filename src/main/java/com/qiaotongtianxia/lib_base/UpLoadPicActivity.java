// lib_base: lets the user pick a picture, shrinks it (centre square when ISCANCORP is true) into a
// JPEG in the cache folder and returns its path as result extra COMPRESS_PATH.
package com.qiaotongtianxia.lib_base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.qiaotongtianxia.lib_base.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity sets no content view; it opens the system picker once, and both of its exits call
 * finish after a result has been set or after the no-picker toast.
 */
public class UpLoadPicActivity extends FragmentActivity {
    private static final int PICK = 1;
    private static final int MAX_SIDE = 1080;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation, the picker from the first creation is still pending, so returning
        // here avoids opening a second one.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // When no app can handle an image GET_CONTENT request, the activity toasts and
            // finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(this, "没有可用的相册");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        // Data is null when the user backs out of the picker, so the URI is checked before use.
        final Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Cropping is requested by the launching intent's ISCANCORP extra and defaults to false.
        final boolean crop = getIntent().getBooleanExtra("ISCANCORP", false);
        // Decoding and writing run on a plain background thread, and the result is handed back to
        // the UI thread.
        new Thread(() -> {
            final String path = compress(uri, crop);
            // setResult and finish run on the UI thread, and a null path ends as a toast plus
            // RESULT_CANCELED.
            runOnUiThread(() -> {
                if (path == null) {
                    ToastUtil.showShort(this, "图片读取失败");
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("COMPRESS_PATH", path));
                }
                finish();
            });
        }).start();
    }

    // Decodes at most about MAX_SIDE pixels a side and writes a JPEG; null when the picture can't be read.
    private String compress(Uri uri, boolean crop) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight. The stream
            // is opened again below because this pass has consumed it.
            opts.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            int sample = 1;
            // The sample size doubles while the longest side divided by twice the sample still
            // reaches MAX_SIDE. For 4000x3000: 4000/2=2000 ≥ 1080 gives 2, then 4000/4=1000 < 1080
            // stops, so it decodes at about 2000x1500. A 1000-pixel image keeps sample 1.
            while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            }
            // decodeStream returns null for data it cannot decode as an image.
            if (bitmap == null) {
                return null;
            }
            if (crop) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // This keeps the centred square. For 1200x800, side is 800 and the x offset is
                // (1200-800)/2=200, with a y offset of 0.
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            // The file name uses the current time, so a later pick writes a new file instead of
            // reusing an old one.
            File file = new File(getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
