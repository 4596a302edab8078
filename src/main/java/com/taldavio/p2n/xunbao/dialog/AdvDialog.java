/*
 * Shows the screen advert layout and sends clicks on its confirm and close buttons to one
 * AdvClickListener, which reads url from this dialog at click time.
 */
package com.taldavio.p2n.xunbao.dialog;

import android.content.Context;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.xunbao.R;

public class AdvDialog extends BaseDialog {
    String url;

    public AdvDialog(Context context) {
        super(context, R.layout.dialog_screen_adv);
        ViewBinder.bindClicksInView(getContentView(), new AdvClickListener(this)
                , R.id.btn_sure, R.id.btn_close);
    }

    /**
     * Call this before confirm is tapped, because url stays null until set and is handed to
     * WebActivity as it is.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
