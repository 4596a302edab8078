/*
 * Accepts the forgot-password input only when the code field holds exactly 4 characters and the
 * phone number is 11 characters starting with "1". For example, 13800000000 passes and 2380000000
 * fails.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.listener.InputValidator;

class ForgetPwdPhoneCodeValidator implements InputValidator
{
	final ForgetPwdActivity activity;

	ForgetPwdPhoneCodeValidator(ForgetPwdActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean isValid()
	{
		String telephone = activity.phoneEdit.getText().toString();
		return activity.verifyCodeEdit.getText().length() == 4
				&& telephone.length() == 11
				&& telephone.startsWith("1");
	}
}
