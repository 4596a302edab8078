package com.taldavio.p2n.frame.widget.recyclerview;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;
import com.taldavio.p2n.frame.http.ErrorMessage;

/**
 * Pull-to-refresh RecyclerView: pull down reloads, pull up loads more. A tip over the empty list
 * tells the user that it is loading, that there is no data, or why loading failed.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView>
        implements AppBarLayout.OnOffsetChangedListener {

    private StateTip stateTip;
    private int appBarOffset;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
        setMode(Mode.BOTH);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.BOTH);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return appBarOffset == 0 && !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }

    public RecyclerView getRecyclerView() {
        return getRefreshableView();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getRefreshableView().setLayoutManager(layoutManager);
    }

    /**
     * With false, pulling up only tells that there is no more data.
     */
    public void setLoadMoreTip(boolean hasMore) {
        ILoadingLayout footer = getLoadingLayoutProxy(false, true);
        Context context = getContext();
        footer.setPullLabel(hasMore ? context.getString(R.string.pull_to_refresh_from_bottom_pull_label) : "没有更多数据了");
        footer.setReleaseLabel(hasMore ? context.getString(R.string.pull_to_refresh_from_bottom_release_label) : "没有更多数据了");
        footer.setRefreshingLabel(hasMore ? context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label) : "没有更多数据了");
    }

    /**
     * Pulling down is allowed only while the app bar is fully expanded.
     */
    public void setAppBarLayout(AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
    }

    /**
     * The tip shown over the list.
     */
    public StateTip getStateTip() {
        if (stateTip == null) {
            stateTip = new StateTip(this);
        }
        return stateTip;
    }

    /**
     * Text centred over the list, shown only while the list is empty.
     */
    public static class StateTip {
        final PullToRefreshRecyclerView owner;
        final TextView tipView;

        StateTip(PullToRefreshRecyclerView owner) {
            this.owner = owner;
            tipView = new TextView(owner.getContext());
            tipView.setGravity(Gravity.CENTER);
            tipView.setVisibility(View.GONE);
            owner.getRefreshableViewWrapper().addView(tipView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        /**
         * A reload starts: load more is possible again, and with preTip an empty list says it is
         * loading.
         */
        public void onReload(boolean preTip) {
            owner.setLoadMoreTip(true);
            RecyclerView.Adapter adapter = owner.getRefreshableView().getAdapter();
            boolean empty = adapter == null || adapter.getItemCount() == 0;
            show(preTip && empty, owner.getContext().getString(R.string.pull_to_refresh_refreshing_label));
        }

        /**
         * Loading ended: without data the tip shows the message, or that there is no data.
         */
        public void onLoaded(boolean hasData, ErrorMessage msg) {
            String text = msg == null || msg.getMessage() == null ? "暂无数据" : msg.getMessage();
            show(!hasData, text);
        }

        private void show(boolean visible, String text) {
            tipView.setText(text);
            tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
