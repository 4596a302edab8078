/*
 * Builds the floor list and its adapter, registers for bus events, then requests the floor guide
 * tagged with this screen. When the matching response arrives, it sets the title and the header
 * text, and the response's floor list replaces the rows.
 */
package com.taldavio.p2n.xunbao.visualmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaFloor;

/**
 * The floor guide of a trade area: its description, then its floors from the top one down.
 */
public class TradeAreaSceneActivity extends BaseActivity {

    private TradeAreaFloorAdapter adapter;

    public static Intent createIntent(Context context, String tradeAreaId) {
        Intent intent = new Intent(context, TradeAreaSceneActivity.class);
        // The key must match the one onCreate reads.
        intent.putExtra("tradeAreaId", tradeAreaId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visualmap_activity_trade_area_scene);
        setTitle(R.string.guide);
        RecyclerView floorList = (RecyclerView) findViewById(R.id.rv_floors);
        floorList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TradeAreaFloorAdapter(this, floorList);
        floorList.setAdapter(adapter);
        // Registration comes before the request so the response can't arrive unheard.
        registerRx();
        RequestSender.sendGet(new TradeAreaFloorRequest(tag, getIntent().getStringExtra("tradeAreaId")));
    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(TradeAreaFloorResponse response) {
        // The bus is shared, so a response sent for another screen's tag is ignored.
        if (response.rejectsTag(this))
            return;
        TradeAreaFloor floor = response.data;
        setTitle(floor.getBusinessGroupName());
        adapter.headerBinding.tvDes.setText(floor.getBusinessGroupInfo());
        // Clear then add replaces the rows; a null floor list leaves none.
        adapter.items.clear();
        if (floor.getGoodsFloorList() != null) {
            adapter.items.addAll(floor.getGoodsFloorList());
        }
        adapter.notifyDataSetChanged();
    }
}
