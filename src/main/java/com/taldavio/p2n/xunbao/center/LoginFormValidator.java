/*
 * Accepts the login form when the phone field has exactly 11 characters and the password at least
 * 6, so a 5-character password fails.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.listener.InputValidator;

class LoginFormValidator implements InputValidator
{
	final LoginActivity activity;

	LoginFormValidator(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean isValid()
	{
		return activity.phoneEdit.getText().length() == 11
				&& activity.passwordEdit.getText().length() >= 6;
	}
}
