/*
 * Binds a header layout that has one id-mapped text view and no data variable, so it only keeps
 * the same dirty-flag state as the other bindings; executeBindings clears the flags without
 * writing to any view.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

public class MapActivityTradeAreaSceneHeadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout layoutRoot;
    public final TextView tvDes;
    // 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Puts tv_des in slot 1 of the two-slot array that mapBindings builds; slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.tv_des, 1);
    }

    public MapActivityTradeAreaSceneHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // An array size of 2 covers the root at slot 0 and tvDes at slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvDes = (TextView) bindings[1];
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and schedules a pass.
        resetState();
    }

    public static MapActivityTradeAreaSceneHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null or different fails this equals check, so bind throws instead of
        // wrapping a view from another layout.
        if (!"layout/map_activity_trade_area_scene_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapActivityTradeAreaSceneHeadBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
        // The binding has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
