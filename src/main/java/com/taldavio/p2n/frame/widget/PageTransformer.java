package com.taldavio.p2n.frame.widget;

import android.view.View;

/**
 * Applies a custom transformation to a page view.
 */
public interface PageTransformer {
    /**
     * The position of {@code page} relative to the current front-and-center
     *               position of the pager. 0 is front and center. 1 is one full
     *               page position to the right, and -1 is one page position to the left.
     */
    void transformPage(View page, float position);
}
