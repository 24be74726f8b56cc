/*
 * Mutable Gson model for the delivery address sent with cart and coupon queries, for example
 * inside CouponRequest. It has the same nine fields as AddressInfo but adds setters, so a caller
 * can copy an address into it field by field. Every field is an @Expose string, so codes and names
 * are all sent as text.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 查询购物车、优惠券时提交的收货地址
 */
public class ReqAddressInfo {
    @Expose
    private String address;
    /**
     * The id and the province, city and district codes sit beside their display names, and both
     * forms are sent.
     */
    @Expose
    private String addressId;
    @Expose
    private String city;
    @Expose
    private String cityName;
    /**
     * Kept as text and never interpreted in this class.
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

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
