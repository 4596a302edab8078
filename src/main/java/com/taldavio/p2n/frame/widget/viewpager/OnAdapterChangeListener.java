package com.taldavio.p2n.frame.widget.viewpager;

import android.support.v4.view.bt;

interface OnAdapterChangeListener {

    void onAdapterChanged(bt oldAdapter, bt newAdapter);

}
