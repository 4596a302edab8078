/*
 * Refreshes the text view's delete icon after every edit, so the icon follows the current text.
 */
package com.taldavio.p2n.frame.widget;

import android.text.Editable;

import com.taldavio.p2n.frame.listener.SimpleTextWatcher;

class DeleteTipTextWatcher extends SimpleTextWatcher {
	final TextViewDeleteTip tip;
	DeleteTipTextWatcher(TextViewDeleteTip tip) {
		this.tip = tip;
	}

	@Override
	public void afterTextChanged(Editable s) {
		tip.refreshDeleteIcon();
	}
}
