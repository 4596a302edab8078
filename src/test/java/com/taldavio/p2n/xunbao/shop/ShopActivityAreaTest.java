package com.taldavio.p2n.xunbao.shop;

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
public class ShopActivityAreaTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void tradeAreaShowsItsHeaderAndActivityGoodsAndStoreStrips() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShopActivityArea area = Robolectric.buildActivity(ShopActivityArea.class,
                ShopActivityArea.createIntent(app, "bg1")).setup().get();
        View acts = area.findViewById(R.id.ptrRView_act);
        View goods = area.findViewById(R.id.ptrRView_goods);
        View stores = area.findViewById(R.id.ptrRView_store);
        waitUntil(() -> texts(area.getWindow().getDecorView()).contains("海岸城")
                && texts(acts).contains("海岸城寻宝") && !texts(goods).isEmpty() && texts(stores).contains("潮流服饰"));

        List<String> all = texts(area.getWindow().getDecorView());
        assertTrue(all.toString(), all.contains("海岸城"));
        assertTrue(texts(acts).toString(), texts(acts).contains("海岸城寻宝"));
        assertTrue(texts(goods).toString(), texts(goods).contains("招牌奶茶"));
        assertTrue(texts(stores).toString(), texts(stores).contains("海岸茶餐厅") && texts(stores).contains("潮流服饰"));
        assertTrue(texts(stores).toString(), !texts(stores).contains("星光影城"));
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
