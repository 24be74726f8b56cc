/*
 * Holds one chosen delivery day with its id, date text, fee and time window.
 */
package com.bl.orderexternal.constant.data.request;

import com.bl.sdk.entity.BaseEntity;

public class SendDay extends BaseEntity {
    public String did;
    public String sendDate;
    public String fee;
    public String startTime;
    public String endTime;

    /**
     * Sets fee to "0", clears the id and window, and puts fixed text into sendDate rather than
     * null.
     */
    public void reSet() {
        this.fee = "0";
        this.endTime = null;
        this.startTime = null;
        this.did = null;
        this.sendDate = "不指定日期";
    }

}
