package com.taldavio.p2n.frame.widget;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

 /**
 * A BitmapDrawable instance that holds a delegate used to draw the actual image.
 */
final class DelegateDrawable extends BitmapDrawable {
    private Drawable delegate;

    public DelegateDrawable() {
        super();
    }

    public void setDelegate(Drawable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }
}
