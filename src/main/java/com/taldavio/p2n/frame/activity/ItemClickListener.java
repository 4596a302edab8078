/*
 * Item callbacks from BaseViewHolder. Only onItemClick must be implemented; the child callbacks do
 * nothing unless overridden.
 */
package com.taldavio.p2n.frame.activity;

import android.view.View;

public abstract class ItemClickListener {

    public abstract void onItemClick(int position);

    public void onItemChildClick(View v, int position) {
    }

    public void onItemChildItemClick(View adapterView, int parentPos, View childView, int childPos) {
    }
}
