/*
 * Binds an ActivityInfo to a list row. setItem stores it and sets dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings, run later by the base class, copies the item's description, title
 * and date range into three text views. The thumbnail image is only found and exposed, and nothing
 * here sets it.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActivityInfo;
import com.zhy.autolayout.AutoFrameLayout;

public class ShoppingItemListActBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the thumbnail is located by id, in slot 4; slots 1 to 3 are found by their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private ActivityInfo item;
    public final ImageView ivActThumb;
    private final AutoFrameLayout rootLayout;
    public final TextView tvPrimary;
    public final TextView tvSecondary;
    public final TextView tvTertiary;

    static {
        sViewsWithIds.put(R.id.iv_act_thumb, 4);
    }

    public ShoppingItemListActBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Five slots, 0 to 4, are filled from root, and slot 0 is the root frame itself.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivActThumb = (ImageView) bindings[4];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrimary = (TextView) bindings[2];
        this.tvPrimary.setTag(null);
        // tvSecondary sits in slot 1 and tvPrimary in slot 2, so the field names do not follow
        // slot order.
        this.tvSecondary = (TextView) bindings[1];
        this.tvSecondary.setTag(null);
        this.tvTertiary = (TextView) bindings[3];
        this.tvTertiary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ShoppingItemListActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shopping_item_list_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingItemListActBinding(bindingComponent, view);
    }

    public void setItem(ActivityInfo item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies under id 1, the id that setVariable maps to this setter.
        notifyPropertyChanged(1);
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
        synchronized (this) {
            // Bit 2 marks a full refresh. executeBindings tests it together with bit 1 through
            // mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String name = null;
        long flags;
        // Swapping the flags into a local and zeroing them under one lock keeps a setItem that
        // arrives during the pass from being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivityInfo activityInfo = this.item;
        String time = null;
        String summary = null;
        // With a null item all three strings stay null, so each text view is cleared instead of
        // keeping the previous item's text.
        if ((flags & 3) != 0 && activityInfo != null) {
            time = activityInfo.getDateRangeText();
            summary = activityInfo.getDescription();
            name = activityInfo.getTitle();
        }
        if ((flags & 3) != 0) {
            // Mapping as coded: tvPrimary gets getDescription(), tvSecondary gets getTitle() and
            // tvTertiary gets getDateRangeText().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimary, summary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondary, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTertiary, time);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 1 return false. A value of the wrong type for id 1 throws
        // ClassCastException.
        switch (variableId) {
            case 1:
                setItem((ActivityInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Nothing is observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
