/*
 * Wraps a header layout that holds a current-location TextView inside a LinearLayout root. The
 * constructor finds both views by slot and clears the root's tag. The dirty flag only records that
 * invalidateAll has requested a pass; since nothing is bound, each pass just clears it. Callers
 * set the location text directly on the exposed field.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

/**
 * Binding with no variables: the current-location text is only exposed, and executeBindings() has nothing to
 * write.
 */
public class SelectAreaHeadBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts for mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is found by view id; slot 0 is the root, whose tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Only bit 0 is used here, as the full-invalidation flag set by invalidateAll().
     */
    private long mDirtyFlags;
    private final LinearLayout llRoot;
    public final TextView tvCurrentLocation;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_location, 1);
    }
    
    public SelectAreaHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // 2 slots: the root at 0 and the location text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.llRoot.setTag(null);
        this.tvCurrentLocation = (TextView) bindings[1];
        // Records this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
    
    public static SelectAreaHeadBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, throws.
        if (!"layout/center_activity_select_area_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new SelectAreaHeadBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        // Only clears the flags; with no bound data, hasPendingBindings() then reports clean.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // True only between invalidateAll and the next executeBindings.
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
        // No variables exist here, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor).
        return false;
    }
}
