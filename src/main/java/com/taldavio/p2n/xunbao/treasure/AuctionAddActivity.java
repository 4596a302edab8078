/*
 * Sets a price and a duration for a goods item's auction and submits it as an order. The item
 * arrives in the intent, its details are fetched and shown, and submitAuction writes the entered
 * price and an end date into that same item before posting it. Results come back as events:
 * GoodsDetailResponse fills the binding and photo pager, and GoodsOrderResult opens the success
 * screen with the changed item and closes this one.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.indicator.IndicatorView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;
import com.taldavio.p2n.xunbao.databinding.AuctionAddActivityBinding;
import com.taldavio.p2n.xunbao.shop.request.GoodsDetailResponse;
import com.taldavio.p2n.xunbao.shop.request.GoodsDetailRequest;
import com.taldavio.p2n.xunbao.treasure.goods.GoodsItem;
import com.taldavio.p2n.xunbao.treasure.request.GoodsOrderRequest;
import com.taldavio.p2n.xunbao.treasure.request.GoodsOrderResult;
import com.taldavio.p2n.xunbao.adapter.PhotoPagerAdapter;
import com.google.common.eventbus.Subscribe;

import java.util.Calendar;

/**
 * 拍卖 竞价
 */
public class AuctionAddActivity extends BaseActivity {
  private GoodsItem auctionItem;
  private AuctionAddActivityBinding binding;

  /**
   * Stores the item under "TAG_AUCTION", the key onCreate reads back; this key differs from the
   * one AuctionAddSuccessActivity uses.
   */
  public static Intent createIntent(Context context, GoodsItem goodsItem) {
    Intent intent = new Intent(context, AuctionAddActivity.class);
    intent.putExtra("TAG_AUCTION", goodsItem);

    return intent;
  }

  /**
   * An empty price shows a toast and stops. Otherwise the price is stored on the item first, so it
   * stays set even when the time text (for example empty or "abc") fails to parse as an integer,
   * which shows a toast and returns without sending.
   */
  final void submitAuction() {


    String price = binding.etPrice.getText().toString();
    if (TextUtils.isEmpty(price)) {
      ToastHelper.show("您还没有设置价格");

    } else {
      auctionItem.goodsPrice = price;
      int time;
      try {
        time = Integer.parseInt(binding.etTime.getText().toString());
      } catch (Exception e) {
        ToastHelper.show("时间设置不合理");

        return;
      }

      // The time field counts days from now: with 5, a submission made now gets an end time five
      // days later, formatted by DateFormatUtils.
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DATE, time);
      auctionItem.endTime = DateFormatUtils.formatDate(calendar.getTimeInMillis());
      RequestSender.sendJsonPost(new GoodsOrderRequest(self(), auctionItem));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);


    registerRx();
    auctionItem = getIntent().getParcelableExtra("TAG_AUCTION");
    // The binding is created before the detail request below is sent, since the response handler
    // writes into it.
    binding = DataBindingUtil.setContentView(this, R.layout.auction_add_activity);
    RequestSender.sendJsonPost(new GoodsDetailRequest(this, auctionItem.goodsId));
    ViewBinder.bindClicks(new AuctionSubmitClickListener(this), binding.btnAuction);
    // Five days is the default duration shown in the time field.
    binding.etTime.setText(String.valueOf(5));



    ScrollView scrollView = (ScrollView)findViewById(R.id.container);
    scrollView.addOnLayoutChangeListener(new ScrollToBottomTask(this, scrollView));
  }

  @Subscribe
  public void onEvent(GoodsDetailResponse goodsDetailResponse) {
    // Responses this activity rejects by tag are ignored; the pager and indicator are set up only
    // when the photo list is non-null and non-empty.
    if (!goodsDetailResponse.rejectsTag(this)) {
      binding.setItem(goodsDetailResponse.data);
      if (goodsDetailResponse.data.getPhotoList() != null
              && goodsDetailResponse.data.getPhotoList().size()!= 0) {
        binding.viewPager.setAdapter(new PhotoPagerAdapter(this, goodsDetailResponse.data.getPhotoList()));
        IndicatorView indicator = (IndicatorView) findViewById(R.id.indicator);
        indicator.setupWithViewPager(binding.viewPager,true);
      }
    }
  }

  @Subscribe
  public void onEvent(GoodsOrderResult result) {
    // Every order result leads here; auctionItem now carries the price and end time that
    // submitAuction set.
    Intent intent = AuctionAddSuccessActivity.createIntent(this, auctionItem);
    startActivity(intent);
    finish();
  }

}
