/*
 * Adapter over an activity's goods, with the list passed in at construction. Each cell shows only
 * the goods image, reusing the store-item layout and binding no other fields.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListStoreBinding;

import java.util.List;

public class MyGoodsAdapter extends BaseRecyclerAdapter<ActiveInfoDetail.MyGoods, ShoppingItemListStoreBinding> {

    public MyGoodsAdapter(Context context, List<ActiveInfoDetail.MyGoods> items) {
        super(context, items, R.layout.shopping_item_list_store);
    }

    @Override
    protected void bindItem(ShoppingItemListStoreBinding binding, int position) {
        ImageLoaders.displayPropThumb(items.get(position).getImagePath(), binding.ivShopThumb);
    }

}
