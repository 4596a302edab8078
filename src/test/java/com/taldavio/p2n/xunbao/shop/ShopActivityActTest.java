/*
 * Opens the activity page for a1 and checks what the backend sends for it. The task's title and
 * description must appear anywhere in the window. The sub-task list must hold exactly two
 * non-empty texts, in order, with their numbering removed.
 */
package com.taldavio.p2n.xunbao.shop;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.R;

import java.util.List;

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
        // setup takes the activity through create, start and resume.
        ShopActivityAct page = Robolectric.buildActivity(ShopActivityAct.class,
                ShopActivityAct.buildActiveIntent(app, "a1")).setup().get();
        View subTasks = page.findViewById(R.id.rcsView);
        // The test waits until the second sub-task's text is in the list before reading it.
        waitUntil(() -> texts(subTasks).contains("到服饰店摇一摇"));

        List<String> all = texts(page.getWindow().getDecorView());
        assertTrue(all.toString(), all.contains("海岸城两步寻宝") && all.contains("依次摇到两家店的信标"));
        List<String> texts = texts(subTasks);
        // Empty texts are dropped, so only the sub-task titles are counted.
        texts.removeIf(String::isEmpty);
        assertEquals(texts.toString(), 2, texts.size());
        // The numbering prefix is removed if present, so both "1、X" and "X" match.
        assertEquals("到茶餐厅摇一摇", texts.get(0).replaceFirst("^1、", ""));
        assertEquals("到服饰店摇一摇", texts.get(1).replaceFirst("^2、", ""));
    }
}
