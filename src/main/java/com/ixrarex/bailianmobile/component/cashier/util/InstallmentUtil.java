/*
 * Builds the installment option lists shown at checkout. One list is computed locally from the
 * payable amount with fixed periods and rates; the other is converted from a server array in fen.
 * Both give InstallmentBean lists with yuan strings and mark the first option selected, and
 * checkAmount decides whether installments apply at all.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import com.ixrarex.bailianmobile.component.cashier.bean.InstallmentBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 分期数据：花呗分期按金额计算，农行分期来自接口
 */
public class InstallmentUtil {

    /** 分期最低金额（元） */
    private static final BigDecimal MIN_AMOUNT = new BigDecimal(100);
    /** 花呗分期期数与每期费率 */
    private static final int[] ANT_PERIODS = {3, 6, 12};
    /**
     * Parallel to ANT_PERIODS: index i holds the per-period fee rate for ANT_PERIODS[i], so both
     * arrays must keep the same length.
     */
    private static final String[] ANT_RATES = {"0.0075", "0.0075", "0.0067"};

    /**
     * 金额（元）是否可以分期
     */
    public static boolean checkAmount(String amount) {
        try {
            // Null or non-numeric amounts give false; "99.99" is below the limit and "100" passes.
            return new BigDecimal(amount).compareTo(MIN_AMOUNT) >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 花呗分期
     *
     * @param needMoney 实付金额（分）
     */
    public static List<InstallmentBean> getInstallmentData(String needMoney) {
        List<InstallmentBean> list = new ArrayList<>();
        // Integer fen becomes yuan, and a non-integer string such as "12.5" parses to 0. For
        // example, "123456" gives 1234.56, so 3 periods show 411.52 with fee 9.26 (1234.56 ×
        // 0.0075 = 9.2592), and 12 periods show 102.88 with fee 8.27.
        BigDecimal yuan = new BigDecimal(PCUtil.getInt(needMoney)).movePointLeft(2);
        for (int i = 0; i < ANT_PERIODS.length; i++) {
            BigDecimal periods = new BigDecimal(ANT_PERIODS[i]);
            InstallmentBean bean = new InstallmentBean();
            bean.installmentPeriod = String.valueOf(ANT_PERIODS[i]);
            bean.periodAmount = yuan.divide(periods, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            bean.periodFee = yuan.multiply(new BigDecimal(ANT_RATES[i])).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            list.add(bean);
        }
        list.get(0).isSelected = true;
        return list;
    }

    /**
     * 农行分期：接口返回的期数（period，每期金额 periodAmt 与手续费 periodFee，单位分）
     */
    public static List<InstallmentBean> getInstallmentData(JSONArray array) {
        List<InstallmentBean> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            InstallmentBean bean = new InstallmentBean();
            bean.installmentPeriod = item.optString("period");
            // Missing fields read as "" and become 0.00; periodAmt "12345" becomes 123.45.
            bean.periodAmount = PCUtil.formateRate2("" + PCUtil.getDouble(item.optString("periodAmt")) / 100);
            bean.periodFee = PCUtil.formateRate2("" + PCUtil.getDouble(item.optString("periodFee")) / 100);
            list.add(bean);
        }
        if (!list.isEmpty()) {
            list.get(0).isSelected = true;
        }
        return list;
    }
}
