/*
 * Calls setVisibility only when the visibility differs, so setting the same value twice does
 * nothing.
 */
package com.taldavio.p2n.frame.util;

import android.view.View;

public class VisibilityUtils {

    public static void setVisibilityIfChanged(int visibility, View view) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
