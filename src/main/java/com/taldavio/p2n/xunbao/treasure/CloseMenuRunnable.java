package com.taldavio.p2n.xunbao.treasure;

/**
 * Closes the floating menu if it is still open, so the menu shown at start folds away by itself.
 */
class CloseMenuRunnable implements Runnable {
    final TreasureActivity activity;

    CloseMenuRunnable(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check makes the close do nothing when the menu is already closed.
        if (activity.floatingMenu.isOpen()) {
            activity.floatingMenu.close(true);
        }
    }
}
