// Stand-in for the AMap map SDK: a plain view, no map tiles. It draws the camera, own location and markers as text rows;
// tapping a marker's row is a marker click.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.Marker;

/**
 * Lifecycle calls only make, redraw or release map state; the library view also loads tiles.
 */
public class MapView extends View {
    private static final int HEADER_ROWS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float row;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * d);
        row = 24 * d;
    }

    /**
     * The saved state is ignored, where the library view restores its map from it.
     */
    public void onCreate(Bundle state) {
        getMap();
    }

    public void onResume() {
        invalidate();
    }

    public void onDestroy() {
        if (map != null) map.destroy();
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffeef1f4);
        if (map == null) return;
        float x = row / 2, y = row;
        paint.setColor(Color.DKGRAY);
        canvas.drawText("地图不可用（没有地图渲染）", x, y, paint);
        String zoom = map.getUiSettings().isZoomControlsEnabled() ? "  缩放 " + map.camera.zoom : "";
        canvas.drawText("中心 " + map.camera.target + zoom, x, y += row, paint);
        Location me = map.myLocation;
        if (me != null && map.style.isMyLocationShowing()) {
            paint.setColor(map.style.getRadiusFillColor());
            canvas.drawCircle(x + row / 4, y + row / 2, row / 3, paint);
            paint.setColor(map.style.getStrokeColor());
            paint.setStrokeWidth(map.style.getStrokeWidth());
            canvas.drawText("我的位置 " + me.getLatitude() + "," + me.getLongitude(), x + row, y + row, paint);
        }
        for (Marker m : map.markers) {
            y += row;
            Bitmap icon = m.getOptions().getIcon() == null ? null : m.getOptions().getIcon().getBitmap();
            if (icon != null) canvas.drawBitmap(icon, null, new Rect((int) x, (int) (y + row / 4), (int) (x + row * 3 / 4), (int) (y + row)), paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(m.getOptions().getTitle() + "  " + m.getOptions().getPosition(), x + row, y + row, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && map != null) {
            performClick();
            map.clickMarker((int) (e.getY() / row) - HEADER_ROWS);
        }
        // Every touch is taken but none pans or zooms the map, unlike the library view.
        return true;
    }
}
