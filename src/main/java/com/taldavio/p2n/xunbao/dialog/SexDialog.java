/*
 * Shows the sex selection layout as a dialog that the back key or a touch outside dismisses.
 */
package com.taldavio.p2n.xunbao.dialog;

import android.content.Context;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.xunbao.R;

public class SexDialog extends BaseDialog{
    public SexDialog(Context context) {
        super(context, R.layout.dialog_select_sex);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
