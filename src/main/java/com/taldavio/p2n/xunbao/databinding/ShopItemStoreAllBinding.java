/*
 * Binds a StoreInfo to the four text views of one shop_item_store_all row through the data binding
 * base class. setStoreInfo, or setVariable with id 17, sets dirty bit 0x1 and requests a rebind.
 * refresh, first run from the constructor, sets 0x2. executeBindings copies and clears the bits,
 * reads four store strings, and writes distanceText to tvStoreRank, businessGroupName to
 * tvStoreName, storeName to tvStoreDesc and storeAddress to tvStoreFans. ivThumb is only looked up
 * by id, for the caller.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;

public class ShopItemStoreAllBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_thumb gets slot 5. Slots 0 to 4 are the root and the four tagged text views.
        sViewsWithIds.put(R.id.iv_thumb, 5);
    }
    // views
    public final android.widget.ImageView ivThumb;
    private final com.zhy.autolayout.AutoFrameLayout layoutRoot;
    private final android.widget.TextView tvStoreRank;
        
    public final android.widget.TextView tvStoreName;
        
    public final android.widget.TextView tvStoreDesc;
        
    public final android.widget.TextView tvStoreFans;
        // variables
    private com.taldavio.p2n.xunbao._common.entity.StoreInfo storeInfo;

    // runtime flags
    private long mDirtyFlags = -1;
    
    public ShopItemStoreAllBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indexes 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivThumb = (android.widget.ImageView) bindings[5];
        this.layoutRoot = (com.zhy.autolayout.AutoFrameLayout) bindings[0];
        // The tags cleared here are the ones mapBindings matched on. The root gets its binding tag
        // back from setRootTag.
        this.layoutRoot.setTag(null);
        this.tvStoreRank = (android.widget.TextView) bindings[4];
        this.tvStoreRank.setTag(null);
        this.tvStoreName = (android.widget.TextView) bindings[2];
        this.tvStoreName.setTag(null);
        this.tvStoreDesc = (android.widget.TextView) bindings[1];
        this.tvStoreDesc.setTag(null);
        this.tvStoreFans = (android.widget.TextView) bindings[3];
        this.tvStoreFans.setTag(null);
        setRootTag(root);
        // Runs the first full pass with bit 0x2, so the four views are written even if no store is
        // set; in that case they are written with null.
        refresh(); // initial refresh
    }

    /**
     * True from any setter or refresh until executeBindings zeroes the bits.
     */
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
     * Assigns 0x2, replacing a pending 0x1. This is harmless because 0x2 also passes the 0x3 mask.
     */
    public void refresh() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    /**
     * Throws unless the view carries this layout's tag string.
     */
    public static ShopItemStoreAllBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shop_item_store_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopItemStoreAllBinding(bindingComponent, view);
    }
    /**
     * Example: flags 0 become 0x1, and 0x1 & 0x3 = 1, so the next pass rereads all four strings.
     */
    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a setter racing with the pass
        // always leaves a bit for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeInfoDistanceText = null;
        java.lang.String storeInfoStoreAddress = null;
        java.lang.String storeInfoBusinessGroupName = null;
        com.taldavio.p2n.xunbao._common.entity.StoreInfo storeInfo = this.storeInfo;
        java.lang.String storeInfoStoreName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With storeInfo null, all four strings stay null, which clears the views.
                if (storeInfo != null) {
                    // read storeInfo.distanceText
                    storeInfoDistanceText = storeInfo.getDistanceText();
                    // read storeInfo.storeAddress
                    storeInfoStoreAddress = storeInfo.getStoreAddress();
                    // read storeInfo.businessGroupName
                    storeInfoBusinessGroupName = storeInfo.getBusinessGroupName();
                    // read storeInfo.storeName
                    storeInfoStoreName = storeInfo.getStoreName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are set in one pass from the same local copy of storeInfo.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreRank, storeInfoDistanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeInfoBusinessGroupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDesc, storeInfoStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreFans, storeInfoStoreAddress);
        }
    }

    @Override
    public void invalidateAll() {
        refresh();
    }

    /**
     * Id 17 only. The value is cast to StoreInfo, so a wrong type throws ClassCastException, and
     * other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                setStoreInfo((StoreInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
