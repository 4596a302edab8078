package com.taldavio.p2n.frame.widget.floatingmenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The button that opens a FloatingActionMenu. It shows its content view and floats over the
 * activity's content, in a corner or at the middle of an edge.
 */
public class FloatingActionButton extends FrameLayout {
    public static final int POSITION_TOP_CENTER = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_RIGHT_CENTER = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_BOTTOM_CENTER = 5;
    public static final int POSITION_BOTTOM_LEFT = 6;
    public static final int POSITION_LEFT_CENTER = 7;
    public static final int POSITION_TOP_LEFT = 8;

    /** Distance from the screen edges, in dp. */
    private static final int MARGIN_DP = 16;

    /**
     * The constructor adds the button to the activity's content itself. The gravity and margins of
     * layoutParams are overwritten here.
     */
    public FloatingActionButton(Activity activity, FrameLayout.LayoutParams layoutParams, int position, View contentView) {
        super(activity);
        // Clickable, so taps stop at the button and do not reach the content below.
        setClickable(true);
        if (contentView != null) {
            addView(contentView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Converts dp to px, rounded to nearest: 16 dp at density 3 gives 48 px.
        int margin = (int) (MARGIN_DP * activity.getResources().getDisplayMetrics().density + 0.5f);
        layoutParams.gravity = gravityOf(position);
        layoutParams.setMargins(margin, margin, margin, margin);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, layoutParams);
    }

    private static int gravityOf(int position) {
        switch (position) {
            case POSITION_TOP_CENTER:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case POSITION_TOP_RIGHT:
                return Gravity.TOP | Gravity.RIGHT;
            case POSITION_RIGHT_CENTER:
                return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            case POSITION_BOTTOM_CENTER:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case POSITION_BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.LEFT;
            case POSITION_LEFT_CENTER:
                return Gravity.LEFT | Gravity.CENTER_VERTICAL;
            case POSITION_TOP_LEFT:
                return Gravity.TOP | Gravity.LEFT;
            case POSITION_BOTTOM_RIGHT:
            // Unknown positions fall back to bottom-right, the same as POSITION_BOTTOM_RIGHT.
            default:
                return Gravity.BOTTOM | Gravity.RIGHT;
        }
    }
}
