/*
 * Data binding for one SubTaskDao on the shake task page. The constructor looks up seven views and
 * calls invalidateAll. setTask and invalidateAll mark dirty bits under the object lock and request
 * a rebind. executeBindings then takes and resets those bits and, when either is set, writes the
 * host name, name and shake count text from the current task.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskDao;

/**
 * Binding for the shake task page (layout shake_fragment_task). The three text lines are filled
 * from the bound SubTaskDao: host name, task name and the remaining shake count. The tip, thumb
 * and look button are exposed for ShakeTaskFragment to set.
 */
public class ShakeTaskBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View btnLookTask;
    public final TextView tvTip;
    public final ImageView ivThumb;
    private final ViewGroup layoutRoot;
    private final TextView tvHostName;
    private final TextView tvTaskName;
    private final TextView tvShakeCount;
    private SubTaskDao task;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Slots 0 to 3 are the root and the three tagged text lines; 4 to 6 are found by id.
        sViewsWithIds.put(R.id.btn_look_task, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
    }

    public ShakeTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns seven slots; the tagged views have their tags cleared once found.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRoot = (ViewGroup) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvHostName = (TextView) bindings[1];
        this.tvHostName.setTag(null);
        this.tvTaskName = (TextView) bindings[2];
        this.tvTaskName.setTag(null);
        this.tvShakeCount = (TextView) bindings[3];
        this.tvShakeCount.setTag(null);
        this.btnLookTask = (View) bindings[4];
        this.tvTip = (TextView) bindings[5];
        this.ivThumb = (ImageView) bindings[6];
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes the texts even before
        // setTask is called.
        invalidateAll();
    }

    public static ShakeTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view throws.
        if (!"layout/shake_fragment_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShakeTaskBinding(bindingComponent, view);
    }

    public void setTask(SubTaskDao task) {
        this.task = task;
        // The bit is set under the same lock executeBindings uses to read and reset it, so a
        // change made between the two is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 19 is the same variable id that setVariable routes to setTask.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String taskHostName = null;
        String taskName = null;
        String taskCount = null;
        SubTaskDao task = this.task;

        // 0x3 covers both bits: after setTask the flags are 0x1, after invalidateAll 0x2, and
        // either one writes all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no task all three values stay null, so the texts are cleared.
            if (task != null) {
                taskHostName = task.getHostName();
                taskName = task.getName();
                taskCount = task.getShakeCountText();
            }
            TextViewBindingAdapter.setText(this.tvHostName, taskHostName);
            TextViewBindingAdapter.setText(this.tvTaskName, taskName);
            TextViewBindingAdapter.setText(this.tvShakeCount, taskCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops 0x1, which does no harm as the full rebind writes
            // everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setTask((SubTaskDao) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never schedule a rebind.
        return false;
    }
}
