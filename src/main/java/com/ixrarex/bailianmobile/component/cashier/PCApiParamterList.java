/*
 * Builds the request parameters and the string to be signed for each cashier payment interface
 * from positional values. Each public pair shares one key array. The sign method passes it to
 * sign, which joins "key=value" pairs in array order and skips Signature. The list method passes
 * it to list, which pairs keys and values into an insertion-ordered map. A caller signs first,
 * then passes the same values to the list method with the signature placed in the Signature slot,
 * and turns the map into a form body with getReqContent.
 */
package com.ixrarex.bailianmobile.component.cashier;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 收银台各接口的请求参数与待签名串。参数按调用方传入的顺序对应下列字段名；
 * 待签名串为除 Signature 外的字段 "名=值"，以 & 连接。
 */
public class PCApiParamterList {

    /** 快捷支付：发送短信、确认支付、添加银行卡 */
    public static final String TRAN_SAFE_SEND_CODE = "0031";
    public static final String TRAN_SAFE_PAY = "0032";
    public static final String TRAN_SAFE_BIND = "0033";

    /**
     * The signed order-status fields start with MerId while ORDER_INFO starts with Version, so
     * signOrderInfo and OrderInfoListNew take their arguments in different orders; each caller
     * must follow the array its own method uses.
     */
    private static final String[] ORDER_INFO_SIGN = {"MerId", "MerOrderNo", "TranDate", "TranType", "Version"};
    private static final String[] ORDER_INFO = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "Signature"};
    private static final String[] PAY_METHOD = {"MerId", "TranDate", "SubId"};
    /**
     * Signature is the eleventh key (index 10) here. List callers pass the signature as the
     * eleventh value; sign callers pass one value fewer, and every value after OrderEndTime moves
     * up one position.
     */
    private static final String[] AB_PAY = {"MerId", "MerOrderNo", "TranDate", "TranTime", "MerBgUrl", "PayAmt", "TranAmt",
            "DeductionAmt", "MemberId", "OrderEndTime", "Signature", "TranType", "ShopId", "AppSchema", "InstallmentNum"};
    private static final String[] OK_CARD = {"MerId", "MerOrderNo", "TranDate", "TranTime", "MerBgUrl", "PayAmt", "TranAmt",
            "DeductionAmt", "MemberId", "OrderEndTime", "Signature", "TranType", "CommodityMsg", "MemberToken"};
    private static final String[] ALI_PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime", "MerBgUrl",
            "PayAmt", "Charset", "CommodityMsg", "Remark", "PlatForm", "ShopId", "TranAmt", "DeductionAmt", "OrderEndTime",
            "Signature", "IndustryRefluxInfo"};
    private static final String[] ANT_INSTALLMENT_PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime",
            "MerBgUrl", "PayAmt", "Charset", "CommodityMsg", "Remark", "PlatForm", "ShopId", "TranAmt", "DeductionAmt",
            "OrderEndTime", "Signature", "InstallmentNum"};
    private static final String[] BILL_PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime", "MerBgUrl",
            "PayAmt", "Charset", "CommodityMsg", "PlatForm", "ShopId", "TranAmt", "DeductionAmt", "OrderEndTime", "Signature"};
    private static final String[] WECHAT_PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime", "MerBgUrl",
            "PayAmt", "Charset", "RequestIp", "CommodityMsg", "PlatForm", "ShopId", "TranAmt", "DeductionAmt", "OrderEndTime",
            "Signature", "GoodsTag"};
    private static final String[] POINT_PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime", "PayAmt",
            "Charset", "MerBgUrl", "ShopId", "CardNo", "TranAmt", "DeductionAmt", "OrderEndTime", "PayPwd", "PwdType",
            "PayMode", "Signature", "CardTranData"};
    private static final String[] MEMBER_PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime", "PayAmt",
            "Charset", "MobileNo", "ClientId", "MerBgUrl", "ShopId", "TranAmt", "DeductionAmt", "OrderEndTime", "CardNo",
            "CardPwd", "PwdType", "SmsCode", "ACode", "Signature"};
    /**
     * These lower-case arrays have no Signature key and are only passed to list, so every value
     * lands on its key purely by position.
     */
    private static final String[] MEMBER_BALANCE = {"client_id", "payMethod", "payQstate", "payPwd", "payAccount", "format",
            "timestamp", "mac"};
    private static final String[] POINT_BALANCE = {"client_id", "client_secret", "payMethod", "payPwd", "format", "timestamp", "mac"};
    private static final String[] SEND_CODE = {"merid", "dkhzh", "dip", "lytj", "dsjhm", "mac", "client_time", "client_id", "format"};
    private static final String[] BIND_CARD = {"dkhzh", "dsjhm", "code", "dkhmm", "dkhrzm", "lytj", "dip", "mac", "client_id",
            "client_time", "format"};
    /**
     * None of the SAFE_ arrays contains TranType, so tran appends TranType as the last map entry
     * and it never appears in the string built by sign.
     */
    private static final String[] SAFE_SEND = {"MerId", "MerOrderNo", "MemberId", "TranDate", "TranTime", "MerBgUrl", "PayAmt",
            "TranAmt", "DeductionAmt", "OrderEndTime", "PayAgrNo", "Signature"};
    private static final String[] SAFE_PAY = {"MerId", "MerOrderNo", "MemberId", "TranDate", "TranTime", "MerBgUrl", "PayAmt",
            "TranAmt", "DeductionAmt", "OrderEndTime", "PayAgrNo", "OrderId", "SmsCode", "Signature"};
    private static final String[] SAFE_BIND = {"MerId", "MerOrderNo", "TranDate", "TranTime", "MerBgUrl", "PayAmt", "TranAmt",
            "DeductionAmt", "MemberId", "OrderEndTime", "Signature"};

    /** 订单支付状态 */
    public static String signOrderInfo(String... values) {
        return sign(ORDER_INFO_SIGN, values);
    }

    public static Map<String, String> OrderInfoListNew(String... values) {
        return list(ORDER_INFO, values);
    }

    /** 支付方式 */
    public static String signPayMethod(String... values) {
        return sign(PAY_METHOD, values);
    }

    /** 农行快e付、农行分期、翼支付 */
    public static String signABPay(String... values) {
        return sign(AB_PAY, values);
    }

    public static Map<String, String> ABPayList(String... values) {
        return list(AB_PAY, values);
    }

    /** OK支付 */
    public static String signOKCard(String... values) {
        return sign(OK_CARD, values);
    }

    public static Map<String, String> okCardPayListNew(String... values) {
        return list(OK_CARD, values);
    }

    /** 支付宝 */
    public static String signAliPay(String... values) {
        return sign(ALI_PAY, values);
    }

    public static Map<String, String> AliPayListNew(String... values) {
        return list(ALI_PAY, values);
    }

    /** 花呗分期 */
    public static String signAntInstallmentPay(String... values) {
        return sign(ANT_INSTALLMENT_PAY, values);
    }

    public static Map<String, String> antInstallmentPayListNew(String... values) {
        return list(ANT_INSTALLMENT_PAY, values);
    }

    /** 快钱 */
    public static String signBillPay(String... values) {
        return sign(BILL_PAY, values);
    }

    public static Map<String, String> BillPayListNew(String... values) {
        return list(BILL_PAY, values);
    }

    /** 微信、银联、预下单 */
    public static String signWechatPay(String... values) {
        return sign(WECHAT_PAY, values);
    }

    public static Map<String, String> WechatPayListNew(String... values) {
        return list(WECHAT_PAY, values);
    }

    /** 积点卡 */
    public static String signPointPay(String... values) {
        return sign(POINT_PAY, values);
    }

    public static Map<String, String> pointCardPayNew(String... values) {
        return list(POINT_PAY, values);
    }

    /** 和货通卡 */
    public static String signHTCPointPay(String... values) {
        // Reuses POINT_PAY, so for the same values the signed string and form fields are identical
        // to those of signPointPay.
        return sign(POINT_PAY, values);
    }

    public static Map<String, String> pointHTCPayNew(String... values) {
        return list(POINT_PAY, values);
    }

    /** 会员卡支付 */
    public static String signMemberPay(String... values) {
        return sign(MEMBER_PAY, values);
    }

    public static Map<String, String> memberCardPayNew(String... values) {
        return list(MEMBER_PAY, values);
    }

    /** 会员卡余额 */
    public static Map<String, String> memberCardBalanceNew(String... values) {
        return list(MEMBER_BALANCE, values);
    }

    /** 积点卡余额 */
    public static Map<String, String> pointCardBalanceNew(String... values) {
        return list(POINT_BALANCE, values);
    }

    /** 和货通卡余额（JSON） */
    public static String pointHTCCardBalance(String tranTime, String merOrderNo, String tranDate, String cardPwd) {
        try {
            // The JSON has a header object with tranDate, tranTime and the merchant order number
            // under the key orderNo, and a body object holding only cardPwd.
            JSONObject header = new JSONObject().put("tranDate", tranDate).put("tranTime", tranTime).put("orderNo", merOrderNo);
            return new JSONObject().put("header", header).put("body", new JSONObject().put("cardPwd", cardPwd)).toString();
        } catch (Exception e) {
            // Any failure while building yields the empty JSON object text instead of an
            // exception, so callers always get parseable text.
            return "{}";
        }
    }

    /** 会员卡绑定短信 */
    public static Map<String, String> sendCodeNew(String... values) {
        return list(SEND_CODE, values);
    }

    /** 绑定会员卡 */
    public static Map<String, String> bindCardNew(String... values) {
        return list(BIND_CARD, values);
    }

    /** 快捷支付：发送短信 */
    public static String signSafeSendCode(String... values) {
        return sign(SAFE_SEND, values);
    }

    public static Map<String, String> safeSendListNew(String... values) {
        // list builds the map first and tran then writes the fixed code 0031 into TranType, so the
        // transaction type never comes from the caller's values.
        return tran(list(SAFE_SEND, values), TRAN_SAFE_SEND_CODE);
    }

    /** 快捷支付：确认支付 */
    public static String signSafePay(String... values) {
        return sign(SAFE_PAY, values);
    }

    public static Map<String, String> safePayListNew(String... values) {
        return tran(list(SAFE_PAY, values), TRAN_SAFE_PAY);
    }

    /** 快捷支付：添加银行卡 */
    public static String signSafeBindPay(String... values) {
        return sign(SAFE_BIND, values);
    }

    public static Map<String, String> safeBindPayListNew(String... values) {
        return tran(list(SAFE_BIND, values), TRAN_SAFE_BIND);
    }

    /**
     * 表单内容，值以 UTF-8 编码
     */
    public static String getReqContent(Map<String, String> params) throws IOException {
        // Keys are appended as they are and only values are URL-encoded as UTF-8, in the map's
        // iteration order (the key-array order for maps from list). A null value becomes empty,
        // e.g. MerId=1 and Remark=null give "MerId=1&Remark=". An empty map gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(URLEncoder.encode(nonNull(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    public static String getReqContent2(Map<String, String> params) {
        try {
            // Lets callers skip handling IOException; if encoding fails, the request body becomes
            // the empty string.
            return getReqContent(params);
        } catch (IOException e) {
            return "";
        }
    }

    public static Map<String, Object> getMapForJson(String json) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            // Only top-level keys are copied, and nested objects or arrays stay as the values
            // org.json returns for them. Malformed or non-object text makes the whole method
            // return null rather than a partial map.
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (Exception e) {
            return null;
        }
        return map;
    }

    /**
     * 网页表单内容，值不编码
     */
    public static String split(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // StringBuilder.append(Object) writes each value's string form without encoding, so a
            // null value appears as the text null and any & or = inside a value is written as is.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * 网页表单内容，值以 GBK 编码（中文）
     */
    public static String splitToGbk(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // String.valueOf turns a null value into the text null before encoding, and GBK
            // encoding sends Chinese characters in that charset.
            sb.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "GBK"));
        }
        return sb.toString();
    }

    /**
     * Consumes values one at a time, only for the keys it keeps. Example with AB_PAY and the 14
     * values from AnyuePayActivity: values[9] goes to OrderEndTime, Signature is passed over, and
     * values[10] goes to TranType.
     */
    private static String sign(String[] keys, String[] values) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String key : keys) {
            // Skipping here does not advance i, which is what shifts later values onto the keys
            // after Signature.
            if ("Signature".equals(key)) {
                continue;
            }
            // Runs after the Signature skip, so when values run out the remaining keys are left
            // off and nothing is read past the end of the array.
            if (i >= values.length) {
                break;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(nonNull(values[i++]));
        }
        return sb.toString();
    }

    /**
     * Pairs keys[i] with values[i] and stops at the shorter array: extra values are dropped and
     * keys without a value are left out. Unlike in sign, Signature is an ordinary slot here.
     */
    private static Map<String, String> list(String[] keys, String[] values) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            map.put(keys[i], nonNull(values[i]));
        }
        return map;
    }

    /**
     * Changes and returns the same map; put replaces an existing TranType in place or appends the
     * key at the end.
     */
    private static Map<String, String> tran(Map<String, String> map, String tranType) {
        map.put("TranType", tranType);
        return map;
    }

    /**
     * Used by sign, list and getReqContent so that a missing value is sent as an empty field
     * rather than the text null.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
