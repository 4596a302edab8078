/*
 * Binds a GoodsInfo2 to the three text views of one shop_goods_all_item row through the data
 * binding base class. setGoodsInfo, or setVariable with id 8, sets dirty bit 0x1 and requests a
 * rebind. refresh, called from the constructor, sets 0x2 for a full pass. executeBindings takes
 * and clears the bits, then writes goodsName into tvGoodsName, goodsPropertyText into tvGoodsPrice
 * and storeAddress into tvGoodsStock. ivThumb is only found by id, for the caller to fill.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;

public class ShopGoodsAllItemBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_thumb takes slot 4. Slots 0 to 3 hold the root and the three bound text views.
        sViewsWithIds.put(R.id.iv_thumb, 4);
    }
    // views
    public final android.widget.ImageView ivThumb;
    private final com.zhy.autolayout.AutoFrameLayout layoutRoot;
    public final android.widget.TextView tvGoodsPrice;
        
    public final android.widget.TextView tvGoodsName;
        
    public final android.widget.TextView tvGoodsStock;
        // variables
    private com.taldavio.p2n.xunbao._common.entity.GoodsInfo2 goodsInfo;

    // runtime flags
    private long mDirtyFlags = -1;
    
    public ShopGoodsAllItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, indexes 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivThumb = (android.widget.ImageView) bindings[4];
        this.layoutRoot = (com.zhy.autolayout.AutoFrameLayout) bindings[0];
        // The tag mapBindings used to find this view is cleared once the view is captured.
        this.layoutRoot.setTag(null);
        this.tvGoodsPrice = (android.widget.TextView) bindings[2];
        this.tvGoodsPrice.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.tvGoodsStock = (android.widget.TextView) bindings[3];
        this.tvGoodsStock.setTag(null);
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
     * Replaces the bits with 0x2, which the 0x3 mask still catches, so all three views are
     * rewritten.
     */
    public void refresh() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    /**
     * Rejects, with a RuntimeException, any root whose tag is not this layout's tag string.
     */
    public static ShopGoodsAllItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shop_goods_all_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopGoodsAllItemBinding(bindingComponent, view);
    }
    /**
     * Example: flags 0 become 0x1, and 0x1 & 0x3 = 1, so the next pass rereads all three getters.
     */
    public void setGoodsInfo(GoodsInfo2 goodsInfo) {
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setter call made during the pass is not lost,
        // because its bit starts a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsInfoStoreAddress = null;
        java.lang.String goodsInfoGoodsPropertyText = null;
        com.taldavio.p2n.xunbao._common.entity.GoodsInfo2 goodsInfo = this.goodsInfo;
        java.lang.String goodsInfoGoodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null goodsInfo leaves all three strings null, so the views are cleared.
                if (goodsInfo != null) {
                    // read goodsInfo.goodsName
                    goodsInfoGoodsName = goodsInfo.getGoodsName();
                    // read goodsInfo.goodsPropertyText
                    goodsInfoGoodsPropertyText = goodsInfo.getGoodsPropertyText();
                    // read goodsInfo.storeAddress
                    goodsInfoStoreAddress = goodsInfo.getStoreAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing here: tvGoodsPrice shows goodsPropertyText and tvGoodsStock shows
            // storeAddress.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, goodsInfoGoodsPropertyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsInfoGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsStock, goodsInfoStoreAddress);
        }
    }

    @Override
    public void invalidateAll() {
        refresh();
    }

    /**
     * Handles id 8 only. Other ids return false, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setGoodsInfo((GoodsInfo2) variable);
                return true;
        }
        return false;
    }

    /**
     * Returns false because no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
