/*
 * Handles the saved-account list. Tapping a row fills the login form with that account and closes
 * the account popup. A view with the btn_delete id asks the activity to confirm deleting that
 * account.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;

class LoginAccountListener extends ItemEventListener
{
	final LoginActivity activity;
	final LoginAccountAdapter adapter;

	LoginAccountListener(LoginAccountAdapter adapter, LoginActivity activity)
	{
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position)
	{
		// position indexes the adapter's items, which is the activity's accounts list.
		LocalAccount item = adapter.items.get(position);
		adapter.activity.fillAccount(item);
		adapter.activity.accountPopup.dismiss();
	}

	@Override
	public void onItemViewClick(View v, int realPos)
	{
		switch (v.getId()) {
			case R.id.btn_delete:
				adapter.activity.confirmDeleteAccount(adapter.items.get(realPos));
				break;
			default:
				break;
		}
	}
}
