/*
 * Dialog factory that DialogManager.toggleDialog calls to build the ad dialog; it keeps the new
 * AdvDialog on the owner, so later show calls only change its URL.
 */
package com.taldavio.p2n.xunbao._helper;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.util.DialogFactory;
import com.taldavio.p2n.xunbao.dialog.AdvDialog;

class ShowAdvCallback implements DialogFactory {

    final ScreenAdvController owner;
    final String adKey;

    ShowAdvCallback(ScreenAdvController owner, String adKey) {
        this.owner = owner;
        this.adKey = adKey;
    }

    @Override
    public BaseDialog createDialog() {
        owner.adView = new AdvDialog(owner.host);
        owner.adView.setUrl(adKey);
        return owner.adView;
    }
}
