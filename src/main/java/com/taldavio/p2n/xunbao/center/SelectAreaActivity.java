/*
 * Lets the user pick an area from a local city table, one level at a time. The header shows the
 * current location from LocationManager. Choosing a city that has children pushes a
 * CityListFragment listing them; choosing one without children saves it and closes the screen.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.location.LocationInfo;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao.listener.TextHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_select_area);
        RecyclerView rccView = (RecyclerView) findViewById(R.id.rccView);
        rccView.setLayoutManager(new LinearLayoutManager(self()));
        final SelectAreaHeaderAdapter headerAdapter = new SelectAreaHeaderAdapter(this, self(), rccView);
        rccView.setAdapter(headerAdapter);
        final LocationInfo location = LocationManager.getInstance().getLocationInfo();
        // Province, city and district are joined by single spaces.
        headerAdapter.headerBinding.tvCurrentLocation.setText(String.format("%1$s %2$s %3$s", location.getProvince(), location.getCity(), location.getDistrict()));
        headerAdapter.headerBinding.tvCurrentLocation.setOnClickListener(new AddressClearClickListener(
                this));
    }

    List<LocalCity> queryChildCities(String parentId) {
        // A city's children are the rows whose parentId equals the given id.
        return DbUtils.getFixedDb().findAllByWhere(LocalCity.class, String.format("parentId=\"%1$s\"", parentId));
    }

    void selectCity(LocalCity city) {
        List<LocalCity> cities = queryChildCities(city.getId());
        // A city with no children is the final choice: its id is saved under "user_address", a
        // TextHolder with its name is dispatched, and the screen finishes.
        if (cities.size() == 0) {
            ToastHelper.show("你选择了"+city.getAreaName());
            PreferenceStore.putString("user_address", city.getId());
            LifeCycleRegistry.dispatch(new TextHolder(city.getAreaName()));
            finish();
        } else {
            // Otherwise its children appear in a new fragment on the back stack, so back returns
            // to the previous level.
            getSupportFragmentManager().beginTransaction().add(R.id.container, CityListFragment.newInstance(
                    (ArrayList<LocalCity>) cities)).addToBackStack(null).commit();
        }
    }
}
