/*
 * Holds one sub-task row for the afinal SQLite ORM. The non-transient fields are stored in the
 * table TaskSubDao, and the parent TaskHostDao is linked through the hostTask column. Fields
 * marked transient live only in memory. Callers fill it through setters; getters return the stored
 * values, except getCurrentBeacons, which creates its list on demand.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.ManyToOne;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

import java.util.ArrayList;
import java.util.List;

@Table(name = "TaskSubDao")
public class TaskSubDao {
    private int id;
    private String taskId;
    private String beacons;
    private int initialShakeCount;
    private int currentShakeCount;
    private String des;
    private String image;
    private String name;

    /**
     * Stored as the parent's key in the hostTask column, so loading resolves it back to a
     * TaskHostDao.
     */
    @ManyToOne(column = "hostTask")
    private TaskHostDao taskHost;

    /**
     * Neighbour links are not persisted; after a load they stay null until set again.
     */
    @Transient
    private TaskSubDao nextTask;

    @Transient
    private TaskSubDao preTask;

    /**
     * Not persisted and kept apart from the beacons string; starts null.
     */
    @Transient
    private List<String> currentBeacons;

    public String getBeacons() {
        return beacons;
    }

    public List<String> getCurrentBeacons() {
        // Lazy creation means this getter never returns null, even after setCurrentBeacons(null),
        // which only makes the next call build a fresh empty list.
        if(currentBeacons == null)
        {
            currentBeacons = new ArrayList<>();
        }
        return currentBeacons;
    }

    public int getCurrentShakeCount() {
        return currentShakeCount;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getInitialShakeCount() {
        return initialShakeCount;
    }

    public String getName() {
        return name;
    }

    public TaskSubDao getNextTask() {
        return nextTask;
    }

    public TaskSubDao getPreTask() {
        return preTask;
    }

    public TaskHostDao getTaskHost() {
        return taskHost;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setBeacons(String beacons) {
        this.beacons = beacons;
    }

    public void setCurrentBeacons(List<String> currentBeacons) {
        this.currentBeacons = currentBeacons;
    }

    public void setCurrentShakeCount(int currentShakeCount) {
        this.currentShakeCount = currentShakeCount;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInitialShakeCount(int initialShakeCount) {
        this.initialShakeCount = initialShakeCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextTask(TaskSubDao nextTask) {
        this.nextTask = nextTask;
    }

    public void setPreTask(TaskSubDao preTask) {
        this.preTask = preTask;
    }

    public void setTaskHost(TaskHostDao taskHost) {
        this.taskHost = taskHost;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
