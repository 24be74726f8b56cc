/*
 * Holds a cart checkout order and turns it into a payment request, reading every figure from the
 * first entry of ordercollection. Setters fill the fields. getPayParam serializes only the @Expose
 * fields with Gson and nests that JSON, as a string, under an "ordercollection" key. The counting,
 * image and check-data getters each walk the goods list of that first entry, and return 0, "" or
 * null when the entry or its list is missing. merge folds a second order into this one, and
 * isEmpty decides whether there is anything to fold.
 */
package com.bl.cart.data.pay;

import android.text.TextUtils;

import com.bl.cart.entity.BLGoodsToPay;
import com.bl.cart.entity.BLModifyGoods;
import com.bl.cart.entity.BlConfirmBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class BlConfirmData implements ReadyToPayData {
    @Expose
    private String categorykey = "购物车";
    @Expose
    private String goodsType;
    @Expose
    private String isGift;


    @Expose
    private List<BLGoodsToPay> ordercollection;
    private String isOutofLimit;
    private String type;
    private String merchantId;
    private String name;
    private boolean isNormal;

    public void setName(String name) {
        // A name that is empty or contains the text "null" anywhere, such as "null" or "nullShop",
        // is stored as "".
        if (TextUtils.isEmpty(name) || name.contains("null")) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    public void setOrdercollection(List<BLGoodsToPay> ordercollection) {
        this.ordercollection = ordercollection;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The value set here is what getMsg returns and what merge copies from another order.
     */
    public void setIsOutOfMsg(String isOutofLimit) {
        this.isOutofLimit = isOutofLimit;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public String getPayParam() {
        // Excluding non-@Expose fields keeps type, merchantId, name and isNormal out. The result
        // is double-encoded: an object whose only property is a JSON string, e.g.
        // {"ordercollection":"{\"categorykey\":...,\"ordercollection\":[...]}"}.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String jsonStr = gson.toJson(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ordercollection", jsonStr);
        return jsonObject.toString();
    }

    @Override
    public int getType() {
        return ReadyToPayData.BL_CART;
    }

    @Override
    public String getMsg() {
        return isOutofLimit;
    }

    @Override
    public String getAmount() {
        // Only the first entry is read; a missing list or entry yields "" rather than null.
        if (ordercollection == null || ordercollection.size() == 0) {
            return "";
        }
        BLGoodsToPay item = ordercollection.get(0);
        if (item == null) {
            return "";
        } else {
            return item.getOrderAmount();
        }
    }

    @Override
    public String getPay() {
        // Same first-entry rule as getAmount, with "" for missing data.
        if (ordercollection == null || ordercollection.size() == 0) {
            return "";
        }
        BLGoodsToPay item = ordercollection.get(0);
        if (item == null) {
            return "";
        } else {
            return item.getOrderPay();
        }
    }

    public String getConfirmType() {
        return type;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public List<BLGoodsToPay> getOrdercollection() {
        return ordercollection;
    }

    public String getGoodsType() {
        return goodsType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getCount() {
        // Counts goods lines, not units: three lines with quantities 1, 2 and 5 give 3 here and 8
        // from getTotalCount.
        if (ordercollection == null || ordercollection.size() == 0) {
            return 0;
        }
        BLGoodsToPay item = ordercollection.get(0);
        if (item == null || item.getGoodsList() == null) {
            return 0;
        }
        return item.getGoodsList().size();
    }

    @Override
    public int getTotalCount() {
        if (ordercollection == null || ordercollection.size() == 0) {
            return 0;
        }
        BLGoodsToPay item = ordercollection.get(0);
        if (item == null || item.getGoodsList() == null) {
            return 0;
        }
        List<BlConfirmBean> arr = item.getGoodsList();
        int size = arr.size();
        int totalCount = 0;
        for (int i = 0; i < size; i++) {
            BlConfirmBean goods = arr.get(i);
            String goodsNumber = goods.getGoodsNumber();
            int number = 0;
            try {
                // A quantity that is null or not a whole number counts as 0 instead of failing, so
                // "2", "x" and "3" sum to 5.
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
        // null marks missing data, while an empty list means goods exist but none of the first
        // three has a picture URL.
        if (ordercollection == null || ordercollection.size() == 0) {
            return null;
        }
        BLGoodsToPay item = ordercollection.get(0);
        if (item == null || item.getGoodsList() == null) {
            return null;
        }
        List<BlConfirmBean> arr = item.getGoodsList();
        int size = arr.size();
        List<String> urls = new ArrayList<>();
        // At most the first three goods are looked at, and empty URLs are skipped, so fewer than
        // three may come back.
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            BlConfirmBean goods = arr.get(i);
            String url = goods.getGoodsPicUrl();
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        return urls;
    }

    @Override
    public List<BLModifyGoods> getCheckData() {
        if (ordercollection == null || ordercollection.size() == 0) {
            return null;
        }
        BLGoodsToPay item = ordercollection.get(0);
        if (item == null || item.getGoodsList() == null) {
            return null;
        }
        List<BlConfirmBean> arr = item.getGoodsList();
        int size = arr.size();
        List<BLModifyGoods> checkData = new ArrayList<>();
        // Builds one BLModifyGoods per goods line of the first entry, copying line number, id,
        // quantity, rule, type and the two flags.
        for (int i = 0; i < size; i++) {
            BlConfirmBean goods = arr.get(i);
            BLModifyGoods modifyGoods = new BLModifyGoods();
            modifyGoods.setGoodsLineNbr(goods.getGoodsLineNbr());
            modifyGoods.setGoodsId(goods.getGoodsId());
            modifyGoods.setGoodsNumber(goods.getGoodsNumber());
            modifyGoods.setRule(goods.getRule());
            modifyGoods.setType(goods.getType());
            modifyGoods.setCLFlag(goods.isCLFlag());
            modifyGoods.setIfGiftGoods(goods.getIfGiftGoods());
            checkData.add(modifyGoods);
        }
        return checkData;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void merge(BlConfirmData second) {
        if (second == null || second.isEmpty()) {
            return;
        }
        // These four values are overwritten by the second order's; type, goodsType and isNormal
        // keep this order's values.
        this.merchantId = second.getMerchantId();
        this.name = second.getName();
        this.isGift = second.getIsGift();
        this.isOutofLimit = second.getMsg();
        // With no usable first entry or goods list here, this order takes over the second order's
        // list object. Otherwise the second's first-entry goods are appended to this first entry,
        // and its amount and pay go to addOrderAmount and addOrderPay.
        if (this.ordercollection == null || this.ordercollection.size() == 0
                || this.ordercollection.get(0) == null || this.ordercollection.get(0).getGoodsList() == null) {
            this.ordercollection = second.getOrdercollection();
        } else {
            // This first entry and its goods list are non-null here.
            BLGoodsToPay thisItem = this.ordercollection.get(0);
            // second.isEmpty() was false, so second's first entry and its goods list exist too;
            // only that first entry is merged.
            BLGoodsToPay secondItem = second.getOrdercollection().get(0);
            thisItem.getGoodsList().addAll(secondItem.getGoodsList());
            thisItem.addOrderAmount(secondItem.getOrderAmount());
            thisItem.addOrderPay(secondItem.getOrderPay());
        }
    }

    public boolean isEmpty() {
        // True when there is no first entry, or its goods list is null or empty; merge relies on
        // this to skip an empty second order.
        if (ordercollection == null || ordercollection.size() <= 0) {
            return true;
        }
        BLGoodsToPay item = ordercollection.get(0);
        if (item == null) {
            return true;
        }
        List<BlConfirmBean> list = item.getGoodsList();
        if (list == null || list.size() <= 0) {
            return true;
        }
        return false;
    }
}
