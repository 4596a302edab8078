/*
 * Binds a ToolsItem to a mall list row. setData stores it and sets dirty bit 1, and the later
 * executeBindings pass fills four text views from it; the thumbnail is only located by id. Dirty
 * bits share one long with invalidateAll's bit 2 and are cleared under the instance lock on each
 * pass. It reads the same ToolsItem getters as the detail binding but pairs them with its views
 * differently.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;
import com.zhy.autolayout.AutoFrameLayout;

public class TreasureActivityPropMallItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the thumbnail, in slot 5, is found by id; the text views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ToolsItem data;
    private long dirtyFlags;
    private final TextView addressText;
    private final TextView nameText;
    private final AutoFrameLayout rootLayout;
    private final TextView priceText;
    public final ImageView thumb;
    private final TextView subtitleText;

    static {
        sViewsWithIds.put(R.id.iv_thumb, 5);
    }

    public TreasureActivityPropMallItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots: 0 is the root frame, 1 to 4 are the text views and 5 is the thumbnail.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.thumb = (ImageView) bindings[5];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TreasureActivityPropMallItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/treasure_activity_prop_mall_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TreasureActivityPropMallItemBinding(bindingComponent, view);
    }

    public void setData(ToolsItem data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses id 14, as TreasureActivityPropDetailBinding does for its ToolsItem, and matches the
        // case in setVariable.
        notifyPropertyChanged(14);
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

    /**
     * Bit 2 means full refresh. executeBindings() tests it together with bit 1 through mask 3.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String price = null;
        long flags;
        // Taking and zeroing the flags in one locked step means a setData during the pass re-marks
        // bit 1 for a following pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToolsItem toolsItem = this.data;
        String owner = null;
        String name = null;
        String address = null;
        // Local names differ from their sources: owner holds getFunction() and address holds
        // getSaleProgressText().
        if ((flags & 3) != 0 && toolsItem != null) {
            owner = toolsItem.getFunction();
            name = toolsItem.getToolsName();
            price = toolsItem.getPriceText();
            address = toolsItem.getSaleProgressText();
        }
        if ((flags & 3) != 0) {
            // As coded, subtitleText gets getPriceText(), priceText gets getFunction() and
            // addressText gets getSaleProgressText(). A null item empties all four.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, price);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, owner);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 binds, and others return false. A value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 14:
                setData((ToolsItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
