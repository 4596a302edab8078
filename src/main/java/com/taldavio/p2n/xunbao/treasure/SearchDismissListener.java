/*
 * Whenever the popup closes, resets the activity window alpha to 1.0, which is fully opaque.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.widget.PopupWindow;

class SearchDismissListener implements PopupWindow.OnDismissListener {

    final SearchActivity activity;

    SearchDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }

}
