/*
 * Binds a success overlay to a Prize. setResult stores the prize with bit 0x1, and each
 * executeBindings pass writes its title, subtitle, detail and note into tvLine1 to tvLine4. The
 * buttons, thumbnails and overlay frame are found by id and exposed as public fields for callers
 * to wire up, and no binding code writes them. The root and the overlay use AutoRelativeLayout and
 * AutoFrameLayout from the autolayout library.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.Prize;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShakeFragmentAroundSuccessBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivClose;
    public final TextView btnLook;
    public final TextView btnSure;
    public final CircleImageView ivStoreThumb;
    public final CircleImageView ivThumb;
    public final TextView tvLine4;
    public final AutoFrameLayout frameOverlay;
    private final AutoRelativeLayout layoutRoot;
    private final TextView tvLine1;
    private final TextView tvLine2;
    private final TextView tvLine3;
    private Prize result;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Six ids fill slots 5 to 10; the btn_close id is cast to an ImageView and exposed as
        // ivClose, and the view id becomes frameOverlay.
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
        sViewsWithIds.put(R.id.iv_store_thumb, 7);
        sViewsWithIds.put(R.id.btn_sure, 8);
        sViewsWithIds.put(R.id.btn_look, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
    }

    public ShakeFragmentAroundSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Eleven slots: the root at 0, four tagged text views at 1 to 4 and six id-mapped views at
        // 5 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[10];
        this.btnLook = (TextView) bindings[9];
        this.btnSure = (TextView) bindings[8];
        this.ivStoreThumb = (CircleImageView) bindings[7];
        this.ivThumb = (CircleImageView) bindings[6];
        this.layoutRoot = (AutoRelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvLine1 = (TextView) bindings[1];
        this.tvLine1.setTag(null);
        this.tvLine2 = (TextView) bindings[2];
        this.tvLine2.setTag(null);
        this.tvLine3 = (TextView) bindings[3];
        this.tvLine3.setTag(null);
        this.tvLine4 = (TextView) bindings[4];
        // tvLine4 is public but also bound, so text a caller sets on it directly is overwritten on
        // the next flagged pass.
        this.tvLine4.setTag(null);
        this.frameOverlay = (AutoFrameLayout) bindings[5];
        setRootTag(root);
        // Replaces the -1 start flags with 0x2, so the four text views are written once, with null
        // values, if no prize is set.
        resetState();
    }

    public static ShakeFragmentAroundSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is missing or belongs to another layout, including the city
        // variant's tag.
        if (!"layout/shake_fragment_around_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShakeFragmentAroundSuccessBinding(bindingComponent, view);
    }

    /**
     * Stores the prize and sets bit 0x1, so the next executeBindings() pass rewrites all four lines.
     */
    public void setResult(Prize result) {
        this.result = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // ShakeFragmentCitySuccessBinding uses the same id 8 for its result.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; the view writes run outside it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultTitle = null;
        java.lang.String resultSubtitle = null;
        java.lang.String resultDetail = null;
        java.lang.String resultNote = null;
        com.taldavio.p2n.xunbao._common.entity.Prize result = this.result;

        // Bits 0x1 and 0x2 share one branch, so any change rewrites all four text views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (result != null) {
                resultTitle = result.getTitle();
                resultSubtitle = result.getSubtitle();
                resultDetail = result.getDetail();
                resultNote = result.getNote();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvLine1, resultTitle);
            TextViewBindingAdapter.setText(this.tvLine2, resultSubtitle);
            TextViewBindingAdapter.setText(this.tvLine3, resultDetail);
            TextViewBindingAdapter.setText(this.tvLine4, resultNote);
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
        // Id 8 is passed to setResult; any other id returns false.
        switch (variableId) {
            case 8:
                setResult((Prize) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
