/*
 * Shows a header row followed by one row per ActiveInfoDetail, and each row holds its own nested
 * list of tasks. The superclass is built with the head layout. createBinding, bindItem and
 * attachClickListener forward to protected hooks that a subclass can override. Each bound row gets
 * its entry through data binding and a receive button whose look
 * GoodsTaskActivity.updateTaskButton sets from that entry. Its nested RecyclerView is refilled
 * through setUpTaskList, and only the receive button is wired for clicks.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.ClickBinder;
import com.taldavio.p2n.frame.recycler.HeaderRecyclerAdapter;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao.databinding.GoodsTaskHeadBinding;
import com.taldavio.p2n.xunbao.databinding.GoodsTaskItemBinding;

import java.util.List;

class GoodsTaskAdapter extends HeaderRecyclerAdapter<ActiveInfoDetail, GoodsTaskItemBinding, GoodsTaskHeadBinding> {

    final GoodsTaskActivity activity;

    public GoodsTaskAdapter(GoodsTaskActivity activity, Context context, ViewGroup viewGroup) {
        super(context, R.layout.treasure_item_goods_task_head, viewGroup);
        this.activity = activity;
    }

    /**
     * The LinearLayoutManager and TaskListAdapter are created only the first time this
     * RecyclerView is seen. A recycled row therefore keeps its adapter and only has its tasks
     * swapped. A null bodys list logs an error and leaves the previous tasks in place.
     */
    private void setUpTaskList(boolean showIndex, int position, RecyclerView rcsView, List<ActiveInfoDetail.TaskBean> bodys) {
        if (rcsView.getAdapter() == null) {
            rcsView.setLayoutManager(new LinearLayoutManager(context));
            rcsView.setAdapter(new TaskListAdapter(inflater));
        }

        if (bodys == null) {
            Logger.error("error", "宝贝任务 setUpTaskList: bodys 后台返回为空");
        } else {
            TaskListAdapter adapter = (TaskListAdapter) rcsView.getAdapter();
            // Clearing before addAll replaces the old contents instead of appending to them.
            // showIndex is set before notifyDataSetChanged so the redraw already uses it.
            adapter.tasks.clear();
            adapter.tasks.addAll(bodys);
            adapter.showIndex = showIndex;
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected GoodsTaskItemBinding createBinding(ViewGroup parent, int viewType) {
        return createTaskItemBinding(parent, viewType);
    }

    @Override
    protected void bindItem(GoodsTaskItemBinding binding, int position) {
        bindTaskItem(binding, position);
    }

    @Override
    protected void attachClickListener(GoodsTaskItemBinding binding, ClickBinder binder) {
        bindTaskClicks(binding, binder);
    }

    protected void bindTaskItem(GoodsTaskItemBinding binding, int position) {
        // Adapter positions are one ahead of items, so position 1 reads items.get(0) and position
        // 0 is left to the header row.
        ActiveInfoDetail entry = items.get(position - 1);
        binding.setActiveInfo(entry);
        GoodsTaskActivity.updateTaskButton(binding.btnReceiveTask, binding.ivTip, entry);
        if (entry.getTaskInfo() != null && entry.getTaskInfo().getBodys() != null) {
            // Task type 2 turns showIndex on in the nested list, and any other type turns it off.
            // A missing task info or bodys list skips the refill.
            setUpTaskList(entry.getTaskInfo().getTaskType() == 2, position - 1, binding.rcsView, entry.getTaskInfo().getBodys());
        }
    }

    protected void bindTaskClicks(GoodsTaskItemBinding binding, ClickBinder clickBinder) {
        clickBinder.bindClickListener(binding.btnReceiveTask);
    }

    protected GoodsTaskItemBinding createTaskItemBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(inflater, R.layout.treasure_item_goods_task, parent, false);
    }
}
