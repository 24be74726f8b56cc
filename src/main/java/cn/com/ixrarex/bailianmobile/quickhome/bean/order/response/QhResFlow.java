/*
 * Holds one logistics record from an order response: a delivery number, a company string and an
 * ordered list of QhResFlowInfo entries. Each field is stored and returned unchanged, with no
 * checks, so any of them is null until set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

public class QhResFlow {

    private String deliveryNo;
    private String company;
    /**
     * getOrderLogistics returns this list object itself, so a caller that changes it changes this
     * record.
     */
    private List<QhResFlowInfo> orderLogistics;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public List<QhResFlowInfo> getOrderLogistics() {
        return orderLogistics;
    }

    public void setOrderLogistics(List<QhResFlowInfo> orderLogistics) {
        this.orderLogistics = orderLogistics;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
