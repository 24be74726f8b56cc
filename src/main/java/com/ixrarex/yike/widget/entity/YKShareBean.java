/*
 * Carries the data used to share a product: image, name, prices, promotion texts, share link, and
 * store, page and jump identifiers. All fourteen fields are strings. The class is Parcelable so it
 * can travel in a Bundle, and its Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.ixrarex.yike.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class YKShareBean implements Parcelable {

    private String id;
    private String picUrl;
    private String goodsName;
    //若有表示原价 若没有为空字符串
    private String oringlePrice;
    /**
     * Prices are kept as strings, so callers do any numeric parsing or formatting.
     */
    private String salePrice;
    private String promotionLabel;
    private String promotionDesc;
    private String shareUrl;
    private String storeCode;
    private String storeType;
    private String shortCode;

    //预览页跳转类型：jumpType; 1、正常商品；2、5折商品；3、针对售罄 自动跳转分享页进行裂变；4、收藏跳转收藏列表
    private String jumpType;
    private String pPageId;
    private String deployId;

    /**
     * Public no-argument constructor for building an instance through setters; every field starts
     * as null.
     */
    public YKShareBean() {
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOringlePrice() {
        return oringlePrice;
    }

    public void setOringlePrice(String oringlePrice) {
        this.oringlePrice = oringlePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPromotionLabel() {
        return promotionLabel;
    }

    public void setPromotionLabel(String promotionLabel) {
        this.promotionLabel = promotionLabel;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getpPageId() {
        return pPageId;
    }

    public void setpPageId(String pPageId) {
        this.pPageId = pPageId;
    }

    public String getDeployId() {
        return deployId;
    }

    public void setDeployId(String deployId) {
        this.deployId = deployId;
    }

    /**
     * Reads in this order: id, picUrl, goodsName, oringlePrice, salePrice, promotionLabel,
     * promotionDesc, shareUrl, storeCode, storeType, shortCode, jumpType, pPageId, deployId. A new
     * field must be inserted at the same position here and in writeToParcel, or every later value
     * lands in the wrong field.
     */
    protected YKShareBean(Parcel in) {
        id = in.readString();
        picUrl = in.readString();
        goodsName = in.readString();
        oringlePrice = in.readString();
        salePrice = in.readString();
        promotionLabel = in.readString();
        promotionDesc = in.readString();
        shareUrl = in.readString();
        storeCode = in.readString();
        storeType = in.readString();
        shortCode = in.readString();
        jumpType = in.readString();
        pPageId = in.readString();
        deployId = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances. newArray returns an array of nulls of the given size.
     */
    public static final Creator<YKShareBean> CREATOR = new Creator<YKShareBean>() {
        @Override
        public YKShareBean createFromParcel(Parcel in) {
            return new YKShareBean(in);
        }

        @Override
        public YKShareBean[] newArray(int size) {
            return new YKShareBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields come
        // back as null after the round trip.
        dest.writeString(id);
        dest.writeString(picUrl);
        dest.writeString(goodsName);
        dest.writeString(oringlePrice);
        dest.writeString(salePrice);
        dest.writeString(promotionLabel);
        dest.writeString(promotionDesc);
        dest.writeString(shareUrl);
        dest.writeString(storeCode);
        dest.writeString(storeType);
        dest.writeString(shortCode);
        dest.writeString(jumpType);
        dest.writeString(pPageId);
        dest.writeString(deployId);
    }
}
