/*
 * Afinal SQLite entity for the table GoodsShakeCountDao, with one row per goodsId; ShakeCountUtil
 * reads and writes it.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.util.Date;

@Table(name = "GoodsShakeCountDao")
public class GoodsShakeCountDao {

    @Id
    private String goodsId;
    /**
     * Set only when the row is created; ShakeCountUtil.updateCount changes currentCount alone, so
     * this keeps the first value it was seeded with.
     */
    private int initCount;
    private int currentCount;
    /**
     * ShakeCountUtil sets this to the current time on each create and update.
     */
    private Date lastOptDate;

    public int getCurrentCount() {
        return currentCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getInitCount() {
        return initCount;
    }

    public Date getLastOptDate() {
        return lastOptDate;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setInitCount(int initCount) {
        this.initCount = initCount;
    }

    public void setLastOptDate(Date lastOptDate) {
        this.lastOptDate = lastOptDate;
    }
}
