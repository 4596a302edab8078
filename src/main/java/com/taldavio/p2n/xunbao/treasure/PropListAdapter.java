/*
 * Lists ToolsItem entries in the prop mall item layout. Each row gets its item through data
 * binding, and a thumbnail loaded from getToolsLogo into the thumb view.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;
import com.taldavio.p2n.xunbao.databinding.TreasureActivityPropMallItemBinding;

class PropListAdapter extends BaseRecyclerAdapter<ToolsItem, TreasureActivityPropMallItemBinding> {

    final PropListActivity activity;

    public PropListAdapter(PropListActivity activity, Context context) {
        super(context, R.layout.treasure_activity_prop_mall_item);
        this.activity = activity;
        // Item taps are handled by PropListItemListener, which opens the detail screen for the
        // tapped entry.
        this.setListener(new PropListItemListener(this, activity));
    }

    @Override
    protected void bindItem(TreasureActivityPropMallItemBinding binding, int position) {
        binding.setData(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getToolsLogo(), binding.thumb);
    }
}
