/*
 * Shows a payment page. createIntent packs a type, an id and a price, and onCreate shows the price
 * twice with two decimals. onCreate also creates and registers a WeChat API object and binds the
 * pay button to a PayClickListener that receives the type and id.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.xunbao.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付页面
 */
public class PayActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.treasure_activity_pay);
    // A missing price extra reads as 0 and shows as "0.00元".
    float price = getIntent().getFloatExtra(TAG_PRICE, 0);
    String type = getIntent().getStringExtra(TAG_TYPE);
    String id = getIntent().getStringExtra(TAG_ID);
    TextView tv_price = (TextView) findViewById(R.id.tv_price);
    TextView tv_price2 = (TextView) findViewById(R.id.tv_price2);
    // The price gets two decimals, so 12.5 becomes "12.50元"; String.format uses the default
    // locale, which decides the decimal separator.
    String price_str = String.format("%.2f元", price);
    tv_price.setText(price_str);
    tv_price2.setText(price_str);

    wxApi = WXAPIFactory.createWXAPI(this, null);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");


    ViewBinder.bindClicksInActivity(this, new PayClickListener(this, type, id), R.id.btn_pay);
  }






  /**
   * wxApi is package-visible, so other classes in this package can reach the registered API
   * object.
   */
  IWXAPI wxApi;
  /**
   * Unlike the other two keys, TAG_PRICE is package-visible.
   */
  static final String TAG_PRICE = "tag_price";
  private static final String TAG_TYPE = "tag_type";
  private static final String TAG_ID = "tag_id";

  public static Intent createIntent(Context context, String type, String id,  float price) {
    Intent intent = new Intent(context, PayActivity.class);
    intent.putExtra(TAG_PRICE, price);
    intent.putExtra(TAG_TYPE, type);
    intent.putExtra(TAG_ID, id);
    return intent;
  }
}
