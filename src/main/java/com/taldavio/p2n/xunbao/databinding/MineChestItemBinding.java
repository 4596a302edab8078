/*
 * Binds a swipeable chest row to a ChestDetailEntity. setChest stores the entity and raises bit 0
 * of mDirtyFlags under the binding's lock. The next executeBindings takes and clears the flags and
 * writes the chest's name, count and date strings into three TextViews. The auction and delete
 * buttons and the thumbnail are only exposed, for the adapter to handle. invalidateAll forces the
 * same rewrite with the current chest.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ChestDetailEntity;

public class MineChestItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 come from plain view ids; slots 0 to 3 are the views whose tags are cleared in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView btnAuction;
    public final TextView btnDelete;
    private ChestDetailEntity mChest;
    // bit 0: chest changed, bit 1: full invalidation
    private long mDirtyFlags;
    public final ImageView ivThumb;
    private final SwipeItemLayout swipeItemLayout;
    private final TextView tvChestCount;
    private final TextView tvChestDate;
    
    private final TextView tvChestName;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_auction, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
    }
    
    public MineChestItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit until invalidateAll at the end replaces it with 2.
        this.mDirtyFlags = -1;
        // 7 slots, indices 0 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.btnAuction = (TextView) bindings[4];
        this.btnDelete = (TextView) bindings[5];
        this.ivThumb = (ImageView) bindings[6];
        this.swipeItemLayout = (SwipeItemLayout) bindings[0];
        // Clears the tag used by mapBindings to locate this view.
        this.swipeItemLayout.setTag(null);
        this.tvChestName = (TextView) bindings[1];
        this.tvChestName.setTag(null);
        this.tvChestCount = (TextView) bindings[2];
        this.tvChestCount.setTag(null);
        this.tvChestDate = (TextView) bindings[3];
        this.tvChestDate.setTag(null);
        // Records this binding on the root, so it can be looked up from the row view.
        setRootTag(root);
        // The first pass writes null into the three texts if no chest has been set.
        invalidateAll();
    }
    
    public static MineChestItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout, or one without a tag, throws instead of being bound.
        if (!"layout/center_item_mine_chest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new MineChestItemBinding(bindingComponent, view);
    }
    
    /**
     * Stores the chest before raising bit 0 under the lock, so a pass that sees the bit also sees
     * this chest; null is allowed and makes the next pass write null into all three texts.
     */
    public void setChest(ChestDetailEntity chest) {
        this.mChest = chest;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 12 is the id setVariable routes here, so listeners observing the binding are notified.
        notifyPropertyChanged(12);
        // Views change only when executeBindings runs and reads mChest.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        String chestCount = null;
        long dirtyFlags;
        String chestDate = null;
        String chestName = null;
        synchronized (this) {
            // Reading and zeroing the flags together lets a setChest during the pass raise bit 0
            // again for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChestDetailEntity chest = this.mChest;
        // Getters run only when bit 0 or 1 is set and the chest is non-null.
        if (!((dirtyFlags & 3) == 0 || chest == null)) {
            chestDate = chest.getChestDate();
            chestCount = chest.getChestCount();
            chestName = chest.getChestName();
        }
        // Example: flags 1 give 1 & 3 = 1 and all three texts are rewritten; flags 0 skip the
        // writes.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChestName, chestName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChestCount, chestCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChestDate, chestDate);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from setChest or invalidateAll until executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Bit 1 alone triggers a full rewrite on the next executeBindings().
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
            // A non-ChestDetailEntity value throws ClassCastException; other ids return false.
            case 12:
                setChest((ChestDetailEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there are no field changes to react
        // to.
        return false;
    }
}
