/*
 * Builds the confirmation dialog for deleting a saved login account, passing one
 * DeleteAccountDialogListener as both callbacks so every button press goes through the same
 * handler.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.util.DialogFactory;

class DeleteAccountDialogFactory implements DialogFactory
{
	final LoginActivity activity;

	DeleteAccountDialogFactory(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public BaseDialog createDialog()
	{
		DeleteAccountDialogListener callback = new DeleteAccountDialogListener(this);
		return BaseDialog.create(activity.self(), "你确定删除该账号相关信息吗?", callback, callback);
	}
}
