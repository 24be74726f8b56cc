/*
 * Builds the body of a delete-from-cart request, carrying the member token, the lines to remove
 * and shop identifiers. orderSourceCode, versionName and shoppingCartType default to "1", so a new
 * instance sends those values unless overwritten.
 */
package com.talnonor.suitablegoods.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SuitableDeleteRequestBean {
    @Expose
    public String member_token;//用户sid
    @Expose
    public String orderSourceCode = "1";
    @Expose
    public List<SuitableDeleteGoodsBean> goodsList;//购物车商品数组
    @Expose
    public String versionName = "1";
    @Expose
    public String kdjShopId;
    @Expose
    public String storeIndustrySid;
    @Expose
    public String kdjmerchantID;
    /**
     * Nothing in this class assigns shoppingCartId, so it stays null unless reflection such as
     * Gson sets it.
     */
    @Expose
    private String shoppingCartId;
    /**
     * Private with no setter, so code outside the class cannot change the default "1".
     */
    @Expose
    private String shoppingCartType = "1";//默认1

    public SuitableDeleteRequestBean() {
    }

    @Override
    public String toString() {
        return "SuitableDeleteRequestBean{" +
                ", member_token='" + member_token + '\'' +
                ", orderSourceCode='" + orderSourceCode + '\'' +
                ", goodsList=" + goodsList +
                ", versionName='" + versionName + '\'' +
                ", kdjShopId='" + kdjShopId + '\'' +
                ", storeIndustrySid='" + storeIndustrySid + '\'' +
                ", kdjmerchantID='" + kdjmerchantID + '\'' +
                ", shoppingCartId='" + shoppingCartId + '\'' +
                ", shoppingCartType='" + shoppingCartType + '\'' +
                '}';
    }
}
