/*
 * Binds an ActiveInfoDetail item to a row of the activity list. The constructor maps five slots,
 * keeping the thumbnail public and three text views plus the root private. setActiveInfo, or
 * setVariable with id 2, stores the item, sets dirty bit 1 and asks for a rebind; invalidateAll
 * sets bit 2. When the framework runs executeBindings, it reads and clears the flags under the
 * object lock and, if either bit is set, copies the time, price and title strings into their text
 * views.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.zhy.autolayout.AutoFrameLayout;

public class GoodsActListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivThumb;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView titleView;
    private ActiveInfoDetail activeInfo;
    // bit 1: bound item changed, bit 2: full rebind requested
    private long mDirtyFlags = -1;
    private final AutoFrameLayout rootLayout;

    static {
        // Slot 4 is filled by looking up the thumbnail's id; slots 0 to 3 are tagged views.
        sViewsWithIds.put(R.id.iv_thumb, 4);
    }

    public GoodsActListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, from the root at 0 to the thumbnail at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivThumb = (ImageView) bindings[4];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        // The tag is cleared after mapping, so the view no longer carries the binding marker.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        // Attaches the binding to the root view, where the framework can retrieve it.
        setRootTag(root);
        // Assigns 2 to the flags, replacing -1, and schedules the first pass.
        invalidateAll();
    }

    public static GoodsActListItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/treasure_item_goods_act_list_0".equals(root.getTag())) {
            return new GoodsActListItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    /**
     * Setting null is allowed: the next executeBindings() writes null to all three text views.
     */
    public void setActiveInfo(ActiveInfoDetail activeInfo) {
        this.activeInfo = activeInfo;
        synchronized (this) {
            // OR adds bit 1 without dropping a pending bit 2; flags 2 become 3.
            this.mDirtyFlags |= 1;
        }
        // Id 2 is the one setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset in one locked step, so a concurrent setter cannot be
            // lost between the read and the reset.
            this.mDirtyFlags = 0;
        }
        ActiveInfoDetail activeinfo = this.activeInfo;
        String activeinfoTimeText = null;
        String activeinfoPriceText = null;
        String activeinfoTitle = null;
        // The three getters run only when a bit in mask 3 is set and the item exists.
        if ((dirtyFlags & 3) != 0 && activeinfo != null) {
            activeinfoTimeText = activeinfo.getTimeText();
            activeinfoPriceText = activeinfo.getPriceText();
            activeinfoTitle = activeinfo.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, activeinfoTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, activeinfoPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, activeinfoTitle);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites any pending bits; mask 3 still picks it up.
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
            case 2:
                // The cast throws a ClassCastException for a value of another type.
                setActiveInfo((ActiveInfoDetail) variable);
                return true;
        }
        // Ids other than 2 return false as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed (the super constructor was given 0 fields), so there are no
        // field changes to report.
        return false;
    }
}
