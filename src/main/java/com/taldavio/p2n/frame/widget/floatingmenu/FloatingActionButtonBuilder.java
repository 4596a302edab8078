package com.taldavio.p2n.frame.widget.floatingmenu;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Collects settings for a FloatingActionButton; every setter returns this so calls can be chained
 * before build(). Defaults: wrap-content size, bottom-right corner.
 */
public class FloatingActionButtonBuilder {

    private final Activity activity;

    /**
     * This object is handed to the button, which sets its gravity and margins, so those values
     * never survive build().
     */
    private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Default corner.
     */
    private int position = FloatingActionButton.POSITION_BOTTOM_RIGHT;

    private View contentView;

    public FloatingActionButtonBuilder(Activity activity) {
        this.activity = activity;
    }

    public FloatingActionButtonBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * Only the size and other fields survive; the button replaces gravity and margins.
     */
    public FloatingActionButtonBuilder setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    /**
     * @param position one of the FloatingActionButton.POSITION_* values
     */
    public FloatingActionButtonBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Makes the button and puts it over the activity's content.
     */
    public FloatingActionButton build() {
        // Each call makes a new button and adds it to the activity's content.
        return new FloatingActionButton(activity, layoutParams, position, contentView);
    }
}
