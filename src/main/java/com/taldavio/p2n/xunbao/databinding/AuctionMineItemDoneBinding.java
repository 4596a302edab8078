/*
 * Binds a PaiGoodsInfo item to a row in the list of finished auctions. The constructor maps five
 * slots: the thumbnail by id into slot 4, and the root and three text views by binding tags into
 * slots 0 to 3. setMineItem, or setVariable with id 6, stores the item, sets dirty bit 1 and
 * requests a rebind. The framework then calls executeBindings, which takes and zeroes the flags
 * under the object lock and writes the price, validity and name strings into the three text views,
 * as null if no item is set.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.PaiGoodsInfo;
import com.zhy.autolayout.AutoFrameLayout;

public class AuctionMineItemDoneBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivThumb;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;
    private PaiGoodsInfo mineItem;
    private long mDirtyFlags = -1;
    private final AutoFrameLayout rootLayout;

    static {
        // The thumbnail is the only view found by id; it goes into slot 4.
        sViewsWithIds.put(R.id.iv_thumb, 4);
    }

    public AuctionMineItemDoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 5 covers the root, three tagged text views and the thumbnail.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivThumb = (ImageView) bindings[4];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        // Clearing the tag drops the binding marker once the view has been found.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        // Links this binding to the root view so the framework can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static AuctionMineItemDoneBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/auction_activity_mine_item_done_0".equals(root.getTag())) {
            return new AuctionMineItemDoneBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void setMineItem(PaiGoodsInfo mineItem) {
        this.mineItem = mineItem;
        synchronized (this) {
            // Bit 1 means a new item; OR keeps a bit 2 already set by invalidateAll.
            this.mDirtyFlags |= 1;
        }
        // Id 6 matches the case in setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the same lock as the setters means a change made during the pass sets
            // new bits and gets its own pass.
            this.mDirtyFlags = 0;
        }
        PaiGoodsInfo mineitem = this.mineItem;
        String mineitemPriceText = null;
        String mineitemValidityText = null;
        String mineitemGoodsName = null;
        // For a null item the three strings stay null and the views are cleared.
        if ((dirtyFlags & 3) != 0 && mineitem != null) {
            mineitemPriceText = mineitem.getPriceText();
            mineitemValidityText = mineitem.getValidityText();
            mineitemGoodsName = mineitem.getGoodsName();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mineitemPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, mineitemValidityText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, mineitemGoodsName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 marks a full rebind; mask 3 in executeBindings includes it.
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
            case 6:
                // The cast throws a ClassCastException if the value is not a PaiGoodsInfo.
                setMineItem((PaiGoodsInfo) variable);
                return true;
        }
        // Unknown ids are not handled here and return false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
