/*
 * Orders ItemInfo entries by ascending position, so position 2 sorts before 5.
 */
package com.taldavio.p2n.frame.widget.viewpager;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator<ItemInfo> {

    @Override
    public int compare(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }

}
