/*
 * Binds activity entries into goods-activity list rows: each row's binding gets its
 * ActiveInfoDetail, and the thumbnail loads from the entry's image path. Unlike the other adapters
 * here, the constructor sets no listener.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.databinding.GoodsActListItemBinding;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

class GoodsActAdapter extends BaseRecyclerAdapter<ActiveInfoDetail, GoodsActListItemBinding> {

    final GoodsActActivity activity;

    public GoodsActAdapter(GoodsActActivity activity, Context context) {
        super(context, R.layout.treasure_item_goods_act_list);
        this.activity = activity;
    }

    @Override
    protected void bindItem(GoodsActListItemBinding binding, int position) {
        binding.setActiveInfo(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getImagePath(), binding.ivThumb);
    }

}
