/*
 * A RecyclerView that shows an optional empty view when its adapter is null or has no items, and
 * hides it otherwise. An EmptyObserver stays registered on the current adapter while the view is
 * attached. The observing flag keeps it registered at most once and unregisters it only when it is
 * registered. In lazy mode, the default, setAdapter leaves the empty view alone; in eager mode it
 * updates it right away.
 */
package com.taldavio.p2n.frame.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
	private View emptyView;
	/**
	 * Lazy and eager are one setting: setEager(true) is the same as setLazy(false).
	 */
	private boolean lazy = true;
	private boolean observing = false;
	private RecyclerView.AdapterDataObserver observer = new EmptyObserver(this);

	public EmptyRecyclerView(Context context) {
		this(context, null);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Uses GONE rather than INVISIBLE so a hidden empty view takes no space; with no empty view
	 * set, it does nothing.
	 */
	void updateEmptyView(boolean empty) {
		if (empty) {
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers again what a detach unregistered.
		RecyclerView.Adapter adapter = getAdapter();
		if (adapter != null && !observing) {
			adapter.registerAdapterDataObserver(observer);
			observing = true;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		RecyclerView.Adapter adapter = getAdapter();
		if (adapter != null && observing) {
			adapter.unregisterAdapterDataObserver(observer);
			observing = false;
		}
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		// The observer leaves the old adapter, so it is registered on one adapter at a time.
		RecyclerView.Adapter old = getAdapter();
		if (old != null && observing) {
			old.unregisterAdapterDataObserver(observer);
			observing = false;
		}
		super.setAdapter(adapter);
		// A null adapter clears the list and has nothing to observe.
		if (adapter != null) {
			adapter.registerAdapterDataObserver(observer);
			observing = true;
		}
		if (isEager()) {
			updateEmptyView(isEmpty());
		}
	}

	public void setEager(boolean eager) {
		this.lazy = !eager;
	}

	/**
	 * Only stores the view; its visibility changes the next time updateEmptyView runs.
	 */
	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}

	public void setEmptyView(View emptyView, boolean lazy) {
		setEmptyView(emptyView);
		setLazy(lazy);
	}

	public void setLazy(boolean lazy) {
		this.lazy = lazy;
	}

	public boolean isEager() {
		return !lazy;
	}

	/**
	 * True for a null adapter as well as for zero items.
	 */
	public boolean isEmpty() {
		RecyclerView.Adapter adapter = getAdapter();
		return adapter == null || adapter.getItemCount() == 0;
	}
}
