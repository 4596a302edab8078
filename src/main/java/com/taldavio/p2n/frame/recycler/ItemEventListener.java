/*
 * Callback for row clicks: onItemClick must be implemented, while onItemViewClick is optional.
 */
package com.taldavio.p2n.frame.recycler;

import android.view.View;

public abstract class ItemEventListener {
    public abstract void onItemClick(int p);

    /**
     * Empty default, so only listeners that care about child-view clicks override it.
     */
    public void onItemViewClick(View v, int p) {

    }
}
