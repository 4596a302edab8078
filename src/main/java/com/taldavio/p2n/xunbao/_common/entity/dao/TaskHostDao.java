package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The host task that TaskSubDao rows point to through their hostTask column.
 */
@Table(name = "TaskHostDao")
public class TaskHostDao {

    /**
     * The primary key, and the value that TaskSubDao rows hold in hostTask.
     */
    @Id
    private String id;
}
