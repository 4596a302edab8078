/*
 * Binds store entries to store list rows: the StoreInfo object feeds the layout's data binding,
 * and the logo loads into the thumbnail. Taps are wired by the activity.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;
import com.taldavio.p2n.xunbao.databinding.ShopItemStoreAllBinding;

class StoreAdapter extends BaseRecyclerAdapter<StoreInfo, ShopItemStoreAllBinding> {

    public StoreAdapter(Context context) {
        super(context, R.layout.shop_item_store_all);
    }

    @Override
    protected void bindItem(ShopItemStoreAllBinding binding, int position) {
        binding.setStoreInfo(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getStoreLogoPath(), binding.ivThumb);
    }
}
