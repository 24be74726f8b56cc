/*
 * Holds one task's identifier, name, start time and end time, all as strings; nothing parses the
 * times or checks that the start comes before the end.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerCurrentTaskBean {
//    id	string	任务ID
//    taskName	string	任务名称
//    recommendStartTime	string	活动开始时间
//    recommendEndTime	string	活动结束时间
    private String id;
    private String taskName;
    /**
     * Times stay as received text, so ordering or comparing them needs parsing by the caller.
     */
    private String recommendStartTime;
    private String recommendEndTime;

    /**
     * Returns null if the id was never set; no default is supplied.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecommendEndTime() {
        return recommendEndTime;
    }

    public void setRecommendEndTime(String recommendEndTime) {
        this.recommendEndTime = recommendEndTime;
    }

    public String getRecommendStartTime() {
        return recommendStartTime;
    }

    public void setRecommendStartTime(String recommendStartTime) {
        this.recommendStartTime = recommendStartTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
