/*
 * Binds the auction-add screen to a GoodsInfo2 item. The constructor pulls the views out of the
 * inflated layout by slot index. setItem stores the item and raises a dirty bit, and
 * executeBindings later copies the item's name, price parts and valid-time text into the four step
 * TextViews. mDirtyFlags is shared state guarded by synchronizing on the binding: setItem and
 * invalidateAll raise bits and request a rebind, and executeBindings takes and clears them. The
 * edit texts, button, pager and scroll view are only exposed, for callers to wire up themselves.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;

public class AuctionAddActivityBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to slots 6 to 10 of the bindings array; slots 0 to 5 hold the views that
     * get setTag(null) below.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView btnAuction;
    // bit 0: item changed, bit 1: full invalidation
    private long mDirtyFlags;
    private GoodsInfo2 mItem;
    public final ScrollView svContainer;
    private final FrameLayout flRoot;
    private final FrameLayout flStepContainer;
    public final EditText etPrice;
    public final EditText etTime;
    private final TextView tvStep1;
    private final TextView tvStep2;
    private final TextView tvStep3;
    private final TextView tvStep4;
    public final View viewBackground;
    public final ViewPager viewPager;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.et_price, 8);
        sViewsWithIds.put(R.id.et_time, 9);
        sViewsWithIds.put(R.id.btn_auction, 10);
    }
    
    public AuctionAddActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll at the end of the constructor replaces it with bit
        // 1.
        this.mDirtyFlags = -1;
        // 11 is the size of the bindings array, one slot per indexed view, 0 through 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds);
        this.btnAuction = (TextView) bindings[10];
        this.svContainer = (ScrollView) bindings[6];
        this.etPrice = (EditText) bindings[8];
        this.etTime = (EditText) bindings[9];
        this.viewBackground = (View) bindings[1];
        // setTag(null) clears the tag each bound view carried so mapBindings could locate it.
        this.viewBackground.setTag(null);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.flStepContainer = (FrameLayout) bindings[1];
        this.flStepContainer.setTag(null);
        this.tvStep1 = (TextView) bindings[2];
        this.tvStep1.setTag(null);
        this.tvStep2 = (TextView) bindings[3];
        this.tvStep2.setTag(null);
        this.tvStep3 = (TextView) bindings[4];
        this.tvStep3.setTag(null);
        this.tvStep4 = (TextView) bindings[5];
        this.tvStep4.setTag(null);
        this.viewPager = (ViewPager) bindings[7];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so the step texts are written (as null) even if setItem is
        // never called.
        invalidateAll();
    }
    
    public static AuctionAddActivityBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with no tag (null) also fails the equals
        // check and throws.
        if (!"layout/auction_add_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new AuctionAddActivityBinding(bindingComponent, view);
    }
    
    /**
     * The field is assigned before bit 0 is set, so an executeBindings() that sees the flag also sees this item.
     * Passing null makes executeBindings() write null into all four step views.
     */
    public void setItem(GoodsInfo2 item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 8 is the same id setVariable accepts, so property listeners on this binding hear about
        // the new item.
        notifyPropertyChanged(8);
        // Views are not written here; executeBindings reads mItem when it runs, so several setItem
        // calls before that pass leave only the last item to be shown.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        String priceIntegerText = null;
        long dirtyFlags;
        String priceDecimalText = null;
        String validTime = null;
        String goodsName = null;
        // Flags are read and cleared in one locked step, so a setItem arriving during the pass
        // raises bit 0 again and requests a later pass of its own.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsInfo2 item = this.mItem;
        // Getters run only when bit 0 or 1 is set and an item exists; e.g. flags 2 from
        // invalidateAll with mItem null leaves all four strings null.
        if (!((dirtyFlags & 3) == 0 || item == null)) {
            priceIntegerText = item.getPriceIntegerText();
            validTime = item.getValidTimeText();
            priceDecimalText = item.getPriceDecimalText();
            goodsName = item.getGoodsName();
        }
        // Example: after setItem the flags are 1, and 1 & 3 = 1, so all four texts are rewritten;
        // flags 0 skips writing entirely.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep1, goodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2, priceIntegerText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep3, priceDecimalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep4, validTime);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from setItem or invalidateAll until executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so a pending bit 0 is replaced; bit 1 alone still makes
            // executeBindings rewrite all four texts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A value of another type throws ClassCastException from the cast; any other id
            // returns false so the caller knows this layout has no such variable.
            case 8:
                setItem((GoodsInfo2) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is no field change to react to.
        return false;
    }
}
