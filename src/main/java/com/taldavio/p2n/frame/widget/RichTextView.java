package com.taldavio.p2n.frame.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that shows HTML; its images are loaded in the background and drawn in when they arrive.
 */
public class RichTextView extends TextView {

    /**
     * Keeps the image listeners reachable while their loads run.
     */
    final List<RichTextImageListener> imageListeners = new ArrayList<>();

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRichText(String html) {
        // Listeners of the previous HTML are dropped before the new text is set.
        imageListeners.clear();
        // A null tag handler leaves tags that Html does not know without special handling.
        setText(Html.fromHtml(html, new RichTextImageGetter(this), null));
    }
}
