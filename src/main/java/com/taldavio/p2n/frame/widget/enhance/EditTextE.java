package com.taldavio.p2n.frame.widget.enhance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose text can be set with the caret placed after it.
 */
public class EditTextE extends EditText {

    public EditTextE(Context context) {
        super(context);
    }

    public EditTextE(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextE(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the text and moves the caret to its end.
     */
    public void setTextE(String text) {
        setText(text);
        setSelection(length());
    }
}
