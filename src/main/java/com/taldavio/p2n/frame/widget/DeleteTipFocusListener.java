/*
 * Refreshes the text view's delete icon each time it gains or loses focus.
 */
package com.taldavio.p2n.frame.widget;

import android.view.View;

/**
 * 焦点改变监听器.
 */
class DeleteTipFocusListener implements View.OnFocusChangeListener {
	final TextViewDeleteTip tip;

	DeleteTipFocusListener(TextViewDeleteTip tip) {
		this.tip = tip;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		tip.refreshDeleteIcon();
	}
}
