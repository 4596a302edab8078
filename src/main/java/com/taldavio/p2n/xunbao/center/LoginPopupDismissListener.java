/*
 * Unchecks the more-accounts toggle whenever the account popup is dismissed, by any means.
 */
package com.taldavio.p2n.xunbao.center;

import android.widget.PopupWindow;

class LoginPopupDismissListener implements PopupWindow.OnDismissListener
{
	final LoginActivity activity;

	LoginPopupDismissListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDismiss()
	{
		activity.moreAccountCheck.setChecked(false);
	}
}
