/*
 * Handles a buy button for goods, tools or paigoods items. The constructor records kind, id, price
 * and remaining stock. A click on a priced item opens payment, and a click on a free item sends an
 * exchange request. Sold-out items get a toast and go no further, and the login check runs before
 * any purchase. After a free exchange request is sent, local stock and the item's sale count drop
 * so later taps see the new stock.
 */
package com.taldavio.p2n.xunbao.listener;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.app.AppContext;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;
import com.taldavio.p2n.xunbao.treasure.PayActivity;
import com.taldavio.p2n.xunbao.treasure.request.GoodsExchangeRequest;

public class BuyClickListener implements View.OnClickListener {
    private String kind;
    private String entityId;
    private float price;

    private BaseActivity host;
    private int stock;

    private GoodsInfo2 goodsItem;
    private ToolsItem toolItem;

    /**
     * Stock is total minus sold for goods and tools, and fixed at 1 for paigoods. For example, a
     * total of 10 with 10 sold gives 0. An item of any other type leaves price and stock at zero,
     * so its clicks only show the sold-out toast.
     */
    public BuyClickListener(Object item, BaseActivity host, TextView priceView) {
        this.host = host;

        if (item instanceof GoodsInfo2) {
            goodsItem = (GoodsInfo2) item;
            kind = "goods";
            entityId = goodsItem.getGoodsId();

            price = goodsItem.getGoodsPrice();
            stock = goodsItem.getGoodsTotalnum() - goodsItem.getGoodsSalenum();
        } else if (item instanceof ToolsItem) {
            toolItem = (ToolsItem) item;
            kind = "tools";
            entityId = toolItem.getToolsId();

            price = toolItem.getPrice();
            stock = toolItem.getTotalNum() - toolItem.getSaleNum();
        } else if (item instanceof GoodsInfo) {
            GoodsInfo goodsInfo = (GoodsInfo) item;
            kind = "paigoods";
            entityId = goodsInfo.extra;
            price = goodsInfo.getGoodsPrice();
            stock = 1;
        }

        // A free or sold-out item has its price text cleared.
        if (price == 0) {
            priceView.setText("");
        }
        if (stock == 0) {
            priceView.setText("");
        }
    }

    /**
     * Keeps the sale count in step with stock. With a total of 10, stock going from 4 to 3 sets
     * the sale count to 7. The paigoods kind has no item object to update.
     */
    private void decrementStock() {
        if (stock == 0) {
            return;
        }

        stock--;

        if (goodsItem != null) {
            goodsItem.setGoodsSalenum(goodsItem.getGoodsTotalnum() - stock);
        } else if (toolItem != null) {
            toolItem.setSaleNum(toolItem.getTotalNum() - stock);
        }
    }

    @Override
    public void onClick(View v) {
        // Shows a sold-out message and stops.
        if (stock == 0) {
            ToastHelper.show("已经被抢购一空了");
            return;
        }

        // When this check returns true, the click ends here.
        if (LoginChecker.openLoginIfLoggedOut(AppContext.getInstance())) {
            return;
        }

        // Priced items go to the payment screen with kind, id and price, and stock is left
        // unchanged.
        if (price > 0) {
            Intent intent = PayActivity.createIntent(host, kind, entityId, price);
            host.startActivity(intent);
        } else {
            GoodsExchangeRequest request = new GoodsExchangeRequest(host, entityId, kind);
            // Stock is lowered only when sendJsonPost returns true.
            if (RequestSender.sendJsonPost(request)) {
                decrementStock();
            }
        }
    }
}
