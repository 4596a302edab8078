package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.frame.util.InputUtils;

/**
 * Clears focus and hides the keyboard before changing the status bar style.
 */
class LoginClickListener implements View.OnClickListener
{
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		InputUtils.clearFocus(activity.self());
		InputUtils.hideSoftInput(activity.self());
		activity.setStatusBarTranslucent();
	}
}
