package com.taldavio.p2n.xunbao.center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Tab 0 shows chests and every other tab shows props. The number of tabs comes from tabTitles.
 */
class MineChestPagerAdapter extends FragmentPagerAdapter
{
	final MineChestActivity activity;

	public MineChestPagerAdapter(MineChestActivity activity)
	{
		super(activity.self().getSupportFragmentManager());
		this.activity = activity;
	}

	/**
	 * Get the Fragment by position.
	 *
	 * @param position the position of the fragment
	 * @return fragment instance
	 */
	@Override
	public Fragment getItem(int position)
	{
		return position == 0 ? new MineChestListFragment() : new MinePropFragment();
	}

	// fragments are kept instead of being destroyed
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
	}

	/**
	 * The tab size equals {@link android.support.v4.view.PagerAdapter#getCount}
	 */
	@Override
	public int getCount()
	{
		return activity.tabTitles.length;
	}

	/**
	 * Get the tab name
	 *
	 * @param position the position of the tab
	 * @return the tab name
	 */
	@Override
	public CharSequence getPageTitle(int position)
	{
		return activity.tabTitles[position];
	}
}
