/*
 * Goods detail page that takes its id from the goodsId extra, or else from the id query parameter
 * of the launching URI. If neither gives one, it closes with a toast. With an id, it posts the
 * detail request and binds its buttons. The response then fills the page, shows the task and shake
 * buttons only when their counts are positive, and adds photos and store info when present.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.widget.indicator.IndicatorView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;
import com.taldavio.p2n.xunbao._helper.CollectButtonHelper;
import com.taldavio.p2n.xunbao._helper.ShakeCountUtil;
import com.taldavio.p2n.xunbao.adapter.PhotoPagerAdapter;
import com.taldavio.p2n.xunbao.listener.BuyClickListener;
import com.taldavio.p2n.xunbao.databinding.ShopGoodsBinding;
import com.taldavio.p2n.xunbao.shop.request.GoodsDetailRequest;
import com.taldavio.p2n.xunbao.shop.request.GoodsDetailResponse;
import com.taldavio.p2n.xunbao.shop.request.StoreInfoResponse;

public class ShopActivityGoods extends BaseActivity {
    private ShopGoodsBinding binding;
    /**
     * Package-visible so GoodsClickListener can read it. It is set in onCreate.
     */
    String goodsId;

    private CollectButtonHelper helper;

    /**
     * Passes the id as an extra. onCreate also accepts a URI with an id query parameter when there
     * is no extra.
     */
    public static Intent createIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, ShopActivityGoods.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.shop_activity_goods);

        goodsId = getIntent().getStringExtra("goodsId");

        // For a URI whose query is id=42 and no extra, goodsId becomes "42". A URI with no id
        // parameter leaves it null.
        if (goodsId == null) {
            Uri data = getIntent().getData();
            if (data != null) {
                goodsId = data.getQueryParameter("id");

            }
        }

        if (goodsId == null) {
            ToastHelper.show("goodsId 不能为空");
            finish();
            // Returning here skips registration, the button bindings and helper creation, which is
            // why onDestroy null-checks helper.
            return;

        } else {
            RequestSender.sendJsonPost(new GoodsDetailRequest(this, goodsId));
        }
        registerRx();
        ViewBinder.bindClicks(new GoodsClickListener(this), binding.btnGetFromShakeGoods, binding.btnGetFromTask);
        // 3 is passed here, while the area page passes 1 and the store page 2 to the same helper.
        helper = new CollectButtonHelper(binding.tvCollectCount, 3, goodsId);
        binding.btnCollect.setOnClickListener(helper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.release();
        }
    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(GoodsDetailResponse response) {
        if (response.rejectsTag(this))
            return;
        binding.setGoodsInfo(response.data);
        // A new BuyClickListener is built for each response with that response's data, so the
        // button acts on the latest detail received.
        binding.btnPurchase.setOnClickListener(new BuyClickListener(response.data, self(),binding.btnPurchase));
        binding.richTv.setRichText(response.data.getGoodsDetail());
		//活动按钮显示设置
        if(response.data.getActivityCount() > 0){
            //显示活动图标
			binding.btnGetFromTask.setVisibility(View.VISIBLE);
		}
        //显示摇宝按钮
		if(response.data.getShakeNum() > 0){
            ShakeCountUtil.updateCount(goodsId, response.data.getShakeNum());
            binding.btnGetFromShakeGoods.setVisibility(View.VISIBLE);
        }
        //设置图片
        if (response.data.getPhotoList()!= null && response.data.getPhotoList().size() != 0){
            // A null or empty photo list skips this, leaving the pager without an adapter and the
            // indicator unbound.
            binding.viewPager.setAdapter(new PhotoPagerAdapter(this, response.data.getPhotoList()));
            IndicatorView indicator = (IndicatorView) findViewById(R.id.indicator);
            indicator.setupWithViewPager(binding.viewPager, true);
        }
        //更新店铺信息
        StoreInfo store = response.data.getStore();
        // The StoreInfoResponse handler below sets the same store fields, so whichever handler
        // runs last decides what is shown.
        if(store != null){
            binding.setStoreInfo(store);
            ImageLoaders.displayPropThumb(store.getStoreLogoPath(), binding.ivGoodsStoreThumb);
        }

    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(StoreInfoResponse response) {
        if (response.rejectsTag(this))
            return;
        binding.setStoreInfo(response.data);
        ImageLoaders.displayPropThumb(response.data.getStoreLogoPath(), binding.ivGoodsStoreThumb);
    }


}
