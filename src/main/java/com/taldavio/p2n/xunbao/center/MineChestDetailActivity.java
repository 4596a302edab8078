/*
 * Shows the details of one chest item, passed in as a Parcelable ChestDetailEntity. The item is
 * bound into the data-bound layout and its two thumbnails are loaded. Callers start the screen
 * through createIntent so the "tag_goods" extra is set under the key that onCreate reads.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ChestDetailEntity;
import com.taldavio.p2n.xunbao.databinding.MineActivityChestDetailBinding;

public class MineChestDetailActivity extends BaseActivity {
    public static Intent createIntent(Context context, ChestDetailEntity chestDetailEntity){
        Intent intent = new Intent(context, MineChestDetailActivity.class);
        intent.putExtra("tag_goods", chestDetailEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the extra is checked, so it is inflated even when the entity is
        // missing.
        MineActivityChestDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_chest_detail);
        ChestDetailEntity chestDetail = getIntent().getParcelableExtra("tag_goods");
        // Without the entity there is nothing to show, so the screen toasts and closes.
        if(chestDetail == null){
            ToastHelper.show("启动方式不对");
            finish();
        }else {
            binding.setChest(chestDetail);
            // The item thumbnail and the store thumbnail each go into their own image view.
            ImageLoaders.displayPropThumb(chestDetail.getThumbUrl(), binding.ivThumb);
            ImageLoaders.displayPropThumb(chestDetail.getStoreThumbUrl(), binding.ivStoreThumb);
        }
    }

}
