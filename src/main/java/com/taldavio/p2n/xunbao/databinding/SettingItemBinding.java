/*
 * Binds a settings row to a SettingItem. setSetting stores it and raises bit 0 of mDirtyFlags
 * under the binding's lock. The next executeBindings takes and clears the flags and writes the
 * item's title and subtitle into the title and value TextViews. invalidateAll forces the same two
 * writes with the current item.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.center.settings.SettingItem;

public class SettingItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through the tags cleared in the constructor, not by
     * view id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    // bit 0: setting changed, bit 1: full invalidation
    private long mDirtyFlags;
    private final FrameLayout flRoot;
    private SettingItem mSetting;
    private final TextView tvSettingTitle;
    private final TextView tvSettingValue;
    
    public SettingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 keeps every bit set until invalidateAll at the end narrows it to bit 1.
        this.mDirtyFlags = -1;
        // 3 slots: the root at 0, title at 1, value at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.flRoot = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.flRoot.setTag(null);
        this.tvSettingTitle = (TextView) bindings[1];
        this.tvSettingTitle.setTag(null);
        this.tvSettingValue = (TextView) bindings[2];
        this.tvSettingValue.setTag(null);
        setRootTag(root);
        // The first pass writes null into both texts if no setting is set yet.
        invalidateAll();
    }
    
    public static SettingItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; others, including an untagged view,
        // throw.
        if (!"layout/center_activity_setting_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new SettingItemBinding(bindingComponent, view);
    }
    
    /**
     * A null setting is allowed; both texts then become null on the next executeBindings().
     */
    public void setSetting(SettingItem setting) {
        this.mSetting = setting;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 16 is the id setVariable maps to setSetting, so listeners observing the binding are
        // notified.
        notifyPropertyChanged(16);
        // Only schedules executeBindings, which reads mSetting when it runs.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title = null;
        String subtitle = null;
        synchronized (this) {
            // Clearing inside the lock means a setSetting during the pass raises bit 0 again and
            // is handled by a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingItem setting = this.mSetting;
        // Getters run only for a set bit 0 or 1 and a non-null setting.
        if (!((dirtyFlags & 3) == 0 || setting == null)) {
            title = setting.getTitle();
            subtitle = setting.getSubtitle();
        }
        // Example: flags 1 give 1 & 3 = 1, so title and value are both rewritten; flags 0 skip the
        // writes.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingTitle, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingValue, subtitle);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1, which still makes executeBindings rewrite both
            // texts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // A value of another type throws ClassCastException; other ids return false.
                setSetting((SettingItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor).
        return false;
    }
}
