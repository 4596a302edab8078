/*
 * Binds a swipeable list row to a PaiGoodsInfo. setItem stores the entity and raises bit 0 of
 * mDirtyFlags under the binding's lock. The next executeBindings takes and clears the flags, reads
 * three strings from the entity and writes them into the three TextViews. The cancel button and
 * thumbnail are only exposed, for the adapter to set up. invalidateAll forces the same rewrite
 * without a new item.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.PaiGoodsInfo;

public class AuctionMineIngItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 come from plain view ids; slots 0 to 3 are the views whose tags are cleared in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView btnAuctionCancel;
    public final ImageView ivThumb;
    // bit 0: item changed, bit 1: full invalidation
    private long mDirtyFlags;
    private PaiGoodsInfo mItem;
    private final SwipeItemLayout swipeItemLayout;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvTitle;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_auction_cancel, 4);
        sViewsWithIds.put(R.id.iv_thumb, 5);
    }
    
    public AuctionMineIngItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll, at the end of the constructor, narrows it
        // to bit 1.
        this.mDirtyFlags = -1;
        // 6 slots, indices 0 to 5, one per indexed view in the row.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.btnAuctionCancel = (TextView) bindings[4];
        this.ivThumb = (ImageView) bindings[5];
        this.swipeItemLayout = (SwipeItemLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.swipeItemLayout.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        // Records this binding on the root, so it can be fetched again from the row view.
        setRootTag(root);
        // Requests the first pass; with no item yet, the three texts are written as null.
        invalidateAll();
    }
    
    public static AuctionMineIngItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root view from another layout, or one with no tag, throws here instead of being bound.
        if (!"layout/auction_activity_mine_item_ing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new AuctionMineIngItemBinding(bindingComponent, view);
    }
    
    /**
     * Stores the item before raising bit 0, so an executeBindings() that sees the bit also sees the new item. A
     * null item is allowed and clears the three texts.
     */
    public void setItem(PaiGoodsInfo item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 6 matches the id handled in setVariable, so listeners observing the binding are told the
        // item changed.
        notifyPropertyChanged(6);
        // Only schedules executeBindings; the views are updated when that pass reads mItem.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        String priceText = null;
        long dirtyFlags;
        String validityText = null;
        String goodsName = null;
        // Taking and zeroing the flags together means a setItem during the pass raises bit 0 again
        // and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaiGoodsInfo item = this.mItem;
        // Getters run only when bit 0 or 1 is set and the item is non-null; otherwise the three
        // strings stay null.
        if (!((dirtyFlags & 3) == 0 || item == null)) {
            priceText = item.getPriceText();
            validityText = item.getValidityText();
            goodsName = item.getGoodsName();
        }
        // Example: flags 2 after invalidateAll give 2 & 3 = 2, so all three views are rewritten;
        // flags 0 writes nothing.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, priceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, validityText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, goodsName);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from setItem or invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Replaces all flags with bit 1 alone, which executeBindings() treats like an item change.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A non-PaiGoodsInfo value throws ClassCastException; unknown ids return false.
            case 6:
                setItem((PaiGoodsInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor), so this never requests a
        // rebind.
        return false;
    }
}
