/*
 * Shows a list of cities handed in at creation. newInstance stores the ArrayList in the arguments
 * under "tag_cities". initData reads it back and binds it through a CityListAdapter on the
 * fragment's root view, which is a vertical RecyclerView.
 */
package com.taldavio.p2n.xunbao.center;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;

import java.util.ArrayList;
import java.util.List;

public final class CityListFragment extends BaseFragment<SelectAreaActivity>
{
	public static Fragment newInstance(ArrayList<LocalCity> arrayList)
	{
		Fragment fragment = new CityListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("tag_cities", arrayList);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.layout_recyclerview_rcc;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void initData()
	{
		// The layout's root must itself be a RecyclerView, or this cast throws.
		RecyclerView recyclerView = (RecyclerView) getRootView();
		recyclerView.setClickable(true);
		recyclerView.setBackgroundColor(Color.WHITE);
		recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
		// getArguments() returns null when the fragment was not built through newInstance, and the
		// suppressed ConstantConditions warning covers this call.
		List cities = (List) getArguments().getSerializable("tag_cities");
		CityListAdapter adapter = new CityListAdapter(this, getBaseActivity(), cities);
		recyclerView.setAdapter(adapter);
	}
}
