/*
 * Span lookup for a grid using BaseRecyclerAdapter. It asks the adapter for each position's view
 * type and sizes the cell from it. With a span count of 3, the header takes 3 spans and every
 * other position, the footer included, takes 1.
 */
package com.taldavio.p2n.frame.activity;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup  extends GridLayoutManager.SpanSizeLookup {

    final BaseRecyclerAdapter adapter;
    final GridLayoutManager manager;

    GridSpanSizeLookup(BaseRecyclerAdapter adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        final int itemViewType = adapter.getItemViewType(position);
        // the header (view type 418) spans the whole row
        return (itemViewType == 418) ?
                manager.getSpanCount() : 1;
    }

}
