/*
 * Passes each checked-state change of the toggle to the edit text's updateTransformation, so
 * checked and unchecked select its two modes.
 */
package com.taldavio.p2n.frame.widget;

import android.widget.CompoundButton;

/**
 * 密码可见性监听类.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final EditTextShowHideTip tip;

	PasswordVisibilityListener(EditTextShowHideTip tip) {
		this.tip = tip;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		tip.updateTransformation(isChecked);
	}
}
