/*
 * Swaps the login screen's head image as the account-name field changes. When the typed text
 * exactly equals a saved account's name, that account's image loads into the head view. Otherwise
 * the view falls back to a default drawable that the constructor loads once.
 */
package com.taldavio.p2n.xunbao.center;

import android.graphics.drawable.Drawable;
import android.text.Editable;

import com.taldavio.p2n.frame.listener.SimpleTextWatcher;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;

class AccountNameWatcher extends SimpleTextWatcher
{
	Drawable defaultDrawable;
	final LoginActivity activity;

	AccountNameWatcher(LoginActivity activity)
	{
		this.activity = activity;
		defaultDrawable = activity.getResources().getDrawable(R.mipmap.register_porflie);
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		String inputName = s.toString();
		for (int index = 0; index < activity.accounts.size(); index++) {
			if (activity.accounts.get(index).getAccountName().equals(inputName)) {
				String accountImage = activity.accounts.get(index).getAccountImage();
				ImageLoaders.display(accountImage, activity.headImage, activity.defaultHeadOptions);
				return;
			}
		}

		// This is a reference comparison with the cached drawable, so setImageDrawable is skipped
		// when the view already holds that same object.
		if (activity.headImage.getDrawable() != defaultDrawable) {
			activity.headImage.setImageDrawable(defaultDrawable);
		}
	}
}
