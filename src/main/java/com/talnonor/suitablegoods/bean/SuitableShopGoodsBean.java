/*
 * Describes one goods line for a shop view. Name, quantity, prices, ids, stock, picture and buy
 * limit are all strings, with a selection flag beside them and a toString for logging.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableShopGoodsBean {

    public String name;
    public String numb;
    public String price;
    public String goodsID;
    public String goodsLineNbr;
    public String stor;
    public String originalPrice;
    public String goodsPicUrl;
    public String limitBuySum;
    /**
     * Selection state is kept on the bean itself, and as a primitive it starts false.
     */
    public boolean selectTag;

    @Override
    public String toString() {
        return "SuitableShopGoodsBean{" +
                "name='" + name + '\'' +
                ", numb='" + numb + '\'' +
                ", price='" + price + '\'' +
                ", goodsID='" + goodsID + '\'' +
                ", goodsLineNbr='" + goodsLineNbr + '\'' +
                ", stor='" + stor + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", goodsPicUrl='" + goodsPicUrl + '\'' +
                ", limitBuySum='" + limitBuySum + '\'' +
                ", selectTag=" + selectTag +
                '}';
    }
}
