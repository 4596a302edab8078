/*
 * Afinal entity for the table SubTaskDao, holding one sub task's name, image, host name, preId,
 * nextId, date and two shake counts. Equality and hashing go by id alone, so sets and maps keep
 * one object per id. getShakeCountText turns the current count into display text.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Table;

import java.util.Date;

@Table(name = "SubTaskDao")
public class SubTaskDao {

    /**
     * The only count that getShakeCountText reads; initialShakeCount is stored alongside it, and
     * no method here relates the two.
     */
    private int currentShakeCount;
    private String id;
    private String image;
    private String name;
    private String hostName;
    private int initialShakeCount;
    /**
     * preId and nextId are plain strings; nothing in this class checks that they name existing
     * rows.
     */
    private String nextId;
    private String preId;
    private Date date;

    public int getCurrentShakeCount() {
        return currentShakeCount;
    }

    public Date getDate() {
        return date;
    }

    public String getHostName() {
        return hostName;
    }

    public String getId() {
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

    public String getNextId() {
        return nextId;
    }

    public String getPreId() {
        return preId;
    }

    public void setCurrentShakeCount(int currentShakeCount) {
        this.currentShakeCount = currentShakeCount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setId(String id) {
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

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    @Override
    public String toString() {
        return "SubTaskDao{" +
                "currentShakeCount=" + currentShakeCount +
                ", id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", hostName='" + hostName + '\'' +
                ", initialShakeCount=" + initialShakeCount +
                ", nextId='" + nextId + '\'' +
                ", preId='" + preId + '\'' +
                ", date=" + date +
                '}';
    }

    /**
     * Inserts currentShakeCount into a fixed Chinese sentence through %d, so a count of 3 puts 3
     * into that sentence; a negative count is printed as it is.
     */
    public String getShakeCountText() {
        return String.format("今天还可以摇%d次", currentShakeCount);
    }

    /**
     * Compares ids only and throws NullPointerException when either id is null. hashCode follows
     * the id, so hash-based collections treat equal objects as one.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SubTaskDao && ((SubTaskDao) o).id.equals(id);
    }

    /**
     * Throws NullPointerException when id is null, so an instance needs an id before it goes into
     * a hash-based collection.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
