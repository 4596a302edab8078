package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.frame.util.InputUtils;

/**
 * Clears focus and hides the keyboard before showing the saved-account popup.
 */
class MoreAccountClickListener implements View.OnClickListener
{
	final LoginActivity activity;

	MoreAccountClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		InputUtils.clearFocus(activity.self());
		InputUtils.hideSoftInput(activity.self());
		// Focus is cleared and the keyboard hidden first, so the popup does not open with the
		// keyboard up.
		activity.showAccountPopup();
	}
}
