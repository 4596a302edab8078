package com.taldavio.p2n.frame.widget.enhance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose text can be set with the caret placed after it.
 */
public class EndCursorEditText extends EditText {

    public EndCursorEditText(Context context) {
        super(context);
    }

    public EndCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the text and moves the caret to its end.
     */
    public void setTextCursorAtEnd(String text) {
        setText(text);
        // length() is read after setText(), so it measures the new text: "abc" puts the caret at
        // 3.
        setSelection(length());
    }
}
