package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Stored beacons, keyed by the beacon id; LocalTaskManager clears them with the task tables.
 */
@Table(name = "BeaconDao")
public class BeaconDao {

    /**
     * The beacon id is the primary key, so each beacon is stored once.
     */
    @Id
    private String id;
}
