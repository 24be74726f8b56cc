/*
 * Holds a component call's outcome: a success flag, a numeric code, an optional message and JSON
 * data. The private constructor leaves the static factories as the way to make one, so each
 * factory fixes a flag-and-code pair: success gives code 0, error gives code 1, and the
 * package-private error(int, String) is the only one that sets any other code. CC uses the
 * negative codes for failures of the call itself.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件调用结果
 */
public class CCResult {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_BUSINESS = 1;
    /**
     * The negative codes mark failures of the call machinery (no component, no result, timeout)
     * and are never returned by the public factories.
     */
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -2;
    public static final int CODE_ERROR_NO_RESULT = -3;
    public static final int CODE_ERROR_TIMEOUT = -4;

    private boolean success;
    private int code;
    private String errorMessage;
    private JSONObject data;

    private CCResult(boolean success, int code, String errorMessage, JSONObject data) {
        this.success = success;
        this.code = code;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public static CCResult success() {
        return success(null);
    }

    public static CCResult success(JSONObject data) {
        return new CCResult(true, CODE_SUCCESS, null, data);
    }

    public static CCResult success(String key, Object value) {
        return success(item(key, value));
    }

    public static CCResult error() {
        return error(null);
    }

    public static CCResult error(String message) {
        return new CCResult(false, CODE_ERROR_BUSINESS, message, null);
    }

    public static CCResult error(String key, Object value) {
        return new CCResult(false, CODE_ERROR_BUSINESS, null, item(key, value));
    }

    /**
     * 调用已完成，但业务失败：isSuccess 为 true，带错误信息和返回的数据
     */
    public static CCResult failure(String message, JSONObject data) {
        // Unlike error, isSuccess is true here while the code is 1, so telling a business failure
        // apart needs both isSuccess and getCode.
        return new CCResult(true, CODE_ERROR_BUSINESS, message, data);
    }

    static CCResult error(int code, String message) {
        return new CCResult(false, code, message, null);
    }

    /**
     * If put fails, the error is logged and the object comes back without that entry.
     */
    private static JSONObject item(String key, Object value) {
        JSONObject data = new JSONObject();
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 结果数据，没有数据时为空对象
     */
    public JSONObject getData() {
        // Created once and then kept, so later callers share and may change the same object;
        // toString shows null data until this has run.
        if (data == null) {
            data = new JSONObject();
        }
        return data;
    }

    public <T> T getDataItem(String key) {
        return getDataItem(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key, T defaultValue) {
        // A missing key returns the default.
        Object value = getData().opt(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return "CCResult{success=" + success + ", code=" + code + ", errorMessage=" + errorMessage + ", data=" + data + "}";
    }
}
