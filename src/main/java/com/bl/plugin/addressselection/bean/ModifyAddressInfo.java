/*
 * A mutable form holder that AddressDetail fills from its text fields, the region picker or a
 * loaded address, then hands to the presenter to add or modify. Every field is null until set.
 * AddressDetail stores defaultFlag as "0" for the default address and "1" otherwise. It submits
 * only when receiverName, receiverMphone, district and address are non-empty, and it does not
 * check province or city.
 */
package com.bl.plugin.addressselection.bean;

/**
 * 新增/修改地址时填写的信息；province/city/district 是地区 id
 */
public class ModifyAddressInfo {
    private String defaultFlag;
    private String receiverName;
    private String receiverMphone;
    private String address;
    private String province;
    private String city;
    private String district;

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMphone() {
        return receiverMphone;
    }

    public void setReceiverMphone(String receiverMphone) {
        this.receiverMphone = receiverMphone;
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
