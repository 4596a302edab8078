/*
 * Recycler adapter for store cells that binds only each store's logo into the thumbnail view. Its
 * items are fed through ListAgency on the trade-area page, which also sets its click listener.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListStoreBinding;

public class StoreListAdapter extends BaseRecyclerAdapter<StoreInfo, ShoppingItemListStoreBinding> {
    public StoreListAdapter(Context context) {
        super(context, R.layout.shopping_item_list_store);
    }

    @Override
    protected void bindItem(ShoppingItemListStoreBinding binding, int position) {
        ImageLoaders.displayPropThumb(items.get(position).getStoreLogoPath(), binding.ivShopThumb);
    }
}
