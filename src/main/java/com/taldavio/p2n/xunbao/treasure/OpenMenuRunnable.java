package com.taldavio.p2n.xunbao.treasure;

/**
 * Opens the floating menu; any exception is swallowed.
 */
class OpenMenuRunnable implements Runnable {
    final TreasureActivity activity;

    OpenMenuRunnable(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Any Exception from open is dropped, so run does not pass it on.
            activity.floatingMenu.open(true);
        } catch (Exception e) {
        }
    }
}
