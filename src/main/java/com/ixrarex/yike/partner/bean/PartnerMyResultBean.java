/*
 * Holds a page of PartnerAccumulativeIntegralBean records in data, with the next page number and
 * size; the list is stored and returned by reference.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

public class PartnerMyResultBean {

    /**
     * Unset page values read 0, since these are primitive ints.
     */
    private int nextPageNum;
    private int nextPageSize;
    private List<PartnerAccumulativeIntegralBean> data;

    public int getNextPageNum() {
        return nextPageNum;
    }

    public void setNextPageNum(int nextPageNum) {
        this.nextPageNum = nextPageNum;
    }

    public int getNextPageSize() {
        return nextPageSize;
    }

    public void setNextPageSize(int nextPageSize) {
        this.nextPageSize = nextPageSize;
    }

    public List<PartnerAccumulativeIntegralBean> getData() {
        return data;
    }

    public void setData(List<PartnerAccumulativeIntegralBean> data) {
        this.data = data;
    }
}
