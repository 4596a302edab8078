/*
 * Binds prop entries into the treasure screen's prop rows and routes row taps to
 * PropItemClickListener, which opens the detail for the item at the same position.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.databinding.MainPropItemBinding;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;

class TreasurePropAdapter extends BaseRecyclerAdapter<ToolsItem, MainPropItemBinding> {

    final TreasureActivity activity;

    public TreasurePropAdapter(TreasureActivity activity, Context context) {
        super(context, R.layout.treasure_main_prop_item);
        this.activity = activity;
        // The listener reads items by position with no offset, matching bindItem, since this list
        // has no header.
        setListener(new PropItemClickListener(this, activity));
    }

    @Override
    protected void bindItem(MainPropItemBinding binding, int position) {
        binding.setPropItem(items.get(position));
        // The thumbnail loads from the prop's logo path.
        ImageLoaders.displayPropThumb(items.get(position).getToolsLogo(), binding.ivPropThumb);
    }
}
