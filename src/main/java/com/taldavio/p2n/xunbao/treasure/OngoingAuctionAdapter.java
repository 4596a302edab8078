/*
 * Binds ongoing auction goods into swipeable rows that have a cancel button. The root of each
 * created row, a SwipeItemLayout, is handed to a SwipeLayoutTracker bound to the fragment's inner
 * recycler view, and cancel-button taps go through OngoingAuctionClickListener.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.recycler.ClickBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.frame.widget.recyclerview.SwipeItemLayout;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.PaiGoodsInfo;
import com.taldavio.p2n.xunbao.databinding.AuctionMineIngItemBinding;
import com.taldavio.p2n.xunbao._helper.SwipeLayoutTracker;

class OngoingAuctionAdapter extends BaseRecyclerAdapter<PaiGoodsInfo, AuctionMineIngItemBinding> {

    final AuctionListFragment fragment;
    private SwipeLayoutTracker swipeItemHelper;

    public OngoingAuctionAdapter(AuctionListFragment fragment) {
        super(fragment.getBaseActivity(), R.layout.auction_activity_mine_item_ing);
        this.fragment = fragment;
        // Reads the fragment's root view, so the fragment's layout must already be inflated when
        // the adapter is built, and the cast needs that root to be a PullToRefreshRecyclerView.
        PullToRefreshRecyclerView view = (PullToRefreshRecyclerView) fragment.getRootView();
        swipeItemHelper = new SwipeLayoutTracker(this, view.getRefreshableView());
        setListener(new OngoingAuctionClickListener(this, fragment));
    }

    @Override
    protected void bindItem(AuctionMineIngItemBinding binding, int position) {
        binding.setItem(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getGoodsMainPath(), binding.ivThumb);
    }

    @Override
    protected void attachClickListener(AuctionMineIngItemBinding binding, ClickBinder clickBinder) {
        // Only the cancel button is registered here for per-view clicks.
        clickBinder.bindClickListener(binding.btnAuctionCancel);
    }

    @Override
    protected AuctionMineIngItemBinding createBinding(ViewGroup parent, int viewType) {
        AuctionMineIngItemBinding binding = super.createBinding(parent, viewType);
        // Tracking happens once per created row, not once per bind; the cast needs the item
        // layout's root to be a SwipeItemLayout.
        swipeItemHelper.track((SwipeItemLayout) binding.getRoot());
        return binding;
    }
}
