/*
 * Creates the gender picker for the profile screen. The male, female and cancel buttons all go to
 * one GenderSelectListener, which updates the label, dismisses the dialog and posts a profile
 * update.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.util.DialogFactory;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.dialog.SexDialog;

class GenderDialogFactory implements DialogFactory
{
	final UpdateUserInfoActivity activity;

	GenderDialogFactory(UpdateUserInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public BaseDialog createDialog()
	{
		SexDialog sexDialog = new SexDialog(activity.self());
		// The listener keeps this dialog so it can dismiss it after any button press.
		GenderSelectListener callback = new GenderSelectListener(this, sexDialog);
		sexDialog.setViewClickListener(R.id.btn_male, callback)
				.setViewClickListener(R.id.btn_female, callback)
				.setViewClickListener(R.id.btn_cancel, callback);
		return sexDialog;
	}
}
