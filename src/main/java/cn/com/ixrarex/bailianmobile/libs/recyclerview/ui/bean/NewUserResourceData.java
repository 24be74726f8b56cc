/*
 * Holds one resource entry: its ids, timing window, ordering values, pictures, media, text and
 * jump target, with getters and setters over private fields. Nearly every value is a String, even
 * the numeric-looking weight, priority and time fields, so sorting or time checks need parsing
 * first. contentText, pCatalog and jumpUrl are typed Object, so whatever shape the source supplies
 * is stored as it is, and callers must check its runtime type.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape and
 * changes when fields are added, removed or retyped. Every Object value stored must itself be
 * Serializable for serialization to succeed.
 */
public class NewUserResourceData implements Serializable {
    /**
     * Start of the window, paired with endNtime below; both are text, so comparing them needs
     * parsing.
     */
    private String startNtime;
    private String showType;
    /**
     * Public as well as exposed through getContentText and setContentText, so it can be read or
     * changed either way.
     */
    public Object contentText;
    private String deployId;
    // 排序权重
    private String weight;
    private String jumpType;
    /**
     * Kept separately from mediaUrl; each has its own getter and setter.
     */
    private String mediaUrl_x;
    private String contentId;
    /**
     * Kept apart from weight, and, like it, held as text.
     */
    private String priority;
    private String deployName;
    private String resourceId;
    private String picUrl;
    private String mediaUrl;
    private String picDesc2;
    /**
     * Its accessors are getPCatalog and setPCatalog, with an upper-case P.
     */
    private Object pCatalog;
    private Object jumpUrl;
    private String picDesc1;
    // 结束曝光时间
    private String endNtime;
    private String hint;
    private String picType;
    private String showDay;

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getEndNtime() {
        return endNtime;
    }

    public void setEndNtime(String endNtime) {
        this.endNtime = endNtime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicDesc2() {
        return picDesc2;
    }

    public void setPicDesc2(String picDesc2) {
        this.picDesc2 = picDesc2;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getPicDesc1() {
        return picDesc1;
    }

    public void setPicDesc1(String picDesc1) {
        this.picDesc1 = picDesc1;
    }

    public String getDeployName() {
        return deployName;
    }

    public void setDeployName(String deployName) {
        this.deployName = deployName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getShowDay() {
        return showDay;
    }

    public void setShowDay(String showDay) {
        this.showDay = showDay;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDeployId() {
        return deployId;
    }

    public void setDeployId(String deployId) {
        this.deployId = deployId;
    }

    public String getStartNtime() {
        return startNtime;
    }

    public void setStartNtime(String startNtime) {
        this.startNtime = startNtime;
    }

    public String getMediaUrl_x() {
        return mediaUrl_x;
    }

    public void setMediaUrl_x(String mediaUrl_x) {
        this.mediaUrl_x = mediaUrl_x;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Object getContentText() {
        return contentText;
    }

    public void setContentText(Object contentText) {
        this.contentText = contentText;
    }

    public Object getPCatalog() {
        return pCatalog;
    }

    public void setPCatalog(Object pCatalog) {
        this.pCatalog = pCatalog;
    }

    public Object getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(Object jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
