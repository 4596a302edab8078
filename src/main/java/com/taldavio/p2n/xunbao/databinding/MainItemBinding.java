/*
 * Binds a GoodsInfo2 item to a goods row of the main screen. The constructor maps six slots: the
 * public thumbnail by id, and the root and four text views by binding tags. setGoodsItem, or
 * setVariable with id 8, stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. The framework later runs executeBindings, which reads and clears the
 * flags under the object lock and, if either bit was set, writes four strings from the item into
 * the four text views.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;

public class MainItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivGoodsThumb;
    private GoodsInfo2 goodsItem;
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;
    private final TextView subtitleView;
    private final TextView priceView;
    private final TextView tagView;
    private final TextView titleView;

    static {
        // Only the thumbnail uses an id lookup, into slot 5.
        sViewsWithIds.put(R.id.iv_goods_thumb, 5);
    }

    public MainItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, text views 1 to 4, thumbnail 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivGoodsThumb = (ImageView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Tags are cleared once mapBindings has found the views, so they no longer carry the
        // binding marker.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.tagView = (TextView) bindings[4];
        this.tagView.setTag(null);
        // Attaches the binding to the root view so the framework can find it again.
        setRootTag(root);
        // Replaces the initial -1 with 2 and schedules the first pass.
        invalidateAll();
    }

    public static MainItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/treasure_main_item_0".equals(root.getTag())) {
            return new MainItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    /**
     * A null item is accepted, and the next executeBindings() then clears all four text views.
     */
    public void setGoodsItem(GoodsInfo2 goodsItem) {
        this.goodsItem = goodsItem;
        synchronized (this) {
            // OR keeps a pending bit 2, so one pass serves both a new item and a full rebind.
            this.mDirtyFlags |= 1;
        }
        // 8 is the id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting inside the lock means a setter running after this point is never lost,
            // because it sets a fresh bit.
            this.mDirtyFlags = 0;
        }
        GoodsInfo2 goodsitem = this.goodsItem;
        String goodsitemAmountLimitText = null;
        String goodsitemValueMatchText = null;
        String goodsitemGoodsName = null;
        String goodsitemGoodsPropertyText = null;
        // Mask 3 covers bit 1 (new item) and bit 2 (full rebind); the getters are skipped when the
        // item is null.
        if ((dirtyFlags & 3) != 0 && goodsitem != null) {
            goodsitemAmountLimitText = goodsitem.getAmountLimitText();
            goodsitemValueMatchText = goodsitem.getValueMatchText();
            goodsitemGoodsName = goodsitem.getGoodsName();
            goodsitemGoodsPropertyText = goodsitem.getGoodsPropertyText();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, goodsitemGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, goodsitemGoodsPropertyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsitemAmountLimitText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, goodsitemValueMatchText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites any pending bits and still passes mask 3.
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
            case 8:
                // The cast throws a ClassCastException if the value is not a GoodsInfo2.
                setGoodsItem((GoodsInfo2) variable);
                return true;
        }
        // Any other id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super constructor was given 0), so nothing triggers a rebind
        // from here.
        return false;
    }
}
