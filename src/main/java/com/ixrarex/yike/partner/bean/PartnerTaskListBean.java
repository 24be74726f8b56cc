/*
 * Carries one step's completion flag; an unset int reads as 0.
 */
package com.ixrarex.yike.partner.bean;

/**
 * 任务进度上的一步，completeFlag 1 为已完成
 */
public class PartnerTaskListBean {

    private int completeFlag;

    public int getCompleteFlag() {
        return completeFlag;
    }
}
