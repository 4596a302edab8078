/*
 * Shows a plain list of task entries, inflating each row from the sub-task layout into a
 * TaskItemHolder. A task with status 1 gets the done background and shows its description view;
 * any other status gets the normal background and hides it. With showIndex set, names are numbered
 * from 1.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter {

    public boolean showIndex;
    public LayoutInflater inflater;
    public List<ActiveInfoDetail.TaskBean> tasks = new ArrayList<>();
    public int selectedPosition = -1;

    public TaskListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public TaskItemHolder createTaskHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.treasure_item_goods_task_sub_task, parent, false);
        return new TaskItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTask((TaskItemHolder) holder, position);
    }

    public void bindTask(TaskItemHolder holder, int position) {
        ActiveInfoDetail.TaskBean task = tasks.get(position);
        // Both branches set the background and the visibility, so a recycled holder does not keep
        // a previous task's look.
        if (task.getStatus() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_task_item_done);
            holder.tvDes.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_task_item);
            holder.tvDes.setVisibility(View.GONE);
        }
        if (showIndex) {
            // For example, position 0 with the name "Share" shows "1、Share", using the full-width
            // separator from the format.
            holder.tvName.setText(String.format("%d、%s", position + 1, task.getTaskName()));
        } else {
            holder.tvName.setText(task.getTaskName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaskHolder(parent, viewType);
    }
}
