/*
 * Turns a tap on a search result into navigation, building the intent from the adapter's context
 * and starting it from the adapter's activity.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Intent;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;
import com.taldavio.p2n.xunbao.shop.ShopActivityGoods;
import com.taldavio.p2n.xunbao.shop.ShopActivityStore;

class SearchResultItemClickListener extends ItemEventListener {
    final SearchResultAdapter adapter;
    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultAdapter adapter, SearchResultActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    //商品进入商品详情，店铺进入店铺详情
    @Override
    public void onItemClick(int position) {
        Object o = adapter.items.get(position);

        Intent intent;
        if (o instanceof GoodsInfo2) {
            intent =
                    ShopActivityGoods.createIntent(adapter.getContext(), ((GoodsInfo2) o).getGoodsId());
        } else if (o instanceof StoreInfo) {
            intent =
                    ShopActivityStore.createIntent(adapter.getContext(), ((StoreInfo) o).getStoreId());
        } else {
            // The early return is needed because intent is assigned only in the two known
            // branches.
            ToastHelper.show("类型不支持");
            return;
        }

        // Uses the adapter's activity rather than this listener's own field; SearchResultAdapter
        // passes the same activity to both.
        adapter.activity.startActivity(intent);
    }
}
