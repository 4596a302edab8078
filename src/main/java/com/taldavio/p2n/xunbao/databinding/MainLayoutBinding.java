/*
 * Holds references to the main screen's banner pager, indicator, three advert images, two "all"
 * buttons and the prop list. The layout has no bound variables. The constructor finds all eight
 * views by id and the root by its binding tag, clears the root tag, attaches the binding to the
 * root and schedules a first pass. That pass only resets the dirty flag, and setVariable rejects
 * every id.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.AutoScrollViewPager;
import com.taldavio.p2n.frame.widget.indicator.IndicatorRadioGroup;
import com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView;
import com.taldavio.p2n.xunbao.R;

public class MainLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnAllGoods;
    public final TextView btnAllProp;
    public final IndicatorRadioGroup indicator;
    public final ImageView ivAdCanter;
    public final ImageView ivAdLeft;
    public final ImageView ivAdRight;
    private long mDirtyFlags = -1;
    public final RecyclerExpandSpecView recyclerProp;
    private final LinearLayout rootLayout;
    public final AutoScrollViewPager viewPager;

    static {
        // Each of the eight child views is looked up by id into slots 1 to 8.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.iv_ad_left, 3);
        sViewsWithIds.put(R.id.iv_ad_right, 4);
        sViewsWithIds.put(R.id.iv_ad_canter, 5);
        sViewsWithIds.put(R.id.btn_all_prop, 6);
        sViewsWithIds.put(R.id.ptrRView_prop, 7);
        sViewsWithIds.put(R.id.btn_all_goods, 8);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the id-found views at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAllGoods = (TextView) bindings[8];
        this.btnAllProp = (TextView) bindings[6];
        this.indicator = (IndicatorRadioGroup) bindings[2];
        this.ivAdCanter = (ImageView) bindings[5];
        this.ivAdLeft = (ImageView) bindings[3];
        this.ivAdRight = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root came from a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.recyclerProp = (RecyclerExpandSpecView) bindings[7];
        this.viewPager = (AutoScrollViewPager) bindings[1];
        // Attaches the binding to the root view, where the framework can look it up.
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first pass.
        invalidateAll();
    }

    public static MainLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/treasure_layout_main_0".equals(root.getTag())) {
            return new MainLayoutBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the whole effect of the pass; it makes hasPendingBindings return
            // false.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True while the flags are nonzero, that is, before executeBindings() runs.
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields given to the super constructor, no field change needs handling.
        return false;
    }
}
