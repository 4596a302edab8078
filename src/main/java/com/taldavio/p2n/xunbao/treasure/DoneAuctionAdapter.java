/*
 * Binds finished auction goods into rows of the auction-mine done list, setting each item on the
 * row binding and loading its thumbnail from its main image path; the context comes from the
 * owning fragment's activity.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.databinding.AuctionMineItemDoneBinding;
import com.taldavio.p2n.xunbao._common.entity.PaiGoodsInfo;

class DoneAuctionAdapter extends BaseRecyclerAdapter<PaiGoodsInfo, AuctionMineItemDoneBinding> {

    final DoneAuctionFragment fragment;

    public DoneAuctionAdapter(DoneAuctionFragment fragment) {
        super(fragment.getBaseActivity(), R.layout.auction_activity_mine_item_done);
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(AuctionMineItemDoneBinding binding, int position) {
        binding.setMineItem(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getGoodsMainPath(), binding.ivThumb);
    }

}
