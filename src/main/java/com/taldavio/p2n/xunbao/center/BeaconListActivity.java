/*
 * Shows the beacon devices held by the shared BeaconScanner in a pull-to-refresh list and redraws
 * the list whenever the scanner reports a change. The activity adds itself as a scanner listener
 * in initListener and removes itself in onDestroy. The adapter is given
 * beaconManager.getDevices(), and each device callback calls notifyDataSetChanged on it. The
 * scan-distance field starts with the scanner's maxAddDistance, and the two buttons are handled by
 * BeaconListClickListener.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconDevice;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconListener;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao.adapter.BeaconAdapter;

public class BeaconListActivity extends BaseActivity implements BeaconListener {

    private PullToRefreshRecyclerView recyclerView;
    private BeaconAdapter adapter;
    private BeaconScanner beaconManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BeaconScanner.getInstance() gives a single shared scanner, and initListener, initData
        // and onDestroy all rely on this field being set.
        beaconManager = BeaconScanner.getInstance();
        setContentView(R.layout.layout_activity_normal_list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the shared scanner would keep calling back into this destroyed activity
        // and its adapter.
        beaconManager.removeListener(BeaconListActivity.this);
    }

    @Override
    public void initView() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
        scanDistanceEdit = (EditText) findViewById(R.id.et_scan_distance);
        // The field starts with the scanner's static maxAddDistance, shown as text.
        scanDistanceEdit.setText(String.valueOf(BeaconScanner.maxAddDistance));
    }

    @Override
    public void initListener() {
        beaconManager.addListener(BeaconListActivity.this);
        ViewBinder.bindClicksInActivity(this, new BeaconListClickListener(this),
                R.id.btn_scan, R.id.btn_scan_distance);

    }

    @Override
    public void initData() {
        adapter = new BeaconAdapter(this, beaconManager.getDevices());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No request is given to ListAgency here, so the list shows only what the scanner holds.
        ListAgency.create(recyclerView, adapter, null).attach();
    }


    @Override
    public void onBeaconsUpdated() {
        adapter.notifyDataSetChanged();
    }


    /**
     * The whole list is redrawn, so allRemoved and device are not needed to update the view.
     */
    @Override
    public void onBeaconRemoved(boolean allRemoved, BeaconDevice device) {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onTasksChanged() {

    }


    @Override
    public void onBeaconFound(BeaconDevice changedBeacon) {
        adapter.notifyDataSetChanged();
    }


    EditText scanDistanceEdit;
}
