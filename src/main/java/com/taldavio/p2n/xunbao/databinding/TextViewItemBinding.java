/*
 * Wraps a single-text row layout: a FrameLayout root holding the content TextView. The constructor
 * finds both views by slot and clears the root's tag. The dirty flag only tracks invalidateAll
 * requests until a pass clears it. Callers set the text through the exposed field.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

/**
 * Binding with no variables. tvContent is only exposed, so executeBindings() just clears the flags.
 */
public class TextViewItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts for mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is found by the content view's id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Only bit 0 matters, as the invalidation flag set by invalidateAll().
     */
    private long mDirtyFlags;
    private final FrameLayout flRoot;
    public final TextView tvContent;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    
    public TextViewItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // 2 slots: the root at 0 and the content text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.flRoot = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; tvContent keeps its own tag.
        this.flRoot.setTag(null);
        this.tvContent = (TextView) bindings[1];
        // Records this binding on the root so it can be looked up from the row.
        setRootTag(root);
        invalidateAll();
    }
    
    public static TextViewItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, throws.
        if (!"layout/center_item_text_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new TextViewItemBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        // Nothing to write; clearing lets hasPendingBindings() report clean.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there are no changes to handle.
        return false;
    }
}
