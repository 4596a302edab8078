/*
 * Binds each task result to a row of the task detail list, numbers the rows from one, and picks
 * one of three looks from the task's result and status fields. bindItem chooses the style, and
 * applyTaskStyle copies that style's backgrounds, text and colors onto the row's views.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TaskResult;
import com.taldavio.p2n.xunbao.databinding.MineTaskDetailActivityItemBinding;

import java.util.List;

class MineTaskDetailAdapter extends BaseRecyclerAdapter<TaskResult, MineTaskDetailActivityItemBinding> {

    final MineTaskDetailActivity activity;

    public MineTaskDetailAdapter(MineTaskDetailActivity activity, Context context, List items) {
        super(context, items, R.layout.mine_task_detail_activity_item);
        this.activity = activity;
    }

    @Override
    protected void bindItem(MineTaskDetailActivityItemBinding binding, int position) {
        binding.setTaskItem(items.get(position));
        // Rows are numbered from 1, so position 0 shows "1".
        binding.tvOrderNo.setText(String.valueOf(position + 1));
        // A result of 0 picks the unfinished style whatever the status is; otherwise status 1
        // picks exchanged and any other status picks unexchanged. For example, result 2 with
        // status 0 gives unexchanged.
        if (items.get(position).getResult() == 0) {
            applyTaskStyle(binding, MineTaskDetailActivity.statusUnfinished);
        } else {
            if (items.get(position).getStatus() == 1) {
                applyTaskStyle(binding, MineTaskDetailActivity.statusExchanged);
            } else {
                applyTaskStyle(binding, MineTaskDetailActivity.statusUnexchanged);
            }
        }
    }

    /**
     * The time, name and state texts all get the same text color; the number cell only gets a
     * background.
     */
    public void applyTaskStyle(MineTaskDetailActivityItemBinding binding, TaskStatusStyle style) {
        binding.tvOrderNo.setBackgroundResource(style.numberBackground);
        binding.tvOrderName.setBackgroundResource(style.nameBackground);
        binding.tvOrderState.setText(style.stateText);
        binding.containerList.setBackgroundColor(style.containerColor);
        binding.tvOrderTime.setTextColor(style.textColor);
        binding.tvOrderName.setTextColor(style.textColor);
        binding.tvOrderState.setTextColor(style.textColor);
    }
}
