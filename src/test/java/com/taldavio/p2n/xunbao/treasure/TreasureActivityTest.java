package com.taldavio.p2n.xunbao.treasure;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The treasure hub against the stand-in backend (stubs/backend); the tall screen leaves room for the goods under the header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TreasureActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void hubShowsPropsAndGoodsAndOpensAuctionsAndThePropMall() throws Exception {
        TreasureActivity hub = Robolectric.buildActivity(TreasureActivity.class).setup().get();
        // Props and goods load separately, so both are waited for.
        waitUntil(() -> texts(hub.getWindow().getDecorView()).contains("金钥匙")
                && texts(hub.getWindow().getDecorView()).contains("蓝牙耳机"));

        List<String> texts = texts(hub.getWindow().getDecorView());
        // The props row and the goods list, newest first.
        assertTrue(texts.toString(), texts.contains("幸运草") && texts.contains("金钥匙") && texts.contains("蓝牙耳机"));

        // The floating menu shows itself at start and folds away after 2 s; its button opens it
        // again, and its third item opens the auctions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds is past the 2 s fold, so the menu must be closed again.
        assertFalse(hub.floatingMenu.isOpen());
        ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(1).performClick();
        // Gives the menu a second to open after the tap on its button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(hub.floatingMenu.isOpen());
        // Index 2 is the third item.
        hub.floatingMenu.getSubActionItems().get(2).view.performClick();
        assertEquals(AuctionActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // Opening a screen from an item folds the menu.
        assertFalse(hub.floatingMenu.isOpen());

        hub.findViewById(R.id.btn_all_prop).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PropListActivity.class.getName(), next.getComponent().getClassName());

        // 全部宝贝's 更多: the recommended goods of every store and area
        hub.findViewById(R.id.btn_all_goods).performClick();
        next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShopActivityGoodsAll.class.getName(), next.getComponent().getClassName());
        // The hub's intent is passed on so the screen gets its extras.
        PullToRefreshRecyclerView all = (PullToRefreshRecyclerView) Robolectric.buildActivity(ShopActivityGoodsAll.class, next)
                .setup().get().findViewById(R.id.ptrRView);
        // Waiting for one item covers the load; the other two are then checked directly.
        waitUntil(() -> texts(all).contains("电影票"));
        assertTrue(texts(all).toString(), texts(all).contains("招牌奶茶") && texts(all).contains("纯棉T恤"));
    }
}
