package com.taldavio.p2n.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Notice line that shows a list of texts one at a time, each new one scrolling up from below every
 * few seconds. getIndex() tells which text is showing, so a click can open its item.
 */
public class UpMarqueeTextView extends TextView implements Runnable {

    private static final long INTERVAL = 3000;
    private static final long SCROLL_DURATION = 500;

    private final ArrayList<String> texts = new ArrayList<>();
    private int index;

    public UpMarqueeTextView(Context context) {
        super(context);
    }

    public UpMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the first text at once and cycles through the rest; the list is copied.
     */
    public void setShowText(ArrayList<String> showTexts) {
        texts.clear();
        // The list is copied, so later changes to the caller's list do not affect the cycle.
        texts.addAll(showTexts);
        index = 0;
        // An empty list clears the text, and index stays 0.
        setText(texts.isEmpty() ? null : texts.get(0));
        // Any pending step is removed first, so a repeated call never runs two chains at once.
        schedule();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void run() {
        // With zero or one text nothing cycles, and no further step is posted.
        if (texts.size() < 2) {
            return;
        }
        // The index wraps around: with 3 texts it shows 0, 1, 2, 0.
        index = (index + 1) % texts.size();
        setText(texts.get(index));
        // The new text slides up from one view-height below into place.
        TranslateAnimation scrollIn = new TranslateAnimation(0, 0, getHeight(), 0);
        scrollIn.setDuration(SCROLL_DURATION);
        startAnimation(scrollIn);
        // The next step comes 3000 ms after this one; the scroll fills the first 500 ms of that
        // wait.
        postDelayed(this, INTERVAL);
    }

    private void schedule() {
        removeCallbacks(this);
        if (texts.size() > 1) {
            postDelayed(this, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending step, so reattaching has to post it again.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
