/*
 * Clears the stored user address and dispatches a TextHolder with null text through
 * LifeCycleRegistry, so listeners see the empty value, then closes the area-selection screen.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao.listener.TextHolder;

class AddressClearClickListener implements View.OnClickListener
{
	final SelectAreaActivity activity;

	AddressClearClickListener(SelectAreaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PreferenceStore.putString("user_address", null);
		LifeCycleRegistry.dispatch(new TextHolder(null));
		activity.finish();
	}
}
