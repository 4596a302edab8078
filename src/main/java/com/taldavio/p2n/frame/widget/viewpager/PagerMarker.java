/*
 * Empty interface: it declares no members, so implementing it requires nothing.
 */
package com.taldavio.p2n.frame.widget.viewpager;

interface PagerMarker {
}
