/*
 * Shows an area-picker list with a header row. The cities come from queryChildCities and each is
 * bound to an item row, and taps go to SelectAreaHeaderListener.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.HeaderRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;
import com.taldavio.p2n.xunbao.databinding.SelectAreaHeadBinding;
import com.taldavio.p2n.xunbao.databinding.SelectAreaItemBinding;

class SelectAreaHeaderAdapter extends HeaderRecyclerAdapter<LocalCity, SelectAreaItemBinding, SelectAreaHeadBinding>
{
	final SelectAreaActivity activity;

	public SelectAreaHeaderAdapter(SelectAreaActivity activity, Context context, ViewGroup parent)
	{
		// The argument is the four-letter string "null", not a null reference.
		super(context, activity.queryChildCities("null"),
				R.layout.center_activity_select_area_head, R.layout.center_activity_select_area_item, parent);
		this.activity = activity;
		setListener(new SelectAreaHeaderListener(this, activity));
	}

	// position 0 is the header, so items are shifted by one
	@Override
	protected void bindItem(SelectAreaItemBinding itemBinding, int realPos)
	{
		// For example, adapter position 1 binds items[0] and position 4 binds items[3].
		LocalCity city = items.get(realPos - 1);
		itemBinding.setCity(city);
	}
}
