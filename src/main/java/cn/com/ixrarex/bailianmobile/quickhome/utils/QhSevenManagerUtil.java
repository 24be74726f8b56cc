/*
 * Decides seven-day no-reason refund support for one goods bean or for a whole list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;

import java.util.List;

public class QhSevenManagerUtil {

    /**
     * 是否支持7天无理由退货
     */
    public static boolean supportSevenDaysRefund(QhGoodsBean sevenBean) {
        if (sevenBean != null) {
            // Only the exact string "1" counts; a null bean or any other value means no support.
            if (TextUtils.equals(sevenBean.getIf7Refund(), "1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否支持7天无理由退货
     */
    public static boolean supportSevenDaysRefund(List<QhGoodsBean> sevenBean) {
        // True only if every item supports it; a null or empty list also returns true.
        if (sevenBean != null && sevenBean.size() > 0) {
            for (QhGoodsBean sevenDays : sevenBean) {
                if (!supportSevenDaysRefund(sevenDays)) {
                    return false;
                }
            }
        }
        return true;
    }
}
