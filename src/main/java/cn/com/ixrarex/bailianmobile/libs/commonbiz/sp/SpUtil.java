/*
 * Reads and writes the secure-element type as one string under a single key in the "common_biz"
 * preferences file, through SharedPreferenceUtil.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz.sp;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.util.SharedPreferenceUtil;

/**
 * 公共业务的本地存储
 */
public class SpUtil {

    private static final String SP_NAME = "common_biz";
    private static final String ANDROID_SE_TYPE = "android_se_type";

    /**
     * 银联安全芯片类型（Android Pay 等），查不到时为空串
     */
    public static String getAndroidSeType(Context context) {
        // Because the default is empty, callers cannot tell a value that was never saved from a
        // saved empty string.
        return SharedPreferenceUtil.getStringValueFromSP(context, SP_NAME, ANDROID_SE_TYPE, "");
    }

    public static void saveAndroidSeType(Context context, String seType) {
        SharedPreferenceUtil.setStringDataIntoSP(context, SP_NAME, ANDROID_SE_TYPE, seType);
    }
}
