/*
 * Shows one prop's detail. createIntent passes the prop id, and onCreate sends a PropDetailRequest
 * and sets up a collect-button helper. The PropDetailResult event fills the binding, the buy
 * button and the logo, and the collect helper is released in onDestroy.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.CollectButtonHelper;
import com.taldavio.p2n.xunbao.listener.BuyClickListener;
import com.taldavio.p2n.xunbao.databinding.TreasureActivityPropDetailBinding;
import com.taldavio.p2n.xunbao.treasure.request.PropDetailRequest;
import com.taldavio.p2n.xunbao.treasure.request.PropDetailResult;
import com.google.common.eventbus.Subscribe;

/**
 * 道具 详情
 */
public class PropDetailActivity extends BaseActivity {

  private TreasureActivityPropDetailBinding binding;
  private CollectButtonHelper collectHelper;

  public static Intent createIntent(Context context, String propId) {
    Intent intent = new Intent(context, PropDetailActivity.class);
    intent.putExtra("tag_prop_id", propId);

    return intent;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The binding is set before the request is sent, since onEvent writes into it.
    binding = DataBindingUtil.setContentView(this, R.layout.treasure_activity_prop_detail);
    registerRx();
    String propId = getIntent().getStringExtra("tag_prop_id");
    RequestSender.sendJsonPost(new PropDetailRequest(this, propId));
    collectHelper = new CollectButtonHelper(binding.collectText, 4, propId);
    binding.collectButton.setOnClickListener(collectHelper);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    collectHelper.release();
  }

  @Subscribe
  public void onEvent(PropDetailResult result) {
    // Results are filtered only by non-null data, with no rejectsTag check.
    if (result.data!=null) {
      binding.setData(result.data);
      // The buy listener is rebuilt from each result's data.
      binding.purchaseButton.setOnClickListener(new BuyClickListener(result.data, self(), binding.purchaseButton));
      ImageLoaders.displayAd(result.data.getToolsLogo(), binding.thumb);

    }
  }
}
