package com.taldavio.p2n.frame.widget.enhance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used for the count badges of the home drawer; it is declared in layouts and only looked up.
 */
public class TextViewE extends TextView {

    public TextViewE(Context context) {
        super(context);
    }

    public TextViewE(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewE(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
