/*
 * Holds direct references to four task buttons inside a root LinearLayout, for a layout that has
 * no bound variables or expressions. The constructor finds the buttons by id and the root by its
 * binding tag, then schedules one pass. That pass only resets the single dirty flag, and
 * setVariable rejects every id.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

public class GoodsTaskHead1Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnReceiveLogin;
    public final TextView btnReceiveNewbie;
    public final TextView btnReceiveShake;
    public final TextView btnReceiveStep;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // All four buttons are looked up by id into slots 1 to 4; only the root at slot 0 uses a
        // binding tag.
        sViewsWithIds.put(R.id.btn_receive_newbie, 1);
        sViewsWithIds.put(R.id.btn_receive_shake, 2);
        sViewsWithIds.put(R.id.btn_receive_login, 3);
        sViewsWithIds.put(R.id.btn_receive_step, 4);
    }

    public GoodsTaskHead1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnReceiveLogin = (TextView) bindings[3];
        this.btnReceiveNewbie = (TextView) bindings[1];
        this.btnReceiveShake = (TextView) bindings[2];
        this.btnReceiveStep = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; the id-found buttons keep theirs.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the framework can find it again.
        setRootTag(root);
        invalidateAll();
    }

    public static GoodsTaskHead1Binding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/treasure_item_goods_task_head1_0".equals(root.getTag())) {
            return new GoodsTaskHead1Binding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing is what ends the pending state reported by hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True until the next executeBindings() clears the flags.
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
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the super constructor, there is nothing to watch.
        return false;
    }
}
