/*
 * Holds the fields sent to create or edit a delivery address, all as plain strings with only
 * getters and setters, so nothing is validated or defaulted here and every field stays null until
 * it is set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

/**
 * 新增/修改收货地址参数
 */
public class QhModifyAddressInfo {
    /**
     * Kept as a String rather than a boolean, so callers pass the literal "1" or "0"; any other
     * value is stored and returned unchanged.
     */
    private String default_flag; // 是否默认地址 1 是 0 否
    private String receiver_name; // 收货人
    private String receiver_mphone; // 收货人手机号
    private String address; // 详细地址
    /**
     * Unlike QhPreAddrInfoBean, province, city and district are single strings here, with no
     * separate code and name fields.
     */
    private String province; // 省
    private String city; // 市
    private String district; // 区

    public String getDefault_flag() {
        return default_flag;
    }

    public void setDefault_flag(String default_flag) {
        this.default_flag = default_flag;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_mphone() {
        return receiver_mphone;
    }

    public void setReceiver_mphone(String receiver_mphone) {
        this.receiver_mphone = receiver_mphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
