package com.taldavio.p2n.xunbao.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        ShopActivityGoods page = Robolectric.buildActivity(ShopActivityGoods.class,
                ShopActivityGoods.createIntent(app, "g2")).setup().get();
        TextView store = (TextView) page.findViewById(R.id.tv_store_name);
        waitUntil(() -> store.getText().length() > 0);

        assertEquals("双人套餐", ((TextView) page.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("88", ((TextView) page.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("海岸茶餐厅", store.getText().toString());
        assertTrue(page.findViewById(R.id.btn_get_from_shake_goods).getVisibility() == View.VISIBLE);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
