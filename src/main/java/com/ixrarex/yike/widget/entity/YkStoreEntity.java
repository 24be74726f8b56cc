/*
 * The current store record, passed between screens as a Parcelable. Every field is a string except
 * fastHomeMap, which is not Parcelable and therefore crosses the Parcel as a JSON string through
 * Gson. Parcel data is read by position, so writeToParcel and the Parcel constructor must handle
 * the same 30 values in the same order. A new field has to be added at the matching spot in both.
 * Apart from parceling, the class only exposes getters.
 */
package com.ixrarex.yike.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 当前门店（选店、定位到的门店都以此保存，见 YkStoreUtil）
 */
public class YkStoreEntity implements Parcelable {

    /**
     * storeId and the fields below are kept as plain strings with no validation; codes, flags and
     * times are not parsed here.
     */
    private String storeId;
    private String storeName;
    private String storeType;//门店类型
    private String storeCode;//门店编号
    private String storeAddr;
    private String bizId;
    private String comSid;//业态 / 组织
    private String shopId;
    private String shopCode;//区域代码
    private String shopName;
    private String addr;
    private String phone;
    private String logo;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    /**
     * Latitude and the misspelled longtitude stay strings, so callers parse them before using them
     * as numbers.
     */
    private String latitude;//纬度
    private String longtitude;//经度
    /**
     * Kept as delivered; nothing here computes it from the coordinates.
     */
    private String distance;
    private String isSelf;//是否可自提，1 可自提
    private String isDistributeSupport;//是否支持配送到家，1 支持
    /**
     * The shop and business time pairs are opaque strings here; no comparison with the current
     * time happens in this class.
     */
    private String shopBeginTime;
    private String shopEndTime;
    private String beginTime;
    private String endTime;
    private String state;//门店状态
    private YkFastHomeMap fastHomeMap;//配送信息

    /**
     * Leaves every field null; the fields can only be filled through the Parcel constructor or
     * from outside this class.
     */
    public YkStoreEntity() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. If one read is missing or
     * out of place, every later value lands in the wrong field without any error.
     */
    protected YkStoreEntity(Parcel in) {
        storeId = in.readString();
        storeName = in.readString();
        storeType = in.readString();
        storeCode = in.readString();
        storeAddr = in.readString();
        bizId = in.readString();
        comSid = in.readString();
        shopId = in.readString();
        shopCode = in.readString();
        shopName = in.readString();
        addr = in.readString();
        phone = in.readString();
        logo = in.readString();
        provinceCode = in.readString();
        provinceName = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        districtCode = in.readString();
        districtName = in.readString();
        latitude = in.readString();
        longtitude = in.readString();
        distance = in.readString();
        isSelf = in.readString();
        isDistributeSupport = in.readString();
        shopBeginTime = in.readString();
        shopEndTime = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        state = in.readString();
        // 配送信息不是 Parcelable，按 JSON 传递
        fastHomeMap = new Gson().fromJson(in.readString(), YkFastHomeMap.class);
    }

    /**
     * The write order is fixed and must mirror the Parcel constructor, with fastHomeMap last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(storeType);
        dest.writeString(storeCode);
        dest.writeString(storeAddr);
        dest.writeString(bizId);
        dest.writeString(comSid);
        dest.writeString(shopId);
        dest.writeString(shopCode);
        dest.writeString(shopName);
        dest.writeString(addr);
        dest.writeString(phone);
        dest.writeString(logo);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(districtCode);
        dest.writeString(districtName);
        dest.writeString(latitude);
        dest.writeString(longtitude);
        dest.writeString(distance);
        dest.writeString(isSelf);
        dest.writeString(isDistributeSupport);
        dest.writeString(shopBeginTime);
        dest.writeString(shopEndTime);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(state);
        // A null map is written as a null string, and Gson turns a null string back into null, so
        // an absent map survives the round trip.
        dest.writeString(fastHomeMap == null ? null : new Gson().toJson(fastHomeMap));
    }

    /**
     * 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild a
     * store, and newArray to allocate typed arrays.
     */
    public static final Creator<YkStoreEntity> CREATOR = new Creator<YkStoreEntity>() {
        @Override
        public YkStoreEntity createFromParcel(Parcel in) {
            return new YkStoreEntity(in);
        }

        @Override
        public YkStoreEntity[] newArray(int size) {
            return new YkStoreEntity[size];
        }
    };

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public String getBizId() {
        return bizId;
    }

    public String getComSid() {
        return comSid;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddr() {
        return addr;
    }

    public String getPhone() {
        return phone;
    }

    public String getLogo() {
        return logo;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getIsDistributeSupport() {
        return isDistributeSupport;
    }

    public String getShopBeginTime() {
        return shopBeginTime;
    }

    public String getShopEndTime() {
        return shopEndTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getState() {
        return state;
    }

    /**
     * The map that was parsed or unparceled; it is null when none was sent.
     */
    public YkFastHomeMap getFastHomeMap() {
        return fastHomeMap;
    }
}
