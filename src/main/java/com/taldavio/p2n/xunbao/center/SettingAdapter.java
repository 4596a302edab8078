/*
 * Binds each SettingItem from the activity's settingItems list to a setting row. Unlike the other
 * adapters here, it sets no listener in its constructor.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.settings.SettingItem;
import com.taldavio.p2n.xunbao.databinding.SettingItemBinding;

class SettingAdapter extends BaseRecyclerAdapter<SettingItem, SettingItemBinding>
{
	final SettingActivity activity;

	public SettingAdapter(SettingActivity activity, Context context)
	{
		super(context, activity.settingItems, R.layout.center_activity_setting_item);
		this.activity = activity;
	}

	@Override
	protected void bindItem(SettingItemBinding itemBinding, int realPos)
	{
		itemBinding.setSetting(items.get(realPos));
	}
}
