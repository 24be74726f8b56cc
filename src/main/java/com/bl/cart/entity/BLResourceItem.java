/*
 * Gson entity for one ad item inside BLResource.advList. It holds a media URL with a hint and two
 * picture descriptions, jump settings (type, id, URL and a loosely typed code), deploy and catalog
 * identifiers, a priority, and the q-prefixed id and name. Every field carries @Expose, and
 * toString writes all seventeen of them on one line.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

public class BLResourceItem {
    @Expose
    private String mediaUrl;//图片链接地址
    @Expose
    private String hint;
    @Expose
    private String picDesc1;//图片描述一
    @Expose
    private String picDesc2;//图片描述二

    @Expose
    private String jumpType;//跳转类型
    @Expose
    private String jumpId;
    @Expose
    private String jumpUrl;
    @Expose
    private String contentText;
    @Expose
    private String deployName;
    @Expose
    private String pCatalog;
    @Expose
    private String deployId;

    /**
     * Plain int, so a JSON payload without it leaves 0 rather than null.
     */
    @Expose
    private int priority;
    /**
     * Kept as a String here, while BLResource holds its resourceId as a Long defaulting to -1.
     */
    @Expose
    private String resourceId;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a String, a Double for any
     * number, a Boolean, a List, or a map for a nested object.
     */
    @Expose
    private Object jumpCode;
    @Expose
    private String contentId;

    /**
     * Accessors for qId, qName and pCatalog keep the lower-case letter after get and set (getqId,
     * getpCatalog), matching the field names Gson uses as JSON keys.
     */
    @Expose
    private String qId;
    @Expose
    private String qName;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, priority and jumpCode are appended bare, and
        // a null field prints as null.
        return "BLResourceItem{" +
                "mediaUrl='" + mediaUrl + '\'' +
                ", hint='" + hint + '\'' +
                ", picDesc1='" + picDesc1 + '\'' +
                ", picDesc2='" + picDesc2 + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", jumpId='" + jumpId + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", contentText='" + contentText + '\'' +
                ", deployName='" + deployName + '\'' +
                ", priority=" + priority +
                ", deployId='" + deployId + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", pCatalog='" + pCatalog + '\'' +
                ", jumpCode=" + jumpCode +
                ", contentId='" + contentId + '\'' +
                ", qId='" + qId + '\'' +
                ", qName='" + qName + '\'' +
                '}';
    }

    public String getqId() {
        return qId;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }

    public String getqName() {
        return qName;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public Object getJumpCode() {
        return jumpCode;
    }

    public void setJumpCode(Object jumpCode) {
        this.jumpCode = jumpCode;
    }

    public String getpCatalog() {
        return pCatalog;
    }

    public void setpCatalog(String pCatalog) {
        this.pCatalog = pCatalog;
    }

    public String getDeployId() {
        return deployId;
    }

    public void setDeployId(String deployId) {
        this.deployId = deployId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getPicDesc1() {
        return picDesc1;
    }

    public void setPicDesc1(String picDesc1) {
        this.picDesc1 = picDesc1;
    }

    public String getPicDesc2() {
        return picDesc2;
    }

    public void setPicDesc2(String picDesc2) {
        this.picDesc2 = picDesc2;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getDeployName() {
        return deployName;
    }

    public void setDeployName(String deployName) {
        this.deployName = deployName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
