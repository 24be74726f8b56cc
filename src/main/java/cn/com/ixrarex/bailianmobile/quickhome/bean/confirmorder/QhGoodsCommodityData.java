/*
 * Holds one commodity's goods and device parameters as fourteen mutable string fields. Each field
 * has a plain getter and setter with no checks or conversion. No field is derived from another,
 * and no call order is needed. Every field is null until its setter runs, and setters store null
 * or empty text unchanged. Values that look numeric, such as goodsNumber and goodsLineNbr, stay
 * text, so code that needs arithmetic must parse them and handle non-numeric input.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 商品传入参数
 */

public class QhGoodsCommodityData {
    private String deviceComSid;//设备公司号
    private String qrId;
    private String introducerInfo;
    private String deviceType;
    private String deviceStore;
    private String deviceNo;
    private String rule;
    private String kdjShopId;
    /**
     * The accessors keep this field's mixed casing as getKdjmerchantID and setKdjmerchantID, so
     * callers and any name-based mapping must use that exact spelling rather than a lower camel
     * form.
     */
    private String kdjmerchantID;
    private String storeIndustrySid;
    /**
     * No fixed set of values is enforced for type; any text passed to setType is stored and
     * returned as given.
     */
    private String type;
    private String goodsId;
    private String goodsLineNbr;
    private String goodsNumber;

    public String getDeviceComSid() {
        return deviceComSid;
    }

    public void setDeviceComSid(String deviceComSid) {
        this.deviceComSid = deviceComSid;
    }

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public String getIntroducerInfo() {
        return introducerInfo;
    }

    public void setIntroducerInfo(String introducerInfo) {
        this.introducerInfo = introducerInfo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceStore() {
        return deviceStore;
    }

    public void setDeviceStore(String deviceStore) {
        this.deviceStore = deviceStore;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getKdjShopId() {
        return kdjShopId;
    }

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }
}
