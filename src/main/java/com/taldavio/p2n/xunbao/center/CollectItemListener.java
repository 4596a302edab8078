/*
 * Handles taps on favorite rows. A row tap opens the detail screen that matches the favorite's
 * type, and a tap on the delete view sends a delete request and drops the row from the shared
 * items list. Both read the favorite from the adapter's items by position, so that position must
 * still be valid in the list.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Intent;
import android.view.View;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.FavoriteInfo;
import com.taldavio.p2n.xunbao.center.account.DeleteFavoriteRequest;
import com.taldavio.p2n.xunbao.shop.ShopActivityArea;
import com.taldavio.p2n.xunbao.shop.ShopActivityGoods;
import com.taldavio.p2n.xunbao.shop.ShopActivityStore;
import com.taldavio.p2n.xunbao.treasure.AuctionDetailActivity;
import com.taldavio.p2n.xunbao.treasure.PropDetailActivity;

class CollectItemListener extends ItemEventListener {
    final CollectAdapter adapter;
    final MineCollectActivity activity;

    CollectItemListener(CollectAdapter adapter, MineCollectActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        FavoriteInfo favoriteInfo = adapter.items.get(position);
        // The type picks the target screen, and each screen gets the favorite's fid: 1 area, 2
        // store, 3 goods, 4 prop detail, 5 auction detail. Any other type leaves intent null and
        // shows a toast instead; for example, type 7 shows a message ending in "type7".
        int type = favoriteInfo.getType();
        String fid = favoriteInfo.getFid();
        Intent intent = null;
        switch (type) {
            case 1:
                intent = ShopActivityArea.createIntent(adapter.getContext(), fid);
                break;
            case 2:
                intent = ShopActivityStore.createIntent(adapter.getContext(), fid);
                break;
            case 3:
                intent = ShopActivityGoods.createIntent(adapter.getContext(), fid);
                break;
            case 4:
                intent = PropDetailActivity.createIntent(adapter.getContext(), fid);
                break;
            case 5:
                intent = AuctionDetailActivity.createIntent(adapter.getContext(), fid);
                break;
            default:
                break;
        }
        if (intent == null) {
            ToastHelper.show("找不到该类型 type" + type);
        } else {
            adapter.activity.startActivity(intent);
        }

    }

    @Override
    public void onItemViewClick(View view, int position) {
        switch (view.getId()) {
            case R.id.btn_delete:
                //删除按钮
                if (RequestSender.sendJsonPost(
                        new DeleteFavoriteRequest(this, adapter.items.get(position).getFavoriteId()))) {
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }
}
