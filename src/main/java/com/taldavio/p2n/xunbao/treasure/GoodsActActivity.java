/*
 * Lists the activities for one goods item. createIntent puts the goods id under "goodsId", and
 * onCreate reads it back, passes it to a GoodsActListRequest and lets ListAgency load the list
 * into a GoodsActAdapter.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.request.GoodsActListRequest;

public class GoodsActActivity extends BaseActivity {

  public static Intent createIntent(Context context, String goodsId) {
    Intent intent = new Intent(context, GoodsActActivity.class);
    intent.putExtra("goodsId", goodsId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    String goodsId = getIntent().getStringExtra("goodsId");
    setContentView(R.layout.treasure_activity_goods_act_list);

    GoodsActAdapter adapter = new GoodsActAdapter(this, self());

    ListAgency
        .create((PullToRefreshRecyclerView) findViewById(R.id.ptrRView), adapter,
            new GoodsActListRequest(this,goodsId))
        .attach().refreshIfNeeded();
    // The click listener holds the adapter and is set only after the list is attached.
    adapter.setListener(new GoodsActClickListener(this, adapter));
  }

}
