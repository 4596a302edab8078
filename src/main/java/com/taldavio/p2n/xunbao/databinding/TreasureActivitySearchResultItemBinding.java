/*
 * Holds the views of a search result row, all found by id and exposed for other code to fill: a
 * thumbnail, name, content, location icon, address and time. No data is bound, and a binding pass
 * only clears the dirty flag.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.zhy.autolayout.AutoFrameLayout;

public class TreasureActivitySearchResultItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Six views by id go into slots 1 to 6, with the root frame in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView addressText;
    public final TextView contentText;
    public final ImageView gpsIcon;
    private long dirtyFlags;
    public final TextView nameText;
    private final AutoFrameLayout rootLayout;
    public final TextView timeText;
    public final ImageView thumb;

    static {
        sViewsWithIds.put(R.id.iv_thumb, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_gps, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    public TreasureActivitySearchResultItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Seven slots. Every text view here comes from sViewsWithIds, so none of them has its tag
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.gpsIcon = (ImageView) bindings[4];
        this.thumb = (ImageView) bindings[1];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        // Only the root carries a binding tag to clear.
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.contentText = (TextView) bindings[3];
        this.nameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding pending so the first pass runs and clears the flag.
        invalidateAll();
    }

    public static TreasureActivitySearchResultItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/treasure_activity_search_result_item_0".equals(view.getTag())) {
            // Any other tag, including none, throws a RuntimeException naming the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TreasureActivitySearchResultItemBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, set here and nowhere else.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clearing the flags is all this does, so hasPendingBindings() returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
