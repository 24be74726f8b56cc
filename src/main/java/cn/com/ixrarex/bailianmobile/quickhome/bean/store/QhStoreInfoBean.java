/*
 * Identifies a store by business type, store type, store code and merchant code, all kept as
 * strings with plain accessors.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

/**
 * 门店信息
 */
public class QhStoreInfoBean {
    private String comSid; // 业态
    private String storeType; // 门店类型
    /**
     * storeCode and shopCode are separate codes, so a lookup by one does not cover the other.
     */
    private String storeCode; // 门店编码
    private String shopCode; // 商户编码

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }
}
