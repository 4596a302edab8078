/*
 * Feeds a header-first RecyclerView from the items list, which the activity fills. Each row
 * binding gets its floor, and the floor photo is loaded into the row's thumbnail.
 */
package com.taldavio.p2n.xunbao.visualmap;

import android.content.Context;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.recycler.HeaderRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaFloor;
import com.taldavio.p2n.xunbao.databinding.MapActivityTradeAreaSceneHeadBinding;
import com.taldavio.p2n.xunbao.databinding.MapActivityTradeAreaSceneItemBinding;

/**
 * The trade area's description as the header, then one row per floor with its name and photo.
 */
class TradeAreaFloorAdapter extends HeaderRecyclerAdapter<TradeAreaFloor.GoodsFloorListBean,
        MapActivityTradeAreaSceneItemBinding, MapActivityTradeAreaSceneHeadBinding> {

    TradeAreaFloorAdapter(Context context, ViewGroup parent) {
        super(context, null, R.layout.map_activity_trade_area_scene_head, R.layout.map_activity_trade_area_scene_item, parent);
    }

    @Override
    protected void bindItem(MapActivityTradeAreaSceneItemBinding binding, int position) {
        // Position 0 is the header.
        TradeAreaFloor.GoodsFloorListBean floor = items.get(position - 1);
        binding.setGoodsFloor(floor);
        // Applies the binding at once rather than on the next frame, so a reused row never shows
        // its previous floor.
        binding.executePendingBindings();
        ImageLoaders.displayAd(floor.getFloorPhotoPath(), binding.ivThumb);
    }
}
