/*
 * Supplies a device identifier that stays the same across calls by storing it in private
 * SharedPreferences.
 */
package cn.com.ixrarex.bailianmobile.libs.network.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtil {

    private static final String SP_NAME = "network_device";
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * 设备号：优先 ANDROID_ID，取不到时生成一个并保存，之后保持不变
     */
    public static String getDeviceId(Context context) {
        // Without a context no identifier can be produced, so callers receive an empty string.
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, "");
        // Only a first call, or one made after the stored value was cleared, reads ANDROID_ID or
        // falls back to a 32-character hex UUID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            // apply writes asynchronously, but the in-memory preferences already hold the value
            // for the next call.
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
