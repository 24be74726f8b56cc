/*
 * Holds order-level values for an order-details list: amounts, order number, time, payment type,
 * logistics text and payment records. It is a QhOrderDetailsItem that reports type 2. The money
 * setters store display-ready strings by adding a currency sign, so their getters return formatted
 * text, not numbers. The discount sum is the exception: it is stored raw and formatted when read.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay;

import java.util.List;

public class QhOrderDetailsItemSundry extends QhOrderDetailsItem{

    private String actualPay;
    private String originalPrice;
    private String freight;
    private String orderNo;
    private String orderTime;
    private String payType;
    private String logisticsInfo;
    private String discountMoneySum;
    private List<QhResOrderPay> pays;

    public QhOrderDetailsItemSundry() {
    }

    public String getActualPay() {
        return actualPay;
    }

    public void setActualPay(String actualPay) {
        // Stores the value with the currency sign U+00A5 in front, so the getter returns display
        // text. Passing "12.50" gives "¥12.50", and null gives "¥null" through string
        // concatenation. originalPrice and freight are stored the same way.
        this.actualPay = "\u00a5" + actualPay;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = "\u00a5" + originalPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = "\u00a5" + freight;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public List<QhResOrderPay> getPays() {
        return pays;
    }

    public void setPays(List<QhResOrderPay> pays) {
        this.pays = pays;
    }

    public String getDiscountMoneySum() {
        // Formats on read. Null, empty, or any value that parses to zero, such as "0.00", all give
        // the fixed "－¥ 0.00". A value of "5.5" gives "－¥5.5". A non-numeric value makes the
        // Double constructor throw NumberFormatException.
        if (TextUtils.isEmpty(discountMoneySum)) {
            return "\uff0d\u00a5 0.00";
        }
        if (new Double(discountMoneySum) == 0) {
            return "\uff0d\u00a5 0.00";
        }
        return "\uff0d\u00a5" + discountMoneySum;
    }

    public void setDiscountMoneySum(String discountMoneySum) {
        this.discountMoneySum = discountMoneySum;
    }

    @Override
    public int getType() {
        return 2;
    }
}
