/*
 * Wraps one saved delivery address returned by the address-details request.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

/**
 * 收货地址详情
 */
public class QhAddressDetailsBean {
    private QhPreAddrInfoBean address;

    public QhPreAddrInfoBean getAddress() {
        return address;
    }

    public void setAddress(QhPreAddrInfoBean address) {
        this.address = address;
    }
}
