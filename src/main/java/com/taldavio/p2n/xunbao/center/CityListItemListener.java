/*
 * Forwards a tapped city row to the hosting SelectAreaActivity's selectCity, reading the city from
 * the same raw list the adapter binds.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;

import java.util.List;

class CityListItemListener extends ItemEventListener
{
	final CityListAdapter adapter;
	final CityListFragment fragment;
	final List cities;

	CityListItemListener(CityListAdapter adapter, CityListFragment fragment, List list)
	{
		this.adapter = adapter;
		this.fragment = fragment;
		this.cities = list;
	}

	@Override
	public void onItemClick(int realPos)
	{
		// The activity is reached through the adapter's fragment, which is the same fragment held
		// in this listener's own field.
		adapter.fragment.getBaseActivity().selectCity((LocalCity) cities.get(realPos));
	}
}
