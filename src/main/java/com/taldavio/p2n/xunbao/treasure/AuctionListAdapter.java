/*
 * Binds order goods entries into auction list rows: each row gets its entry set on the data
 * binding and its thumbnail loaded from the entry's main image path.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.databinding.AuctionListItemBinding;
import com.taldavio.p2n.xunbao._common.entity.OrderGoodsInfo;

class AuctionListAdapter extends BaseRecyclerAdapter<OrderGoodsInfo, AuctionListItemBinding> {

    final AuctionActivity activity;

    public AuctionListAdapter(AuctionActivity activity, Context context) {
        super(context, R.layout.auction_activity_list_item);
        this.activity = activity;
        // Row taps go to AuctionItemClickListener, which reads items back by the same position to
        // open the detail screen.
        setListener(new AuctionItemClickListener(this, activity));
    }

    @Override
    protected void bindItem(AuctionListItemBinding binding, int position) {
        OrderGoodsInfo item = items.get(position);
        binding.setAuctionItem(item);
        ImageLoaders.displayPropThumb(item.getGoodsMainPath(), binding.ivThumb);
    }
}
