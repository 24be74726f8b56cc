/*
 * Holds one package attached to a delivery order in twelve String fields, each read and written
 * only through its getter and setter. The setters store values as given, with no check or
 * conversion, so null and empty text pass through.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * Description:配送订单 关联的分包内容
 */
public class QhResOrderPackage {
    private String sid;//sid
    private String packageId;//包裹号
    private String delComName;//物流公司名称
    /**
     * Stored as text, and nothing here links the package to a QhResOrderList object, so any match
     * on order number is done by the caller.
     */
    private String orderNo;//订单号
    /**
     * operateTime and updateTime are both unparsed strings, and their order is not enforced.
     */
    private String operateTime;//操作时间
    /**
     * packageStatus and packageStatusDesc are set separately, so the description is not derived
     * from the code.
     */
    private String packageStatus;//包裹状态
    private String packageStatusDesc;//包裹状态描述
    private String updateTime;//更新时间
    /**
     * A String here, while QhResOrderList keeps its extrCode as an int.
     */
    private String extrCode;//提货码
    private String packageType;//包裹类型
    /**
     * Held as a String rather than a boolean, so callers compare its text.
     */
    private String isExtended;//是否延期提货
    private String expressNo;//送货单号码
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getDelComName() {
        return delComName;
    }

    public void setDelComName(String delComName) {
        this.delComName = delComName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getPackageStatusDesc() {
        return packageStatusDesc;
    }

    public void setPackageStatusDesc(String packageStatusDesc) {
        this.packageStatusDesc = packageStatusDesc;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExtrCode() {
        return extrCode;
    }

    public void setExtrCode(String extrCode) {
        this.extrCode = extrCode;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getIsExtended() {
        return isExtended;
    }

    public void setIsExtended(String isExtended) {
        this.isExtended = isExtended;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
