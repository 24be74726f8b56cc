/*
 * Holds one page of PartnerListTypeBean entries for a member id, plus the page number and size to
 * request next; paging logic lives in callers.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

public class PartnerListDetailBean {

    private String memberId;
    /**
     * Both are primitive ints, so each reads 0 if never set.
     */
    private int nextPageNum;
    private int nextPageSize;
    private List<PartnerListTypeBean> list;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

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

    public List<PartnerListTypeBean> getList() {
        return list;
    }

    public void setList(List<PartnerListTypeBean> list) {
        this.list = list;
    }
}
