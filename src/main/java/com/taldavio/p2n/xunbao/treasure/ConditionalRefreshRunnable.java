package com.taldavio.p2n.xunbao.treasure;

/**
 * Re-asserts the refreshing state only if it is already set, so a finished refresh stays stopped.
 */
class ConditionalRefreshRunnable implements Runnable {
    final TreasureActivity activity;

    ConditionalRefreshRunnable(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.refresher.isRefreshing()) {
            activity.refresher.setRefreshing(true);
        }
    }
}
