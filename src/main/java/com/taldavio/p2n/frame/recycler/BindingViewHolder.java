package com.taldavio.p2n.frame.recycler;

import android.a.l;
import android.support.v7.widget.es;
import android.view.View;

class BindingViewHolder<T extends l> extends es {
    T binding;
    HolderClickListener clickHandler;

    public BindingViewHolder(T binding) {
        super(binding.e());
        this.binding = binding;
        this.clickHandler = new HolderClickListener(this);

    }

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
