/*
 * Binds one row of a trade-area floor list. setGoodsFloor stores a floor item, marks it dirty and
 * requests a rebind, and executeBindings later copies the item's floor name into the title view.
 * The title is found through its layout tag and the thumbnail through its view id, and callers
 * fill the public thumbnail themselves.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaFloor;

public class MapActivityTradeAreaSceneItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivThumb;
    private final FrameLayout layoutRoot;
    private final TextView tvTitle;
    private TradeAreaFloor.GoodsFloorListBean goodsFloor;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Only the thumbnail is found by id; slot 2 keeps it apart from the root at 0 and the
        // tagged title at 1.
        sViewsWithIds.put(R.id.iv_thumb, 2);
    }

    public MapActivityTradeAreaSceneItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivThumb = (ImageView) bindings[2];
        this.layoutRoot = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read, so the root is left with an empty tag.
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x2, so the first pass writes the title even if no item
        // was ever set.
        resetState();
    }

    public static MapActivityTradeAreaSceneItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/map_activity_trade_area_scene_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapActivityTradeAreaSceneItemBinding(bindingComponent, view);
    }

    /**
     * Stores the item, then sets bit 0x1 before requestRebind(), so the next executeBindings() pass rewrites the title.
     */
    public void setGoodsFloor(TradeAreaFloor.GoodsFloorListBean goodsFloor) {
        this.goodsFloor = goodsFloor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable accepts, so property-change listeners see the id the
        // variable was set under.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsFloorFloorName = null;
        com.taldavio.p2n.xunbao._common.entity.TradeAreaFloor.GoodsFloorListBean goodsFloor = this.goodsFloor;

        // The 0x3 mask is true for a new item (0x1) or a full rebind (0x2); with a null item the
        // name stays null and the title receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (goodsFloor != null) {
                goodsFloorFloorName = goodsFloor.getFloorName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, goodsFloorFloorName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void resetState() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        resetState();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the only variable; a value of another type makes the cast throw
        // ClassCastException, and other ids return false.
        switch (variableId) {
            case 7:
                setGoodsFloor((TradeAreaFloor.GoodsFloorListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
