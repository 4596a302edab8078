package com.taldavio.p2n.xunbao.visualmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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

/** The guide button's page, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class TradeAreaSceneActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void guideListsTheTradeAreasFloorsTopFirst() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TradeAreaSceneActivity guide = Robolectric.buildActivity(TradeAreaSceneActivity.class,
                TradeAreaSceneActivity.createIntent(app, "bg1")).setup().get();

        RecyclerView floors = (RecyclerView) guide.findViewById(R.id.rv_floors);
        waitUntil(() -> floors.getChildCount() == 3);

        assertEquals("海岸城", ((TextView) guide.findViewById(R.id.base_tv_title)).getText().toString());
        List<String> texts = texts(floors);
        assertEquals(texts.toString(), 3, texts.size());
        assertEquals("南山海边的购物中心", texts.get(0));
        assertEquals("2F", texts.get(1));
        assertEquals("1F", texts.get(2));
    }

    private static List<String> texts(View view) {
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

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
