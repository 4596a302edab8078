/*
 * Holds a header layout made of a root row, two inner rows and four dividers. The constructor
 * locates every view through binding tags, clears those tags, attaches the binding to the root and
 * schedules one pass. Nothing is bound: executeBindings only resets the flag, setVariable refuses
 * every id and onFieldChange never asks for a rebind. The two inner rows stay private; the root
 * and dividers are public for callers to use directly.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Header of four dividers and two rows, each tagged as its own bound view. sViewsWithIds is null
 * because no view is looked up by id alone.
 */
public class GoodsTaskHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final View dividerBottom;
    public final View dividerEnd;
    public final View dividerMiddle;
    public final View dividerTop;
    private final LinearLayout layoutBottom;
    private final LinearLayout layoutTop;
    private long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    public GoodsTaskHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, the two rows (1 and 2) and the four dividers (3 to 6).
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (View) bindings[3];
        // The local variable holds each divider only while its tag is cleared, so each
        // setTag(null) acts on the view that was just assigned.
        View view = this.dividerTop;
        view.setTag(null);
        this.dividerBottom = (View) bindings[5];
        view = this.dividerBottom;
        view.setTag(null);
        this.dividerMiddle = (View) bindings[4];
        view = this.dividerMiddle;
        view.setTag(null);
        this.dividerEnd = (View) bindings[6];
        view = this.dividerEnd;
        view.setTag(null);
        // Slot 1 is held as layoutBottom and slot 2 as layoutTop.
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.layoutTop = (LinearLayout) bindings[2];
        this.layoutTop.setTag(null);
        // Attaches this binding to the root view, where the framework can look it up.
        setRootTag(root);
        // Replaces the initial -1 with flag 1 and requests the first pass.
        invalidateAll();
    }

    public static GoodsTaskHeadBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/treasure_item_goods_task_head_0".equals(root.getTag())) {
            return new GoodsTaskHeadBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the pass's only effect, and it makes hasPendingBindings false.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the single bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Reports whether flags are set, which stays true only until executeBindings() runs.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 passed to the super constructor), so no change
        // needs a rebind.
        return false;
    }
}
