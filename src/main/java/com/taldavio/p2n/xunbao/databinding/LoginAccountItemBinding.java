/*
 * Binds a saved-account row to a LocalAccount. setAccount stores the account, raises bit 0 of the
 * lock-guarded mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * and writes the account name into the single bound TextView. The head image and icon views are
 * only exposed, for the caller to fill and wire up.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;

public class LoginAccountItemBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts for mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are found by view id; slots 0 and 1 are the views whose tags are cleared
     * below.
     */
    private static final SparseIntArray sViewsWithIds;
    
    private LocalAccount mAccount;
    // bit 0: account changed, bit 1: full invalidation
    private long mDirtyFlags;
    public final ImageView ivIcon;
    public final CircleImageView civHead;
    private final LinearLayout llRoot;
    private final TextView tvAccountName;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_image, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
    }
    
    public LoginAccountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 keeps every bit set until invalidateAll at the end narrows it to bit 1.
        this.mDirtyFlags = -1;
        // 4 slots, indices 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.ivIcon = (ImageView) bindings[3];
        this.civHead = (CircleImageView) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.llRoot.setTag(null);
        this.tvAccountName = (TextView) bindings[1];
        this.tvAccountName.setTag(null);
        // Records this binding on the root view so it can be found from the row later.
        setRootTag(root);
        // The first pass writes a null name if setAccount has not been called by then.
        invalidateAll();
    }
    
    public static LoginAccountItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this exact tag, including one with no tag, throws.
        if (!"layout/center_activity_login_account_item_0".equals(view
                .getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new LoginAccountItemBinding(bindingComponent, view);
    }
    
    /**
     * A null account is accepted; the next executeBindings() then writes a null name.
     */
    public void setAccount(LocalAccount account) {
        this.mAccount = account;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 9 is the id setVariable maps to setAccount, so property listeners are notified with it.
        notifyPropertyChanged(9);
        // Defers the view write to executeBindings, which reads whatever mAccount holds at that
        // time.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String accountName = null;
        // A setAccount during the pass raises bit 0 again after this clear and gets a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LocalAccount account = this.mAccount;
        // getAccountName runs only for a set bit 0 or 1 and a non-null account.
        if (!((dirtyFlags & 3) == 0 || account == null)) {
            accountName = account.getAccountName();
        }
        // Example: flags 1 after setAccount give 1 & 3 = 1, so the name is written; 0 writes
        // nothing.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, accountName);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from setAccount or invalidateAll until executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1, which still forces the name to be rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A value of another type throws ClassCastException; other ids return false.
            case 9:
                setAccount((LocalAccount) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the constructor), so there is nothing to
        // handle.
        return false;
    }
}
