package com.taldavio.p2n.xunbao.treasure;

/**
 * Reloads the refresher; any exception is swallowed.
 */
class RefreshRunnable implements Runnable {
    final TreasureActivity activity;

    RefreshRunnable(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.refresher.reload(true);
        } catch (Exception e) {
        }
    }
}
