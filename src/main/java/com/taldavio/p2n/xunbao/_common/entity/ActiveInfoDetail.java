/*
 * Holds one activity record as plain fields with getters and setters, plus four nested types for
 * the task data. TaskBean can nest more TaskBeans in taskList; TaskInfo and ActiveInfo each carry
 * a list of TaskBeans; MyGoods holds one goods image. The task can arrive directly as task and as
 * sub-tasks under taskInfo or activeInfo, so whichever parts a response sends are filled and the
 * rest stay null. Nothing here checks or converts values: ints are 0 when their key is missing,
 * and price, stock and time stay text exactly as received.
 */
package com.taldavio.p2n.xunbao._common.entity;

import java.util.List;

/**
 * One shop activity ("活动") with its task, as the activity detail and the task lists send it.
 * Parsed both by Gson (fields) and by fastjson (setters), so the names are the JSON keys.
 */
public class ActiveInfoDetail {
    /**
     * A separate field from ActiveInfo.activeId; both exist and nothing here keeps them equal.
     */
    private String activeId;
    /** 0 = the task is not received yet. */
    private int status;
    private String title;
    private String subtitle;
    private String rule;
    /**
     * Kept as text, so any number formatting or arithmetic is left to whoever reads it.
     */
    private String price;
    private String stock;
    private String time;
    private String note;
    private String timeText;
    private String priceText;
    private String rewardText;
    private String thumbUrl;
    private String imagePath;
    private String richText;
    private TaskBean task;
    /**
     * Each of task, taskInfo and activeInfo is null when the JSON omits it; no getter builds a
     * default.
     */
    private TaskInfo taskInfo;
    private ActiveInfo activeInfo;
    /**
     * Null, not empty, when the key is absent.
     */
    private List<MyGoods> goodsImages;

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Marks the task as received: it is the status that the task button reads.
     */
    public void setReceive(int receive) {
        // A parser that binds through setters writes a receive key into status, so whichever of
        // receive and status it meets last decides the value; a parser that binds through fields
        // has no receive field and skips that key.
        this.status = receive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /** The same task as {@link #getTask()}. */
    public TaskBean getTaskBean() {
        // Both getters return the same object, so a change made through one shows through the
        // other.
        return task;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public ActiveInfo getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(ActiveInfo activeInfo) {
        this.activeInfo = activeInfo;
    }

    public List<MyGoods> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<MyGoods> goodsImages) {
        this.goodsImages = goodsImages;
    }

    /**
     * A task, or one of its sub-tasks (taskList). status 1 = done.
     */
    public static class TaskBean {
        private String taskId;
        private String taskName;
        private String taskDesc;
        private String title;
        private int status;
        /**
         * Sub-tasks can nest to any depth; the list is null, not empty, when the key is absent.
         */
        private List<TaskBean> taskList;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }
    }

    /**
     * The task's kind (2 = ordered chain, shown numbered) and its sub-tasks.
     */
    public static class TaskInfo {
        private int taskType;
        /**
         * Kept in the order received; nothing here sorts the chain.
         */
        private List<TaskBean> bodys;

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public List<TaskBean> getBodys() {
            return bodys;
        }

        public void setBodys(List<TaskBean> bodys) {
            this.bodys = bodys;
        }
    }

    /**
     * The activity as the user's task list names it, with the sub-tasks.
     */
    public static class ActiveInfo {
        private String activeId;
        /**
         * Same element type as TaskInfo.bodys, so both lists hold the same TaskBean shape.
         */
        private List<TaskBean> taskList;

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }
    }

    /**
     * A goods item of the activity: its image and id.
     */
    public static class MyGoods {
        private String goodsId;
        /**
         * Each goods item carries its own image path, apart from the activity's imagePath.
         */
        private String imagePath;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
