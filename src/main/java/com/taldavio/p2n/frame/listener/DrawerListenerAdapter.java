/*
 * Gives empty drawer callbacks, so a subclass must implement only onDrawerSlide and may override
 * the rest.
 */
package com.taldavio.p2n.frame.listener;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

public abstract class DrawerListenerAdapter implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
