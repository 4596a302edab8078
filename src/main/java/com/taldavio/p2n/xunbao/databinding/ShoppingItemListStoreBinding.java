/*
 * Holds the views of a store list row, a root frame with one thumbnail image, and binds no data.
 * It accepts no variable, and a binding pass only clears the dirty flag.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taldavio.p2n.xunbao.R;

public class ShoppingItemListStoreBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The thumbnail is found by id and placed in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final FrameLayout rootLayout;
    public final ImageView ivShopThumb;

    static {
        sViewsWithIds.put(R.id.iv_shop_thumb, 1);
    }

    public ShoppingItemListStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots: 0 is the root frame and 1 the thumbnail.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivShopThumb = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ShoppingItemListStoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries exactly this layout tag, which also rejects a view with
        // no tag.
        if (!"layout/shopping_item_list_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingItemListStoreBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            // Pending from construction until the first executeBindings, because invalidateAll
            // sets bit 1.
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here, and no setter raises it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clears the pending flags and does nothing else, so hasPendingBindings() reports false until the next
     * invalidate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
