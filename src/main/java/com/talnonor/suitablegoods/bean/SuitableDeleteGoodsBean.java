/*
 * Describes one cart line to be removed, carried inside SuitableDeleteRequestBean.goodsList. When
 * Gson is set to honor only @Expose fields, just the annotated ones are written or read.
 */
package com.talnonor.suitablegoods.bean;

import com.google.gson.annotations.Expose;

public class SuitableDeleteGoodsBean {
    @Expose
    public String goodsId;
    @Expose
    public String goodsNumber;
    @Expose
    public String goodsLineNbr;
    @Expose
    public String rule;
    @Expose
    public String type;
    public String goodsName;
    public String salePrice;
    public String categoryid;
    public boolean isCompose;
    @Expose
    public String ifGiftGoods;
    /**
     * A primitive boolean, so it is written as false rather than omitted when never set.
     */
    @Expose
    public boolean isCLFlag;
    @Expose
    public String shoppingCartId;
    @Expose
    public String kdjmerchantID;

    /**
     * An explicit no-argument constructor gives Gson a plain way to create instances before
     * filling fields.
     */
    public SuitableDeleteGoodsBean() {
    }

    @Override
    public String toString() {
        return "SuitableDeleteGoodsBean{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsNumber='" + goodsNumber + '\'' +
                ", goodsLineNbr='" + goodsLineNbr + '\'' +
                ", rule='" + rule + '\'' +
                ", type='" + type + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", categoryid='" + categoryid + '\'' +
                ", isCompose=" + isCompose +
                ", ifGiftGoods='" + ifGiftGoods + '\'' +
                ", isCLFlag=" + isCLFlag +
                ", shoppingCartId='" + shoppingCartId + '\'' +
                ", kdjmerchantID='" + kdjmerchantID + '\'' +
                '}';
    }
}
