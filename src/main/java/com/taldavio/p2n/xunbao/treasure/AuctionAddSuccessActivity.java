/*
 * Shows the confirmation screen after an auction submission. onCreate reads the goods item from
 * the intent, binds it to the layout, loads its thumbnail, and wires the back and "my auctions"
 * buttons to one click listener.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.databinding.AuctionAddSuccessBinding;
import com.taldavio.p2n.xunbao.treasure.goods.GoodsItem;

public class AuctionAddSuccessActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    AuctionAddSuccessBinding binding =
        DataBindingUtil.setContentView(this, R.layout.auction_activity_add_success);

    // TAG_AUCTION is "tag_auction", which createIntent writes; other senders must use the same key.
    GoodsItem item = getIntent().getParcelableExtra(TAG_AUCTION);
    binding.setItem(item);
    // The item is dereferenced here, so the intent must carry it; createIntent builds such an
    // intent.
    ImageLoaders.displayPropThumb(item.goodsImage, binding.ivThumb);
    ViewBinder.bindClicks(new AuctionAddSuccessClickListener(this),
        binding.btnBack, binding.btnAuctionMine);

  }

  /**
   * This key is package-visible, so other classes in this package can read it too.
   */
  static final String TAG_AUCTION = "tag_auction";

  public static Intent createIntent(Context context, GoodsItem goodsItem) {
    Intent intent = new Intent(context, AuctionAddSuccessActivity.class);
    intent.putExtra(TAG_AUCTION, goodsItem);
    return intent;
  }


}
