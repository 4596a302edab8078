/*
 * Lists the user's props as swipeable rows. Each row root is registered with a SwipeLayoutTracker
 * when inflated. Binding shows the tool logo thumbnail and the entity, and only the delete button
 * gets a separate click, routed to MinePropListener.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.recycler.ClickBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.UserToolsInfo;
import com.taldavio.p2n.xunbao._helper.SwipeLayoutTracker;
import com.taldavio.p2n.xunbao.databinding.MinePropItemBinding;

class MinePropAdapter extends BaseRecyclerAdapter<UserToolsInfo, MinePropItemBinding>
{
	/**
	 * Private, unlike the chest adapter's tracker, so the prop listener cannot reach it to reset
	 * rows.
	 */
	private SwipeLayoutTracker swipeHelper;

	public MinePropAdapter(Context context, RecyclerView recyclerView)
	{
		// Starts with no list, and items are supplied elsewhere.
		super(context);
		swipeHelper = new SwipeLayoutTracker(this, recyclerView);
		setListener(new MinePropListener(this));
	}

	@Override
	protected MinePropItemBinding createBinding(ViewGroup parent, int viewType)
	{
		// Overridden so every row goes through createPropHolder and is tracked for swiping.
		return createPropHolder(parent, viewType);
	}

	// 绑定道具数据
	@Override
	protected void bindItem(MinePropItemBinding item, int position)
	{
		// bind model view
		UserToolsInfo prop = items.get(position);
		ImageLoaders.displayPropThumb(prop.getToolsLogo(), item.ivThumb);
		item.setProp(prop);
	}

	// 绑定相关事件响应
	@Override
	protected void attachClickListener(MinePropItemBinding item, ClickBinder binder)
	{
		// bind click
		binder.bindClickListener(item.btnDelete);
	}

	// 布局渲染设置
	protected MinePropItemBinding createPropHolder(ViewGroup parent, int viewType)
	{
		MinePropItemBinding holder = DataBindingUtil.inflate(inflater,
				R.layout.center_item_mine_prop, parent, false);
		// The layout root must be a SwipeItemLayout. Registering at creation tracks each row once,
		// not on every rebind.
		swipeHelper.track((SwipeItemLayout) holder.getRoot());
		return holder;
	}
}
