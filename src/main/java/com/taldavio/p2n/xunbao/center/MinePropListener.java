/*
 * Acts on prop rows. A tap opens the prop's detail screen, and the delete button posts a
 * DeletePropRequest keyed by the prop's out-order id.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.view.View;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.UserToolsInfo;
import com.taldavio.p2n.xunbao.center.account.DeletePropRequest;

class MinePropListener extends ItemEventListener
{
	final MinePropAdapter adapter;

	MinePropListener(MinePropAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(int realPos)
	{
		UserToolsInfo entity = adapter.items.get(realPos);
		Context context = adapter.getContext();
		context.startActivity(MinePropDetailActivity.createIntent(context, entity));
	}

	@Override
	public void onItemViewClick(View view, int realPos)
	{
		if (view.getId() == R.id.btn_delete) {
			DeletePropRequest request = new DeletePropRequest(null,
					adapter.items.get(realPos).getOutOrderId());
			// The row is dropped from items and from the view only when sendJsonPost returns true,
			// and a false result leaves the list untouched.
			boolean isSuccess = RequestSender.sendJsonPost(request);
			if (isSuccess) {
				adapter.items.remove(realPos);
				adapter.notifyItemRemoved(realPos);
			}
		}
	}
}
