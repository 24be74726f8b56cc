/*
 * Groups string order-status codes into list tabs and answers status questions about single codes.
 * An instance stores the selected tab in currentStatus, and getOrderStatusList maps that tab to
 * its code array. Reading the list before any setCurrentStatus call yields the ALL case, and rest
 * returns to it. The static predicates compare one code against one or more constants and need no
 * instance. STATUS_LIST offers the pay, post and pick codes as one comma-separated string.
 */
package com.yk.billlist.constact;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderStatus {
    public static final String ORDER_STATUS_PAY = "1001";
    public static final String ORDER_STATUS_CHECK = "1002";                    //审核
    public static final String ORDER_STATUS_HANDLING = "1035";            //排单状态
    public static final String ORDER_STATUS_PICK_ITEM = "1003";
    public static final String ORDER_STATUS_SHIPMENT = "1004";
    public static final String ORDER_STATUS_COMPLETE = "1007";
    public static final String ORDER_STATUS_DELIVERY = "1005";
    public static final String ORDER_STATUS_PICK_SELF = "1006";
    public static final String ORDER_STATUS_TRANSMITTING = "1090";        //订单状态为接收中
    public static final String ORDER_STATUS_TRANSMITT_FAIL = "1091";        //订单状态为接收失败
    public static final String ORDER_STATUS_TRANSMITT_PREPARE = "1080";    //订单状态为传输准备中
    public static final String ORDER_STATUS_REJECTED = "1100";            //审核失败
    public static final String ORDER_STATUS_OUT_OF_TIME = "1011";        //超时状态
    public static final String ORDER_STATUS_OUT_OF_STOR = "1023";        //缺货状态
    public static final String ORDER_STATUS_CANCEL = "1029";
    public static final String ORDER_STATUS_ON_CANCELING = "1030";
    public static final String ORDER_STATUS_CANCEL_FAIL = "1032";
    public static final String ORDER_STATUS_O2O_LINE_UPING = "1010";//排队中
    public static final String ORDER_STATUS_O2O_DELIVERY = "10052"; //配送中
    public static final String ORDER_STATUS_O2O_OUT_TIME = "10053";//超时
    public static final String ORDER_STATUS_PICK_IN = "10050";//已拣货
    public static final String ORDER_STATUS_FAIL_DISTRIBUTION = "10054";//配送失败
    public static final String ORDER_STATUS_ISSUED = "10060";//自提已发放
    public static final String ORDER_STATUS_HAS_PAY = "1034";//已出账
    public static final String ORDER_STATUS_EARNEST_TO_PAY = "1041";
    public static final String ORDER_STATUS_EARNEST_PART_PAY = "1042";

    public static final String ORDER_STATUS_EARNEST_BALANCE_PAYMENT = "1044"; //已支付定金
    public static final String ORDER_STATUS_EARNEST_OUT_OF_TIME = "1045";   //定金超时
    public static final String ORDER_STATUS_REALNAME_CHECKING  = "1046";   //实名认证待审核
    public static final String ORDER_STATUS_REALNAME_FAIL  = "1047";   //实名认证失败
    public static final String ORDER_STATUS_STORE_GET_CANCEL  = "20032";   //商品门店领取-订单已失效
    /**
     * The four codes shown under the pay tab. isStatusPay below matches only the first of them,
     * and isStatusEARNEST only the second.
     */
    private final String[] readyToPay = {ORDER_STATUS_PAY,ORDER_STATUS_EARNEST_TO_PAY,ORDER_STATUS_EARNEST_PART_PAY,ORDER_STATUS_EARNEST_BALANCE_PAYMENT};
    /**
     * Holds the same seven codes that isStatusDeliver tests, so changing one without the other
     * makes the tab and the predicate disagree.
     */
    private final String[] readyToPost = {ORDER_STATUS_PICK_ITEM, ORDER_STATUS_SHIPMENT, ORDER_STATUS_OUT_OF_STOR,
            ORDER_STATUS_TRANSMITTING, ORDER_STATUS_TRANSMITT_FAIL, ORDER_STATUS_TRANSMITT_PREPARE, ORDER_STATUS_HANDLING};
    /**
     * "1009" has no named constant and appears only here and in STATUS_LIST. ORDER_STATUS_ISSUED
     * is not in this tab, even though isStatusPickSelf accepts it.
     */
    private final String[] readyToPick = {ORDER_STATUS_DELIVERY, ORDER_STATUS_PICK_SELF, "1009", ORDER_STATUS_O2O_DELIVERY, ORDER_STATUS_PICK_IN, ORDER_STATUS_FAIL_DISTRIBUTION};
    /**
     * Joins the pay, post and pick tab arrays: 17 codes in a different order, with no spaces. It
     * starts "1001,1041,1042,1044,1005,1009" and leaves out the completed code. A code added to
     * one of those arrays is not added here automatically.
     */
    public static final String STATUS_LIST = ORDER_STATUS_PAY + "," + ORDER_STATUS_EARNEST_TO_PAY + "," +ORDER_STATUS_EARNEST_PART_PAY+","
            +ORDER_STATUS_EARNEST_BALANCE_PAYMENT + "," +ORDER_STATUS_DELIVERY + "," + "1009" + "," + ORDER_STATUS_SHIPMENT + ","
            + ORDER_STATUS_PICK_SELF + "," + ORDER_STATUS_PICK_ITEM + "," + ORDER_STATUS_TRANSMITTING + "," + ORDER_STATUS_TRANSMITT_FAIL
            + "," + ORDER_STATUS_TRANSMITT_PREPARE + "," + ORDER_STATUS_HANDLING + "," + ORDER_STATUS_OUT_OF_STOR + "," + ORDER_STATUS_O2O_DELIVERY
            + "," +ORDER_STATUS_PICK_IN
            + "," +ORDER_STATUS_FAIL_DISTRIBUTION;
    private final String[] complete = {ORDER_STATUS_COMPLETE};
    /**
     * Starts at ALL and is meant to hold one of the tab constants below, but setCurrentStatus
     * accepts any int.
     */
    private int currentStatus = 0;

    public static final int ALL = 0;            //全单状态
    public static final int READY_TO_PAY = 1;    //待付款
    public static final int READY_TO_POST = 2;    //待发货
    public static final int READY_TO_PICK = 3;    //待收货
    public static final int COMPLETE = 4;        //已完成

    public static final String MANAGER_TYPE = "2";

    /**
     * Tabs 1 to 4 return a fixed-size list backed by this instance's array. On that list, add or
     * remove throws UnsupportedOperationException and set writes into the array. ALL and any other
     * value, for example 7, get a new empty ArrayList.
     */
    public List<String> getOrderStatusList() {
        List<String> list;
        switch (currentStatus) {
            case READY_TO_PAY:
                list = Arrays.asList(readyToPay);
                break;
            case READY_TO_POST:
                list = Arrays.asList(readyToPost);
                break;
            case READY_TO_PICK:
                list = Arrays.asList(readyToPick);
                break;
            case COMPLETE:
                list = Arrays.asList(complete);
                break;
            default:
                list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 订单状态
     */
    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int status) {
        currentStatus = status;
    }

    /**
     * 重置状态
     */
    public void rest() {
        // After this call, getOrderStatusList returns an empty list.
        currentStatus = ALL;
    }

    /**
     * TextUtils.equals treats two nulls as equal and a null against a code as unequal, so every
     * predicate here returns false for a null status.
     */
    public static boolean isStatusPay(String status) {
        return TextUtils.equals(status, ORDER_STATUS_PAY);
    }

    public static boolean isStatusCheck(String status) {
        return TextUtils.equals(status, ORDER_STATUS_CHECK);
    }

    public static boolean isStatusDeliver(String status) {
        return TextUtils.equals(status, ORDER_STATUS_PICK_ITEM) || TextUtils.equals(status, ORDER_STATUS_SHIPMENT)
                || TextUtils.equals(status, ORDER_STATUS_OUT_OF_STOR) || TextUtils.equals(status, ORDER_STATUS_TRANSMITTING)
                || TextUtils.equals(status, ORDER_STATUS_TRANSMITT_FAIL) || TextUtils.equals(status, ORDER_STATUS_HANDLING)
                || TextUtils.equals(status, ORDER_STATUS_TRANSMITT_PREPARE);
    }

    /**
     * Tests only two of the six pick-tab codes: "10050" and "10054" are in that tab but return
     * false here.
     */
    public static boolean isStatusDelivery(String status) {
        return TextUtils.equals(status, ORDER_STATUS_DELIVERY)||TextUtils.equals(status, ORDER_STATUS_O2O_DELIVERY);
    }

    /**
     * Accepts "10060", which belongs to no tab array, alongside "1006" from the pick tab.
     */
    public static boolean isStatusPickSelf(String status) {
        return TextUtils.equals(status, ORDER_STATUS_PICK_SELF)||TextUtils.equals(status, ORDER_STATUS_ISSUED);
    }

    public static boolean isStatusOutOfTime(String status) {
        return TextUtils.equals(status, ORDER_STATUS_OUT_OF_TIME);
    }

    public static boolean isStatusComplete(String status) {
        return TextUtils.equals(status, ORDER_STATUS_COMPLETE);
    }

    public static boolean isStatusRejected(String status) {
        return TextUtils.equals(status, ORDER_STATUS_REJECTED);
    }

    public static boolean isStatusCancel(String status) {
        return TextUtils.equals(status, ORDER_STATUS_CANCEL);
    }

    public static boolean isStatusCancelFail(String status) {
        return TextUtils.equals(status, ORDER_STATUS_CANCEL_FAIL);
    }

    public static boolean isStatusOnCancel(String status) {
        return TextUtils.equals(status, ORDER_STATUS_ON_CANCELING);
    }

    public static boolean isStatusHandling(String status) {
        return TextUtils.equals(status, ORDER_STATUS_HANDLING);
    }

    /**
     * Matches only "1041"; the other deposit codes "1042" and "1044" return false.
     */
    public static boolean isStatusEARNEST(String status) {
        return TextUtils.equals(status, ORDER_STATUS_EARNEST_TO_PAY);
    }

    public static boolean isStatusHasPay(String status) {
        return TextUtils.equals(status, ORDER_STATUS_HAS_PAY);
    }

    /**
     * 待发货页返回 "0"，待收货页返回 "1"，其余返回空串
     */
    public String getFlag(int tabPosition) {
        // Uses the same numbers as READY_TO_POST and READY_TO_PICK, but takes the tab as an
        // argument and ignores currentStatus. A tab of 2 gives "0", 3 gives "1", and 0, 1, 4 or
        // any other value gives an empty string.
        if (2 == tabPosition) {
            return "0";
        } else if (3 == tabPosition) {
            return "1";
        } else {
            return "";
        }

    }

}
