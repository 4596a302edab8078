/*
 * Afinal entity for the table SearchHistoryDao, with one row per search text (name is the primary
 * key) and lastOptTime stored beside it.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "SearchHistoryDao")
public class SearchHistoryDao {

    @Id
    private String name;
    private long lastOptTime;

    /**
     * Two entries are equal when their names match, whatever their lastOptTime; a null name on the
     * argument throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SearchHistoryDao && ((SearchHistoryDao) o).name.equals(name);
    }

    public long getLastOptTime() {
        return lastOptTime;
    }

    public String getName() {
        return name;
    }

    public void setLastOptTime(long lastOptTime) {
        this.lastOptTime = lastOptTime;
    }

    public void setName(String name) {
        this.name = name;
    }
}
