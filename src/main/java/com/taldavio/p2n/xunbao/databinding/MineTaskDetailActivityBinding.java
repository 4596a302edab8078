/*
 * Binds a task detail screen to a TaskResult. setTask stores the task under bit 0x1, and
 * executeBindings writes the task name and the verification code text into two text views. The
 * RecyclerView is found by id and exposed so callers can give it an adapter.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TaskResult;

public class MineTaskDetailActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView rvList;
    private final LinearLayout layoutRoot;
    private final TextView tvTaskName;
    private final TextView tvTaskDesc;
    private TaskResult task;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // The rccView id is placed at slot 3, after the root and the two tagged text views, and
        // becomes rvList.
        sViewsWithIds.put(R.id.rccView, 3);
    }

    public MineTaskDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Four slots: the root, tvTaskName, tvTaskDesc and rvList.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTaskName = (TextView) bindings[1];
        this.tvTaskName.setTag(null);
        this.tvTaskDesc = (TextView) bindings[2];
        this.tvTaskDesc.setTag(null);
        this.rvList = (RecyclerView) bindings[3];
        setRootTag(root);
        // Replaces the -1 start flags with 0x2, so the views are written once before any task
        // arrives.
        resetState();
    }

    public static MineTaskDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/mine_task_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineTaskDetailActivityBinding(bindingComponent, view);
    }

    /**
     * Stores the task and sets bit 0x1 so the next executeBindings() pass rewrites both text views.
     */
    public void setTask(TaskResult task) {
        this.task = task;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // MineTaskDetailActivityItemBinding uses the same id 19 for its item, so one
        // setVariable(19, task) call fits both bindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskVerificationCodeText = null;
        java.lang.String taskTaskName = null;
        com.taldavio.p2n.xunbao._common.entity.TaskResult task = this.task;

        // Either bit triggers the read; a null task leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (task != null) {
                taskTaskName = task.getTaskName();
                taskVerificationCodeText = task.getVerificationCodeText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTaskName, taskTaskName);
            // tvTaskDesc shows getVerificationCodeText, so the description view holds that text.
            TextViewBindingAdapter.setText(this.tvTaskDesc, taskVerificationCodeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void resetState() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        resetState();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 is the only variable handled; other ids return false.
        switch (variableId) {
            case 19:
                setTask((TaskResult) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
