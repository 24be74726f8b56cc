/*
 * Holds the delivery choice for an order: home delivery or store pickup, when to send, and which
 * store. The pickup address and store fields only matter for pickup, yet nothing here clears them
 * when the type changes.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 配送信息
 */
public class QhSendInfoData {
    private String sendType; // 送货上门 / 门店自提
    /**
     * sendType is display text and sendTypeSid is the code. They are set separately, so updating
     * only one lets them disagree.
     */
    private String sendTypeSid; // 0 送货上门，1 门店自提
    private String sendTime; // 0 立即送达
    private String extrPlace; // 自提地址
    private String extrPlaceSid; // 自提门店
    private String shopIndustrySid; // 门店业态
    /**
     * Held beside extrPlaceSid and shopIndustrySid with no link between them, so each must be
     * filled on its own.
     */
    private String storeCode; // 门店编码

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }

    public void setSendTypeSid(String sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getExtrPlace() {
        return extrPlace;
    }

    public void setExtrPlace(String extrPlace) {
        this.extrPlace = extrPlace;
    }

    public String getExtrPlaceSid() {
        return extrPlaceSid;
    }

    public void setExtrPlaceSid(String extrPlaceSid) {
        this.extrPlaceSid = extrPlaceSid;
    }

    public String getShopIndustrySid() {
        return shopIndustrySid;
    }

    public void setShopIndustrySid(String shopIndustrySid) {
        this.shopIndustrySid = shopIndustrySid;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
