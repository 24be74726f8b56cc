/*
 * Describes one goods line inside SuitableOrderCollection: selection state, ids, name, quantity,
 * picture and prices. Every field is an @Expose String, so a Gson honoring @Expose maps each one
 * and an absent key leaves null.
 */
package com.talnonor.suitablegoods.bean;

import com.google.gson.annotations.Expose;

public class SuitableOrderGoods {
    /**
     * checked is text here, unlike the boolean in SuitableFullGoodsBean, so a test needs a string
     * comparison.
     */
    @Expose
    public String checked;
    @Expose
    public String goodsId;
    @Expose
    public String goodsName;
    @Expose
    public String goodsNumber;
    @Expose
    public String goodsPicUrl;
    /**
     * originalPrice and salePrice are separate strings; any discount must be found by parsing
     * both.
     */
    @Expose
    public String originalPrice;
    @Expose
    public String salePrice;
    @Expose
    public String goodsLineNbr;

    public SuitableOrderGoods() {
    }

    @Override
    public String toString() {
        return "SuitableOrderGoods{" +
                "checked='" + checked + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNumber='" + goodsNumber + '\'' +
                ", goodsPicUrl='" + goodsPicUrl + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", goodsLineNbr='" + goodsLineNbr + '\'' +
                '}';
    }
}
