/*
 * Binds one task row to a TaskResult. setTaskItem sets bit 0x1 and requests a rebind, and
 * executeBindings writes the verification code text into tvOrderName and the task name into
 * tvOrderTime. The order number, container and state views are found by id and filled by callers,
 * since no code here writes them.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TaskResult;

public class MineTaskDetailActivityItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout containerList;
    public final TextView tvOrderName;
    public final TextView tvOrderTime;
    public final TextView tvOrderNo;
    public final TextView tvOrderState;
    private final LinearLayout layoutRoot;
    private TaskResult taskItem;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Slots 3 to 5 take the id-mapped views: tv_order becomes tvOrderNo, container becomes
        // containerList and tv_state becomes tvOrderState.
        sViewsWithIds.put(R.id.tv_order, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
    }

    public MineTaskDetailActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Six slots: the root at 0, the tagged tvOrderTime at 1 and tvOrderName at 2, then the
        // three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.containerList = (LinearLayout) bindings[4];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvOrderName = (TextView) bindings[2];
        this.tvOrderName.setTag(null);
        this.tvOrderTime = (TextView) bindings[1];
        this.tvOrderTime.setTag(null);
        this.tvOrderNo = (TextView) bindings[3];
        // Only the views at slots 0 to 2 are passed to setTag(null); the id-mapped views are not.
        this.tvOrderState = (TextView) bindings[5];
        setRootTag(root);
        // Overwrites the -1 start value with 0x2, so the first pass runs even with no item.
        resetState();
    }

    public static MineTaskDetailActivityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/mine_task_detail_activity_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineTaskDetailActivityItemBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0x1 after storing the item, so the next executeBindings() pass rewrites the two bound views.
     */
    public void setTaskItem(TaskResult taskItem) {
        this.taskItem = taskItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // MineTaskDetailActivityBinding uses this same id 19 for its task variable.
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
        java.lang.String taskItemTaskName = null;
        java.lang.String taskItemVerificationCodeText = null;
        com.taldavio.p2n.xunbao._common.entity.TaskResult taskItem = this.taskItem;

        // Either bit 0x1 or 0x2 leads to the read; a null item writes null to both text views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (taskItem != null) {
                taskItemTaskName = taskItem.getTaskName();
                taskItemVerificationCodeText = taskItem.getVerificationCodeText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderName, taskItemVerificationCodeText);
            TextViewBindingAdapter.setText(this.tvOrderTime, taskItemTaskName);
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
        // Only id 19 is handled, and the cast expects a TaskResult.
        switch (variableId) {
            case 19:
                setTaskItem((TaskResult) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
