/*
 * Turns a tapped item row of the header list into a city choice on SelectAreaActivity.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;

class SelectAreaHeaderListener extends ItemEventListener
{
	final SelectAreaHeaderAdapter headerAdapter;
	final SelectAreaActivity activity;

	SelectAreaHeaderListener(SelectAreaHeaderAdapter headerAdapter, SelectAreaActivity activity)
	{
		this.headerAdapter = headerAdapter;
		this.activity = activity;
	}

	@Override
	public void onItemClick(int realPos)
	{
		// Subtracts one for the header row, matching the adapter's binding, so realPos 3 picks
		// items[2].
		LocalCity city = headerAdapter.items.get(realPos - 1);
		headerAdapter.activity.selectCity(city);
	}
}
