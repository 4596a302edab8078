/*
 * Shows an auction's detail. The id comes in the intent, and onCreate sends a DetailRequest and
 * sets up a collect-button helper. The DetailResult event then fills the binding, the buy button,
 * the rich-text body and the photo pager. The collect helper lives as long as the activity and is
 * released in onDestroy.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.widget.indicator.IndicatorView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.CollectButtonHelper;
import com.taldavio.p2n.xunbao.listener.BuyClickListener;
import com.taldavio.p2n.xunbao.adapter.PhotoPagerAdapter;
import com.taldavio.p2n.xunbao.databinding.AuctionDetailBinding;
import com.taldavio.p2n.xunbao.treasure.request.DetailRequest;
import com.taldavio.p2n.xunbao.treasure.request.DetailResult;
import com.google.common.eventbus.Subscribe;

/**
 *
 *拍卖详情
 */
public class AuctionDetailActivity extends BaseActivity {

  private AuctionDetailBinding binding;
  private String auctionId;
  private CollectButtonHelper collectHelper;

  /**
   * The "tag_auction_id" key must match the one onCreate reads.
   */
  public static Intent createIntent(Context context, String auctionId) {
    Intent intent = new Intent(context, AuctionDetailActivity.class);
    intent.putExtra("tag_auction_id", auctionId);

    return intent;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The binding is set before the request goes out because onEvent writes into it.
    binding = DataBindingUtil.setContentView(this, R.layout.auction_activity_detail);
    registerRx();
    auctionId = getIntent().getStringExtra("tag_auction_id");
    RequestSender.sendJsonPost(new DetailRequest(this, auctionId));
    collectHelper = new CollectButtonHelper(binding.tvCollect, 5, auctionId);
    binding.btnCollect.setOnClickListener(collectHelper);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The collect helper created in onCreate is released after the base teardown.
    collectHelper.release();
  }

  @Subscribe
  public void onEvent(DetailResult result) {
    // Results this activity rejects by tag are skipped.
    if (!result.rejectsTag(this)) {
      binding.setAuctionDetail(result.data);
      // extra is set to the auction id before the BuyClickListener is built with the same data
      // object, so the listener sees it.
      result.data.extra = auctionId;
      binding.btnPurchase.setOnClickListener(new BuyClickListener(result.data, self(), binding.btnPurchase));
      binding.richTextDetail.setRichText(result.data.getGoodsDetail());
      // The pager and indicator are set up only when the photo list is non-null and non-empty;
      // otherwise the pager gets no adapter.
      if (result.data.getPhotoList() != null
              && result.data.getPhotoList().size()!= 0) {

        binding.viewPager.setAdapter(new PhotoPagerAdapter(this, result.data.getPhotoList()));
        IndicatorView indicator = (IndicatorView) findViewById(R.id.indicator);
        indicator.setupWithViewPager(binding.viewPager,true);
      }

    }
  }
}
