/*
 * Holds one rank entry as three strings: a data value, a rank and a toPreNums value.
 * PartnerListBean uses it for both registerRank and saleRank.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerPullNewListBean {
    private String dataValue;
    private String rank;
    private String toPreNums;

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getToPreNums() {
        return toPreNums;
    }

    public void setToPreNums(String toPreNums) {
        this.toPreNums = toPreNums;
    }
}
