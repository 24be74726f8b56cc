/*
 * Supplies cashier configuration and small conversions. getCommonValues maps numeric indexes to
 * pay endpoints and client credentials. The helpers parse numbers leniently, round amount strings
 * and build time stamps. The parsing helpers never throw; bad input becomes 0, "0" or "0.00".
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 收银台工具：金额格式，支付接口地址与参数，时间戳
 */
public class PCUtil {

    /** 接入方 client_id */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    /** MD5 密钥（12 位，加时间戳后 4 位为 AES 密钥） */
    private static final String MD5_KEY = "YOUR_MD5_KEY";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /** 会员卡绑定密钥（8 位，加时间戳后 8 位为 AES 密钥） */
    private static final String BIND_KEY = "YOUR_KEY";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * 按编号取支付接口地址与参数
     */
    public static String getCommonValues(int index) {
        // The pay base is prepended as is, with no separator. Index 37 alone returns a path
        // without it, and any unlisted index returns an empty string.
        String pay = NetworkConfig.getPayUrl();
        switch (index) {
            case 37:
                return "app/blpay/queryCashierPayList.htm"; // 支付方式列表（中台）
            case 38:
                return pay + "gateway/queryOrder.htm"; // 订单支付状态
            case 39:
                return pay + "gateway/preOrder.htm"; // 预下单
            case 40:
                return pay + "gateway/pay.htm"; // 支付网关
            case 41:
                return CLIENT_ID;
            case 42:
                return MD5_KEY;
            case 43:
                return CLIENT_SECRET;
            case 44:
                return pay + "card/queryBalance.htm"; // 会员卡、积点卡余额
            case 45:
                return pay + "card/queryHtcBalance.htm"; // 和货通卡余额
            case 46:
                return BIND_KEY;
            case 47:
                return pay + "card/sendCode.htm"; // 会员卡绑定短信
            case 48:
                return pay + "card/bindCard.htm"; // 绑定会员卡
            case 51:
                return pay + "bill/pay.htm"; // 快钱支付页
            case 60:
                return pay + "abc/credit.htm"; // 农行分期期数
            default:
                return "";
        }
    }

    /**
     * 根据商户号取签名密钥
     */
    public static String getSignKeyByMchId(String merId) {
        return SIGN_KEY;
    }

    public static boolean isSitEnvType() {
        // Comparing from the constant side keeps a null environment type returning false.
        return NetworkConfig.NETWORK_TYPE_SIT.equals(NetworkConfig.getNetworkEnvType());
    }

    /**
     * 时间戳 yyyyMMddHHmmss
     */
    public static String getTimeStamp() {
        // Always fourteen characters, in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public static String getLast4Word(String str) {
        // Needs at least 4 characters, otherwise substring throws; on a getTimeStamp value it
        // returns the mmss part.
        return str.substring(str.length() - 4);
    }

    public static String getLast8Word(String str) {
        // Needs at least 8 characters; on a getTimeStamp value it returns ddHHmmss.
        return str.substring(str.length() - 8);
    }

    public static double getDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getInt(String str) {
        try {
            // Only plain integers parse: "12.5", out-of-range values such as "3000000000", null
            // and blanks all give 0.
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 取整（分），如 "1050.0000001" 为 "1050"
     */
    public static String formatRate(String str) {
        try {
            // Rounds half-up at zero scale, so "1050.5" becomes "1051". toPlainString avoids
            // exponent forms, and null or non-numeric input gives "0".
            return new BigDecimal(str).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 两位小数（元），如 "12.5" 为 "12.50"
     */
    public static String formateRate2(String str) {
        try {
            // "12.345" rounds half-up to "12.35" and "12.344" to "12.34"; unparsable input gives
            // "0.00".
            return new BigDecimal(str).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
