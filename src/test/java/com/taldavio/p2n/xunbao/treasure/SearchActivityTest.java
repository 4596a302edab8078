/*
 * Runs SearchActivity under Robolectric against BackendServer. The first test switches the search
 * type to shops and runs four searches. It then checks the history order, both in the same screen
 * and in a freshly built one, and feeds the last search's intent to SearchResultActivity to check
 * the matches and where a tap leads. The second test checks that an empty query starts nothing and
 * saves nothing. The server is started once per class, and the history table is emptied before
 * every test.
 */
package com.taldavio.p2n.xunbao.treasure;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.SearchHistoryDao;
import com.taldavio.p2n.xunbao.shop.ShopActivityStore;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search goods or stores against the stand-in backend (stubs/backend); the history lives in temp.db. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // startLocal starts a server only when backend.port is unset, then sets that property.
        // Later test classes in the same JVM therefore reuse the one server.
        BackendServer.startLocal();
    }

    @Before
    public void noHistory() {
        // The first test's order checks and the second test's zero-row count both rely on starting
        // from an empty history.
        DbUtils.getTempDb().deleteAll(SearchHistoryDao.class);
    }

    @Test
    public void storeSearchIsKeptNewestFirstAndListsTheMatches() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.btn_search_type).performClick();
        // Choosing the shop type makes the searches look for stores, which is why a result's tap
        // opens ShopActivityStore.
        search.typePopup.getContentView().findViewById(R.id.btn_shop).performClick();
        Intent result = null;
        // "海岸" is searched twice. The expected history holds it once, at the front, so a repeat
        // moves an entry rather than adding one.
        for (String query : new String[]{"海岸", "中心", "影城", "海岸"}) {
            // The history is kept by the wall clock's millisecond of each search (lastOptTime): each comes in a later one.
            for (long last = System.currentTimeMillis(); System.currentTimeMillis() <= last; ) {
                Thread.sleep(1);
            }
            ((EditText) search.findViewById(R.id.et_search_content)).setText(query);
            search.findViewById(R.id.btn_search).performClick();
            // Only the last search's intent (for "海岸") is kept. It is what SearchResultActivity is
            // built from below.
            result = shadowOf(search).getNextStartedActivity();
        }
        // "海岸" was searched last and "中心" first, and the earlier "海岸" entry does not remain as a
        // second row.
        List<String> newestFirst = Arrays.asList("海岸", "影城", "中心");
        RecyclerView history = (RecyclerView) search.findViewById(R.id.rccView);
        // Runs the pending main-thread work so the list shows the updated history before its texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The comparison starts at the second text the list shows, so the first one is left out of
        // it.
        assertEquals(newestFirst, texts(history).subList(1, texts(history).size()));
        SearchActivity reopened = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A new activity reads the history back from temp.db, so the order must survive reopening.
        // subList(1, 4) takes exactly the three entries.
        assertEquals(newestFirst, texts(reopened.findViewById(R.id.rccView)).subList(1, 4));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) results.findViewById(R.id.ptrRView)).getRefreshableView();
        // The results arrive from the server asynchronously, so the list is polled until it has
        // rows.
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = texts(list);
        // The server matches the query against a store's name and address joined together. 潮流服饰
        // can therefore match "海岸" through its address alone. The message prints the shown texts
        // if the check fails.
        assertEquals(shown.toString(), true, shown.contains("海岸茶餐厅") && shown.contains("潮流服饰"));
        list.getChildAt(0).performClick();
        assertEquals(ShopActivityStore.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyQueryIsRefused() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.btn_search).performClick();
        // With no text typed, nothing is started.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(0, DbUtils.getTempDb().findAll(SearchHistoryDao.class).size());
    }
}
