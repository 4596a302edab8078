package com.taldavio.p2n.xunbao._helper;

import android.support.v7.widget.RecyclerView;

@SuppressWarnings("ALL")
class ScrollCloseListener extends RecyclerView.AdapterDataObserver {
    final SwipeLayoutTracker owner;

    ScrollCloseListener(SwipeLayoutTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        // Closes without animation, since the rows are about to be rebound.
        if (owner.openLayouts.size() > 0) owner.resetAll();
    }
}
