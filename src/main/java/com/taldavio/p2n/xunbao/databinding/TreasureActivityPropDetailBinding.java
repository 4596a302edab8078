/*
 * Binds a ToolsItem to a detail screen. setData stores it and sets dirty bit 1, and the later
 * executeBindings pass writes six of its text values into the name, subtitle, price, description,
 * owner and stock views. The thumbnail, the collect button with its label and the purchase button
 * are located by id and exposed, but nothing here fills them. invalidateAll sets bit 2, and both
 * bits are read and cleared together under the instance lock.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;

/// 道具详情
public class TreasureActivityPropDetailBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id into slots 7 to 10; slots 1 to 6 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Last ToolsItem passed to setData, possibly null; only executeBindings reads it.
     */
    private ToolsItem data;
    private long dirtyFlags;
    public final FrameLayout collectButton;
    public final TextView collectText;
    private final TextView descriptionText;
    private final TextView nameText;
    private final TextView ownerText;
    private final LinearLayout rootLayout;
    private final TextView stockText;
    private final TextView subtitleText;
    public final TextView purchaseButton;
    private final TextView priceText;
    public final ImageView thumb;

    static {
        sViewsWithIds.put(R.id.iv_thumb, 7);
        sViewsWithIds.put(R.id.btn_collect, 8);
        sViewsWithIds.put(R.id.tv_collect, 9);
        sViewsWithIds.put(R.id.btn_purchase, 10);
    }

    public TreasureActivityPropDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eleven slots, 0 to 10, and slot 0 is the root linear layout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.collectButton = (FrameLayout) bindings[8];
        this.purchaseButton = (TextView) bindings[10];
        this.thumb = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.ownerText = (TextView) bindings[5];
        this.ownerText.setTag(null);
        this.stockText = (TextView) bindings[6];
        this.stockText.setTag(null);
        // collectText is found by id, so its tag is not cleared like the bound views above.
        this.collectText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static TreasureActivityPropDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/treasure_activity_prop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TreasureActivityPropDetailBinding(bindingComponent, view);
    }

    public void setData(ToolsItem data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 14 matches the case in setVariable, and TreasureActivityPropMallItemBinding uses the
        // same id for its ToolsItem.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full refresh tested with bit 1 through mask 3. Assigning it drops a
            // pending bit 1, which mask 3 makes harmless.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and zeroing the flags in one locked step means a setData during the pass re-marks
        // bit 1 and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String description = null;
        ToolsItem toolsItem = this.data;
        String subtitle = null;
        String price = null;
        String owner = null;
        String stock = null;
        String name = null;
        // Example: right after construction flags is 2, and 2 & 3 = 2. With data still null all
        // six strings stay null, so every text view starts empty.
        if ((flags & 3) != 0 && toolsItem != null) {
            // Getter to view as coded: getPriceText to priceText, getUsageText to ownerText,
            // getSaleProgressText to stockText, getToolsName to nameText, getFunction to
            // subtitleText and getToolsDesc to descriptionText.
            price = toolsItem.getPriceText();
            owner = toolsItem.getUsageText();
            stock = toolsItem.getSaleProgressText();
            name = toolsItem.getToolsName();
            subtitle = toolsItem.getFunction();
            description = toolsItem.getToolsDesc();
        }
        if ((flags & 3) != 0) {
            // Each setText goes through the binding adapter, which leaves a view alone when its
            // text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerText, owner);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stock);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value of the wrong type for id 14 throws
        // ClassCastException.
        switch (variableId) {
            case 14:
                setData((ToolsItem) variable);
                return true;
        }
        return false;
    }

    /**
     * Nothing is observed, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
