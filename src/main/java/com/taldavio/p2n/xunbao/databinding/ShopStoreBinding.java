/*
 * Binds a StoreInfo to the header of the shop_activity_store layout through the data binding base
 * class and hides the address line when the address has no text. setStoreInfo sets bit 0x1 and
 * requests a rebind. refresh, first run by the constructor, sets 0x2. executeBindings snapshots
 * and clears the bits, reads collectionText, storeAddress and storeName, and works out
 * tvStoreDesc's visibility from the address. It then writes the name, the address, that visibility
 * and collectionText. Buttons, thumbnail and the two lists are only found by id.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;

public class ShopStoreBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id take slots 4 to 10. Slots 0 to 3 are the root and the three bound text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_store_thumb, 4);
        sViewsWithIds.put(R.id.btn_collect, 5);
        sViewsWithIds.put(R.id.btn_guide, 6);
        sViewsWithIds.put(R.id.btn_more_act, 7);
        sViewsWithIds.put(R.id.ptrRView_act, 8);
        sViewsWithIds.put(R.id.btn_more_goods, 9);
        sViewsWithIds.put(R.id.ptrRView_goods, 10);
    }
    // views
    public final android.widget.TextView btnCollect;
    public final android.widget.TextView btnGuide;
    public final android.widget.TextView btnMoreAct;
    public final android.widget.TextView btnMoreGoods;
    public final com.taldavio.p2n.frame.widget.CircleImageView ivStoreThumb;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvStoreName;
        
    private final android.widget.TextView tvStoreDesc;
        
    private final android.widget.TextView tvStoreRank;
    public final com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView ptrRViewAct;
    public final com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView ptrRViewGoods;
    private com.taldavio.p2n.xunbao._common.entity.StoreInfo storeInfo;

    // runtime flags
    private long mDirtyFlags = -1;
    
    public ShopStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots, indexes 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCollect = (android.widget.TextView) bindings[5];
        this.btnGuide = (android.widget.TextView) bindings[6];
        this.btnMoreAct = (android.widget.TextView) bindings[7];
        this.btnMoreGoods = (android.widget.TextView) bindings[9];
        this.ivStoreThumb = (com.taldavio.p2n.frame.widget.CircleImageView) bindings[4];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvStoreName = (android.widget.TextView) bindings[1];
        this.tvStoreName.setTag(null);
        this.tvStoreDesc = (android.widget.TextView) bindings[2];
        this.tvStoreDesc.setTag(null);
        this.tvStoreRank = (android.widget.TextView) bindings[3];
        this.tvStoreRank.setTag(null);
        this.ptrRViewAct = (com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView) bindings[8];
        this.ptrRViewGoods = (com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView) bindings[10];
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
     * Assigns 0x2, dropping any pending 0x1, but 0x2 still passes the 0x3 mask, so the store is
     * reread.
     */
    public void refresh() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    /**
     * Rejects, with a RuntimeException, a root whose tag is not this layout's tag string.
     */
    public static ShopStoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shop_activity_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopStoreBinding(bindingComponent, view);
    }
    /**
     * Example: flags 0 become 0x1, and 0x1 & 0x3 = 1, so the next pass rereads the store and
     * recomputes the address visibility. 17 is the id setVariable maps here.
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
        // Copying and zeroing under the lock makes a setter call during this pass start a new pass
        // rather than vanish.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeInfoStoreAddress = null;
        int tvStoreDescVisibility = 0;
        java.lang.String storeInfoStoreName = null;
        com.taldavio.p2n.xunbao._common.entity.StoreInfo storeInfo = this.storeInfo;
        java.lang.String storeInfoCollectionText = null;
        boolean storeAddressEmpty = false;

        // Visibility examples: an address of "" or null gives GONE. Any non-empty address, even a
        // single space, gives VISIBLE, because TextUtils.isEmpty checks only for null or zero
        // length.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null storeInfo leaves storeAddress null, so the address view is hidden and the
                // other two views are cleared.
                if (storeInfo != null) {
                    // read storeInfo.collectionText
                    storeInfoCollectionText = storeInfo.getCollectionText();
                    // read storeInfo.storeAddress
                    storeInfoStoreAddress = storeInfo.getStoreAddress();
                    // read storeInfo.storeName
                    storeInfoStoreName = storeInfo.getStoreName();
                }


                // read TextUtils.isEmpty(storeInfo.storeAddress)
                storeAddressEmpty = android.text.TextUtils.isEmpty(storeInfoStoreAddress);
            if((dirtyFlags & 0x3L) != 0) {
                if(storeAddressEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(storeInfo.storeAddress) ? View.GONE : View.VISIBLE
                tvStoreDescVisibility = storeAddressEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeInfoStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDesc, storeInfoStoreAddress);
            // Visibility is set on every pass, so an address that becomes empty hides the view
            // again, and one that gains text shows it.
            this.tvStoreDesc.setVisibility(tvStoreDescVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreRank, storeInfoCollectionText);
        }
    }

    @Override
    public void invalidateAll() {
        refresh();
    }

    /**
     * Handles only id 17, casting the value to StoreInfo. A wrong type throws ClassCastException,
     * and other ids return false.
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
