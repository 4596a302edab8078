/*
 * Binds a GoodsInfo item to the auction detail layout. The constructor locates eleven views once,
 * makes the pager, rich text, divider and buttons public, and keeps four text views private for
 * binding. setAuctionDetail, or setVariable with id 4, stores the item, sets dirty bit 1 and asks
 * for a rebind; invalidateAll sets bit 2 instead. Later the data binding framework runs
 * executeBindings, which takes and zeroes the flags under the object lock and copies four strings
 * from the item into the text views. The flags are the only state the setters share with
 * executeBindings, and the methods touch them only inside synchronized(this).
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.RichTextView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo;

public class AuctionDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id rather than by a
     * binding tag; slots 6 to 10 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout btnCollect;
    public final TextView btnPurchase;
    public final View dividerView;
    public final RichTextView richTextDetail;
    public final TextView tvCollect;
    public final ViewPager viewPager;
    private GoodsInfo auctionDetail;
    /**
     * Bit value 1 marks a new detail item and bit value 2 a full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    private long mDirtyFlags = -1;
    private final TextView contentView;
    private final FrameLayout frameOne;
    private final FrameLayout frameTwo;
    private final TextView stateView;
    private final TextView timeView;
    private final TextView titleView;

    static {
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.richTv, 7);
        sViewsWithIds.put(R.id.btn_collect, 8);
        sViewsWithIds.put(R.id.tv_collect, 9);
        sViewsWithIds.put(R.id.btn_purchase, 10);
    }

    public AuctionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 11 slots, 0 to 10: slots 0 to 5 come from tagged views in the layout
        // and slots 6 to 10 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCollect = (FrameLayout) bindings[8];
        this.btnPurchase = (TextView) bindings[10];
        this.dividerView = (View) bindings[1];
        // Clears the view's tag once mapBindings has located it, so the view no longer carries the
        // binding marker.
        this.dividerView.setTag(null);
        this.frameOne = (FrameLayout) bindings[0];
        this.frameOne.setTag(null);
        this.frameTwo = (FrameLayout) bindings[1];
        this.frameTwo.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        this.stateView = (TextView) bindings[5];
        this.stateView.setTag(null);
        this.richTextDetail = (RichTextView) bindings[7];
        this.tvCollect = (TextView) bindings[9];
        this.viewPager = (ViewPager) bindings[6];
        // Attaches this binding to the root view so the framework can get it back from that view.
        setRootTag(root);
        // Schedules a first pass with bit 2 set, so the text views are written (as null while no
        // item is set) even if no setter is ever called.
        invalidateAll();
    }

    public static AuctionDetailBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes equals false and ends in the RuntimeException
        // below, whose message includes the tag found.
        if ("layout/auction_activity_detail_0".equals(root.getTag())) {
            return new AuctionDetailBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    /**
     * Passing null clears all four bound text views on the next executeBindings().
     */
    public void setAuctionDetail(GoodsInfo auctionDetail) {
        this.auctionDetail = auctionDetail;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll. For example, flags 2 become 3, and 3 &
            // 3 is nonzero in executeBindings, so one pass covers both reasons.
            this.mDirtyFlags |= 1;
        }
        // Id 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs after this point
            // sets a fresh bit and gets its own later pass.
            this.mDirtyFlags = 0;
        }
        GoodsInfo auctiondetail = this.auctionDetail;
        String auctiondetailGoodsName = null;
        String auctiondetailPriceInteger = null;
        String auctiondetailValidTimeText = null;
        String auctiondetailPriceDecimal = null;
        // Mask 3 tests both bits; with a null item the four strings stay null and the views are
        // cleared.
        if ((dirtyFlags & 3) != 0 && auctiondetail != null) {
            auctiondetailGoodsName = auctiondetail.getGoodsName();
            auctiondetailPriceInteger = auctiondetail.getPriceInteger();
            auctiondetailValidTimeText = auctiondetail.getValidTimeText();
            auctiondetailPriceDecimal = auctiondetail.getPriceDecimal();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, auctiondetailGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, auctiondetailPriceInteger);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, auctiondetailPriceDecimal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateView, auctiondetailValidTimeText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True until executeBindings() consumes the flags.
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
            case 4:
                // A value of another type fails this cast with a ClassCastException.
                setAuctionDetail((GoodsInfo) variable);
                return true;
        }
        // Any other id is reported as not handled by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change ever needs a
        // rebind here.
        return false;
    }
}
