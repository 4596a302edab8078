/*
 * Reads the tapped row's ActiveInfoDetail from the adapter and passes its task id to
 * MineTaskDetailActivity.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

/**
 * Opens the detail screen of the tapped activity by its task id.
 */
class TaskItemListener extends ItemEventListener {
    final TaskListAdapter adapter;
    final TaskListFragment fragment;

    TaskItemListener(TaskListAdapter adapter, TaskListFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The cast assumes every adapter item is an ActiveInfoDetail. The activity is started from
        // the adapter's context, not from the fragment.
        adapter.getContext().startActivity(MineTaskDetailActivity
                .createIntent(adapter.getContext(), ((ActiveInfoDetail) adapter.items.get(position)).getTask().getTaskId()));
    }


}
