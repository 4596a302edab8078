/*
 * Toggles the prop list of ShakeAroundFragment: a list that is GONE slides in, and any other
 * visibility slides it out.
 */
package com.taldavio.p2n.xunbao.shake;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ShakeAroundFragment fragment;

    ToggleClickListener(ShakeAroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.recyclerView.getVisibility() == View.GONE) {
            fragment.showList();
        } else {
            fragment.hideList();
        }
    }
}
