package com.taldavio.p2n.xunbao._helper;

import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.xunbao._common.entity.dao.GoodsShakeCountDao;

import java.util.Date;

/**
 * Keeps per-goods shake counts in the temp database.
 */
public class ShakeCountUtil {

    public static void createIfAbsent(String goodsId, int count) {
        // Counts of zero or less never create a row.
        if (count > 0) {
            GoodsShakeCountDao dao = DbUtils.getTempDb().findById(goodsId, GoodsShakeCountDao.class);
            if (dao == null) {
                dao = new GoodsShakeCountDao();
                dao.setGoodsId(goodsId);
                dao.setInitCount(count);
                dao.setCurrentCount(count);
                dao.setLastOptDate(new Date());
                DbUtils.getTempDb().save(dao);
            }
        }
    }

    /**
     * With no row this falls back to create, so a count of zero or less stores nothing.
     */
    public static void updateCount(String goodsId, int count) {
        GoodsShakeCountDao dao = DbUtils.getTempDb().findById(goodsId, GoodsShakeCountDao.class);
        if (dao == null) {
            createIfAbsent(goodsId, count);
        } else {
            dao.setCurrentCount(count);
            dao.setLastOptDate(new Date());
            DbUtils.getTempDb().update(dao);
        }
    }

    /**
     * Returns the given default when no row exists.
     */
    public static int getCount(String goodsId, int defaultCount) {
        GoodsShakeCountDao dao = DbUtils.getTempDb().findById(goodsId, GoodsShakeCountDao.class);
        return dao != null ? dao.getCurrentCount() : defaultCount;
    }
}
