package com.taldavio.p2n.frame.listener;

import android.support.design.widget.cc;
import android.support.design.widget.ch;

/**
 * Empty tab selection callbacks so subclasses override only the ones they use.
 */
public class TabSelectionAdapter implements cc {

    @Override
    public void a(ch tab) {
    }

    @Override
    public void b(ch tab) {
    }

    @Override
    public void c(ch tab) {
    }
}
