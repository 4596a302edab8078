/*
 * Keeps the recycler view's empty view in step with its adapter: after a full change, an insert or
 * a removal, it asks the view whether it is empty and passes that answer to updateEmptyView.
 */
package com.taldavio.p2n.frame.widget;

import android.support.v7.widget.RecyclerView;

class EmptyObserver extends RecyclerView.AdapterDataObserver {
	final EmptyRecyclerView recyclerView;

    EmptyObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        recyclerView.updateEmptyView(recyclerView.isEmpty());
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        recyclerView.updateEmptyView(recyclerView.isEmpty());
    }

    @Override
    public void onItemRangeRemoved(int fromPosition, int toPosition) {
        super.onItemRangeRemoved(fromPosition, toPosition);
        recyclerView.updateEmptyView(recyclerView.isEmpty());
    }
}
