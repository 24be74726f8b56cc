/*
 * Shared order constants: int codes for order kinds with ERROR as -1, delivery-mode labels,
 * payment buy types, and send-time ids each paired with its display label.
 */
package com.bl.orderexternal.constant;

public interface OrderConstant {
    int SECTILL = 0;
    int QK_HOME = 1;
    int COMMON = 2;
    int GIFT = 3;
    int ERROR = -1;

    /**
     * 送货上门 or 自提
     */
    interface Distribution {
        String LOGISTICS = "送货上门(快递)";
        String ZI_TI = "自提";
    }

    /**
     * buyType
     */
    interface BuyType {
        int ON_LINE_PAY = 1;
        int PAY_DELIVERY = 2;
    }

    /**
     * 配送时间
     */
    interface SendTime {
        /**
         * Each id sits beside its label; keep the two in step when adding an option.
         */
        int SEND_TIME_ALL_DAY_ID = 0;
        String SEND_TIME_ALL_DAY = "工作日/双休日/假日均可配送";

        int HOLIDAY_WEEKEND_ID = 1;
        String HOLIDAY_WEEKEND = "双休日/假日可配送";

        int ONLY_WEEKDAY_ID = 2;
        String ONLY_WEEKDAY = "仅工作日可配送";
    }
}
