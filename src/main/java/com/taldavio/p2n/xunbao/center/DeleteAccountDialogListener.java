/*
 * Handles every button of the delete-account dialog. Only the button with id btn_sure deletes the
 * selected account, and every button clears the selection and closes the dialog.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.activity.ButtonClickListener;
import com.taldavio.p2n.xunbao.R;

class DeleteAccountDialogListener implements ButtonClickListener
{
	final DeleteAccountDialogFactory factory;

	DeleteAccountDialogListener(DeleteAccountDialogFactory factory)
	{
		this.factory = factory;
	}

	@Override
	public void onClick(BaseDialog dialog, View btn)
	{
		switch (btn.getId()) {
			case R.id.btn_sure:
				factory.activity.deleteSelectedAccount();
				break;
			default:
				break;
		}
		// This runs for every button, so the pending selection is cleared whether the user
		// confirmed or not.
		factory.activity.selectedAccount = null;
		dialog.dismiss();
	}
}
