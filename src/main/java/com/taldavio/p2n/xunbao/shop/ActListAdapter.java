/*
 * Recycler adapter for activity rows that binds each item to the row layout and loads its small
 * image as a thumbnail. It also installs its own click listener, so every screen that creates it
 * gets tap-to-open rows.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ActivityInfo;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListActBinding;

public class ActListAdapter extends BaseRecyclerAdapter<ActivityInfo, ShoppingItemListActBinding> {


    public ActListAdapter(Context context) {
        super(context, R.layout.shopping_item_list_act);
        // The listener holds this adapter and reads its items when a row is tapped, so it sees
        // whatever list is loaded at that moment.
        setListener(new ActItemClickListener(this));
    }

    @Override
    protected void bindItem(ShoppingItemListActBinding binding, int position) {
        binding.setItem(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getMinImg(), binding.ivActThumb);
    }
}
