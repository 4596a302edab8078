/*
 * Binds an ActiveInfoDetail task item to a row holding a title, subtitle, reward text, tip icon,
 * receive button and nested list. The constructor maps seven slots, three of them by id, and
 * schedules a first pass. setActiveInfo, or setVariable with id 2, stores the item, sets dirty bit
 * 1 and requests a rebind. executeBindings takes and zeroes the flags under the object lock and
 * fills the three private text views. The title comes from a nested TaskBean, so it needs a second
 * null check.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.recyclerview.RecyclerExpandSpecView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

public class GoodsTaskItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnReceiveTask;
    public final ImageView ivTip;
    public final RecyclerExpandSpecView rcsView;
    private ActiveInfoDetail activeInfo;
    private long mDirtyFlags = -1;
    private final TextView rewardView;
    private final LinearLayout rootLayout;
    private final TextView subtitleView;
    private final TextView titleView;

    static {
        // The tip icon, task button and nested list are found by id into slots 4 to 6; the root
        // and three text views come from tagged slots 0 to 3.
        sViewsWithIds.put(R.id.iv_tip, 4);
        sViewsWithIds.put(R.id.btn_receive_task, 5);
        sViewsWithIds.put(R.id.rcsView, 6);
    }

    public GoodsTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6, match the seven views mapped below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnReceiveTask = (TextView) bindings[5];
        this.ivTip = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag of each tagged view after mapping; the three views found by id are not
        // touched.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.rewardView = (TextView) bindings[3];
        this.rewardView.setTag(null);
        this.rcsView = (RecyclerExpandSpecView) bindings[6];
        // Attaches this binding to the root view for later lookup by the framework.
        setRootTag(root);
        invalidateAll();
    }

    public static GoodsTaskItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/treasure_item_goods_task_0".equals(root.getTag())) {
            return new GoodsTaskItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void setActiveInfo(ActiveInfoDetail activeInfo) {
        this.activeInfo = activeInfo;
        synchronized (this) {
            // OR adds bit 1 without losing a pending bit 2, so flags 2 become 3.
            this.mDirtyFlags |= 1;
        }
        // Id 2 matches the case in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a change made during the pass
            // gets its own later pass.
            this.mDirtyFlags = 0;
        }
        ActiveInfoDetail activeinfo = this.activeInfo;
        String activeinfoRewardText = null;
        ActiveInfoDetail.TaskBean activeinfoTaskBean = null;
        String activeinfoTaskBeanTitle = null;
        String activeinfoSubtitle = null;
        // A null item leaves the reward, TaskBean and subtitle null.
        if ((dirtyFlags & 3) != 0 && activeinfo != null) {
            activeinfoRewardText = activeinfo.getRewardText();
            activeinfoTaskBean = activeinfo.getTaskBean();
            activeinfoSubtitle = activeinfo.getSubtitle();
        }
        // A null item and a non-null item with a null TaskBean both leave the title null; in the
        // second case the subtitle and reward can still be shown.
        if ((dirtyFlags & 3) != 0 && activeinfoTaskBean != null) {
            activeinfoTaskBeanTitle = activeinfoTaskBean.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            // The three views are always written together when a mask bit is set, so a missing
            // value clears its view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, activeinfoTaskBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, activeinfoSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardView, activeinfoRewardText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and is covered by the mask 3 in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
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
        switch (variableId) {
            case 2:
                // A value of another type fails the cast with a ClassCastException.
                setActiveInfo((ActiveInfoDetail) variable);
                return true;
        }
        // Other ids are not handled here and return false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered 0 observed fields, so there is nothing to react to.
        return false;
    }
}
