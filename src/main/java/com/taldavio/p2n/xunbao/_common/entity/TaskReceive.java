package com.taldavio.p2n.xunbao._common.entity;

import java.util.List;

/**
 * A task the user has received, as the server sends it (add_userTask, myTask/sync): its host name,
 * its type (2 = the sub-tasks form an ordered chain) and the sub-tasks, each bound to beacons.
 * LocalTaskManager stores the sub-tasks as SubTaskDao rows.
 */
public class TaskReceive {

    private String hostName;
    /**
     * Stays 0 when the key is absent, which is not the chain type 2.
     */
    private int type;
    private List<BodyTaskBean> bodyTasks;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BodyTaskBean> getBodyTasks() {
        return bodyTasks;
    }

    public void setBodyTasks(List<BodyTaskBean> bodyTasks) {
        this.bodyTasks = bodyTasks;
    }

    @Override
    public String toString() {
        return "TaskReceive{hostName='" + hostName + "', type=" + type + ", bodyTasks=" + bodyTasks + '}';
    }

    /** One sub-task: shakeCount shakes near one of its beacons complete it. */
    public static class BodyTaskBean {
        private String id;
        private String name;
        private String image;
        /**
         * Stays 0 when the key is absent.
         */
        private int shakeCount;
        /**
         * Null when no beacons are sent.
         */
        private List<Beacon> beacons;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getShakeCount() {
            return shakeCount;
        }

        public void setShakeCount(int shakeCount) {
            this.shakeCount = shakeCount;
        }

        public List<Beacon> getBeacons() {
            return beacons;
        }

        public void setBeacons(List<Beacon> beacons) {
            this.beacons = beacons;
        }

        @Override
        public String toString() {
            // Leaves out image, to keep log lines short.
            return "BodyTaskBean{id='" + id + "', name='" + name + "', shakeCount=" + shakeCount + ", beacons=" + beacons + '}';
        }
    }

    /**
     * A beacon as the server names it. major and minor are decimal ints, so the beacon id formats
     * the same as the one made from a scanned BeaconDevice.
     */
    public static class Beacon {
        private String uuid;
        /**
         * Major and minor are held as int, so they print as decimal with no padding or hex.
         */
        private int major;
        private int minor;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getMajor() {
            return major;
        }

        public void setMajor(int major) {
            this.major = major;
        }

        public int getMinor() {
            return minor;
        }

        public void setMinor(int minor) {
            this.minor = minor;
        }

        @Override
        public String toString() {
            // Example: major 10001 and minor 5 give the uuid followed by "|10001|5".
            return uuid + "|" + major + "|" + minor;
        }
    }
}
