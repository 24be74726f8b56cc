/*
 * Holds the server's order status codes as string constants and offers predicates that compare a
 * status string against one code or a group of them. All checks use TextUtils.equals, so a null
 * status matches nothing, since every constant is non-null. A single code can satisfy more than
 * one predicate.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

public class QhOrderStatus {
    /**
     * 待支付
     */
    public static final String ORDER_STATUS_PAY = "1001";
    /**
     * 待审核
     */
    public static final String ORDER_STATUS_CHECK = "1002";
    /**
     * 待拣货
     */
    public static final String ORDER_STATUS_PICK_ITEM = "1003";
    /**
     * 处理中
     */
    public static final String ORDER_STATUS_HANDLING = "1035";
    /**
     * 待传送
     */
    public static final String ORDER_STATUS_TRANSMITT_PREPARE = "1080";
    /**
     * 传送中
     */
    public static final String ORDER_STATUS_TRANSMITTING = "1090";
    /**
     * 传送失败
     */
    public static final String ORDER_STATUS_TRANSMITT_FAIL = "1091";

    /**
     * 门店缺货
     * */
    public static final String ORDER_STATUS_OUT_OF_STOR = "1023";

    /**
     * 待自提
     */
    public static final String ORDER_STATUS_SHIPMENT = "1004";
    /**
     * 配送中
     */
    public static final String ORDER_STATUS_DELIVERY = "1005";
    /**
     * 超时未取货
     */
    public static final String ORDER_STATUS_OUT_OF_TIME = "1011";
    /**
     * 已完成
     */
    public static final String ORDER_STATUS_COMPLETE = "1007";
    /**
     * 门店拒绝
     */
    public static final String ORDER_STATUS_REJECTED = "1100";
    /**
     * 已取消
     */
    public static final String ORDER_STATUS_CANCEL = "1029";
    /**
     * 取消失败
     */
    public static final String ORDER_STATUS_CANCEL_FAIL = "1032";
    /**
     * 取消中
     */
    public static final String ORDER_STATUS_ON_CANCELING = "1030";

    /**
     * 定金已付待支付尾款（定金预售）
     */
    public static final String ORDER_STATUS_EARNEST_BALANCE_PAYMENT = "1044";

    /**
     * 待支付定金（定金预售）
     */
    public static final String ORDER_STATUS_EARNEST_TO_PAY = "1041";

    /**
     * 部分支付定金（定金预售）
     */
    public static final String ORDER_STATUS_EARNEST_PART_PAY = "1042";

    /**
     * True only for the awaiting-payment code; the deposit presale codes are separate and do not
     * match.
     */
    public static boolean isStatusPay(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_PAY);
    }

    public static boolean isStatusCheck(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_CHECK);
    }

    /**
     * Groups seven codes as still being fulfilled: pick pending, awaiting self-pickup, store out
     * of stock, handling, awaiting transfer, transferring and transfer failed. The self-pickup
     * code 1004 also satisfies isStatusPickSelf, so a caller checking both gets true from each.
     */
    public static boolean isStatusDeliver(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_PICK_ITEM) || TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_SHIPMENT)
                || TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_OUT_OF_STOR)
                || TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_TRANSMITTING)
                || TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_TRANSMITT_FAIL)
                || TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_HANDLING)
                || TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_TRANSMITT_PREPARE);
    }

    /**
     * Only the in-delivery code; it is not part of the isStatusDeliver group.
     */
    public static boolean isStatusDelivery(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_DELIVERY);
    }

    /**
     * Matches the same single code that isStatusDeliver also includes.
     */
    public static boolean isStatusPickSelf(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_SHIPMENT);
    }

    public static boolean isStatusOutOfTime(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_OUT_OF_TIME);
    }

    /**
     * Completed orders only; expired pickups use a different code.
     */
    public static boolean isStatusComplete(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_COMPLETE);
    }

    /**
     * Store rejection has its own code, distinct from cancellation.
     */
    public static boolean isStatusRejected(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_REJECTED);
    }

    /**
     * Final cancelled state; the in-progress and failed cancellation codes have their own
     * predicates below.
     */
    public static boolean isStatusCancel(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_CANCEL);
    }

    public static boolean isStatusCancelFail(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_CANCEL_FAIL);
    }

    public static boolean isStatusOnCancel(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_ON_CANCELING);
    }

    /**
     * Matches only the deposit-unpaid code 1041; partial deposit 1042 and balance-due 1044 return
     * false.
     */
    public static boolean isStatusEARNEST(String orderStatus) {
        return TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_EARNEST_TO_PAY);
    }
}
