/*
 * Shows the business groups of the selected area as gray text rows; the activity fills it first
 * and AreaClickListener refills it, while taps go to StoreAreaClickListener.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.QueryArea;
import com.taldavio.p2n.xunbao.databinding.TextBgGrayBinding;

import java.util.List;

class BizAreaAdapter extends BaseRecyclerAdapter<QueryArea.BizAreaListBean, TextBgGrayBinding>{
    final ShopActivityStoreAll activity;

    public BizAreaAdapter(ShopActivityStoreAll activity, Context context, List<QueryArea.BizAreaListBean> items) {
        super(context, items, R.layout.text_bg_gray);
        this.activity = activity;
    }

    @Override
    protected void bindItem(TextBgGrayBinding binding, int position) {
        // Only the group name is shown; the group id is read on tap by StoreAreaClickListener.
        binding.nameText.setText(items.get(position).getBusinessGroupName());
    }
}
