/*
 * Runs a tapped setting's own click action with the activity, then rebinds that row.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao.center.settings.SettingItem;

class SettingItemListener extends ItemEventListener
{
	final SettingActivity activity;
	final SettingAdapter adapter;

	SettingItemListener(SettingActivity activity, SettingAdapter adapter)
	{
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(int position)
	{
		SettingItem settingItem = adapter.items.get(position);
		settingItem.performClick(activity.self());
		// performClick may change the item, and the row shows the new state only once it is
		// rebound here.
		adapter.notifyItemChanged(position);
	}
}
