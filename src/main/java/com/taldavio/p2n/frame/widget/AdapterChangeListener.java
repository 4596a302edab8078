package com.taldavio.p2n.frame.widget;

import android.support.v4.view.PagerAdapter;

/**
 * Callback interface for responding to adapter changes.
 */
interface AdapterChangeListener {
    /**
     * Called when the adapter changes.
     *
     * @param oldAdapter the old adapter that was replaced by newAdapter.
     * @param newAdapter the new adapter.
     */
    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
