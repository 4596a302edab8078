package com.taldavio.p2n.frame.widget.floatingmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.taldavio.p2n.xunbao.R;

/**
 * Collects settings for a SubActionButton; every setter returns this so calls can be chained
 * before build().
 */
public class SubActionButtonBuilder {

    private Context context;

    private Drawable backgroundDrawable;

    private int theme;

    private FrameLayout.LayoutParams layoutParams;

    private View contentView;

    private FrameLayout.LayoutParams contentParams;

    /**
     * Defaults to a square of sub_action_button_size pixels anchored top-left, with theme 0.
     */
    public SubActionButtonBuilder(Context context) {
        this.context = context;
        int size = this.context.getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);

        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));

        setTheme(0);

    }

    /**
     * backgroundDrawable and contentParams are never assigned in this class, so they are passed as null.
     */
    public SubActionButton build() {
        return new SubActionButton(this.context, this.layoutParams, this.theme, this.backgroundDrawable, this.contentView, contentParams);
    }

    public SubActionButtonBuilder setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public SubActionButtonBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public SubActionButtonBuilder setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

}
