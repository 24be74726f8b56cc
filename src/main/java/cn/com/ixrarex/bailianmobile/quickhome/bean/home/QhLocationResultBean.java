/*
 * Carries the result of a location lookup: an error reason, or the province, city and district.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

/**
 * 定位结果
 */
public class QhLocationResultBean {
    /**
     * Nothing here makes errorMsg and the address fields exclusive, so a reader must check
     * errorMsg itself before trusting the address.
     */
    private String errorMsg; // 失败原因 fail / permission_fail
    private String province;
    private String city;
    private String district;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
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
