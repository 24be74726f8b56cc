/*
 * Holds a delivery order request as public, mutable fields: cart-level totals for one member plus
 * a list of orders. Each Order carries its own amounts, goods, invoice, payment, address and
 * sending details, and every amount is kept as a String. Only goodsList and addressInfo are marked
 * with CompleteCheck.Necessary.
 */
package com.bl.orderexternal.constant.data.request;

import com.bl.orderexternal.constant.data.Good;
import com.bl.orderexternal.constant.data.InvoiceInfo;
import com.bl.orderexternal.constant.data.response.Address;
import com.bl.sdk.entity.BaseEntity;
import com.bl.sdk.utils.annotation.annotations.CompleteCheck;

import java.util.ArrayList;
import java.util.List;

public class DiveryRequest extends BaseEntity {

    public String shoppingCartType;
    public String memberId;
    public String totalOrderPay;
    public String giftPieces;
    public String totalCouponAmout;
    public String totalTariffAmount;
    public String seckillFlag;
    /**
     * Starts as an empty list, so callers can add orders without a null check; the nested object
     * and list fields inside each Order start as null.
     */
    public List<Order> orderList = new ArrayList<>();

    public static class Order extends BaseEntity {

        public String orderPay;
        public String totalOrderAmount;
        public String orderDiscount;
        public String productCode;
        public String orderTypeCode;
        public String totalDeliveryCharge;
        /**
         * Final and preset to "1", so every Order carries this same source code and it cannot be
         * reassigned.
         */
        public final String orderSourceCode = "1";
        public String vatType;
        public String totalTariff;
        public String vatList;
        @CompleteCheck.Necessary
        public List<Good> goodsList;
        public InvoiceInfo invoiceInfo;
        public PayInfoBean payInfo;
        @CompleteCheck.Necessary
        public Address addressInfo;
        public SendInfo sendInfo;
        public String orderAmount;
        public String promationGroupId;
        public String ticketMoney;
    }

}
