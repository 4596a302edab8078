/*
 * Reacts to the gender dialog's buttons. Male sets sex number 0 and female sets 1, each writing
 * the matching label on the profile screen. Every press then closes the dialog and posts the
 * request.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.ProfileUpdateRequest;
import com.taldavio.p2n.xunbao.dialog.SexDialog;

class GenderSelectListener implements View.OnClickListener
{
	final GenderDialogFactory factory;
	final SexDialog dialog;

	GenderSelectListener(GenderDialogFactory factory, SexDialog sexDialog)
	{
		this.factory = factory;
		dialog = sexDialog;
	}

	@Override
	public void onClick(View v)
	{
		ProfileUpdateRequest request = new ProfileUpdateRequest(null);
		switch (v.getId()) {
			case R.id.btn_male:
				request.setSexNo(0);
				factory.activity.sexView.setText("男");
				break;
			case R.id.btn_female:
				request.setSexNo(1);
				factory.activity.sexView.setText("女");
				break;
			default:
				break;
		}
		// This runs for every button, cancel included, so the dismissal and the post below happen
		// on each tap.
		dialog.dismiss();
		RequestSender.sendJsonPost(request);
	}
}
