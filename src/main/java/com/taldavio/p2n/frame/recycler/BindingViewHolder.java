/*
 * ViewHolder that keeps a row's data binding and, when built from a binding, a click handler
 * attached to the row's root view.
 */
package com.taldavio.p2n.frame.recycler;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    T binding;
    HolderClickListener clickHandler;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickHandler = new HolderClickListener(this);

    }

    /**
     * Leaves binding and clickHandler null; the header row uses this form.
     */
    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
