/*
 * Binds a swipeable prop row to a UserToolsInfo. setProp stores the entity and raises bit 0 of the
 * lock-guarded mDirtyFlags. The next executeBindings takes and clears the flags and writes the
 * tool's name, amount-progress text, description and increase-probability text into four
 * TextViews. The delete button and thumbnail are only exposed, for the adapter to handle.
 * invalidateAll forces the same four writes with the current prop.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.UserToolsInfo;

public class MinePropItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts for mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by view id; slots 0 to 4 are the views whose tags are cleared below.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView btnDelete;
    // bit 0: prop changed, bit 1: full invalidation
    private long mDirtyFlags;
    public final ImageView ivThumb;
    private UserToolsInfo mProp;
    private final SwipeItemLayout swipeItemLayout;
    private final TextView tvPropCount;
    private final TextView tvPropName;
    
    private final TextView tvPropStatus;
    private final TextView tvPropValidity;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
    }
    
    public MinePropItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll at the end of the constructor replaces it with 2.
        this.mDirtyFlags = -1;
        // 7 slots, indices 0 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.btnDelete = (TextView) bindings[5];
        this.ivThumb = (ImageView) bindings[6];
        this.swipeItemLayout = (SwipeItemLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view.
        this.swipeItemLayout.setTag(null);
        this.tvPropName = (TextView) bindings[1];
        this.tvPropName.setTag(null);
        this.tvPropCount = (TextView) bindings[2];
        this.tvPropCount.setTag(null);
        this.tvPropValidity = (TextView) bindings[3];
        this.tvPropValidity.setTag(null);
        this.tvPropStatus = (TextView) bindings[4];
        this.tvPropStatus.setTag(null);
        // Records this binding on the root view, so it can be found from the row later.
        setRootTag(root);
        // The first pass writes null into the four texts if setProp has not been called.
        invalidateAll();
    }
    
    public static MinePropItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, including no tag, throws.
        if (!"layout/center_item_mine_prop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new MinePropItemBinding(bindingComponent, view);
    }
    
    /**
     * Assign, then flag under the lock. A null prop makes the next executeBindings() write null into all four
     * texts.
     */
    public void setProp(UserToolsInfo prop) {
        this.mProp = prop;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 13 is the id setVariable maps to setProp, so property listeners are notified with it.
        notifyPropertyChanged(13);
        // Only schedules the pass; executeBindings reads mProp when it runs, so the last prop set
        // before then wins.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        String amountProgressText = null;
        long dirtyFlags;
        String toolsDesc = null;
        String increaseProbabilityText = null;
        String toolsName = null;
        synchronized (this) {
            // Flags are taken and cleared together, so a setProp during the pass raises bit 0
            // again and is handled by a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserToolsInfo prop = this.mProp;
        // The four getters run only when bit 0 or 1 is set and the prop is non-null; otherwise all
        // four strings stay null.
        if (!((dirtyFlags & 3) == 0 || prop == null)) {
            toolsDesc = prop.getToolsDesc();
            toolsName = prop.getToolsName();
            amountProgressText = prop.getAmountProgressText();
            increaseProbabilityText = prop.getIncreaseProbabilityText();
        }
        // Example: flags 2 after invalidateAll give 2 & 3 = 2, so all four views are written;
        // flags 0 writes nothing.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropName, toolsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropCount, amountProgressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropValidity, toolsDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropStatus, increaseProbabilityText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from setProp or invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Only bit 1 is kept; executeBindings() treats it like a prop change.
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
            // A value of another type throws ClassCastException; other ids return false so the
            // caller can try elsewhere.
            case 13:
                setProp((UserToolsInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor), so this never asks for a
        // rebind.
        return false;
    }
}
