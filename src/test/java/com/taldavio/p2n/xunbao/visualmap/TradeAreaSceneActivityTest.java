/*
 * Opens TradeAreaSceneActivity for trade area "bg1" through its createIntent and waits for the
 * floors list to hold three rows. It then checks the title and the row texts in order.
 */
package com.taldavio.p2n.xunbao.visualmap;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
        // The rows load asynchronously from BackendServer.
        waitUntil(() -> floors.getChildCount() == 3);

        assertEquals("海岸城", ((TextView) guide.findViewById(R.id.base_tv_title)).getText().toString());
        List<String> texts = texts(floors);
        assertEquals(texts.toString(), 3, texts.size());
        // The area's description comes first, ahead of the floors.
        assertEquals("南山海边的购物中心", texts.get(0));
        // The server sorts floors by their sequence, highest first, so 2F comes before 1F.
        assertEquals("2F", texts.get(1));
        assertEquals("1F", texts.get(2));
    }
}
