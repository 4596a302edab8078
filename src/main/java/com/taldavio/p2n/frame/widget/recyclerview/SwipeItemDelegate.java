package com.taldavio.p2n.frame.widget.recyclerview;

/**
 * Told when a SwipeItemLayout starts to open, has opened, and has closed.
 */
public interface SwipeItemDelegate {

    void onOpened(SwipeItemLayout swipeItemLayout);

    void onClosed(SwipeItemLayout swipeItemLayout);

    void onStartOpen(SwipeItemLayout swipeItemLayout);
}
