/*
 * View holder that registers itself as the root view's click listener and forwards clicks to the
 * adapter-supplied ItemClickListener with its current adapter position. Root clicks go to
 * onItemClick and clicks on other views it listens to go to onItemChildClick. Items of a nested
 * AdapterView go to onItemChildItemClick with both positions.
 */
package com.taldavio.p2n.frame.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.taldavio.p2n.frame.util.Logger;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ItemClickListener itemClickListener;
    protected View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.rootView.setOnClickListener(this);
    }

    public View getView(int resId) {
        return rootView.findViewById(resId);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // This is the adapter position, so it counts any header row before the item.
            final int position = getAdapterPosition();
            // There is no position while the holder is being removed or laid out, so the click is
            // logged and dropped.
            if (position == RecyclerView.NO_POSITION) {
                Logger.error("error", "adapterPosition == -1");
                return;
            }
            if (v == rootView) {
                itemClickListener.onItemClick(position);
            } else {
                itemClickListener.onItemChildClick(v, position);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            final int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                Logger.error("error", "adapterPosition == -1");
                return;
            }
            // pos is this holder's adapter position, and position is the index inside the nested
            // AdapterView.
            itemClickListener.onItemChildItemClick(parent, pos, view, position);
        }
    }


}
