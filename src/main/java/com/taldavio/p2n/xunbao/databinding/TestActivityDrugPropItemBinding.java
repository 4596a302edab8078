/*
 * Wraps a layout whose single view, an ImageViewProp, is also its root. It binds no data, and a
 * binding pass only clears the dirty flag.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao._helper.useprop.ImageViewProp;

public class TestActivityDrugPropItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; the only view comes from its binding tag in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    public final ImageViewProp propImage;

    public TestActivityDrugPropItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // One slot, holding the root ImageViewProp itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.propImage = (ImageViewProp) bindings[0];
        // Clears the binding tag now that mapBindings has found the view.
        this.propImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TestActivityDrugPropItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this string exactly; any other tag, including null, throws.
        if (!"layout/test_activity_activity_drug_prop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TestActivityDrugPropItemBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after the first pass.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
