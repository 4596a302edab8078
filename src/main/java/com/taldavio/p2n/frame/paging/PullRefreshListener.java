/*
 * Routes pull gestures to a ListAgency. Pulling down reloads from the first page without the
 * pre-load tip. Pulling up loads the next page, or once no data remains, just ends the refresh.
 */
package com.taldavio.p2n.frame.paging;

import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final ListAgency agency;

    PullRefreshListener(ListAgency agency) {
        this.agency = agency;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        Logger.debug("ListViewAgency", "onPullDownToRefresh 向下拉刷新");
        agency.reload(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        agency.onLoadMore();
        Logger.debug("ListViewAgency", "onPullUpToRefresh 向上拉加载");
    }
}
