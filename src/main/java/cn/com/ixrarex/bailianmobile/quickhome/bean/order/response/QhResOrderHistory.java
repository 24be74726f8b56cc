/*
 * One status change of an order. It holds the order number, a status code, a text to show for it
 * and when it happened.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * 订单状态记录
 */
public class QhResOrderHistory {
    private String orderNo;
    /**
     * The code and the description are kept separately, so logic can test the code while the view
     * shows displyStatus.
     */
    private String orderStatus; // 状态码
    private String displyStatus; // 状态描述
    /**
     * A string, so sorting several records by time depends on its format.
     */
    private String orderTime; // 时间

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDisplyStatus() {
        return displyStatus;
    }

    public void setDisplyStatus(String displyStatus) {
        this.displyStatus = displyStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
