/*
 * Has only getters apart from the selected flag, so its fields are filled by deserialization.
 * AddressList turns a chosen entry back into JSON with Gson. Marking selected transient keeps that
 * UI-only flag out of both directions, because Gson skips transient fields by default. province,
 * city and district have no getters and so travel only through serialization.
 */
package com.bl.plugin.addressselection.bean;

/**
 * 会员的一条收货地址，defaultFlag 为 "0" 时是默认地址；province/city/district 是地区 id
 */
public class AddressInfo {
    private String addressId;
    private String receiverName;
    private String receiverMphone;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String district;
    private String districtName;
    private String address;
    private String defaultFlag;
    /**
     * 列表中当前选中的地址，不来自服务端
     */
    private transient boolean selected;

    public String getAddressId() {
        return addressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMphone() {
        return receiverMphone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
