/*
 * Store detail page that takes the store id from the tag_store_id extra, or else from the id query
 * parameter of the launching URI. If neither yields one, it closes with a toast. With an id, it
 * requests the store info and sets up paged activity and goods lists for that store. It also binds
 * the more buttons and creates the collect helper. The info response then fills the header and
 * points the guide button at the store's trade area.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.CollectButtonHelper;
import com.taldavio.p2n.xunbao.databinding.ShopStoreBinding;
import com.taldavio.p2n.xunbao.shop.request.ActivityListRequest;
import com.taldavio.p2n.xunbao.shop.request.StoreGoodsListRequest;
import com.taldavio.p2n.xunbao.shop.request.StoreInfoRequest;
import com.taldavio.p2n.xunbao.shop.request.StoreInfoResponse;

public class ShopActivityStore extends BaseActivity {
    private ShopStoreBinding binding;
    /**
     * Package-visible so StoreMoreClickListener can pass it to the full-list screens.
     */
    String storeId;
    private CollectButtonHelper helper;

    public static Intent createIntent(Context context, String storeId) {
        Intent intent = new Intent(context, ShopActivityStore.class);
        // The key must match the one onCreate reads, tag_store_id.
        intent.putExtra("tag_store_id", storeId);
        return intent;
    }

    private void loadGoodsList(String storeId) {
        ShopGoodsAdapter adapter = new ShopGoodsAdapter(ShopActivityStore.this);
        binding.ptrRViewGoods.setLayoutManager(new GridLayoutManager(ShopActivityStore.this, 3));
        StoreGoodsListRequest listRequest = new StoreGoodsListRequest(this, 1, storeId);
        // Three items per page fills one row of the three-column grid.
        listRequest.setPageSize(3);
        ListAgency.create(binding.ptrRViewGoods, adapter, listRequest).attach().refreshIfNeeded();
        adapter.setListener(new StoreGoodsItemClickListener(this, adapter));
    }

    private void loadActList(String storeId) {
        binding.ptrRViewAct.setLayoutManager(new LinearLayoutManager(this));
        ListAgency.create(binding.ptrRViewAct, new ActListAdapter(ShopActivityStore.this), new ActivityListRequest(this, 2, 1, storeId)).attach().refreshIfNeeded();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.shop_activity_store);
        // Registration comes before the id check, so it still runs when the page finishes for a
        // missing id.
        registerRx();
        storeId = getIntent().getStringExtra("tag_store_id");

        if (storeId == null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                storeId = uri.getQueryParameter("id");
            }
        }
        if (storeId == null) {
            ToastHelper.show("storeId 不能为空");
            // No return follows, but all setup sits in the else branch. So nothing else runs and
            // helper stays null, which onDestroy allows for.
            finish();
        } else {
            RequestSender.sendJsonPost(new StoreInfoRequest(this, storeId));
            loadActList(storeId);
            loadGoodsList(storeId);
            ViewBinder.bindClicksInActivity(this, new StoreMoreClickListener(this), R.id.btn_more_act, R.id.btn_more_goods);
            helper = new CollectButtonHelper(binding.btnCollect, 2, storeId);
            binding.btnCollect.setOnClickListener(helper);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.release();
        }
    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(StoreInfoResponse response) {
        if (response.rejectsTag(this))
            return;
        binding.setStoreInfo(response.data);
        ImageLoaders.displayPropThumb(response.data.getStoreLogoPath(), binding.ivStoreThumb);
        // The listener keeps the whole response and reads the business group id only when the
        // guide is tapped. Each new response rebinds the button with a fresh listener.
        ViewBinder.bindClicks(new TradeAreaClickListener(this, response), binding.btnGuide);


    }


}
