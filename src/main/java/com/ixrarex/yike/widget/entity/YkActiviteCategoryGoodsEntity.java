/*
 * Wraps a list of goods detail beans under goodsInfoList, the same item type that
 * YkActivitesRelatedGoodsBean holds under goodsList.
 */
package com.ixrarex.yike.widget.entity;

import java.util.List;

public class YkActiviteCategoryGoodsEntity {
    /**
     * Null until setGoodsInfoList is called.
     */
    private List<YkActivitesRelatedGoodsDetailBean> goodsInfoList;

    public List<YkActivitesRelatedGoodsDetailBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public void setGoodsInfoList(List<YkActivitesRelatedGoodsDetailBean> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }
}
