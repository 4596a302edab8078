package com.taldavio.p2n.frame.paging;

import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.p;

class PullRefreshListener implements p<RecyclerView> {
    final ListAgency agency;

    PullRefreshListener(ListAgency agency) {
        this.agency = agency;
    }

    @Override
    public void a(PullToRefreshBase<RecyclerView> refreshView) {
        Logger.debug("ListViewAgency", "onPullDownToRefresh 向下拉刷新");
        agency.reload(false);
    }

    @Override
    public void b(PullToRefreshBase<RecyclerView> refreshView) {
        agency.onLoadMore();
        Logger.debug("ListViewAgency", "onPullUpToRefresh 向上拉加载");
    }
}
