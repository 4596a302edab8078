/*
 * Lists task groups, where each row shows one ActiveInfoDetail and a nested list of its tasks. The
 * status given to the constructor fixes the receive button of every row when the row is inflated.
 * setUpTaskList fills each nested RecyclerView through a treasure-package TaskListAdapter, which
 * is created once per nested view and reused whenever the outer row is rebound. A row tap goes to
 * TaskItemListener.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao.databinding.GoodsTaskItemBinding;

import java.util.List;

class TaskListAdapter extends BaseRecyclerAdapter {
    final TaskListFragment fragment;

    /**
     * Sets the button mode: 0 and 1 each give a fixed label, and any other value, such as the
     * default -1, hides the button.
     */
    private int status = -1;
    public TaskListAdapter(TaskListFragment fragment, Context context, int status) {
        super(context);
        this.fragment = fragment;
        this.status = status;
        setListener(new TaskItemListener(this, fragment));
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, int position) {
        // Because the adapter uses the raw type, this cast relies on createBinding always
        // returning a GoodsTaskItemBinding.
        bindTaskItem((GoodsTaskItemBinding)binding, position);
    }

    protected void bindTaskItem(GoodsTaskItemBinding binding, int position) {
        ActiveInfoDetail item = (ActiveInfoDetail) items.get(position);
        binding.setActiveInfo(item);
        setUpTaskList(position, binding.rcsView, item.getActiveInfo().getTaskList());
    }

    protected GoodsTaskItemBinding createGoodsViewHolder(ViewGroup parent, int viewType) {
        GoodsTaskItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.treasure_item_goods_task, parent, false);
        // The label is set once at inflation rather than in bindTaskItem. That works because
        // status never changes during the adapter's lifetime, so recycled rows keep the correct
        // label.
        if(status == 0){
            binding.btnReceiveTask.setText("未完成");
        }else if(status == 1){
            binding.btnReceiveTask.setText("已完成");
        }else {
            binding.btnReceiveTask.setVisibility(View.GONE);
        }
        return binding;
    }

    private void setUpTaskList(int position, RecyclerView rcsView, List<ActiveInfoDetail.TaskBean> bodys) {
            // A nested adapter is made only for a nested view that has none yet. A recycled row
            // therefore keeps its adapter, and only the data below is swapped.
            if (rcsView.getAdapter() == null) {
                rcsView.setLayoutManager(new LinearLayoutManager(context));
                // The nested adapter is built with the hosting activity's cached inflater, so the
                // fragment must be attached to an activity at bind time.
                com.taldavio.p2n.xunbao.treasure.TaskListAdapter adapter = new com.taldavio.p2n.xunbao.treasure.TaskListAdapter(fragment.getBaseActivity().getCachedInflater());
                rcsView.setAdapter(adapter);
            }
            if (bodys == null) {
                Logger.error("error", "宝贝任务 setUpTaskList: bodys 后台返回为空");
            } else {
                com.taldavio.p2n.xunbao.treasure.TaskListAdapter adapter = (com.taldavio.p2n.xunbao.treasure.TaskListAdapter)rcsView.getAdapter();
                // Reloads the nested tasks when the row now shows a different position or other
                // tasks (a refreshed list), so rebinding the same row with the same tasks skips the
                // copy. A null task list is logged and leaves the old tasks shown.
                if (adapter.selectedPosition != position || !adapter.tasks.equals(bodys)) {
                    adapter.selectedPosition = position;
                    adapter.tasks.clear();
                    adapter.tasks.addAll(bodys);
                    adapter.notifyDataSetChanged();
                }
            }
    }
}
