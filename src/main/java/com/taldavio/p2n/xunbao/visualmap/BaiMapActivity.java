package com.taldavio.p2n.xunbao.visualmap;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.frame.util.MapNavigator;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;
import com.taldavio.p2n.xunbao.shop.ShopActivityArea;
import com.taldavio.p2n.xunbao.shop.request.CityStoreListRequest;
import com.taldavio.p2n.xunbao.shop.request.CityStoreRefreshResponse;

/**
 * The trade areas near the user on a map: the list the home page loaded (CityStoreListRequest),
 * drawn again whenever that list reloads. A tapped one shows its name and address, to open its
 * page or to navigate there in a map app.
 */
public class BaiMapActivity extends BaseActivity implements StoreMapView.OnMarkerClickListener, View.OnClickListener {

    private StoreMapView mapView;
    private TradeAreaDetail selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visualmap_activity_map);
        setTitle(R.string.business_area);
        mapView = (StoreMapView) findViewById(R.id.map_view);
        mapView.setOnMarkerClickListener(this);
        // Draws the list that is already cached, so the map isn't empty until the next reload.
        showStores();
        // Both buttons do nothing until a marker has been tapped.
        ViewBinder.bindClicksInActivity(this, this, R.id.btn_enter, R.id.btn_guide);
        registerRx();
    }

    /** The home list's refresh signal, whoever sent the request. */
    @com.google.common.eventbus.Subscribe
    public void onEvent(CityStoreRefreshResponse response) {
        showStores();
    }

    private void showStores() {
        double lat = LocationManager.getLatitude();
        double lon = LocationManager.getLongitude();
        // 0,0 is no location yet; it would stretch the map over half the globe.
        if (lat != 0 || lon != 0) {
            mapView.setUserLocation(lat, lon);
        }
        // A selection that is no longer in the list stops being highlighted (see
        // StoreMapView.setStores).
        mapView.setStores(CityStoreListRequest.getCachedStores());
    }

    @Override
    public void onMarkerClick(TradeAreaDetail store) {
        // Kept for the enter and guide buttons. The panel is only ever made visible here; a later
        // tap just refills it.
        selected = store;
        mapView.setSelected(store);
        ((TextView) findViewById(R.id.tv_name)).setText(store.getBusinessGroupName());
        ((TextView) findViewById(R.id.tv_address)).setText(store.getBusinessGroupAddress());
        ((TextView) findViewById(R.id.tv_distance)).setText(store.getDistanceText());
        findViewById(R.id.layout_store).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Before the first marker tap there is nothing to open or navigate to.
        if (selected == null) return;
        switch (v.getId()) {
            case R.id.btn_enter:
                startActivity(ShopActivityArea.createIntent(this, selected.getBusinessGroupId()));
                break;
            case R.id.btn_guide:
                // Stored coordinates are Baidu's BD-09 (LocationManager converts to it); the map apps take GCJ-02.
                double[] latLon = MapNavigator.bd09ToGcj02(selected.getLat(), selected.getLon());
                // A false return is taken to mean neither supported map app is installed.
                if (!MapNavigator.openNavigation(this, selected.getBusinessGroupName(), latLon[0], latLon[1])) {
                    ToastHelper.show("未安装高德地图或百度地图");
                }
                break;
            default:
                break;
        }
    }
}
