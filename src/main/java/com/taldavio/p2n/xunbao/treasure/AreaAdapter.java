/*
 * Binds each area into a shared gray text row, marking it selected from the entity's selected flag
 * and showing its name.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.view.View;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.QueryArea;
import com.taldavio.p2n.xunbao.databinding.TextBgGrayBinding;

import java.util.List;

class AreaAdapter extends BaseRecyclerAdapter<QueryArea, TextBgGrayBinding> {
    final ShopActivityStoreAll activity;

    public AreaAdapter(ShopActivityStoreAll activity, Context context, List<QueryArea> items) {
        super(context, items, R.layout.text_bg_gray);
        this.activity = activity;
    }

    @Override
    protected void bindItem(TextBgGrayBinding binding, int position) {
        // The arrow appears only when the area has business groups; tapping an area with none
        // fills the right-hand list with nothing.
        if (items.get(position).getBizAreaList().size() != 0) {
            binding.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            binding.arrowIcon.setVisibility(View.GONE);
        }

        binding.nameText.setSelected(items.get(position).selected);
        binding.nameText.setText(items.get(position).getAreaName());
    }
}
