package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for AndroidAutoLayout's AutoRelativeLayout (the library is not served by any registry):
 * the app uses it only as a plain RelativeLayout.
 */
public class AutoRelativeLayout extends RelativeLayout {

    /**
     * Unlike AndroidAutoLayout, sizes are never scaled here.
     */
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
