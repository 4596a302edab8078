/*
 * Binds a ToolsItem to a prop tile on the main screen that shows its name. The constructor maps
 * three slots, keeps the thumbnail public and schedules a first pass. setPropItem, or setVariable
 * with id 14, stores the item, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings reads and zeroes the flags under the object lock and, if either bit was set,
 * writes the tools name into the name view, or null when there is no item.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;
import com.zhy.autolayout.AutoLinearLayout;

public class MainPropItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivPropThumb;
    private ToolsItem propItem;
    private long mDirtyFlags = -1;
    private final TextView nameView;
    private final AutoLinearLayout rootLayout;

    static {
        // The thumbnail is found by id into slot 2; the root and name view come from tagged slots
        // 0 and 1.
        sViewsWithIds.put(R.id.iv_prop_thumb, 2);
    }

    public MainPropItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, name view 1, thumbnail 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivPropThumb = (ImageView) bindings[2];
        this.rootLayout = (AutoLinearLayout) bindings[0];
        // Clears the tags of the tagged views after mapping; the thumbnail's tag is not touched.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        // Attaches the binding to the root view for later lookup by the framework.
        setRootTag(root);
        invalidateAll();
    }

    public static MainPropItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/treasure_main_prop_item_0".equals(root.getTag())) {
            return new MainPropItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void setPropItem(ToolsItem propItem) {
        this.propItem = propItem;
        synchronized (this) {
            // OR adds bit 1 and keeps a pending bit 2, so flags 2 become 3.
            this.mDirtyFlags |= 1;
        }
        // 14 is the id setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing in one locked step keeps a later setter's bit for the next pass.
            this.mDirtyFlags = 0;
        }
        ToolsItem propitem = this.propItem;
        String propitemToolsName = null;
        // A null item leaves the name null, which clears the view.
        if ((dirtyFlags & 3) != 0 && propitem != null) {
            propitemToolsName = propitem.getToolsName();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, propitemToolsName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bits but still passes mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Pending until executeBindings() zeroes the flags.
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
            case 14:
                // The cast throws a ClassCastException for a value that is not a ToolsItem.
                setPropItem((ToolsItem) variable);
                return true;
        }
        // Other ids return false as not handled by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
