/*
 * Holder for header and footer views. The adapter never binds it, so those views show exactly as
 * supplied.
 */
package com.taldavio.p2n.frame.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

    final BaseRecyclerAdapter adapter;

    public HeaderFooterViewHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }


}
