/*
 * Describes one goods line in the shopping cart: identity, prices, quantity, gift and promotion
 * lists, and a checked flag for selection on screen. Apart from the checked toggle and clone,
 * every method just stores or returns a field. clone gives a shallow copy, so a copy and its
 * original share the same attribute, memo, gift and promotion lists.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoods;

import java.util.List;

/**
 * <p> 描 述：购物车商品数据;<br>
 */

public class QhCartGoodsBean implements Cloneable{
    private String shoppingCartId;
    private String goodsId;
    private String goodsName;
    private String goodsUrl;
    private String goodsPicUrl;
    private float salePrice;  // 结算价
    /**老零售三调零售价*/
    private float oldSalePrice;
    /**
     * referencePrice, normalSalePrice and promotionPrice are set independently of salePrice; no
     * method here picks between them.
     */
    private float referencePrice;
    private float normalSalePrice;

    private float promotionPrice;
    private String comName;
    private String brandName;
    /**
     * An int quantity with no range check; zero or negative values are accepted as given.
     */
    private int goodsNumber;
    /**
     * totalPrice is a separate stored value, not computed from salePrice times goodsNumber, so
     * whoever changes the quantity must also set the total; float amounts also carry binary
     * rounding, for example 0.1f is not exactly one tenth.
     */
    private float totalPrice;
    private String isGift;
    private String kdjmerchantID;
    private String rule;
    private String type;
    private String deviceNo;
    private String shoppingCartType;
    private String goodsLineNbr;
    private List<QhAttr> attrList;
    private List<String> memo;
    private int stor;
    private float addGoodsPrice;
    private List<QhGiftInfoBean> giftInfoList;
    /**
     * Selected gifts are themselves QhCartGoodsBean instances, so the type nests; a shallow clone
     * shares this list, and thus the gift beans in it, with the original.
     */
    private List<QhCartGoodsBean> seleGiftList;
    private List<QhGoods.QhPopDetail> popDetails;
    private String bl_ad;
    // 前端显示字段，非购物车数据字段
    private boolean checked;
    /**
     * Both purchase-limit values are kept as strings, and nothing in this class reads them to cap
     * goodsNumber.
     */
    private String proSellBit;// 是否限购
    private String limitBuyPersonSum;

    /**
     * List getters and setters here store and return the caller's reference with no copy, so each
     * list stays null until set.
     */
    public List<QhAttr> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<QhAttr> attrList) {
        this.attrList = attrList;
    }

    public List<String> getMemo() {
        return memo;
    }

    public void setMemo(List<String> memo) {
        this.memo = memo;
    }

    public List<QhGiftInfoBean> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(List<QhGiftInfoBean> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    public List<QhCartGoodsBean> getSeleGiftList() {
        return seleGiftList;
    }

    public void setSeleGiftList(List<QhCartGoodsBean> seleGiftList) {
        this.seleGiftList = seleGiftList;
    }

    public List<QhGoods.QhPopDetail> getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(List<QhGoods.QhPopDetail> popDetails) {
        this.popDetails = popDetails;
    }

    public String getBl_ad() {
        return bl_ad;
    }

    public void setBl_ad(String bl_ad) {
        this.bl_ad = bl_ad;
    }

    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    public float getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public void setAddGoodsPrice(float addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    public int getStor() {
        return stor;
    }

    public void setStor(int stor) {
        this.stor = stor;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public float getOldSalePrice() {
        return oldSalePrice;
    }

    public void setOldSalePrice(float oldSalePrice) {
        this.oldSalePrice = oldSalePrice;
    }

    public float getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(float referencePrice) {
        this.referencePrice = referencePrice;
    }

    public float getNormalSalePrice() {
        return normalSalePrice;
    }

    public void setNormalSalePrice(float normalSalePrice) {
        this.normalSalePrice = normalSalePrice;
    }

    public float getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(float promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getShoppingCartType() {
        return shoppingCartType;
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Direct setter for the display flag; unlike modifyChecked it writes a given value, so
     * repeated calls with the same argument leave the state unchanged.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /*获取取反值*/
    public boolean getModifyChecked() {
        // Reads the inverse without changing state: with checked true this returns false and
        // checked stays true.
        return !checked;
    }

    /*取反*/
    public void modifyChecked(){
        // Flips the flag in place, so two calls in a row restore the starting value; for example
        // false becomes true, then false again.
        if(checked){
            checked = false;
        }else{
            checked = true;
        }
    }

    /**
     * Returns a shallow copy made by Object.clone: primitive and String fields are copied by
     * value, while attrList, memo, giftInfoList, seleGiftList and popDetails point to the same
     * list objects, so editing a list through the copy also changes the original.
     */
    @Override
    public QhCartGoodsBean clone(){
        try {
            // Because the class implements Cloneable, Object.clone does not throw here, and the
            // cast result is what callers get.
            return (QhCartGoodsBean)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
