/*
 * Shows a list of props in a horizontal recycler row. Each position binds its prop into the item
 * layout's data binding and loads the prop's thumbnail into the item image.
 */
package com.taldavio.p2n.xunbao._helper.useprop;

import android.content.Context;

import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;
import com.taldavio.p2n.xunbao.databinding.ShakePropUserItemBinding;

import java.util.List;

public class PropAdapter extends BaseRecyclerAdapter<PropInfoDao, ShakePropUserItemBinding> {
    public PropAdapter(Context context, List<PropInfoDao> items) {
        super(context, items, R.layout.shake_prop_user_item);
    }

    @Override protected void bindItem(ShakePropUserItemBinding binding, int position) {
        binding.setPropInfo(items.get(position));
        ImageLoaders.displayPropThumb(items.get(position).getThumb(), binding.ivProp);
    }
}
