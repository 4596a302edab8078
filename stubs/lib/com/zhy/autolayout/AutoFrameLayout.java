package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidAutoLayout's AutoFrameLayout (the library is not served by any registry):
 * the app uses it only as a plain FrameLayout.
 */
public class AutoFrameLayout extends FrameLayout {

    /**
     * Unlike AndroidAutoLayout, sizes are never scaled here.
     */
    public AutoFrameLayout(Context context) {
        super(context);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
