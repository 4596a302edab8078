/*
 * Binds a swipeable favourites row to a FavoriteInfo. setCollectItem stores the item under dirty
 * bit 0x1, and executeBindings writes its name, description and formatted create time into three
 * text views. The delete button and the thumbnail come from ids and are public for callers to wire
 * up; the root is a SwipeItemLayout.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.FavoriteInfo;

public class MineActivityCollectItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvAction;
    public final CircleImageView ivThumb;
    private final SwipeItemLayout swipeLayout;
    private final TextView tvName;
    private final TextView tvCount;
    private final TextView tvPrice;
    private FavoriteInfo collectItem;
    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // btn_delete lands in slot 4 as tvAction, and iv_thumb lands in slot 5 as ivThumb.
        sViewsWithIds.put(R.id.btn_delete, 4);
        sViewsWithIds.put(R.id.iv_thumb, 5);
    }

    public MineActivityCollectItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Six slots: the swipe root, three tagged text views and two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvAction = (TextView) bindings[4];
        this.ivThumb = (CircleImageView) bindings[5];
        this.swipeLayout = (SwipeItemLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvCount = (TextView) bindings[2];
        this.tvCount.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start flags with 0x2, so a pass runs before any item is set.
        resetState();
    }

    public static MineActivityCollectItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view inflated from another layout; a mismatched or missing tag throws.
        if (!"layout/mine_activity_collect_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineActivityCollectItemBinding(bindingComponent, view);
    }

    /**
     * Stores the item and sets bit 0x1 before requestRebind(), so the row is rewritten on the next executeBindings() pass.
     */
    public void setCollectItem(FavoriteInfo collectItem) {
        this.collectItem = collectItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectItemSdesc = null;
        java.lang.String collectItemFormattedCreateTime = null;
        java.lang.String collectItemFname = null;
        com.taldavio.p2n.xunbao._common.entity.FavoriteInfo collectItem = this.collectItem;

        // True after setCollectItem (0x1) or a reset (0x2); a null item leaves all three strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (collectItem != null) {
                collectItemSdesc = collectItem.getSdesc();
                collectItemFormattedCreateTime = collectItem.getFormattedCreateTime();
                collectItemFname = collectItem.getFname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, collectItemFname);
            // This call goes straight to TextView.setText, while the others go through the
            // adapter, which skips a write when the text is unchanged; this view is therefore set
            // on every pass.
            this.tvCount.setText(collectItemSdesc);
            TextViewBindingAdapter.setText(this.tvPrice, collectItemFormattedCreateTime);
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
        // Id 11 is passed to setCollectItem; any other id returns false.
        switch (variableId) {
            case 11:
                setCollectItem((FavoriteInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
