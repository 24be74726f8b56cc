/*
 * Pairs two entries of the same type, PartnerPullNewListBean: one as registerRank and one as
 * saleRank. Either is null until set.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerListBean {

    private PartnerPullNewListBean registerRank;
    private PartnerPullNewListBean saleRank;

    public PartnerPullNewListBean getRegisterRank() {
        return registerRank;
    }

    public void setRegisterRank(PartnerPullNewListBean registerRank) {
        this.registerRank = registerRank;
    }

    public PartnerPullNewListBean getSaleRank() {
        return saleRank;
    }

    public void setSaleRank(PartnerPullNewListBean saleRank) {
        this.saleRank = saleRank;
    }
}
