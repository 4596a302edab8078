/*
 * Wraps a gray row layout: a FrameLayout root holding a delete button, with no data bound. The
 * constructor finds both views by slot, and the dirty flag only tracks invalidateAll requests that
 * executeBindings then clears. Callers handle the exposed button themselves.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

public class TextViewGrayItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts for mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is found by the delete button's id; slot 0 is the root, whose tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView btnDelete;
    /**
     * Only bit 0 is used, set by invalidateAll() and cleared by executeBindings().
     */
    private long mDirtyFlags;
    private final FrameLayout flRoot;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 1);
    }
    
    public TextViewGrayItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.btnDelete = (TextView) bindings[1];
        this.flRoot = (FrameLayout) bindings[0];
        // Clears the tag that let mapBindings locate the root.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static TextViewGrayItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A matching tag builds the binding; any other tag, or none, falls through to the
        // exception.
        if ("layout/center_item_text_view_gray_0".equals(view.getTag())) {
            return new TextViewGrayItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields.
        return false;
    }
}
