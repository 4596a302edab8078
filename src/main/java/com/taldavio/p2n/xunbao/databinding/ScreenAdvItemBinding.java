/*
 * Binds a program row to a ProgramInfo. setAdv stores it and raises bit 0 of mDirtyFlags under the
 * binding's lock. The next executeBindings takes and clears the flags and writes the program
 * initial into the title TextView and the program name into the description TextView. The
 * background thumbnail, praise button and praise-state views are only exposed, for the caller to
 * fill and handle.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ProgramInfo;

public class ScreenAdvItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 come from plain view ids; slots 0 to 2 are the views whose tags are cleared in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    
    private ProgramInfo mAdv;
    // bit 0: adv changed, bit 1: full invalidation
    private long mDirtyFlags;
    public final FrameLayout flBgThumb;
    public final LinearLayout btnPraise;
    public final ImageView ivPraiseState;
    private final LinearLayout llRoot;
    private final TextView tvAdvDesc;
    
    private final TextView tvAdvTitle;
    public final TextView tvPraiseState;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_thumb, 3);
        sViewsWithIds.put(R.id.btn_praise, 4);
        sViewsWithIds.put(R.id.iv_praise_state, 5);
        sViewsWithIds.put(R.id.tv_praise_state, 6);
    }
    
    public ScreenAdvItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll at the end narrows it to bit 1.
        this.mDirtyFlags = -1;
        // 7 slots, indices 0 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.flBgThumb = (FrameLayout) bindings[3];
        this.btnPraise = (LinearLayout) bindings[4];
        this.ivPraiseState = (ImageView) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.llRoot.setTag(null);
        this.tvAdvTitle = (TextView) bindings[1];
        this.tvAdvTitle.setTag(null);
        this.tvAdvDesc = (TextView) bindings[2];
        this.tvAdvDesc.setTag(null);
        // tvPraiseState keeps its tag; it is not one of the views this binding writes.
        this.tvPraiseState = (TextView) bindings[6];
        // Records this binding on the root view so it can be fetched from the row later.
        setRootTag(root);
        // The first pass writes null into both texts if no adv is set yet.
        invalidateAll();
    }
    
    public static ScreenAdvItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag, throws.
        if (!"layout/center_activity_screen_adv_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ScreenAdvItemBinding(bindingComponent, view);
    }
    
    /**
     * Assign first, then mark dirty under the lock, so an executeBindings() that sees bit 0 reads the new adv.
     * Null clears both texts.
     */
    public void setAdv(ProgramInfo adv) {
        this.mAdv = adv;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 15 matches the id in setVariable, so listeners on the binding learn the adv changed.
        notifyPropertyChanged(15);
        // Defers the write; executeBindings uses whatever mAdv holds when it runs.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        String programInitial = null;
        long dirtyFlags;
        String programName = null;
        synchronized (this) {
            // A setAdv during the pass raises bit 0 again after this clear and triggers a later
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProgramInfo adv = this.mAdv;
        // Getters run only for a set bit 0 or 1 and a non-null adv.
        if (!((dirtyFlags & 3) == 0 || adv == null)) {
            programInitial = adv.getProgramInitial();
            programName = adv.getProgramName();
        }
        // Example: flags 1 give 1 & 3 = 1, so both texts are written; flags 0 skip the writes.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdvTitle, programInitial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdvDesc, programName);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from setAdv or invalidateAll until executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Resets the flags to bit 1 only, which executeBindings() handles like a data change.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A non-ProgramInfo value throws ClassCastException; other ids return false.
            case 15:
                setAdv((ProgramInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there are no field changes to handle.
        return false;
    }
}
