package com.taldavio.p2n.frame.widget;

/**
 *描述pager中正使用的页面。
 */
class ItemInfo {
	Object value;
	/**
	 * Sort key used by ItemOrderComparator.
	 */
	int order;
	boolean decor;
	float scale;
	int index;
	float offset;
}
