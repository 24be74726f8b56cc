/*
 * Parses a semicolon-separated payment result string into its resultStatus and result values;
 * empty input leaves both null.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.text.TextUtils;

/**
 * 支付宝支付结果："resultStatus={9000};memo={..};result={..}"
 */
public class PCPayResult {

    private String resultStatus;
    private String result;

    public PCPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            // resultStatus must be tested first because it also starts with "result"; with the
            // checks swapped, the status would be stored under result.
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = getValue(item, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between key={ and the last }, e.g. resultStatus={9000} gives 9000.
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
