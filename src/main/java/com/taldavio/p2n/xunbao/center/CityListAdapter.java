/*
 * Binds each LocalCity of the given list to a select-area item row. It attaches a
 * CityListItemListener that holds the same list, so a tapped position maps back to the city shown
 * there.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;
import com.taldavio.p2n.xunbao.databinding.SelectAreaItemBinding;

import java.util.List;

class CityListAdapter extends BaseRecyclerAdapter<LocalCity, SelectAreaItemBinding>
{
	final CityListFragment fragment;

	public CityListAdapter(CityListFragment fragment, Context context, List list)
	{
		super(context, list, R.layout.center_activity_select_area_item);
		this.fragment = fragment;
		setListener(new CityListItemListener(this, fragment, list));
	}

	@Override
	protected void bindItem(SelectAreaItemBinding itemBinding, int realPos)
	{
		// realPos indexes items directly because this list has no header row to offset.
		itemBinding.setCity(items.get(realPos));
	}
}
