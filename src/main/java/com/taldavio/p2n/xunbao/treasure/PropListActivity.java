/*
 * Shows the prop mall: onCreate binds the pull-to-refresh list to a PropListAdapter and a
 * PropMallRequest through ListAgency, which starts the first load when needed.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.request.PropMallRequest;

public class PropListActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.treasure_activity_prop_mall);

    PullToRefreshRecyclerView recyclerView =
        (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
    PropListAdapter propListAdapter = new PropListAdapter(this, self());
    ListAgency
        .create(recyclerView, propListAdapter, new PropMallRequest(this)).attach()
        .refreshIfNeeded();

  }
}
