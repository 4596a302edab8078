package com.taldavio.p2n.xunbao.treasure;

/**
 * Opens the floating menu; any exception is swallowed.
 */
class RefreshRunnable implements Runnable {
    final TreasureActivity activity;

    RefreshRunnable(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.floatingMenu.open(true);
        } catch (Exception e) {
        }
    }
}
