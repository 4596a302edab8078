/*
 * Afinal entity that links a sub task id to a beacon id, keyed by a composite id built from both.
 * The static helpers build the same uuid|major|minor string from a TaskReceive.Beacon and from a
 * scanned BeaconDevice, so the two can be matched as plain strings.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import com.taldavio.p2n.xunbao._common.entity.TaskReceive;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconDevice;

@Table(name = "SubTaskBeaconsDao")
public class SubTaskBeaconsDao {

    @Id
    private String id;
    private String subTaskId;
    private String beaconId;

    /**
     * Derives the id from both parts, e.g. subTaskId "s1" and beaconId "U|1|2" give "s1-U|1|2";
     * the setters below never recompute it.
     */
    public SubTaskBeaconsDao (String subTaskId, String beaconId) {
        this.subTaskId = subTaskId;
        this.beaconId = beaconId;
        this.id = generateId(subTaskId, beaconId);
    }

    /**
     * Leaves every field null, for code that fills them in through the setters.
     */
    public SubTaskBeaconsDao () {}

    public String getBeaconId() {
        return beaconId;
    }

    public String getId() {
        return id;
    }

    public String getSubTaskId() {
        return subTaskId;
    }

    public void setBeaconId(String beaconId) {
        this.beaconId = beaconId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubTaskId(String subTaskId) {
        this.subTaskId = subTaskId;
    }

    @Override
    public String toString() {
        return "SubTaskBeaconsDao{" +
                "id='" + id + '\'' +
                ", subTaskId='" + subTaskId + '\'' +
                ", beaconId='" + beaconId + '\'' +
                '}';
    }

    public static String generateId(String subTaskId, String beaconId) {
        return subTaskId + "-" + beaconId;
    }

    public static String generateBeaconId(TaskReceive.Beacon beacon) {
        return String.format(
                "%s|%s|%s",
                beacon.getUuid(),
                beacon.getMajor(),
                beacon.getMinor()
        );
    }

    /**
     * Uses %d, so getMajor and getMinor must return integer types or String.format throws; uuid U,
     * major 10 and minor 3 give "U|10|3", as the %s overload does.
     */
    public static String generateBeaconId(BeaconDevice beacon) {
        return String.format(
                "%s|%d|%d",
                beacon.getUuid(),
                beacon.getMajor(),
                beacon.getMinor()
        );
    }
}
