/*
 * Mutable per-page record holding a data object, its position, a flag and two floats.
 */
package com.taldavio.p2n.frame.widget.viewpager;

class ItemInfo {

    Object data;
    int position;
    boolean scrolling;
    float offset;
    float widthFactor;

}
