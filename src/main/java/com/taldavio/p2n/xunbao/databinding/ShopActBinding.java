/*
 * Fills seven text views of the shop_activity_act layout from one ActiveInfoDetail through the
 * data binding base class. setActInfo stores the detail, sets dirty bit 0x1 and requests a rebind.
 * refresh, called once from the constructor, sets bit 0x2 to force a full pass. executeBindings
 * copies and clears the bits under the object lock, reads title, subtitle, rule, price, stock,
 * time and note in one step, then writes each into its own view. The task, goods list, rich text
 * and image views are only looked up by id and exposed as fields for the screen's own code.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

public class ShopActBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id take slots 9 to 20. Slots 0 to 8 are the root, frameContent and the
        // seven bound text views, which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumb, 9);
        sViewsWithIds.put(R.id.richTv, 10);
        sViewsWithIds.put(R.id.container_task_name, 11);
        sViewsWithIds.put(R.id.iv_tip, 12);
        sViewsWithIds.put(R.id.tv_task_name, 13);
        sViewsWithIds.put(R.id.btn_receive_task, 14);
        sViewsWithIds.put(R.id.container_task_des, 15);
        sViewsWithIds.put(R.id.tv_task_des, 16);
        sViewsWithIds.put(R.id.container_task_list, 17);
        sViewsWithIds.put(R.id.rcsView, 18);
        sViewsWithIds.put(R.id.container_goods_image_list, 19);
        sViewsWithIds.put(R.id.rcsViewGoods, 20);
    }
    // views
    public final android.widget.TextView btnReceiveTask;
    public final android.widget.LinearLayout containerGoodsImages;
    public final android.widget.LinearLayout containerTaskDesc;
    public final android.widget.LinearLayout containerTaskList;
    public final android.widget.LinearLayout containerTaskName;
    public final android.widget.ImageView ivThumb;
    public final android.widget.ImageView ivTip;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.FrameLayout frameContent;
    private final android.widget.TextView tvActTime;
        
    private final android.widget.TextView tvActTitle;
        
    private final android.widget.TextView tvActStock;
        
    private final android.widget.TextView tvActRule;
        
    private final android.widget.TextView tvActNote;
        
    private final android.widget.TextView tvActPrice;
        
    private final android.widget.TextView tvActSubtitle;
    public final com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView rcsView;
    public final com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView rcsViewGoods;
    public final com.taldavio.p2n.frame.widget.RichTextView richTv;
    public final android.widget.TextView tvTaskDesc;
    public final android.widget.TextView tvTaskName;
    /**
     * Holds the latest value given to setActInfo. It is read only inside executeBindings and may
     * be null.
     */
    private com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail actInfo;

    // runtime flags
    private long mDirtyFlags = -1;
    
    public ShopActBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 slots, indexes 0 to 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnReceiveTask = (android.widget.TextView) bindings[14];
        this.containerGoodsImages = (android.widget.LinearLayout) bindings[19];
        this.containerTaskDesc = (android.widget.LinearLayout) bindings[15];
        this.containerTaskList = (android.widget.LinearLayout) bindings[17];
        this.containerTaskName = (android.widget.LinearLayout) bindings[11];
        this.ivThumb = (android.widget.ImageView) bindings[9];
        this.ivTip = (android.widget.ImageView) bindings[12];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings matched on is cleared after capture. setRootTag re-tags the
        // root for the binding.
        this.layoutRoot.setTag(null);
        this.frameContent = (android.widget.FrameLayout) bindings[1];
        this.frameContent.setTag(null);
        this.tvActTime = (android.widget.TextView) bindings[2];
        this.tvActTime.setTag(null);
        this.tvActTitle = (android.widget.TextView) bindings[3];
        this.tvActTitle.setTag(null);
        this.tvActStock = (android.widget.TextView) bindings[4];
        this.tvActStock.setTag(null);
        this.tvActRule = (android.widget.TextView) bindings[5];
        this.tvActRule.setTag(null);
        this.tvActNote = (android.widget.TextView) bindings[6];
        this.tvActNote.setTag(null);
        this.tvActPrice = (android.widget.TextView) bindings[7];
        this.tvActPrice.setTag(null);
        this.tvActSubtitle = (android.widget.TextView) bindings[8];
        this.tvActSubtitle.setTag(null);
        this.rcsView = (com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView) bindings[18];
        this.rcsViewGoods = (com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView) bindings[20];
        this.richTv = (com.taldavio.p2n.frame.widget.RichTextView) bindings[10];
        this.tvTaskDesc = (android.widget.TextView) bindings[16];
        this.tvTaskName = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Schedules the first pass with bit 0x2, so the seven views are written even if setActInfo
        // is never called; in that case they are written with null.
        refresh(); // initial refresh
    }

    /**
     * Reports pending work for any set bit. Only executeBindings brings the field back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the bits with 0x2. A pending 0x1 is lost, but the 0x3 mask still matches, so the
     * pass still rereads actInfo.
     */
    public void refresh() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    /**
     * Accepts only a root tagged as this layout. Otherwise it throws a RuntimeException naming the
     * tag it actually found.
     */
    public static ShopActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shop_activity_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopActBinding(bindingComponent, view);
    }
    /**
     * Example: from flags 0, setActInfo(d) gives 0x1, and 0x1 & 0x3 = 1, so the next pass copies
     * all seven values from d. 2 is the property id that setVariable also maps here.
     */
    public void setActInfo(ActiveInfoDetail actInfo) {
        this.actInfo = actInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The local snapshot lets setters run during a pass. Their bits land in the cleared field
        // and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actInfoNote = null;
        java.lang.String actInfoSubtitle = null;
        java.lang.String actInfoTitle = null;
        java.lang.String actInfoRule = null;
        java.lang.String actInfoPrice = null;
        java.lang.String actInfoStock = null;
        java.lang.String actInfoTime = null;
        com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail actInfo = this.actInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // With actInfo null, the seven strings stay null, so every bound view is cleared
                // instead of keeping the previous values.
                if (actInfo != null) {
                    // read actInfo.title
                    actInfoTitle = actInfo.getTitle();
                    // read actInfo.subtitle
                    actInfoSubtitle = actInfo.getSubtitle();
                    // read actInfo.rule
                    actInfoRule = actInfo.getRule();
                    // read actInfo.price
                    actInfoPrice = actInfo.getPrice();
                    // read actInfo.stock
                    actInfoStock = actInfo.getStock();
                    // read actInfo.time
                    actInfoTime = actInfo.getTime();
                    // read actInfo.note
                    actInfoNote = actInfo.getNote();
                }
        }
        // The writes use the strings read above, all from the local copy of actInfo taken before
        // the reads.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActTime, actInfoTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActTitle, actInfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActStock, actInfoStock);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActRule, actInfoRule);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActNote, actInfoNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActPrice, actInfoPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActSubtitle, actInfoSubtitle);
        }
    }

    @Override
    public void invalidateAll() {
        refresh();
    }

    /**
     * Only id 2 is handled, and the object is cast to ActiveInfoDetail, so a mismatched type
     * throws. Returning false tells the caller the id does not belong to this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setActInfo((ActiveInfoDetail) variable);
                return true;
        }
        return false;
    }

    /**
     * Nothing observable is registered with the base class, so field changes never cause a rebind
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
