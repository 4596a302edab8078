package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidAutoLayout's AutoLinearLayout (the library is not served by any registry):
 * the app uses it only as a plain LinearLayout.
 */
public class AutoLinearLayout extends LinearLayout {

    /**
     * Unlike AndroidAutoLayout, sizes are never scaled here.
     */
    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
