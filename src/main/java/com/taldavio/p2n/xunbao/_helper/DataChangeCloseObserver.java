/*
 * Handles only the whole-dataset onChanged notification: if any swipe item is open, the tracker's
 * resetAll shuts them with close rather than closeWithAnim.
 */
package com.taldavio.p2n.xunbao._helper;

import android.support.v7.widget.RecyclerView;

@SuppressWarnings("ALL")
class DataChangeCloseObserver extends RecyclerView.AdapterDataObserver {
    final SwipeLayoutTracker owner;

    DataChangeCloseObserver(SwipeLayoutTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        if (owner.openLayouts.size() > 0) owner.resetAll();
    }
}
