/*
 * Binds a TradeArea to a list row. setItem stores it and marks bit 1, and the later
 * executeBindings pass writes its distance text and business group name into two text views; the
 * thumbnail is left untouched. Dirty bits live in a long guarded by the instance lock and are
 * cleared on each pass.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TradeArea;
import com.zhy.autolayout.AutoFrameLayout;

public class ShoppingItemListAreaBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the thumbnail, in slot 3, is found by id; slots 1 and 2 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivAreaThumb;
    private long dirtyFlags;
    private TradeArea item;
    private final AutoFrameLayout rootLayout;
    public final TextView tvPrimary;
    public final TextView tvSecondary;

    static {
        sViewsWithIds.put(R.id.iv_area_thumb, 3);
    }

    public ShoppingItemListAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: 0 is the root frame, 1 and 2 are the text views and 3 is the thumbnail.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAreaThumb = (ImageView) bindings[3];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvPrimary is slot 2 and tvSecondary is slot 1.
        this.tvPrimary = (TextView) bindings[2];
        this.tvPrimary.setTag(null);
        this.tvSecondary = (TextView) bindings[1];
        this.tvSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ShoppingItemListAreaBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shopping_item_list_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingItemListAreaBinding(bindingComponent, view);
    }

    public void setItem(TradeArea item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 20 matches the case in setVariable.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    public void invalidateAll() {
        // Bit 2 requests a full refresh and counts the same as bit 1 under mask 3.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are taken and zeroed in one locked step, so a setItem during the pass raises
        // bit 1 again for a following pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TradeArea tradeArea = this.item;
        String description = null;
        String name = null;
        // Example: a fresh binding has flags 2, so 2 & 3 = 2 and both texts are written. A null
        // item writes null to both.
        if ((flags & 3) != 0 && tradeArea != null) {
            description = tradeArea.getDistanceText();
            name = tradeArea.getBusinessGroupName();
        }
        if ((flags & 3) != 0) {
            // As coded, tvPrimary shows getDistanceText() and tvSecondary shows
            // getBusinessGroupName().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, description);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 20 binds, and other ids return false. A value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 20:
                setItem((TradeArea) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
