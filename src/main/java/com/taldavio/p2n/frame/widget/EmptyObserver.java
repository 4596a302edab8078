package com.taldavio.p2n.frame.widget;

import android.support.v7.widget.du;

/**
 * Each override calls super first, then shows or hides the empty view from the current isEmpty().
 */
class EmptyObserver extends du {
	final EmptyRecyclerView recyclerView;

    EmptyObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void a() {
        super.a();
        recyclerView.updateEmptyView(recyclerView.isEmpty());
    }

    @Override
    public void a(int positionStart, int itemCount) {
        super.a(positionStart, itemCount);
        recyclerView.updateEmptyView(recyclerView.isEmpty());
    }

    @Override
    public void b(int fromPosition, int toPosition) {
        super.b(fromPosition, toPosition);
        recyclerView.updateEmptyView(recyclerView.isEmpty());
    }
}
