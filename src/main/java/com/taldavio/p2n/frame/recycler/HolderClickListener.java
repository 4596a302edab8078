/*
 * Click handler owned by one view holder that turns clicks on the row root, or on views registered
 * through bindClickListener, into calls on the ItemEventListener, carrying the holder's current
 * adapter position.
 */
package com.taldavio.p2n.frame.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HolderClickListener implements View.OnClickListener, ClickBinder {
    ItemEventListener itemListener;

    public HolderClickListener(BindingViewHolder holder) {
        this.holder = holder;
        // Registers itself on the row root, so every binding-based holder reacts to row clicks
        // from the moment it is built.
        this.holder.binding.getRoot().setOnClickListener(this);
    }


    BindingViewHolder holder;

    @Override
    public ClickBinder bindClickListener(View v) {
        v.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Does nothing without a listener, or when the holder has no adapter position, as while it
        // is being removed.
        if (itemListener == null)
            return;
        int p = holder.getAdapterPosition();
        if (p == RecyclerView.NO_POSITION)
            return;
        // A click on the root calls onItemClick and then onItemViewClick; a click on a registered
        // child view calls only onItemViewClick.
        if (v == holder.binding.getRoot())
            itemListener.onItemClick(p);
        itemListener.onItemViewClick(v, p);

    }
}
