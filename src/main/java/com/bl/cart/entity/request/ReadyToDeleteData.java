/*
 * Per-store bundle that collects BLDeleteGoods lines to delete, together with the shop, merchant
 * and industry ids. Lines are added one at a time through addGoods, and size reports how many have
 * been collected.
 */
package com.bl.cart.entity.request;

import com.bl.cart.entity.BLDeleteGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个店铺待删除的商品
 */
public class ReadyToDeleteData {
    private String kdjShopId;
    private String kdjmerchantID;
    private String storeIndustrySid;
    private List<BLDeleteGoods> goods;

    public String getKdjShopId() {
        return kdjShopId;
    }

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public List<BLDeleteGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<BLDeleteGoods> goods) {
        this.goods = goods;
    }

    public void addGoods(BLDeleteGoods item) {
        // The list is created on the first add, so a bundle that never receives a line keeps goods
        // null and getGoods returns null.
        if (goods == null) {
            goods = new ArrayList<>();
        }
        goods.add(item);
    }

    /**
     * Null-safe count: 0 before any add, then 1 after the first.
     */
    public int size() {
        return goods == null ? 0 : goods.size();
    }
}
