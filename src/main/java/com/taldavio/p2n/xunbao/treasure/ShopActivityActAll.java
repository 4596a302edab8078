/*
 * Screen listing activities in a pull-to-refresh list. onCreate reads a type and an id from the
 * start intent and builds a request scoped by them when both are present, otherwise an unscoped
 * one. ListAgency then ties the list, ActListAdapter and request together and loads data if
 * needed.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.ActListAdapter;
import com.taldavio.p2n.xunbao.shop.request.ActivityListRequest;

public class ShopActivityActAll extends BaseActivity {


    /**
     * A type of -1 or a null id makes onCreate fall back to the unscoped request, since -1 is also
     * the default when the extra is missing.
     */
    public static Intent getStartIntent(Context context, int type, String id) {
        Intent intent = new Intent(context, ShopActivityActAll.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_act_all);

        int type = getIntent().getIntExtra("type", -1);
        String id = getIntent().getStringExtra("id");

        ActivityListRequest request = null;
        if (id != null && type != -1) {
            request = new ActivityListRequest(this, 10, type, id);
        } else
            request = new ActivityListRequest(this);

        ListAgency.create((PullToRefreshRecyclerView) findViewById(R.id.ptrRView), new ActListAdapter(self()), request)
                .attach()
                .refreshIfNeeded();
    }
}
