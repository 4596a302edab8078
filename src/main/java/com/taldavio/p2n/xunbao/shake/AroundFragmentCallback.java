/*
 * Item listener handed to the prop recycler of ShakeAroundFragment; a click on any prop, whatever
 * its position, slides the prop list back out.
 */
package com.taldavio.p2n.xunbao.shake;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class AroundFragmentCallback extends ItemEventListener {

    final ShakeAroundFragment fragment;

    AroundFragmentCallback(ShakeAroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.hideList();
    }
}
