/*
 * Holds one activity's id, title, thumbnail image, description, task id, address and start and end
 * times in epoch milliseconds, all filled through setters. Its one derived value, the date range
 * text, formats both times with DateFormatUtils and passes the result to a string resource, so
 * AppUtils must be able to load resources when it is called.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;

public class ActivityInfo {
    private String activityId;
    private String title;
    private String minImg;
    private String description;
    private String taskId;
    private String address;
    private long startTime;
    private long endTime;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getMinImg() {
        return minImg;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Both ends are formatted with the yyyy.MM.dd pattern in GMT+8 and joined by a tilde, and that
     * text becomes the format argument of the activity_date_xxx resource. If formatting throws,
     * formatRange supplies the two raw numbers instead.
     */
    public String getDateRangeText() {
        String dateText = DateFormatUtils.formatRange(startTime, endTime);
        return AppUtils.getString(R.string.activity_date_xxx, dateText);
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMinImg(String minImg) {
        this.minImg = minImg;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
