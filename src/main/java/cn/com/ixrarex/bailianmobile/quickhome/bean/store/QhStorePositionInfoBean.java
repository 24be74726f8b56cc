/*
 * Describes a store as a map point, with text fields for its identity and coordinates.
 * getPosition, which the ClusterItem interface requires, turns the coordinate strings into an AMap
 * LatLng through convertToDouble. The position is built on the first call and cached in latLng.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterItem;

import com.amap.api.maps.model.LatLng;

public class QhStorePositionInfoBean implements ClusterItem, Cloneable{
    private String comSid;
    private String logo;
    private String storeName;
    private String storeCode;
    private String storeType;

    private String lantitude;
    private String longitude;

    public QhStorePositionInfoBean(){

    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }


    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLantitude() {
        return lantitude;
    }

    public void setLantitude(String lantitude) {
        this.lantitude = lantitude;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public LatLng getPosition() {
        // The LatLng is built only while latLng is null, so calling setLantitude or setLongitude
        // after the first call leaves the returned position unchanged.
        if (latLng == null) {
            // Missing or unreadable text becomes 0, so a store with "31.2" and "" gets
            // LatLng(31.2, 0).
            Double latitude = convertToDouble(getLantitude());
            Double longitude = convertToDouble(getLongitude());
            latLng = new LatLng(latitude, longitude);
        }
        return latLng;
    }

    /**
     * 地图Marker位置经纬度
     */
    private LatLng latLng;

    /**
     * TextUtils.isEmpty is true for null and for "", so both skip parsing and return 0. Text such
     * as "abc" throws NumberFormatException, which is printed and also yields 0.
     */
    private double convertToDouble(String sValue) {
        double dValue = 0;
        if (!TextUtils.isEmpty(sValue)) {
            try {
                dValue = Double.parseDouble(sValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return dValue;
    }

    /**
     * 是否是附近的门店
     */
    private boolean nearbyStore = false;

    /**
     * nearbyStore starts false and changes only through setNearbyStore.
     */
    public boolean isNearbyStore() {
        return nearbyStore;
    }

    public void setNearbyStore(boolean nearbyStore) {
        this.nearbyStore = nearbyStore;
    }
}
