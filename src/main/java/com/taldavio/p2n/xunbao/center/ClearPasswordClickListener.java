/*
 * Empties the login screen's password field on each click.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener
{
	final LoginActivity activity;

	ClearPasswordClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.passwordEdit.setText("");
	}
}
