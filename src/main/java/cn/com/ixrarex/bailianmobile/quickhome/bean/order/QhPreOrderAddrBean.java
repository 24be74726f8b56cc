/*
 * Groups a receiving address detail and a store address, together with the merchant id and store
 * code. All four values are plain strings with no checks, and the class has only the implicit
 * no-argument constructor.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

public class QhPreOrderAddrBean {

    private String receptAddressDetail;

    private String merchantId;

    private String storeAddress;
    private String storeCode;

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getReceptAddressDetail() {
        return receptAddressDetail;
    }

    public void setReceptAddressDetail(String receptAddressDetail) {
        this.receptAddressDetail = receptAddressDetail;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
