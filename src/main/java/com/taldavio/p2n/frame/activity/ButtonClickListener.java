/*
 * Button callback that receives the owning dialog and the clicked view.
 */
package com.taldavio.p2n.frame.activity;

import android.view.View;

public interface ButtonClickListener {
    public  void onClick(BaseDialog dialog, View v);
}
