/*
 * Handles both advert dialog buttons. The confirm button opens the dialog's url in WebActivity,
 * and either button then dismisses the dialog.
 */
package com.taldavio.p2n.xunbao.dialog;

import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.web.WebActivity;

class AdvClickListener implements View.OnClickListener {
    final AdvDialog dialog;

    AdvClickListener(AdvDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                dialog.getContext().startActivity(WebActivity.createIntent(dialog.getContext(), "", dialog.url));
                break;
        }
        // Runs for every bound button, including close, after any activity launch.
        dialog.dismiss();
    }
}
