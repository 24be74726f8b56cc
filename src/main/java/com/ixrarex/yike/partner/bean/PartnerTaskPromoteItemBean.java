/*
 * Describes one shareable item of a promotion task: code, name, type, picture URL, two prices and
 * a page link, all strings read through getters.
 */
package com.ixrarex.yike.partner.bean;

/**
 * 推荐任务里的一个分享内容（商品或活动）
 */
public class PartnerTaskPromoteItemBean {

    private String contentCode;
    private String contentName;
    private String contentType;
    private String picUrl;
    /**
     * Prices stay strings, so any arithmetic or comparison needs parsing first.
     */
    private String price;
    private String salePrice;
    private String aH5Url;

    public String getContentCode() {
        return contentCode;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getaH5Url() {
        return aH5Url;
    }
}
