package com.taldavio.p2n.frame.listener;

import android.support.v4.view.ei;

/**
 * Empty page change callbacks so subclasses override only the ones they use.
 */
public class PageChangeListenerAdapter implements ei {

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void a(int state) {
    }
}
