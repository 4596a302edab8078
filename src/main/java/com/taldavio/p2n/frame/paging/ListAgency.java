/*
 * Connects a RecyclerView to its adapter and a PagedListLoader; the RecyclerView may sit inside a
 * pull-to-refresh wrapper. The adapter's item list is shared with the loader, so loaded pages land
 * directly in it. Callers create it, call attach to set the adapter and hook up pull gestures,
 * then call refreshIfNeeded or reload to start loading. The loader calls back onDataLoaded,
 * setNoMoreData and finishRefresh, and those callbacks update the list and its state view.
 */
package com.taldavio.p2n.frame.paging;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.activity.BaseViewHolder;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;

import java.util.List;

public final class ListAgency<T> {
    private final PullToRefreshRecyclerView pullView;
    private final RecyclerView recyclerView;
    private final PagedListLoader pageController;
    private final RecyclerView.Adapter adapter;
    /**
     * Cleared by setNoMoreData and set again by reload.
     */
    private boolean loadMoreEnabled = true;

    private ListAgency(PullToRefreshRecyclerView pullView, RecyclerView recyclerView,
                       RecyclerView.Adapter adapter, List<T> data,
                       PagedListLoader<T> pageController) {
        this.pullView = pullView;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.pageController = pageController;
        // Gives the loader the adapter's own list, so the loader's clear and add calls change what
        // the adapter shows.
        if (pageController != null) pageController.bindAgency(this, data);
    }

    /**
     * Without a pull view there are no pull gestures and finishRefresh does nothing; loading goes
     * through refreshIfNeeded to onLoadMore.
     */
    public static <T> ListAgency create(RecyclerView recyclerView, com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter<T, ? extends ViewDataBinding> adapter,
                                        PagedListLoader<T> pageController) {
        return new ListAgency<>(null, recyclerView, adapter, adapter.items, pageController);
    }

    public static <T> ListAgency create(PullToRefreshRecyclerView pullView,
                                        com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter<T, ? extends ViewDataBinding> adapter, PagedListLoader<T> pageController) {
        return new ListAgency<>(pullView, pullView.getRefreshableView(), adapter, adapter.items, pageController);
    }

    public static <T> ListAgency create(PullToRefreshRecyclerView pullView,
                                        BaseRecyclerAdapter<T, ? extends BaseViewHolder> adapter,
                                        PagedListLoader<T> pageController) {
        return new ListAgency<>(pullView, pullView.getRefreshableView(), adapter, adapter.getData(), pageController);
    }

    private void bindRefresh() {
        pullView.setOnRefreshListener(new PullRefreshListener(this));
    }

    /**
     * Once there is no more data, a pull-up only stops the refresh animation and shows the
     * has-data state.
     */
    final void onLoadMore() {
        if (loadMoreEnabled) {
            pageController.loadNextPage();
        } else {
            finishRefresh(true, null);
        }
    }

    public ListAgency attach() {
        if (pullView != null) {
            pullView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(adapter);
        }
        // Refresh gestures are hooked up only when there is both a pull view and a loader.
        if (pullView != null && pageController != null) {
            bindRefresh();
        }
        return this;
    }

    /**
     * Needs a pull view, because the state tip is read from it after the request is sent; preTip
     * is passed on to that tip.
     */
    public void reload(boolean preTip) {
        if (pageController == null) return;
        loadMoreEnabled = true;
        pageController.refresh();
        pullView.getStateTip().onReload(preTip);
    }

    public void finishRefresh(boolean hasData, ErrorMessage msg) {
        if (pullView == null) return;
        // 停止刷新动画
        pullView.onRefreshComplete();
        // 设置状态视图
        pullView.getStateTip().onLoaded(hasData, msg);
    }

    public ListAgency refreshIfNeeded() {
        if (pageController != null) {
            if (pullView != null) {
                reload(true);
            } else {
                // Without a pull view, loading advances the page: the first call takes page from 0
                // to 1 and fetches the first page.
                onLoadMore();
            }
        }
        return this;
    }

    public void refreshIfEmpty() {
        // Reloads only when the adapter is empty, a pull view exists and no refresh is running.
        if (adapter.getItemCount() == 0 && pullView != null && !pullView.isRefreshing()) {
            refreshIfNeeded();
        } else {
            Logger.debug("ListViewAgency", "不需要加载");

        }
    }

    /**
     * Does nothing without a pull view, so in that case load-more is never turned off.
     */
    public void setNoMoreData() {
        if (pullView != null) {
            loadMoreEnabled = false;
            pullView.setLoadMoreTip(false);
        }
    }

    public void onDataLoaded() {
        // Redraws the whole list, because the loader may have cleared and refilled it.
        adapter.notifyDataSetChanged();
    }
}
