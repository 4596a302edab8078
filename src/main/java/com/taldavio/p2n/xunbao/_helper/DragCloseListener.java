package com.taldavio.p2n.xunbao._helper;

import android.support.v7.widget.RecyclerView;

@SuppressWarnings("ALL")
class DragCloseListener extends RecyclerView.OnScrollListener {
	final SwipeLayoutTracker owner;

	DragCloseListener(SwipeLayoutTracker owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int state) {
		// Only a user drag closes open items, not settling or idle.
		if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
			if (owner.openLayouts.size() > 0) owner.closeAll();
		}
	}
}
