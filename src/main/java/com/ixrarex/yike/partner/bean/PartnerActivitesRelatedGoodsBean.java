/*
 * Wraps a list of related goods detail beans; the setter keeps the given list reference without
 * copying, and the getter returns it, or null if never set.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

public class PartnerActivitesRelatedGoodsBean {
    private List<PartnerActivitesRelatedGoodsDetailBean> goodsList;

    public List<PartnerActivitesRelatedGoodsDetailBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PartnerActivitesRelatedGoodsDetailBean> goodList) {
        this.goodsList = goodList;
    }
}
