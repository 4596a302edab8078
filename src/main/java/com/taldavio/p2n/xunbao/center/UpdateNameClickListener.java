/*
 * Passes each click straight to UpdateNameActivity.saveNickName, ignoring the clicked view.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

/**
 * Saves the typed nickname.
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
		activity.saveNickName();
	}
}
