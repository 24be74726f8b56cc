/*
 * Per-store bundle that collects BLModifyGoods lines whose quantity changes, with the same shop,
 * merchant and industry ids as the delete bundle. Lines arrive through addGoods. There is no size
 * helper, so callers must check getGoods for null.
 */
package com.bl.cart.entity.request;

import com.bl.cart.entity.BLModifyGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个店铺待修改数量的商品
 */
public class ReadyToModifyData {
    private String kdjShopId;
    private String kdjmerchantID;
    private String storeIndustrySid;
    private List<BLModifyGoods> goods;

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

    public List<BLModifyGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<BLModifyGoods> goods) {
        this.goods = goods;
    }

    public void addGoods(BLModifyGoods item) {
        // The first add allocates the list. After setGoods, later adds append to the list that was
        // set.
        if (goods == null) {
            goods = new ArrayList<>();
        }
        goods.add(item);
    }
}
