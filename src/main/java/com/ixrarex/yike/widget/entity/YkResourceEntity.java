/*
 * One placement item in a resource slot: its media and picture, two text lines, jump target,
 * priority and time window. It is Serializable, so it can travel in a Bundle. Only jumpUrl and the
 * attached store can be changed after the item is filled.
 */
package com.ixrarex.yike.widget.entity;

import java.io.Serializable;

/**
 * 资源位（广告）的一个投放项，字段名与接口及 AdvListBean 一致，
 * 转成 JSON 后可直接交给 ResourceJumpComponent
 */
public class YkResourceEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized copies readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    private String resourceId;
    private String deployId;
    private String mediaUrl;
    private String picUrl;
    private String picDesc1;
    private String picDesc2;
    private String jumpType;
    private String jumpUrl;
    private String jumpId;
    private String pPageId;
    /**
     * Kept as received; nothing here sorts or filters by priority or by the start and end times.
     */
    private int priority;
    private long startTime;
    private long endTime;
    /**
     * 门店详情页投放时带上的当前门店
     */
    private YkStoreEntity storeInfoBean;

    public String getResourceId() {
        return resourceId;
    }

    public String getDeployId() {
        return deployId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicDesc1() {
        return picDesc1;
    }

    public String getPicDesc2() {
        return picDesc2;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * The only link field that can be replaced after parsing.
     */
    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpId() {
        return jumpId;
    }

    public String getpPageId() {
        return pPageId;
    }

    public int getPriority() {
        return priority;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Write-only here: there is no getter, so the store is reached only through the serialized or
     * JSON form of the item.
     */
    public void setStoreInfoBean(YkStoreEntity storeInfoBean) {
        this.storeInfoBean = storeInfoBean;
    }
}
