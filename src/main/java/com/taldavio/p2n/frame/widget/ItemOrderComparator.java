/*
 * Sorts ItemInfo entries by ascending order; with orders 3 and 1, the second sorts first.
 */
package com.taldavio.p2n.frame.widget;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator {
	public int compareItems(ItemInfo lhs, ItemInfo rhs) {
		return lhs.order - rhs.order;
	}

	public int compare(Object first, Object second) {
		return this.compareItems((ItemInfo) first, (ItemInfo) second);
	}
}
