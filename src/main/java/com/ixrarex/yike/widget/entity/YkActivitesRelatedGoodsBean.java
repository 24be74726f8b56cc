/*
 * Wraps a list of goods detail beans under goodsList. The list is null until setGoodsList is
 * called.
 */
package com.ixrarex.yike.widget.entity;

import java.util.List;

public class YkActivitesRelatedGoodsBean {

    private List<YkActivitesRelatedGoodsDetailBean> goodsList;

    public List<YkActivitesRelatedGoodsDetailBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<YkActivitesRelatedGoodsDetailBean> goodsList) {
        this.goodsList = goodsList;
    }
}
