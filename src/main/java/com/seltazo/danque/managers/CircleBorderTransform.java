/*
 * Crops a Glide-loaded bitmap to its largest centred square, paints that square as a filled circle
 * through a bitmap shader, and can stroke a coloured ring on top. The border width and colour are
 * fixed at construction. They feed equals, hashCode and the disk cache key, so Glide treats two
 * transforms with the same values as the same transform.
 */
package com.seltazo.danque.managers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.seltazo.danque.App;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Glide transformation: crops the image to a centred circle and rings it with a border. */
public class CircleBorderTransform extends BitmapTransformation {
    /**
     * Fixed prefix of hashCode and of the disk cache key, which keeps these keys apart from other
     * transformations.
     */
    private static final String ID = "com.seltazo.danque.managers.CircleBorderTransform";
    private final float borderWidth;
    private final int borderColor;

    /** borderWidth in dp, borderColorRes a colour resource. */
    public CircleBorderTransform(float borderWidth, int borderColorRes) {
        // Converted once from dp to pixels with the system density, e.g. 2 dp at density 3.0 gives
        // 6 px. This pixel value, not the dp value, is what gets compared, hashed and keyed.
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        // Resolved to an ARGB int at construction through the application instance, so the
        // resource id itself is not kept.
        this.borderColor = ContextCompat.getColor(App.getInstance(), borderColorRes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The circle's diameter is the shorter side. outWidth and outHeight are not used, so the
        // result size depends on the source alone.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Offsets that centre the square: a 300x200 source gives size 200, x 50 and y 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Needed so the corners outside the circle stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix m = new Matrix();
            // Shifts the source up and left so the centred square lines up with the result's
            // origin; this is skipped when both offsets are zero.
            m.setTranslate(-x, -y);
            shader.setLocalMatrix(m);
        }
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so the radius is cut by half the width to keep the
            // whole ring inside the bitmap: size 200 and 6 px give radius 97, with the ring
            // spanning 94 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Must agree with hashCode and updateDiskCacheKey, which use the same two fields.
        return o instanceof CircleBorderTransform && ((CircleBorderTransform) o).borderWidth == borderWidth
                && ((CircleBorderTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * Float.floatToIntBits(borderWidth) + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
