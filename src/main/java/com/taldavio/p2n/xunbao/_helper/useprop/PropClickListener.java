/*
 * Sends the prop in a slot back to the list on click or long click, then empties the slot and
 * redraws every bound adapter.
 */
package com.taldavio.p2n.xunbao._helper.useprop;

import android.view.View;

import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;

class PropClickListener implements View.OnClickListener, View.OnLongClickListener {
    final UserPropManager owner;
    private PropHolder holder;

    public PropClickListener(UserPropManager owner, PropHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        returnProp();
    }

    @Override public boolean onLongClick(View v) {
        returnProp();
        return true;
    }

    private void returnProp() {
        PropInfoDao info = this.holder.prop;
        if (info != null) {
            // Amount 0 means the list dropped this prop when it was equipped, so it is put back at
            // the front before its count rises.
            if (info.getAmount() == 0) {
                owner.props.add(0, info);
            }
            info.setAmount(info.getAmount() + 1);
            this.holder.bind(null);
            owner.refreshAll();
        }
    }
}
