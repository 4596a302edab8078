/*
 * Binds each goods entry to one cell of the goods grid. The entry goes to the cell's data binding,
 * and the thumbnail is loaded from the entry's main image path.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListNewBinding;

/** @see ShopGoodsFragment */
public class ShopGoodsAdapter extends BaseRecyclerAdapter<GoodsInfo2, ShoppingItemListNewBinding> {
    public ShopGoodsAdapter(Context context) {
        super(context, R.layout.shopping_item_list_new);
    }

    @Override
    protected void bindItem(ShoppingItemListNewBinding binding, int position) {
        binding.setItem(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getGoodsMainPath(), binding.goodsThumb);
    }
}
