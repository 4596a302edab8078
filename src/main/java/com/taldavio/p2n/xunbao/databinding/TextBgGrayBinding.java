/*
 * Holds a row's name text and arrow image, both found by id and exposed for other code to fill. It
 * binds no data, and executeBindings only resets the dirty flag.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

public class TextBgGrayBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * tv_name goes to slot 1 and iv_arrow to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView arrowIcon;
    private long dirtyFlags;
    public final TextView nameText;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
    }

    public TextBgGrayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root frame in 0 and the two id-mapped views in 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.arrowIcon = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // No setTag(null) here, because this view is found by id and not by a binding tag.
        this.nameText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static TextBgGrayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException that names the tag found.
        if (!"layout/text_bg_gray_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextBgGrayBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and no setter exists to raise it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Resets the flags so hasPendingBindings() returns false, and performs no view work.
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
