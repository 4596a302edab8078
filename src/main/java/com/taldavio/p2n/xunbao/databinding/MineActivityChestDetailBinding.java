/*
 * Binds a chest detail screen to one ChestDetailEntity. setChest stores it and sets flag 0x1, and
 * each executeBindings pass reads four getters into four text views: store name from getSaddress,
 * description from getSdetail, chest name from getDname and time from getFtime. The two
 * CircleImageView thumbnails are found by id and left for callers to fill. Flags are read and
 * written under the binding's own lock, while the view writes happen outside it.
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
import com.taldavio.p2n.xunbao._common.entity.ChestDetailEntity;

public class MineActivityChestDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvChestName;
    public final CircleImageView ivStoreThumb;
    public final CircleImageView ivThumb;
    private final LinearLayout layoutRoot;
    private final TextView tvStoreName;
    private final TextView tvDesc;
    private final TextView tvTime;
    private ChestDetailEntity chest;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // These ids take slots 5 and 6, after the root at 0 and the four tagged text views at 1 to
        // 4.
        sViewsWithIds.put(R.id.iv_store_thumb, 5);
        sViewsWithIds.put(R.id.iv_thumb, 6);
    }

    public MineActivityChestDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Seven slots: the root, four tagged text views and two id-mapped thumbnails.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvChestName = (TextView) bindings[3];
        this.tvChestName.setTag(null);
        this.ivStoreThumb = (CircleImageView) bindings[5];
        this.ivThumb = (CircleImageView) bindings[6];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvStoreName = (TextView) bindings[1];
        this.tvStoreName.setTag(null);
        this.tvDesc = (TextView) bindings[2];
        this.tvDesc.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts the flags at 0x2, so the first pass writes all four texts, as null when no chest
        // has been set.
        resetState();
    }

    public static MineActivityChestDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException whose message carries the tag
        // that was found.
        if (!"layout/mine_activity_chest_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineActivityChestDetailBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0x1 after storing the chest, so the next executeBindings() pass refreshes all four text views.
     */
    public void setChest(ChestDetailEntity chest) {
        this.chest = chest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter call that lands during the
        // view writes sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chestDname = null;
        java.lang.String chestFtime = null;
        java.lang.String chestSdetail = null;
        java.lang.String chestSaddress = null;
        com.taldavio.p2n.xunbao._common.entity.ChestDetailEntity chest = this.chest;

        // Bits 0x1 and 0x2 both lead here; with a null chest all four strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (chest != null) {
                chestDname = chest.getDname();
                chestFtime = chest.getFtime();
                chestSdetail = chest.getSdetail();
                chestSaddress = chest.getSaddress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvChestName, chestDname);
            TextViewBindingAdapter.setText(this.tvStoreName, chestSaddress);
            TextViewBindingAdapter.setText(this.tvDesc, chestSdetail);
            TextViewBindingAdapter.setText(this.tvTime, chestFtime);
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
        // Id 12 is the only accepted variable and is passed to setChest.
        switch (variableId) {
            case 12:
                setChest((ChestDetailEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so a field change never
        // triggers a rebind.
        return false;
    }
}
