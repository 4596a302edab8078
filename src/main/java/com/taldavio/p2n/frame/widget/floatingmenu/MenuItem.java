package com.taldavio.p2n.frame.widget.floatingmenu;

import android.view.View;

/**
 * One sub-action of a FloatingActionMenu: its view, and its size and open position (top-left
 * corner in the menu's container), worked out each time the menu opens.
 */
public class MenuItem {
    public final View view;
    public int x;
    public int y;
    public int width;
    public int height;

    public MenuItem(View view) {
        this.view = view;
    }
}
