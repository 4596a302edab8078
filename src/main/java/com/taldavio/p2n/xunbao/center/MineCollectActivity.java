/*
 * Opens the user's favorites as a pull-to-refresh list backed by FavoriteListRequest and
 * CollectAdapter. Before that, it computes the time elapsed since the start of today, formats it
 * as a label and writes it to the debug log.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.util.Log;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;
import com.taldavio.p2n.xunbao.center.account.FavoriteListRequest;

public class MineCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_collect);
        long todayStart = DateFormatUtils.computeTodayStart();
        long now = System.currentTimeMillis();
        // The time since today's start in milliseconds; for example, at 01:00 it is 3600000.
        long dif = now - todayStart;
        String timeStr = DateFormatUtils.formatTimeLabel(dif);
        Log.d(tag, "timeStr = " + timeStr);
        PullToRefreshRecyclerView ptrlRView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
        // Binds the pull-to-refresh list to the favorites request and loads it at once if needed.
        ListAgency.create(ptrlRView,
                new CollectAdapter(this, self(), ptrlRView.getRefreshableView()),
                new FavoriteListRequest(this)).attach().refreshIfNeeded();
    }
}
