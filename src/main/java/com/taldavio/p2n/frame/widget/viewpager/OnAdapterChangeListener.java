/*
 * Callback that receives both the previous and the new PagerAdapter in one call.
 */
package com.taldavio.p2n.frame.widget.viewpager;

import android.support.v4.view.PagerAdapter;

interface OnAdapterChangeListener {

    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);

}
