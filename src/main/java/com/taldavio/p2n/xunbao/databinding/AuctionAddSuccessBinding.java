/*
 * Binds one GoodsItem to three text views of the auction_activity_add_success layout through the
 * Android data binding base class. setItem, or setVariable with id 3, stores the item, sets dirty
 * bit 0x1 and asks for a rebind. refresh sets bit 0x2 for a full update, and the constructor runs
 * it once. executeBindings later takes and clears the bits under the object's lock, reads
 * goodsName, priceText and validityText, and writes them into tvSellerName, tvStatus and tvPrice.
 * The button, thumbnail and container views are only looked up by id and exposed for callers to
 * wire.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.goods.GoodsItem;

public class AuctionAddSuccessBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with an id get fixed slots 4 to 7 of the bindings array. Slots 0 to 3 are the views
     * that carry expressions, and mapBindings finds those by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.btn_auction_mine, 6);
        sViewsWithIds.put(R.id.iv_thumb, 7);
    }
    // views
    public final android.widget.TextView btnAuctionMine;
    public final android.widget.TextView btnBack;
    public final com.taldavio.p2n.frame.widget.CircleImageView ivThumb;
    public final android.widget.LinearLayout viewContainer;
    private final android.widget.LinearLayout layoutInfo;
    private final android.widget.TextView tvSellerName;
        
    private final android.widget.TextView tvStatus;
        
    private final android.widget.TextView tvPrice;
        // variables
    private com.taldavio.p2n.xunbao.treasure.goods.GoodsItem item;

    // runtime flags
    private long mDirtyFlags = -1;
    
    public AuctionAddSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover indexes 0 to 7, with the root layout at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAuctionMine = (android.widget.TextView) bindings[6];
        this.btnBack = (android.widget.TextView) bindings[5];
        this.ivThumb = (com.taldavio.p2n.frame.widget.CircleImageView) bindings[7];
        this.layoutInfo = (android.widget.LinearLayout) bindings[0];
        // The tag that located this view is cleared once the view is captured. setRootTag below
        // gives the root its binding tag again.
        this.layoutInfo.setTag(null);
        this.tvSellerName = (android.widget.TextView) bindings[1];
        this.tvSellerName.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.viewContainer = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // Sets the full-refresh bit so every bound view is written on the first pass, even if no
        // item was ever set; the views then get null text.
        refresh(); // initial refresh
    }

    /**
     * True while any dirty bit is set, which means 0x1 after setItem or 0x2 after refresh, until
     * executeBindings zeroes them.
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
     * Assigns 0x2 rather than ORing it in, so a pending 0x1 is replaced. 0x2 alone still passes
     * the 0x3 test in executeBindings, so the item is reread anyway.
     */
    public void refresh() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    /**
     * Accepts only a root whose tag equals this layout's tag string. Any other tag, null included,
     * throws before a binding is built.
     */
    public static AuctionAddSuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/auction_activity_add_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuctionAddSuccessBinding(bindingComponent, view);
    }
    /**
     * Example: with flags at 0 after a pass, setItem leaves 0x1, and 0x1 & 0x3 is nonzero, so the
     * next pass rewrites all three views. 3 is the same id that setVariable routes here.
     */
    public void setItem(GoodsItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setItem during the pass sets fresh bits and
        // gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGoodsName = null;
        java.lang.String itemPriceText = null;
        java.lang.String itemValidityText = null;
        com.taldavio.p2n.xunbao.treasure.goods.GoodsItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three strings null, which clears the three views.
                if (item != null) {
                    // read item.goodsName
                    itemGoodsName = item.goodsName;
                    // read item.priceText
                    itemPriceText = item.getPriceText();
                    // read item.validityText
                    itemValidityText = item.getValidityText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerName, itemGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemValidityText);
        }
    }

    @Override
    public void invalidateAll() {
        refresh();
    }

    /**
     * Only id 3 is known. Its value is cast to GoodsItem, so an object of another type throws
     * ClassCastException. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setItem((GoodsItem) variable);
                return true;
        }
        return false;
    }

    /**
     * The constructor registers zero observable fields, so there is never a field change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
