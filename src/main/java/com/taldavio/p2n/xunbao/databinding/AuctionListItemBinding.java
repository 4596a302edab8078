/*
 * Binds an OrderGoodsInfo item to a row of the auction list. The constructor locates five views:
 * the public thumbnail is found by id, and the root and three text views are found by binding
 * tags. setAuctionItem, or setVariable with id 5, stores the item, sets dirty bit 1 and requests a
 * rebind. executeBindings later reads and zeroes the flags under the lock and, when bit 1 or 2 is
 * set, writes three strings from the item into the text views, or null into each one if no item is
 * set.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.OrderGoodsInfo;
import com.zhy.autolayout.AutoFrameLayout;

public class AuctionListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivThumb;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;
    private OrderGoodsInfo auctionItem;
    private long mDirtyFlags = -1;
    private final AutoFrameLayout rootLayout;

    static {
        // Only the thumbnail is looked up by id, into slot 4; slots 0 to 3 come from tagged views.
        sViewsWithIds.put(R.id.iv_thumb, 4);
    }

    public AuctionListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, three text views 1 to 3, thumbnail 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivThumb = (ImageView) bindings[4];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        // Tags are cleared after mapping so the bound views no longer carry the binding marker.
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass runs even before an item is set.
        invalidateAll();
    }

    public static AuctionListItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/auction_activity_list_item_0".equals(root.getTag())) {
            return new AuctionListItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void setAuctionItem(OrderGoodsInfo auctionItem) {
        this.auctionItem = auctionItem;
        synchronized (this) {
            // OR-ing bit 1 keeps any pending bit 2, so one pass serves both a new item and a full
            // rebind.
            this.mDirtyFlags |= 1;
        }
        // 5 is the id that setVariable accepts for this item.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderGoodsInfo auctionitem = this.auctionItem;
        String auctionitemPriceText = null;
        String auctionitemEffectiveText = null;
        String auctionitemGoodsName = null;
        // Getters are called only when mask 3 finds a bit set and the item is non-null.
        if ((dirtyFlags & 3) != 0 && auctionitem != null) {
            auctionitemEffectiveText = auctionitem.getEffectiveText();
            auctionitemPriceText = auctionitem.getPriceText();
            auctionitemGoodsName = auctionitem.getGoodsName();
        }
        // All three views are written together, so setting a null item blanks the whole row.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, auctionitemPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, auctionitemEffectiveText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, auctionitemGoodsName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits; 2 still passes mask 3, so the next pass
            // rewrites every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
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
        switch (variableId) {
            case 5:
                // A value that is not an OrderGoodsInfo makes this cast throw a
                // ClassCastException.
                setAuctionItem((OrderGoodsInfo) variable);
                return true;
        }
        // Ids other than 5 are left for other bindings and return false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
