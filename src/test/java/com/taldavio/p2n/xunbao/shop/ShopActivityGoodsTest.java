package com.taldavio.p2n.xunbao.shop;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.databinding.ShopGoodsBinding;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browse screens against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityGoodsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void goodsShowsItsPriceAndStore() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The goods request sends the app id, made from the device id; the user has taken the phone permission back,
        // and the id is made afresh (as on a new start) without it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // The denial is set both on the application and on the TelephonyManager shadow, so the
        // device-id read is refused whichever of the two is checked.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // appId is a static field held for the process. Clearing it forces the id to be made again
        // under the denied permission; a value cached by an earlier test would hide the denial.
        Field appId = DeviceInfo.class.getDeclaredField("appId");
        appId.setAccessible(true);
        appId.set(null, null);
        ShopActivityGoods page = Robolectric.buildActivity(ShopActivityGoods.class,
                ShopActivityGoods.createIntent(app, "g2")).setup().get();
        // Waits for the store name, which arrives with the goods reply.
        waitUntil(() -> texts(page.getWindow().getDecorView()).contains("海岸茶餐厅"));

        List<String> texts = texts(page.getWindow().getDecorView());
        // The price must appear as the exact text "88".
        assertTrue(texts.toString(), texts.contains("双人套餐") && texts.contains("88") && texts.contains("海岸茶餐厅"));
        assertTrue(page.findViewById(R.id.btn_get_from_shake_goods).getVisibility() == View.VISIBLE);
        // The divider above the bottom bar is a line of its own, not the bar.
        ShopGoodsBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.btn_purchase));
        assertFalse(binding.viewDivider instanceof ViewGroup);
    }
}
