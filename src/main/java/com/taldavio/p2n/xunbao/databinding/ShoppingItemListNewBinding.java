/*
 * Binds a GoodsInfo2 to a list row, showing the goods name in titleText and the property text in
 * subtitleText. goodsThumb is located but left to other code. setItem records the item and sets
 * dirty bit 1, invalidateAll sets bit 2, and executeBindings reads and clears both under the
 * instance lock.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.zhy.autolayout.AutoFrameLayout;

public class ShoppingItemListNewBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the goods thumbnail, in slot 3, is found by id; the two text views come from binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private GoodsInfo2 item;
    public final ImageView goodsThumb;
    private final AutoFrameLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.iv_goods_thumb, 3);
    }

    public ShoppingItemListNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: 0 is the root frame, 1 the subtitle, 2 the title and 3 the thumbnail.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.goodsThumb = (ImageView) bindings[3];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes both texts, which are empty while no
        // item is set.
        invalidateAll();
    }

    public static ShoppingItemListNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shopping_item_list_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingItemListNewBinding(bindingComponent, view);
    }

    public void setItem(GoodsInfo2 item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 8 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(8);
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
     * Bit 2 means full refresh. executeBindings() treats it the same as bit 1 through mask 3.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and zeroing the flags in one locked step means a setItem during the pass re-marks
        // bit 1 and gets its own pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GoodsInfo2 goodsInfo2 = this.item;
        String subtitle = null;
        String title = null;
        // A null item leaves title and subtitle null, so both views are emptied.
        if ((flags & 3) != 0 && goodsInfo2 != null) {
            subtitle = goodsInfo2.getGoodsPropertyText();
            title = goodsInfo2.getGoodsName();
        }
        if ((flags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 8 is handled, and any other id returns false. A value that is not a
            // GoodsInfo2 throws ClassCastException.
            case 8:
                setItem((GoodsInfo2) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields exist, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
