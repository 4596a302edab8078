/*
 * Binds each trade-area entry in the shared items list to one row. The whole entry goes to the
 * row's data binding for its text, and the thumbnail view is filled from the entry's photo URL
 * through the app image loader.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListAreaBinding;

/** @see ShopAreaFragment */
class ShopAreaAdapter extends BaseRecyclerAdapter<TradeAreaDetail, ShoppingItemListAreaBinding> {

    public ShopAreaAdapter(ShopAreaFragment fragment, Context context) {
        super(context, R.layout.shopping_item_list_area);
        this.fragment = fragment;
    }

    final ShopAreaFragment fragment;

    @Override
    protected void bindItem(ShoppingItemListAreaBinding binding, int position) {
        binding.setItem(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getPhotoUrl(), binding.ivAreaThumb);
    }
}
