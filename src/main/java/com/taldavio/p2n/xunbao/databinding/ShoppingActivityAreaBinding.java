/*
 * Binds a TradeAreaDetail to a screen layout. The constructor resolves seventeen views from the
 * inflated hierarchy. setData stores the detail and marks it dirty, and a later executeBindings
 * pass copies its name, description and address into three text views. One long of dirty bits,
 * guarded by the instance lock, links the setters to executeBindings: setData sets bit 1,
 * invalidateAll sets bit 2, and executeBindings takes and clears both. The other views, such as
 * the buttons, search field, images and three RecyclerExpandSpecView lists, are only exposed as
 * public fields for other code to wire up.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;

public class ShoppingActivityAreaBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views without a binding tag. Slots 5 to 16
     * are filled this way, while slots 0 to 4 come from their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 after setData and 2 after invalidateAll. They are read and zeroed
     * only inside synchronized(this).
     */
    private long dirtyFlags;
    /**
     * Last value passed to setData, possibly null; only executeBindings reads it.
     */
    private TradeAreaDetail data;
    public final TextView btnCollect;
    public final TextView btnGuide;
    public final TextView btnMoreAct;
    public final TextView btnMoreGoods;
    public final TextView btnMoreStore;
    public final TextView etSearch;
    private final LinearLayout rootLayout;
    private final LinearLayout infoLayout;
    private final TextView nameText;
    public final RecyclerExpandSpecView ptrRViewAct;
    public final RecyclerExpandSpecView ptrRViewGoods;
    public final RecyclerExpandSpecView ptrRViewStore;
    private final TextView descriptionText;
    private final TextView addressText;
    public final ImageView ivMap;
    public final ImageView ivScanning;
    public final CircleImageView ivTradeAreaThumb;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_scanning, 6);
        sViewsWithIds.put(R.id.iv_map, 7);
        sViewsWithIds.put(R.id.iv_trade_area_thumb, 8);
        sViewsWithIds.put(R.id.btn_collect, 9);
        sViewsWithIds.put(R.id.btn_guide, 10);
        sViewsWithIds.put(R.id.btn_more_act, 11);
        sViewsWithIds.put(R.id.ptrRView_act, 12);
        sViewsWithIds.put(R.id.btn_more_goods, 13);
        sViewsWithIds.put(R.id.ptrRView_goods, 14);
        sViewsWithIds.put(R.id.btn_more_store, 15);
        sViewsWithIds.put(R.id.ptrRView_store, 16);
    }

    public ShoppingActivityAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observable local fields to the base class, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Marks everything dirty until invalidateAll below replaces the value with bit 2.
        this.dirtyFlags = -1L;
        // mapBindings walks root and returns one slot for each index from 0 to 16. The casts below
        // rely on each slot holding the view type named here.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnCollect = (TextView) bindings[9];
        this.btnGuide = (TextView) bindings[10];
        this.btnMoreAct = (TextView) bindings[11];
        this.btnMoreGoods = (TextView) bindings[13];
        this.btnMoreStore = (TextView) bindings[15];
        this.etSearch = (TextView) bindings[5];
        this.ivMap = (ImageView) bindings[7];
        this.ivScanning = (ImageView) bindings[6];
        this.ivTradeAreaThumb = (CircleImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that let mapBindings find this view. Views found through
        // sViewsWithIds keep their tags.
        this.rootLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.ptrRViewAct = (RecyclerExpandSpecView) bindings[12];
        this.ptrRViewGoods = (RecyclerExpandSpecView) bindings[14];
        this.ptrRViewStore = (RecyclerExpandSpecView) bindings[16];
        // Stores this binding as a tag on root so it can later be looked up from the view.
        setRootTag(root);
        // Sets bit 2 and schedules the first pass, so the text views are filled before any
        // setData; they stay empty while data is null.
        invalidateAll();
    }

    public static ShoppingActivityAreaBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws, and with no tag the message ends in null.
        if (!"layout/shopping_activity_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingActivityAreaBinding(bindingComponent, view);
    }

    /**
     * Assigning data before setting bit 1 under the lock means any pass that sees bit 1 also sees
     * the new value.
     */
    public void setData(TradeAreaDetail data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports the change under id 21, the same id that setVariable routes here, then schedules
        // a rebind instead of updating views at once.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each setData or
        // invalidateAll.
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    /**
     * Bit 2 means refresh all. Together with bit 1 it forms the mask 3 that executeBindings() tests.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1, which does no harm because mask 3
            // treats both bits alike.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int visibility = View.VISIBLE;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setData arriving during the
            // pass sets bit 1 afresh and gets its own pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TradeAreaDetail tradeAreaDetail = this.data;
        String description = null;
        String address = null;
        String name = null;
        // Example: after invalidateAll flags is 2, and 2 & 3 = 2. After setData it is 1, and 1 & 3
        // = 1. Either way the views refresh, while 0 skips all work.
        if ((flags & 3) != 0) {
            // With a null detail all three strings stay null, so name and address are blanked too.
            if (tradeAreaDetail != null) {
                description = tradeAreaDetail.getBusinessGroupInfo();
                address = tradeAreaDetail.getBusinessGroupAddress();
                name = tradeAreaDetail.getBusinessGroupName();
            }
            boolean isDescriptionEmpty = TextUtils.isEmpty(description);
            if ((flags & 3) != 0) {
                if (isDescriptionEmpty) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            // hide the description view when there is no text
            if (isDescriptionEmpty) {
                // A null or "" description hides the view, and VISIBLE shows it again when text
                // returns.
                visibility = View.GONE;
            }
        }
        if ((flags & 3) != 0) {
            // setText goes through the binding adapter, which leaves a view alone when its text is
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 21 is accepted, and any other id returns false. A value for id 21 that is not a
        // TradeAreaDetail throws ClassCastException.
        switch (variableId) {
            case 21:
                setData((TradeAreaDetail) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
