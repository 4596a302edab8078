/*
 * Lists the user's chest entries as swipeable rows. Each inflated row root is registered with a
 * SwipeLayoutTracker. Binding loads the thumbnail and sets the entity, and the delete and auction
 * buttons are routed to MineChestListener.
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
import com.taldavio.p2n.xunbao._common.entity.ChestDetailEntity;
import com.taldavio.p2n.xunbao._helper.SwipeLayoutTracker;
import com.taldavio.p2n.xunbao.databinding.MineChestItemBinding;

class MineChestAdapter extends BaseRecyclerAdapter<ChestDetailEntity, MineChestItemBinding>
{
	/**
	 * Package-visible so MineChestListener can call resetAll after it opens the auction screen.
	 */
	SwipeLayoutTracker swipeHelper;

	public MineChestAdapter(Context context, RecyclerView recyclerView)
	{
		// Built with no list here, and items are supplied elsewhere.
		super(context);
		swipeHelper = new SwipeLayoutTracker(this, recyclerView);
		setListener(new MineChestListener(this));
	}

	@Override
	protected MineChestItemBinding createBinding(ViewGroup parent, int viewType)
	{
		// Overridden so every row is made by createChestHolder and is tracked for swiping.
		return createChestHolder(parent, viewType);
	}

	// 绑定深宝数据
	@Override
	protected void bindItem(MineChestItemBinding chestBinding, int pos)
	{
		// bind model view
		ChestDetailEntity entity = items.get(pos);
		ImageLoaders.displayPropThumb(entity.getThumbUrl(), chestBinding.ivThumb);
		chestBinding.setChest(entity);
	}

	// 绑定按钮响应数据
	@Override
	protected void attachClickListener(MineChestItemBinding chestBinding, ClickBinder clickBinder)
	{
		// bind click
		clickBinder.bindClickListener(chestBinding.btnDelete);
		clickBinder.bindClickListener(chestBinding.btnAuction);
	}

	// 布局渲染设置
	protected MineChestItemBinding createChestHolder(ViewGroup parent, int viewType)
	{
		MineChestItemBinding chestBinding = DataBindingUtil.inflate(inflater,
				R.layout.center_item_mine_chest, parent, false);
		// The layout's root must be a SwipeItemLayout for this cast. Tracking happens at
		// inflation, once per created row, not on each rebind.
		swipeHelper.track((SwipeItemLayout) chestBinding.getRoot());
		return chestBinding;
	}
}
