/*
 * Holds the values used for one share as separate strings. These include short codes, a channel, a
 * business code, a store code, a task code, a commission and a token. Nothing here links, formats
 * or validates them: each setter stores its argument as given, and each getter returns it
 * unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

public class QhRrhShare {
    /**
     * Kept apart from shortCode, so setting one does not change the other.
     */
    private String newShortCode;

    /**
     * Held as text, so any amount calculation needs parsing first, and non-numeric text makes
     * BigDecimal throw.
     */
    private String commission;
    private String taskCode;
    private String ad_uid;
    private String token;

    private String rrh;
    private String channelId;
    private String bizCd;
    private String shortCode;

    private String storeCd;

    public String getNewShortCode() {
        return newShortCode;
    }

    public void setNewShortCode(String newShortCode) {
        this.newShortCode = newShortCode;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getBizCd() {
        return bizCd;
    }

    public void setBizCd(String bizCd) {
        this.bizCd = bizCd;
    }

    public String getRrh() {
        return rrh;
    }

    public void setRrh(String rrh) {
        this.rrh = rrh;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Underscored names such as ad_uid carry into the accessor names, so the property name seen by
     * reflection keeps the underscore.
     */
    public String getAd_uid() {
        return ad_uid;
    }

    public void setAd_uid(String ad_uid) {
        this.ad_uid = ad_uid;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getStoreCd() {
        return storeCd;
    }

    public void setStoreCd(String storeCd) {
        this.storeCd = storeCd;
    }
}
