/*
 * Holds the coupon channel id and mutable static province, city and district strings, which start
 * empty.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

/**
 * 常量与定位到的行政区
 */
public class QhAppConstant {

    /** 领券渠道 */
    public static final String COUPON_CHANNEL_ID = "53";

    /** 定位到的省、市、区 */
    public static String PROVINCE = "";
    public static String CITY = "";
    public static String DISTRICT = "";
}
