/*
 * Keeps at most one swipe item open in a RecyclerView through the shared openLayouts list. track
 * gives each item a delegate that records its opens and closes. The constructor also shuts every
 * open item when the dataset changes (resetAll, calling close) and when the user drags (closeAll,
 * calling closeWithAnim).
 */
package com.taldavio.p2n.xunbao._helper;

import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SwipeLayoutTracker {
    List<SwipeItemLayout> openLayouts = new ArrayList<>();

    public SwipeLayoutTracker(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        adapter.registerAdapterDataObserver(new DataChangeCloseObserver(this));
        recyclerView.addOnScrollListener(new DragCloseListener( this));
    }

    public void closeAll() {
        for (SwipeItemLayout swipeItemLayout : openLayouts)
            swipeItemLayout.closeWithAnim();
        openLayouts.clear();
    }

    public void track(SwipeItemLayout realSwipeItemLayout) {
        // Each call creates a new delegate, and all of them share this tracker's list.
        realSwipeItemLayout.setDelegate(new SwipeLayoutDelegate(this));
    }

    public void resetAll() {
        for (SwipeItemLayout swipeItemLayout : openLayouts)
            swipeItemLayout.close();
        openLayouts.clear();
    }
}
