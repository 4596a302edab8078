/*
 * Accepts the new-password fields when both hold at least 6 characters. It does not compare them,
 * so "abcdef" and "123456" pass together.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.listener.InputValidator;

class PasswordLengthValidator implements InputValidator
{
	final ForgetPwdActivity activity;

	PasswordLengthValidator(ForgetPwdActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean isValid()
	{
		return activity.passwordEdit.getText().length() >= 6
				&& activity.passwordSureEdit.getText().length() >= 6;
	}
}
