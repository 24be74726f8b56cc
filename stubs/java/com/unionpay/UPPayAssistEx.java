// Stand-in for the UnionPay SDK (a billing service that cannot be had here): there is no UnionPay
// payment plugin on this machine, so no payment is started and nothing is paid; the SE pay query
// answers that the device has no SE pay.
package com.unionpay;

import android.app.Activity;
import android.content.Context;

public class UPPayAssistEx {

    /** 没有银联支付控件 */
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static int startSEPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode, String seType) {
        return PLUGIN_NOT_FOUND;
    }

    public static void getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError(null, null, "01", "不支持手机Pay");
    }
}
