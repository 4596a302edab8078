/*
 * Binds a prop detail screen to a UserToolsInfo. On each flagged pass, five getters of the stored
 * prop are written to five text views, and the thumbnail is found by id and left to callers. The
 * pairing of getters to views is fixed in executeBindings; for example tvPropDesc shows
 * getPriceText and tvPropPrice shows getUsageCountText. A layout change therefore has to be
 * matched there.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.UserToolsInfo;

public class MineActivityPropDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView ivThumb;
    private final LinearLayout layoutRoot;
    private final TextView tvPropName;
    private final TextView tvPropDesc;
    private final TextView tvPropCount;
    private final TextView tvPropPrice;
    private final TextView tvPropTime;
    private UserToolsInfo prop;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // iv_thumb gets slot 6, after the root and the five tagged text views.
        sViewsWithIds.put(R.id.iv_thumb, 6);
    }

    public MineActivityPropDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Seven slots: the root at 0, the text views at 1 to 5 and the thumbnail at 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivThumb = (CircleImageView) bindings[6];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvPropName = (TextView) bindings[1];
        this.tvPropName.setTag(null);
        this.tvPropDesc = (TextView) bindings[2];
        this.tvPropDesc.setTag(null);
        this.tvPropCount = (TextView) bindings[3];
        this.tvPropCount.setTag(null);
        this.tvPropPrice = (TextView) bindings[4];
        this.tvPropPrice.setTag(null);
        this.tvPropTime = (TextView) bindings[5];
        this.tvPropTime.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass fills the five views, with nulls if no prop is
        // set.
        resetState();
    }

    public static MineActivityPropDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction; a null or foreign tag throws a RuntimeException.
        if (!"layout/mine_activity_prop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineActivityPropDetailBinding(bindingComponent, view);
    }

    /**
     * The setter is named setPropDetail but stores into the field prop. Bit 0x1 marks the change
     * for the next executeBindings() pass.
     */
    public void setPropDetail(UserToolsInfo prop) {
        this.prop = prop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 13 matches the case handled in setVariable.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock; a setPropDetail call during the
            // writes sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propDetailUsageCountText = null;
        java.lang.String propDetailToolsDesc = null;
        java.lang.String propDetailPriceText = null;
        java.lang.String propDetailToolsName = null;
        java.lang.String propDetailIncreaseProbabilityText = null;
        com.taldavio.p2n.xunbao._common.entity.UserToolsInfo propDetail = this.prop;

        // Either bit 0x1 or 0x2 refreshes all five views together; no bit covers a single field.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null prop leaves all five strings null, and all five views receive null text.
            if (propDetail != null) {
                propDetailUsageCountText = propDetail.getUsageCountText();
                propDetailToolsDesc = propDetail.getToolsDesc();
                propDetailPriceText = propDetail.getPriceText();
                propDetailToolsName = propDetail.getToolsName();
                propDetailIncreaseProbabilityText = propDetail.getIncreaseProbabilityText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvPropName, propDetailToolsName);
            TextViewBindingAdapter.setText(this.tvPropDesc, propDetailPriceText);
            TextViewBindingAdapter.setText(this.tvPropCount, propDetailToolsDesc);
            TextViewBindingAdapter.setText(this.tvPropPrice, propDetailUsageCountText);
            TextViewBindingAdapter.setText(this.tvPropTime, propDetailIncreaseProbabilityText);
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
        // Only id 13 is accepted; a value that is not a UserToolsInfo makes the cast throw.
        switch (variableId) {
            case 13:
                setPropDetail((UserToolsInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
