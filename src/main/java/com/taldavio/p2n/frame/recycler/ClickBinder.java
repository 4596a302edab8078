/*
 * Lets an adapter route clicks on extra row views to the holder's click handler.
 */
package com.taldavio.p2n.frame.recycler;

import android.view.View;

public interface ClickBinder {
    ClickBinder bindClickListener(View v);
}
