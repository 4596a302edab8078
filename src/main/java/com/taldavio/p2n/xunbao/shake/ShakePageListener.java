/*
 * On each page change, switches the activity background to that page's colour and cancels any
 * running prop animation on the shared animation view.
 */
package com.taldavio.p2n.xunbao.shake;

import com.taldavio.p2n.frame.listener.PageChangeListenerAdapter;

class ShakePageListener extends PageChangeListenerAdapter {

    final ShakeActivityMain activity;

    ShakePageListener(ShakeActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.setTabColor(position);
        activity.propAnimView.cancelAnimation();
    }
}
