/*
 * Screen listing goods in a pull-to-refresh list, optionally scoped by a type and id from the
 * start intent. onCreate picks a scoped request when the id is present and the type is not the -1
 * default, otherwise an unscoped one. ListAgency then ties the list, ShopGoodsAdapter and request
 * together, and tapping a row opens the goods page.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.request.StoreGoodsListRequest;

public class ShopActivityGoodsAll extends BaseActivity {

    public static Intent getStartIntent(Context context, int type, String id) {
        Intent intent = new Intent(context, ShopActivityGoodsAll.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_goods_all);

        String id = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", -1);

        StoreGoodsListRequest request = null;
        if (id != null && type != -1) {
            request = new StoreGoodsListRequest(this, type, id);
        } else
            request = new StoreGoodsListRequest(this);

        // The adapter gets the activity twice: as its owning screen for the click listener and,
        // through self(), as its Context.
        ListAgency.create((PullToRefreshRecyclerView) findViewById(R.id.ptrRView), new ShopGoodsAdapter(this, self()), request)
                .attach()
                .refreshIfNeeded();
    }
}
