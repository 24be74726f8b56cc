/*
 * Per-store bundle of BLCalcGoods waiting for price calculation, keyed by groupid and carrying the
 * merchant, shop and industry ids. Unlike the delete and modify bundles, it has no addGoods
 * helper, so the caller sets a whole list through setGoods. Only groupid and goods can be read
 * back, and no field has @Expose.
 */
package com.bl.cart.entity.request;

import com.bl.cart.entity.BLCalcGoods;

import java.util.List;

/**
 * 一个店铺待计算价格的商品
 */
public class ReadyToCalcData {
    private String groupid;
    private String kdjmerchantID;
    private String kdjShopId;
    private String storeIndustrySid;
    private List<BLCalcGoods> goods;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public List<BLCalcGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<BLCalcGoods> goods) {
        this.goods = goods;
    }
}
