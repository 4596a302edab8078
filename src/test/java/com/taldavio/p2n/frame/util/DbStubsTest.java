package com.taldavio.p2n.frame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taldavio.p2n.xunbao._common.entity.dao.GoodsShakeCountDao;
import com.taldavio.p2n.xunbao._common.entity.dao.SearchHistoryDao;
import com.taldavio.p2n.xunbao._helper.ShakeCountUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbStubsTest {

    /** DbUtils keeps its databases in statics; each test gets the ones of its own application. */
    @Before
    public void openFreshDatabases() throws Exception {
        for (String name : new String[]{"fixedDb", "tempDb"}) {
            Field field = DbUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void shakeCountIsSavedFoundUpdatedAndDeleted() {
        ShakeCountUtil.createIfAbsent("goods-1", 5);
        assertEquals(5, ShakeCountUtil.getCount("goods-1", -1));

        ShakeCountUtil.updateCount("goods-1", 3);
        GoodsShakeCountDao row = DbUtils.getTempDb().findById("goods-1", GoodsShakeCountDao.class);
        assertEquals(3, row.getCurrentCount());
        assertEquals(5, row.getInitCount());
        assertEquals(-1, ShakeCountUtil.getCount("goods-2", -1));

        DbUtils.getTempDb().delete(row);
        assertNull(DbUtils.getTempDb().findById("goods-1", GoodsShakeCountDao.class));
        assertEquals(-1, ShakeCountUtil.getCount("goods-1", -1));
    }

    @Test
    public void searchHistoryKeepsOneRowPerTermAndIsCleared() {
        SearchHistoryDao first = new SearchHistoryDao();
        first.setName("it's \"shoes\"");
        first.setLastOptTime(100L);
        DbUtils.saveOrUpdate(first.getName(), SearchHistoryDao.class, first);
        SearchHistoryDao again = new SearchHistoryDao();
        again.setName(first.getName());
        again.setLastOptTime(200L);
        DbUtils.saveOrUpdate(again.getName(), SearchHistoryDao.class, again);

        List<SearchHistoryDao> history = DbUtils.getTempDb().findAll(SearchHistoryDao.class);
        assertEquals(1, history.size());
        assertEquals("it's \"shoes\"", history.get(0).getName());
        assertEquals(200L, history.get(0).getLastOptTime());

        DbUtils.getTempDb().deleteAll(SearchHistoryDao.class);
        assertTrue(DbUtils.getTempDb().findAll(SearchHistoryDao.class).isEmpty());
    }
}
