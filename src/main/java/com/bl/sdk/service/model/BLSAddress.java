/*
 * The region parts here are int ids, unlike the string ids in ModifyAddressInfo; name goes to
 * BLSBaseModel, and each id stays 0 until set.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

/**
 * 收货地址，省市区为编号
 */
public class BLSAddress extends BLSBaseModel {

    private int province;
    private int cityId;
    private int district;

    public BLSAddress(String name) {
        super(name);
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrict(int district) {
        this.district = district;
    }
}
