/*
 * Binds an area row to a LocalCity. setCity stores the city and raises bit 0 of mDirtyFlags under
 * the binding's lock. The next executeBindings takes and clears the flags and writes the area name
 * into the single TextView. invalidateAll forces the same rewrite with the current city.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;

public class SelectAreaItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts for mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by plain id; both slots are found through the tags
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private LocalCity mCity;
    // bit 0: city changed, bit 1: full invalidation
    private long mDirtyFlags;
    private final FrameLayout flRoot;
    private final TextView tvAreaName;
    
    public SelectAreaItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll at the end replaces it with 2.
        this.mDirtyFlags = -1;
        // 2 slots: the root at 0 and the area name at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.flRoot = (FrameLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view.
        this.flRoot.setTag(null);
        this.tvAreaName = (TextView) bindings[1];
        this.tvAreaName.setTag(null);
        setRootTag(root);
        // The first pass writes a null area name if setCity has not been called.
        invalidateAll();
    }
    
    public static SelectAreaItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with none, throws.
        if (!"layout/center_activity_select_area_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new SelectAreaItemBinding(bindingComponent, view);
    }
    
    /**
     * Stores the city before raising bit 0 under the lock, so a pass that sees the bit also sees
     * this city; null is allowed and clears the area name.
     */
    public void setCity(LocalCity city) {
        this.mCity = city;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 10 is the id setVariable routes here, so property listeners are notified with it.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String areaName = null;
        synchronized (this) {
            // A setCity during the pass raises bit 0 again after this clear and gets a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LocalCity city = this.mCity;
        // getAreaName runs only when bit 0 or 1 is set and the city is non-null.
        if (!((dirtyFlags & 3) == 0 || city == null)) {
            areaName = city.getAreaName();
        }
        // Example: flags 2 after invalidateAll give 2 & 3 = 2, so the name is written; flags 0
        // write nothing.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaName, areaName);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1, which still forces the area name to be
            // rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                // A non-LocalCity value throws ClassCastException; other ids return false.
                setCity((LocalCity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is nothing to react to.
        return false;
    }
}
