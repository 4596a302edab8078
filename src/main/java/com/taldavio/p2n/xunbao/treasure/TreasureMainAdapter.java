/*
 * Binds goods entries into the treasure main list, which has a header built from the main layout,
 * while item rows use a separate item layout inflated with data binding.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.ClickBinder;
import com.taldavio.p2n.frame.recycler.HeaderRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.taldavio.p2n.xunbao.databinding.MainItemBinding;
import com.taldavio.p2n.xunbao.databinding.MainLayoutBinding;

class TreasureMainAdapter extends HeaderRecyclerAdapter<GoodsInfo2, MainItemBinding, MainLayoutBinding> {

    public TreasureMainAdapter(Context context) {
        super(context, R.layout.treasure_layout_main);
    }

    @Override
    protected void bindItem(MainItemBinding binding, int position) {
        // Position 0 is the header, so row position n shows items[n - 1]; for example, position 1
        // binds the first goods entry.
        binding.setGoodsItem(items.get(position - 1));
        ImageLoaders.displayPropThumb(items.get(position - 1).getGoodsMainPath(), binding.ivGoodsThumb);
    }

    @Override
    protected void attachClickListener(MainItemBinding binding, ClickBinder clickBinder) {
    }

    @Override
    protected MainItemBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.treasure_main_item, parent, false);
    }
}
