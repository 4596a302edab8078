/*
 * Binds each goods item of the all-goods screen through data binding and loads its main image into
 * the thumbnail; the constructor attaches ShopGoodsClickListener for row taps.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.taldavio.p2n.xunbao.databinding.ShopGoodsAllItemBinding;

class ShopGoodsAdapter extends BaseRecyclerAdapter<GoodsInfo2, ShopGoodsAllItemBinding> {
    final ShopActivityGoodsAll activity;

    public ShopGoodsAdapter(ShopActivityGoodsAll activity, Context context) {
        super(context, R.layout.shop_goods_all_item);
        this.activity = activity;

        setListener(new ShopGoodsClickListener(this, activity));
    }

    @Override
    protected void bindItem(ShopGoodsAllItemBinding binding, int position) {
        // Text fields come from the layout's binding on the GoodsInfo2 object; only the image is
        // loaded in code.
        binding.setGoodsInfo(items.get(position));

        ImageLoaders.display(items.get(position).getGoodsMainPath(), binding.ivThumb);
    }
}
