package com.taldavio.p2n.xunbao.center;

import android.view.View;

/**
 * A click only changes the status bar style. It saves no name.
 */
class UpdateNameClickListener implements View.OnClickListener
{
	final UpdateNameActivity activity;

	UpdateNameClickListener(UpdateNameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.setStatusBarTranslucent();
	}
}
