// Stand-in for the Alipay SDK (a billing service that cannot be had here): no Alipay app or server
// is reached and nothing is paid; every payment answers that the user cancelled it (resultStatus
// 6001), so the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 支付结果："resultStatus={..};memo={..};result={..}"
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
