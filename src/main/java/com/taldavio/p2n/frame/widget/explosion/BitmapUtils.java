package com.taldavio.p2n.frame.widget.explosion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Snapshots of views.
 */
public class BitmapUtils {

    /**
     * Draws the view into a new bitmap of its size; null when the view has no size yet or memory
     * runs out.
     */
    public static Bitmap captureView(View view) {
        // A view that has not been laid out yet has no size, and no bitmap can be made for it.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
