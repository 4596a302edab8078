/*
 * Binds a PropInfoDao to the name and amount text views of the shake_prop_user_item layout through
 * the data binding base class. setPropInfo records the value, sets dirty bit 0x1 and requests a
 * rebind. refresh, also run by the constructor, sets 0x2 to force a full update. executeBindings
 * snapshots and clears the bits, reads amount and name, turns the amount into a string and writes
 * both views. ivProp is only located by id, for callers to use.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;

public class ShakePropUserItemBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The iv_thumb id resolves to slot 3, which becomes ivProp. Slots 0 to 2 hold the root and
        // the two bound text views.
        sViewsWithIds.put(R.id.iv_thumb, 3);
    }
    // views
    public final com.taldavio.p2n.xunbao._helper.useprop.ImageViewProp ivProp;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvAmount;
        
    private final android.widget.TextView tvName;
        // variables
    private com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao propInfo;

    // runtime flags
    private long mDirtyFlags = -1;
    
    public ShakePropUserItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, indexes 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivProp = (com.taldavio.p2n.xunbao._helper.useprop.ImageViewProp) bindings[3];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        refresh(); // initial refresh
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 means a full refresh. It overwrites any pending 0x1 but still satisfies the 0x3 mask, so
     * propInfo is reread.
     */
    public void refresh() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    /**
     * Throws when the view's tag is not this layout's tag, so a view inflated from another layout
     * is never wrapped.
     */
    public static ShakePropUserItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shake_prop_user_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShakePropUserItemBinding(bindingComponent, view);
    }
    /**
     * Example: flags 0 become 0x1, and 0x1 & 0x3 = 1, so the next pass rereads amount and name. 14
     * is the id setVariable maps to this setter.
     */
    public void setPropInfo(PropInfoDao propInfo) {
        this.propInfo = propInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps a setter call made during the pass from being
        // dropped, because its bit starts another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAmount = null;
        int propInfoAmount = 0;
        java.lang.String propInfoName = null;
        com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao propInfo = this.propInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null propInfo leaves the amount at its default 0, so tvAmount shows "0" while
                // tvName is cleared to null. An amount of 12 shows as "12".
                if (propInfo != null) {
                    // read propInfo.amount
                    propInfoAmount = propInfo.getAmount();
                    // read propInfo.name
                    propInfoName = propInfo.getName();
                }


                // read String.valueOf(propInfo.amount)
                itemAmount = java.lang.String.valueOf(propInfoAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, itemAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, propInfoName);
        }
    }

    @Override
    public void invalidateAll() {
        refresh();
    }

    /**
     * Handles id 14 only. The value is cast to PropInfoDao, so a wrong type throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                setPropInfo((PropInfoDao) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered with the base class.
        return false;
    }
}
