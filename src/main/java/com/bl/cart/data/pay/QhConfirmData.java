/*
 * Holds a home-delivery checkout order made of store info, an address, a goods list and amount and
 * pay strings, all filled through setters. getPayParam serializes the whole object with a default
 * Gson, so every non-null field goes into the request. The other getters derive display data and a
 * check list straight from qhCartGoodsBeanList, and return 0 or null when it was never set.
 */
package com.bl.cart.data.pay;

import android.text.TextUtils;

import com.bl.cart.entity.AddressInfo;
import com.bl.cart.entity.BLModifyGoods;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.StoreInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QhConfirmData implements ReadyToPayData {

    private StoreInfo qhStoreInfoBean;
    private AddressInfo qhPreAddrInfoBean;
    private List<Goods> qhCartGoodsBeanList;
    /**
     * Amounts are kept as strings and returned unchanged by getAmount and getPay.
     */
    private String orderAmount;
    private String orderPay;

    public void setQhStoreInfoBean(StoreInfo qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }

    public void setQhPreAddrInfoBean(AddressInfo qhPreAddrInfoBean) {
        this.qhPreAddrInfoBean = qhPreAddrInfoBean;
    }

    public void setQhCartGoodsBeanList(List<Goods> qhCartGoodsBeanList) {
        this.qhCartGoodsBeanList = qhCartGoodsBeanList;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    @Override
    public String getPayParam() {
        // Unlike the cart order, no field is excluded, so the JSON holds the store, address, goods
        // list, orderAmount and orderPay under their field names.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int getType() {
        return QUICK_HOME;
    }

    @Override
    public String getMsg() {
        // This kind of order carries no limit message.
        return null;
    }

    @Override
    public String getAmount() {
        return orderAmount;
    }

    @Override
    public String getPay() {
        return orderPay;
    }

    @Override
    public String getName() {
        // No store info gives null; store info without a name gives a fixed fallback label
        // instead.
        if (qhStoreInfoBean == null) {
            return null;
        }
        String storeName = qhStoreInfoBean.getName();
        if (TextUtils.isEmpty(storeName)) {
            storeName = "到家商品";
        }
        return storeName;
    }

    @Override
    public int getCount() {
        // Counts goods lines; getTotalCount sums their quantities instead.
        if (qhCartGoodsBeanList == null) {
            return 0;
        }
        return qhCartGoodsBeanList.size();
    }

    @Override
    public int getTotalCount() {
        if (qhCartGoodsBeanList == null) {
            return 0;
        }
        int size = qhCartGoodsBeanList.size();
        int totalCount = 0;
        for (int i = 0; i < size; i++) {
            Goods goods = qhCartGoodsBeanList.get(i);
            String goodsNumber = goods.getGoodsNumber();
            int number = 0;
            try {
                // A null or unparsable quantity adds 0, so "1", "" and "4" total 5.
                number = Integer.parseInt(goodsNumber);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            totalCount += number;
        }
        return totalCount;
    }

    @Override
    public List<String> getImgUrls() {
        if (qhCartGoodsBeanList == null) {
            return null;
        }
        // Only the first three goods are checked, and those with empty picture URLs are skipped.
        List<String> urls = new ArrayList<>();
        int size = qhCartGoodsBeanList.size();
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            Goods goods = qhCartGoodsBeanList.get(i);
            String url = goods.getGoodsPicUrl();
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        return urls;
    }

    @Override
    public List<BLModifyGoods> getCheckData() {
        if (qhCartGoodsBeanList == null) {
            return null;
        }
        int size = qhCartGoodsBeanList.size();
        List<BLModifyGoods> checkData = new ArrayList<>();
        // Same field copy as the cart order, plus the merchant id and shopping cart id that each
        // goods line carries.
        for (int i = 0; i < size; i++) {
            Goods goods = qhCartGoodsBeanList.get(i);
            BLModifyGoods modifyGoods = new BLModifyGoods();
            modifyGoods.setGoodsLineNbr(goods.getGoodsLineNbr());
            modifyGoods.setGoodsId(goods.getGoodsId());
            modifyGoods.setGoodsNumber(goods.getGoodsNumber());
            modifyGoods.setRule(goods.getRule());
            modifyGoods.setType(goods.getType());
            modifyGoods.setCLFlag(goods.isCLFlag());
            modifyGoods.setIfGiftGoods(goods.getIfGiftGoods());
            modifyGoods.setKdjmerchantID(goods.getKdjmerchantID());
            modifyGoods.setShoppingCartId(goods.getShoppingCartId());
            checkData.add(modifyGoods);
        }
        return checkData;
    }
}
