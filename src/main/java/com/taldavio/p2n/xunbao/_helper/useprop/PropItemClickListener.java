/*
 * Handles taps on the prop list for one slot. Tapping an item takes one unit from it into the slot
 * and returns any prop already there. A tap on an item's view starts the fly animation toward the
 * slot icon. Both handlers then pass the event on to an optional delegate.
 */
package com.taldavio.p2n.xunbao._helper.useprop;

import android.view.View;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;

class PropItemClickListener extends ItemEventListener {
    final UserPropManager owner;
    PropHolder holder;
    private ItemEventListener delegate;

    public PropItemClickListener(UserPropManager owner, PropHolder holder, ItemEventListener delegate) {
        this.owner = owner;
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(int position) {
        Logger.debug(owner.tag, (Object) ("onItemClick() called with: position = [" + position + "]"));
        PropInfoDao info = owner.props.get(position);
        info.setAmount(info.getAmount() - 1);
        // Example: a prop with amount 1 drops to 0 and leaves the list; one with amount 3 drops to
        // 2 and stays.
        if (info.getAmount() == 0) {
            owner.props.remove(position);
        }
        if (this.holder.prop != null) {
            PropInfoDao old = this.holder.prop;
            if (old.getAmount() == 0) {
                // The taken prop was removed before this add, so inserting at index 0 cannot shift
                // the position already used.
                owner.props.add(0, old);
            }
            old.setAmount(old.getAmount() + 1);
        }
        this.holder.bind(info);
        owner.refreshAll();
        if (delegate != null) delegate.onItemClick(position);
    }

    @Override
    public void onItemViewClick(View view, int position) {
        owner.animView.startFlyAnimation(view.findViewById(R.id.iv_thumb), this.holder.icon);
        if (delegate != null) delegate.onItemViewClick(view, position);
    }
}
