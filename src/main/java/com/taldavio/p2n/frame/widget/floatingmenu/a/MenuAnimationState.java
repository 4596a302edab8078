package com.taldavio.p2n.frame.widget.floatingmenu.a;

/**
 * Tells finishAnimation whether to place the item open or remove it.
 */
public enum MenuAnimationState {

    OPENING,
    CLOSING

}
