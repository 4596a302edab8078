package com.taldavio.p2n.frame.widget.floatingmenu.animation;

/**
 * Tells finishAnimation whether to place the item open or remove it.
 */
public enum MenuAnimationState {

    OPENING,
    CLOSING

}
