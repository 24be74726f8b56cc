/*
 * Flat, read-only record of a store and shop: ids, names, codes, address and region codes,
 * contact, two coordinate pairs, several time windows and yes/no style flags. Every field is a
 * String, distance and coordinates included, so callers parse them before any math. There are no
 * setters or constructor, so values can only be filled reflectively, as Gson does.
 */
package com.bl.cart.entity;

public class StoreInfo {
    private String storeId;
    private String storeName;
    /**
     * Kept apart from storeId and storeName. getBizId and getBizName return these fields, and
     * nothing here copies one pair into the other.
     */
    private String bizId;//storeId
    private String bizName;//storeName
    /**
     * shopName also backs getName, so both getters return the same value.
     */
    private String shopName; // 门店名称
    private String shopId; //门店id
    private String shopCode; //门店编号
    private String storeAddr;//地址
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String provinceCode;
    private String provinceName;
    private String storeType;//门店类型
    private String phone;
    private String addr;
    private String logo;
    private String storeCode;
    private String orderNbr;
    /**
     * Typed as a single String; any list it holds must be split by the caller.
     */
    private String o2oArray;
    private String storeDesc;
    /**
     * Distance is text, so compare values only after parsing, since string order puts "10" before
     * "9".
     */
    private String distance;
    /**
     * latitude/longtitude and coordinateX/coordinateY are two independent pairs with their own
     * getters; no conversion between them exists here.
     */
    private String latitude;// 纬度
    private String longtitude;// 经度
    private String pickAddr;// 自提点地址
    private String pickPhone;// 自提点电话
    private String deliveryPlace;
    private String stroll;
    private String isSelf;//是否自营
    /**
     * Three begin/end pairs (pick-up, shop and general) are stored as Strings, and no format is
     * checked here.
     */
    private String pickBeginTime;
    private String pickEndTime;
    private String shopBeginTime;
    private String shopEndTime;
    private String beginTime;
    private String endTime;
    private String coordinateX;
    private String coordinateY;
    private String logoImgUrl;//门店头像
    private String comSid;
    /**
     * Both distribute flags are Strings, so their true/false encoding is whatever the source
     * sends.
     */
    private String isDistributeService;
    private String isDistributeSupport;//是否支持配送到家

    /**
     * Returns shopName, not storeName; it matches getShopName exactly.
     */
    public String getName() {
        return shopName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getBizId() {
        return bizId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public String getBizName() {
        return bizName;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddr() {
        return addr;
    }

    public String getLogo() {
        return logo;
    }

    public String getStoreCode() {
        return storeCode;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public String getPickAddr() {
        return pickAddr;
    }

    public String getPickPhone() {
        return pickPhone;
    }

    public String getDistance() {
        return distance;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPickBeginTime() {
        return pickBeginTime;
    }

    public String getPickEndTime() {
        return pickEndTime;
    }

    public String getStroll() {
        return stroll;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public String getOrderNbr() {
        return orderNbr;
    }

    public String getO2oArray() {
        return o2oArray;
    }

    public String getStoreDesc() {
        return storeDesc;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getShopBeginTime() {
        return shopBeginTime;
    }

    public String getShopEndTime() {
        return shopEndTime;
    }

    public String getComSid() {
        return comSid;
    }

    public String getIsDistributeService() {
        return isDistributeService;
    }

    public String getIsDistributeSupport() {
        return isDistributeSupport;
    }
}
