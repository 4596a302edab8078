package com.taldavio.p2n.frame.listener;

import android.support.v4.widget.ab;
import android.view.View;

/**
 * Empty drawer callbacks so subclasses override only the events they need.
 */
public abstract class DrawerListenerAdapter implements ab {

    @Override
    public void a(View drawerView) {
    }

    @Override
    public void b(View drawerView) {
    }

    @Override
    public void a(int newState) {
    }
}
