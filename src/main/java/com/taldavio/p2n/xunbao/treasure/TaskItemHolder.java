/*
 * Holds one task row and looks up its name and description TextViews once, so binding avoids
 * repeated findViewById calls. Its itemView field holds the same view as the inherited one.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

public class TaskItemHolder extends RecyclerView.ViewHolder {
    View itemView;
    TextView tvName;
    TextView tvDes;

    public TaskItemHolder(View view) {
        super(view);
        this.itemView = view;
        this.tvName = (TextView) view.findViewById(R.id.tv_name);
        this.tvDes = (TextView) view.findViewById(R.id.tv_des);
    }
}
