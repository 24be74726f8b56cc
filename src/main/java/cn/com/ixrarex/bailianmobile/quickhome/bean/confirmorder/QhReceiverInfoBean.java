/*
 * Holds receiver details for order confirmation. It has the same code and name pairs as
 * QhPreAddrInfoBean, plus a zipcode and record metadata such as member, creator, creation time and
 * a deletion mark. It has no selected flag and no conversion to or from the other address beans,
 * so moving data between them means copying each field by hand. Every field is a string and none
 * is checked.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 收货人信息
 */
public class QhReceiverInfoBean {
    private String addressId; // 地址 id
    private String receiverName; // 收货人
    private String receiverMphone; // 收货人手机号
    private String province; // 省编码
    private String provinceName; // 省
    private String city; // 市编码
    private String cityName; // 市
    private String district; // 区编码
    private String districtName; // 区
    private String address; // 详细地址
    /**
     * In QhPreAddrInfoBean the same field marks the default address with "1"; no values are listed
     * here.
     */
    private String defaultFlag; // 是否默认地址
    private String zipcode; // 邮编
    /**
     * memberId, homeFlag, createTime, creator and markForDeleted have no documented values. They
     * are stored and returned exactly as set.
     */
    private String memberId;
    private String homeFlag;
    /**
     * Kept as a string, so any ordering or comparison of creation times requires the caller to
     * parse it first.
     */
    private String createTime;
    private String creator;
    /**
     * A string flag, not a boolean. Nothing in this class hides or filters an entry because it is
     * set.
     */
    private String markForDeleted;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(String homeFlag) {
        this.homeFlag = homeFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getMarkForDeleted() {
        return markForDeleted;
    }

    public void setMarkForDeleted(String markForDeleted) {
        this.markForDeleted = markForDeleted;
    }
}
