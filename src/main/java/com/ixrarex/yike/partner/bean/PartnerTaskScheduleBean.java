/*
 * Carries a task's progress: the current task, completed and total counts, and one
 * PartnerTaskListBean per step.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

/**
 * 推荐任务的进度：当前任务、已完成数、总数和每一步
 */
public class PartnerTaskScheduleBean {

    private PartnerCurrentTaskBean task;
    /**
     * Both counts are strings, so computing a ratio needs parsing first.
     */
    private String completeNum;
    private String totalNum;
    private List<PartnerTaskListBean> list;

    public PartnerCurrentTaskBean getTask() {
        return task;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public List<PartnerTaskListBean> getList() {
        return list;
    }
}
