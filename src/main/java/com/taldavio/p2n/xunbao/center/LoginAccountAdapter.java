/*
 * Lists the saved login accounts, backed directly by the activity's accounts list, so the rows and
 * the activity share one list. Each row binds its LocalAccount and loads its image with the
 * activity's default head options. Row taps and taps on the icon view go to a
 * LoginAccountListener.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.recycler.ClickBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;
import com.taldavio.p2n.xunbao.databinding.LoginAccountItemBinding;

class LoginAccountAdapter extends BaseRecyclerAdapter<LocalAccount, LoginAccountItemBinding>
{
	final LoginActivity activity;

	public LoginAccountAdapter(LoginActivity activity, Context context)
	{
		super(context, activity.accounts, R.layout.center_activity_login_account_item);
		this.activity = activity;
		setListener(new LoginAccountListener(this, activity));
	}

	@Override
	protected void bindItem(LoginAccountItemBinding itemBinding, int realPos)
	{
		LocalAccount account = items.get(realPos);
		itemBinding.setAccount(account);
		ImageLoaders.display(account.getAccountImage(), itemBinding.civHead, activity.defaultHeadOptions);
	}

	@Override
	protected void attachClickListener(LoginAccountItemBinding acctItemBinding, ClickBinder clickBinder)
	{
		// Only ivIcon is registered for separate view clicks, which are routed to
		// LoginAccountListener.onItemViewClick.
		clickBinder.bindClickListener(acctItemBinding.ivIcon);
	}
}
