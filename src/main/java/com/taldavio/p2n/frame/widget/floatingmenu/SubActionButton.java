package com.taldavio.p2n.frame.widget.floatingmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A button of a FloatingActionMenu: a frame that shows its content view (an icon) over an optional
 * background drawable.
 */
public class SubActionButton extends FrameLayout {

    /**
     * @param theme              the look of the button; there is one look, so it is not used
     * @param backgroundDrawable background drawable, or null for none
     * @param contentView        the view shown in the button, or null
     * @param contentParams      layout of the content view, or null to centre it at its own size
     */
    public SubActionButton(Context context, FrameLayout.LayoutParams layoutParams, int theme, Drawable backgroundDrawable,
                           View contentView, FrameLayout.LayoutParams contentParams) {
        super(context);
        // A copy: one builder hands the same params to all its buttons, and each gets its own place.
        setLayoutParams(new FrameLayout.LayoutParams(layoutParams));
        if (backgroundDrawable != null) {
            setBackgroundDrawable(backgroundDrawable);
        }
        if (contentView != null) {
            if (contentParams == null) {
                contentParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            }
            addView(contentView, contentParams);
        }
        setClickable(true);
    }
}
