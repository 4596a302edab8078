package com.taldavio.p2n.frame.widget;

/**
 * Marker interface.
 */
interface Marker {
}
