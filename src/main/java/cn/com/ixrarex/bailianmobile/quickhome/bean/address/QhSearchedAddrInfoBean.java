/*
 * Holds one keyword-search place result as four strings, with no parsing or checks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

/**
 * 关键字搜索到的地址
 */
public class QhSearchedAddrInfoBean {
    private String name; // 地点名称
    private String district; // 所在区域
    private String address; // 地址
    /**
     * Both coordinates share one string with longitude first, so the caller splits on the comma.
     * For example, "121.47,31.23" gives longitude 121.47 and latitude 31.23.
     */
    private String location; // 经纬度 "经度,纬度"

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
