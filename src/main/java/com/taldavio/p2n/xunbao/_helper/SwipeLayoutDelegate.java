/*
 * Passes one swipe item's state changes to the tracker. Starting to open, or finishing opening,
 * closes every open item with animation, and an item that has opened is then recorded. Closing
 * removes the item from the list.
 */
package com.taldavio.p2n.xunbao._helper;

import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemDelegate;
import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;

@SuppressWarnings("ALL")
class SwipeLayoutDelegate implements SwipeItemDelegate {
    final SwipeLayoutTracker owner;

    SwipeLayoutDelegate(SwipeLayoutTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened(SwipeItemLayout swipeItemLayout) {
        // Closing the others first leaves the new item as the only entry.
        owner.closeAll();
        owner.openLayouts.add(swipeItemLayout);
    }

    @Override
    public void onClosed(SwipeItemLayout swipeItemLayout) {
        owner.openLayouts.remove(swipeItemLayout);
    }

    @Override
    public void onStartOpen(SwipeItemLayout swipeItemLayout) {
        owner.closeAll();
    }
}
