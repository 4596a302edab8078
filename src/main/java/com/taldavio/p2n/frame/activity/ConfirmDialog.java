/*
 * Confirmation dialog built on dialog_simple_layout with a message and cancel and sure buttons. It
 * is created through BaseDialog.create, which fills the text and binds both buttons.
 */
package com.taldavio.p2n.frame.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;

public class ConfirmDialog extends BaseDialog {

    TextView messageView, cancelButton, sureButton;

    ConfirmDialog(Context context) {
        super(context);
        // The layout must be inflated into the container before initViews, because findViewById
        // searches the content.
        setContentView(R.layout.dialog_simple_layout);
        initViews();
    }

    void bindClickListener(View targetView, ButtonClickListener listener) {
        targetView.setOnClickListener(new ConfirmClickListener(this,listener));
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_message);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        sureButton = (TextView) findViewById(R.id.btn_sure);
    }
}
