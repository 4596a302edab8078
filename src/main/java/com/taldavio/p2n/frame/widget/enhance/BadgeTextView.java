package com.taldavio.p2n.frame.widget.enhance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used for the count badges of the home drawer; it is declared in layouts and only looked up.
 */
public class BadgeTextView extends TextView {

    /**
     * No behaviour beyond TextView; the usual constructors let layouts inflate it, with or without
     * a style.
     */
    public BadgeTextView(Context context) {
        super(context);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
