/*
 * Read-only Gson model for one delivery address. It holds the street address and address id, plus
 * a code and a display name for each of province, city and district. Every field is @Expose and
 * has only a getter, so values come only from deserialization.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 会员的一条收货地址，defaultFlag 为 "0" 时是默认地址
 */
public class AddressInfo {
    @Expose
    private String address;
    @Expose
    private String addressId;
    @Expose
    private String city;
    @Expose
    private String cityName;
    /**
     * Kept as a string, and this class never interprets it.
     */
    @Expose
    private String defaultFlag;
    @Expose
    private String district;
    @Expose
    private String districtName;
    @Expose
    private String province;
    @Expose
    private String provinceName;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
