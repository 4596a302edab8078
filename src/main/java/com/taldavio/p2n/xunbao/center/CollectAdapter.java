/*
 * Shows the user's favorites in a list of swipeable rows and hands row taps and the action view to
 * a CollectItemListener, which opens or deletes a favorite. The base adapter calls createBinding,
 * bindItem and attachClickListener, and each forwards to a protected helper here. Each new row's
 * root is registered with a SwipeLayoutTracker so swipe state is followed across rows. The items
 * list is shared with the listener, which both reads from it and removes from it.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.recycler.ClickBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.FavoriteInfo;
import com.taldavio.p2n.xunbao._helper.SwipeLayoutTracker;
import com.taldavio.p2n.xunbao.databinding.MineActivityCollectItemBinding;

class CollectAdapter extends BaseRecyclerAdapter<FavoriteInfo, MineActivityCollectItemBinding> {
    /**
     * Kept so the listener can start detail screens through adapter.activity.
     */
    final MineCollectActivity activity;
    /**
     * Created in the constructor before any row is inflated, so createCollectViewHolder can always
     * register rows with it.
     */
    SwipeLayoutTracker helper;

    public CollectAdapter(MineCollectActivity activity, Context context,
                          RecyclerView recyclerView) {
        super(context, R.layout.mine_activity_collect_item);
        this.activity = activity;
        helper = new SwipeLayoutTracker(this, recyclerView);
        setListener(new CollectItemListener(this, activity));
    }

    @Override
    protected MineActivityCollectItemBinding createBinding(ViewGroup parent, int viewType) {
        return createCollectViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(MineActivityCollectItemBinding binding, int position) {
        bindCollectItem(binding, position);
    }

    @Override
    protected void attachClickListener(MineActivityCollectItemBinding binding, ClickBinder clickBinder) {
        bindDeleteClick(binding, clickBinder);
    }

    /**
     * Binds the favorite at this position to the row and loads its logo into the thumbnail.
     */
    protected void bindCollectItem(MineActivityCollectItemBinding binding, int position) {
        binding.setCollectItem(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getLogo(), binding.ivThumb);
    }

    protected void bindDeleteClick(MineActivityCollectItemBinding binding,
                                  ClickBinder clickBinder) {
        // Registers tvAction as this row's clickable child view with the binder.
        clickBinder.bindClickListener(binding.tvAction);
    }

    protected MineActivityCollectItemBinding createCollectViewHolder(ViewGroup parent, int viewType) {
        // The cast below requires the row layout's root to be a SwipeItemLayout; any other root
        // type throws ClassCastException when a row is created.
        MineActivityCollectItemBinding binding = super.createBinding(parent, viewType);
        helper.track((SwipeItemLayout) binding.getRoot());
        return binding;
    }
}
