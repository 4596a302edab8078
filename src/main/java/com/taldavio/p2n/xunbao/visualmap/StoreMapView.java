/*
 * Keeps a copy of the stores, an optional user position and a selected store, and each setter only
 * stores its value and calls invalidate. Each draw runs fit, which rebuilds the projection fields
 * from the current bounds and view size, then places every marker through project. A finger lift
 * runs markerAt, which refits the same way and passes the nearest marker in reach to the listener.
 * The projection fields hold only right after fit, so any call to project must follow one.
 */
package com.taldavio.p2n.xunbao.visualmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's map view (a renderer that can't be had here): on a plain grid, north
 * up, it places one marker per store by its coordinates, fitted around the stores and the user's
 * position, and reports a tap on a marker.
 */
public class StoreMapView extends View {

    public interface OnMarkerClickListener {
        void onMarkerClick(TradeAreaDetail store);
    }

    private final List<TradeAreaDetail> stores = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once; the text, margin, grid, marker and touch-reach sizes below are all
     * multiplied by it.
     */
    private final float density;
    private OnMarkerClickListener listener;
    private TradeAreaDetail selected;
    private boolean hasUser;
    private double userLat;
    private double userLon;

    // The fitted projection: x = (lon - minLon) * cos(lat) * scale + offsetX, y = (maxLat - lat) * scale + offsetY.
    private double minLon;
    private double maxLat;
    /**
     * Cosine of the middle latitude, so a degree of longitude gets its true share of width; at 60°
     * it is 0.5, half the pixels of a latitude degree.
     */
    private double lonFactor;
    private double scale;
    private float offsetX;
    private float offsetY;

    public StoreMapView(Context context) {
        this(context, null);
    }

    public StoreMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.listener = listener;
    }

    public void setUserLocation(double lat, double lon) {
        userLat = lat;
        userLon = lon;
        hasUser = true;
        invalidate();
    }

    public void setStores(List<TradeAreaDetail> list) {
        stores.clear();
        if (list != null) {
            stores.addAll(list);
        }
        if (!stores.contains(selected)) {
            selected = null;
        }
        invalidate();
    }

    public void setSelected(TradeAreaDetail store) {
        selected = store;
        invalidate();
    }

    /**
     * Callers must ensure at least one point; with no stores and no user the bounds stay at plus
     * and minus Double.MAX_VALUE.
     */
    private void fit() {
        double minLat = Double.MAX_VALUE, maxLatitude = -Double.MAX_VALUE;
        double minLongitude = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
        for (TradeAreaDetail store : stores) {
            minLat = Math.min(minLat, store.getLat());
            maxLatitude = Math.max(maxLatitude, store.getLat());
            minLongitude = Math.min(minLongitude, store.getLon());
            maxLon = Math.max(maxLon, store.getLon());
        }
        if (hasUser) {
            minLat = Math.min(minLat, userLat);
            maxLatitude = Math.max(maxLatitude, userLat);
            minLongitude = Math.min(minLongitude, userLon);
            maxLon = Math.max(maxLon, userLon);
        }
        lonFactor = Math.cos(Math.toRadians((minLat + maxLatitude) / 2));
        // Spans have a floor of 0.001 degree, so a single point, or points on one line, never
        // divide by zero below.
        double spanX = Math.max((maxLon - minLongitude) * lonFactor, 1e-3);
        double spanY = Math.max(maxLatitude - minLat, 1e-3);
        float margin = 40 * density;
        float width = Math.max(getWidth() - 2 * margin, 1);
        float height = Math.max(getHeight() - 2 * margin, 1);
        // The smaller ratio fits both spans. A 1000×800 px view at density 2 leaves 840×640 px,
        // and spans of 0.02 by 0.01 give ratios 42000 and 64000, so scale is 42000 and the points
        // fill 840×420 px.
        scale = Math.min(width / spanX, height / spanY);
        minLon = minLongitude;
        maxLat = maxLatitude;
        // The leftover space is split evenly to centre the points; in the example offsetX is 80
        // and offsetY is 80 + (640 − 420) / 2 = 190.
        offsetX = margin + (float) (width - spanX * scale) / 2;
        offsetY = margin + (float) (height - spanY * scale) / 2;
    }

    private PointF project(double lat, double lon) {
        return new PointF((float) ((lon - minLon) * lonFactor * scale) + offsetX,
                (float) ((maxLat - lat) * scale) + offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        paint.setColor(Color.rgb(0xD6, 0xD2, 0xC8));
        float step = 48 * density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        if (stores.isEmpty() && !hasUser) return;
        // Refitted on every draw because the view size or the points may have changed since the
        // last one.
        fit();
        float radius = 8 * density;
        for (TradeAreaDetail store : stores) {
            PointF point = project(store.getLat(), store.getLon());
            paint.setColor(store == selected ? Color.rgb(0xE6, 0x7E, 0x22) : Color.rgb(0xD9, 0x30, 0x25));
            canvas.drawCircle(point.x, point.y, radius, paint);
            paint.setColor(Color.rgb(0x33, 0x33, 0x33));
            String name = store.getBusinessGroupName();
            if (name != null) {
                canvas.drawText(name, point.x + radius * 1.5f, point.y + paint.getTextSize() / 3, paint);
            }
        }
        // Drawn after the stores so the user dot lies on top of any marker.
        if (hasUser) {
            PointF me = project(userLat, userLon);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(me.x, me.y, radius, paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(me.x, me.y, radius * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift acts, but returning true for every event, the down included, is
        // what keeps the up event coming.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TradeAreaDetail hit = markerAt(event.getX(), event.getY());
            if (hit != null && listener != null) {
                listener.onMarkerClick(hit);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The marker nearest to the point, within a finger's reach, or null. */
    TradeAreaDetail markerAt(float x, float y) {
        if (stores.isEmpty()) return null;
        // Refits rather than trust the fields, which may predate the current stores or size.
        fit();
        TradeAreaDetail nearest = null;
        // The reach (48 px at density 2) starts as the best distance; <= lets a later store at
        // equal distance win, the one drawn on top.
        double best = 24 * density;
        for (TradeAreaDetail store : stores) {
            PointF point = project(store.getLat(), store.getLon());
            double distance = Math.hypot(point.x - x, point.y - y);
            if (distance <= best) {
                best = distance;
                nearest = store;
            }
        }
        return nearest;
    }
}
