/*
 * Shows one prop item, passed in as a Parcelable UserToolsInfo under the "tag_prop" extra. The
 * item is bound into the data-bound layout and its tools logo is loaded as the thumbnail.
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
import com.taldavio.p2n.xunbao._common.entity.UserToolsInfo;
import com.taldavio.p2n.xunbao.databinding.MineActivityPropDetailBinding;

public class MinePropDetailActivity extends BaseActivity {
    /**
     * Start the screen through this method so the key matches the one onCreate reads.
     */
    public static Intent createIntent(Context context, UserToolsInfo userToolsInfo){
        Intent intent = new Intent(context, MinePropDetailActivity.class);
        intent.putExtra("tag_prop", userToolsInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before any layout is set, so a missing item closes the screen without
        // inflating the layout.
        UserToolsInfo userToolsInfo = getIntent().getParcelableExtra("tag_prop");
        if(userToolsInfo == null){
            ToastHelper.show("启动方式不对");
            finish();
        }else {
            MineActivityPropDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_prop_detail);
            binding.setPropDetail(userToolsInfo);
            // The tools logo is used as the thumbnail image.
            ImageLoaders.displayPropThumb(userToolsInfo.getToolsLogo(), binding.ivThumb);
        }
    }
}
