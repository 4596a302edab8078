package com.taldavio.p2n.xunbao.shop;

import static org.junit.Assert.assertEquals;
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
public class ShopActivityActTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void activityShowsItsTaskAndSubTasks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShopActivityAct page = Robolectric.buildActivity(ShopActivityAct.class,
                ShopActivityAct.buildActiveIntent(app, "a1")).setup().get();
        View subTasks = page.findViewById(R.id.rcsView);
        waitUntil(() -> texts(subTasks).size() == 2);

        assertEquals("海岸城两步寻宝", ((TextView) page.findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("依次摇到两家店的信标", ((TextView) page.findViewById(R.id.tv_task_desc)).getText().toString());
        List<String> texts = texts(subTasks);
        assertEquals(texts.toString(), 2, texts.size());
        assertEquals("到茶餐厅摇一摇", texts.get(0).replaceFirst("^1、", ""));
        assertEquals("到服饰店摇一摇", texts.get(1).replaceFirst("^2、", ""));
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
