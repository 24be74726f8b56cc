package com.bl.sdk.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.bl.sdk.utils.DateUtils;

/**
 * 用于执行页面跳转的类
 */

public class ProtocolManager {

    private static final String TAG = "ProtocolManager";

    /**
     * 用于从json中提取body
     */
    public static final String JSON_BODY = "jsonBody";

    private static final String SCHEME_FLAG = "://";
    private static final String SPLIT_FLAG = "|";
    private static final String BODY_FLAG = "body";
    private static final String COLONS_MARK = ":";//冒号
    private static final String QUESTION_MARK = "?";// 问号
    private static final String EQUAL_MARK = "=";
    private static final int DEFAULT_REQUEST_ID = -1;
    private static final String CUSTOM_SCHEME = "ixrarex";


    /**
     * 不带id，body的字符串格式<br>
     * eg: host|destination?body=xxxxxx
     *
     * @param context         上下文对象
     * @param hostStr         host
     * @param destinationName 目的地名称
     * @param bodyStr         body的json字段
     */
    public static void executeProtocolJumpByHostBody(Context context, String hostStr, String destinationName, String bodyStr) {
        // Without an id the URL has no ":id" part, so the port read back in
        // executeProtocolJumpByUrl is -1, which matches DEFAULT_REQUEST_ID and selects
        // startActivity.
        String hostBodyUrl = genJumpUrlByHostBodyId(hostStr, destinationName, bodyStr, DEFAULT_REQUEST_ID);
        executeProtocolJumpByUrl(context, hostBodyUrl, null);
    }

    /**
     * 不带id，body的字符串格式；其实相比executeProtocolJumpByHostBody()，仅根据option多了对动画方式的控制<br>
     * eg: host|destination?body=xxxxxx
     *
     * @param context         上下文对象
     * @param hostStr         host
     * @param destinationName 目的地名称
     * @param bodyStr         body的json字段
     * @param bundle          使用该对象控制跳转的动画方式，如果为null则使用系统默认的动画
     */
    public static void executeProtocolJumpByHostBodyCompat(Context context, String hostStr, String destinationName, String bodyStr, Bundle bundle) {
        String hostBodyUrl = genJumpUrlByHostBodyId(hostStr, destinationName, bodyStr, DEFAULT_REQUEST_ID);
        executeProtocolJumpByUrl(context, hostBodyUrl, bundle);
    }

    /**
     * 带id，body的字符串格式 <br>
     * eg: host|destination:id?body=xxxxx
     *
     * @param context         上下文对象
     * @param hostStr         host
     * @param destinationName 目的地名称
     * @param bodyStr         body的json字段
     * @param idInt           requestId
     */
    public static void executeProtocolJumpByHostBodyId(Context context, String hostStr, String destinationName, String bodyStr, int idInt) {
        String hostBodyUrl = genJumpUrlByHostBodyId(hostStr, destinationName, bodyStr, idInt);
        executeProtocolJumpByUrl(context, hostBodyUrl, null);
    }


    /**
     * 带id，body的字符串格式；其实相比executeProtocolJumpByHostBodyId()，仅根据option多了对动画方式的控制<br>
     * eg: host|destination:id?body=xxxxx
     *
     * @param context         上下文对象
     * @param hostStr         host
     * @param destinationName 目的地名称
     * @param bodyStr         body的json字段
     * @param idInt           requestId
     * @param bundle          使用该对象控制跳转的动画方式，如果为null则使用系统默认的动画
     */
    public static void executeProtocolJumpByHostBodyIdCompat(Context context, String hostStr, String destinationName, String bodyStr, int idInt, Bundle bundle) {
        String hostBodyUrl = genJumpUrlByHostBodyId(hostStr, destinationName, bodyStr, idInt);
        executeProtocolJumpByUrl(context, hostBodyUrl, bundle);
    }

    /**
     * 组装url <br>
     * eg: host|destination:id?body=xxxxx
     *
     * @param hostStr         host
     * @param destinationName 目的地名称
     * @param bodyStr         body的json字段
     * @param idInt           requestId
     */
    private static String genJumpUrlByHostBodyId(String hostStr, String destinationName, String bodyStr, int idInt) {
        if (DEFAULT_REQUEST_ID == idInt) {
            // bodyStr is joined as is, without URL encoding, so a body holding "?", "#" or "body="
            // changes how the URI is parsed back.
            return CUSTOM_SCHEME + SCHEME_FLAG + hostStr + SPLIT_FLAG + destinationName + QUESTION_MARK + BODY_FLAG + EQUAL_MARK + bodyStr;
        } else {
            return CUSTOM_SCHEME + SCHEME_FLAG + hostStr + SPLIT_FLAG + destinationName + COLONS_MARK + idInt + QUESTION_MARK + BODY_FLAG + EQUAL_MARK + bodyStr;
        }
    }

    /**
     * 通过url 跳转<br>
     * 由界面调用的方式
     *
     * @param context 上下文对象
     * @param urlStr  url
     * @param bundle  使用该对象控制跳转的动画方式, 如果为null则使用系统默认的动画方式
     */
    public static void executeProtocolJumpByUrl(Context context, String urlStr, Bundle bundle) {
        Uri uri = Uri.parse(urlStr);
        if (uri != null) {
            final String scheme = uri.getScheme();
            if (CUSTOM_SCHEME.equals(scheme)) {
                // The host still holds "host|destination", and only the destination part is used
                // as the name of a string resource in the app package. If no such resource exists,
                // getIdentifier returns 0 and the jump is logged and dropped.
                int resId = getStringId(context, getDestinationHost(uri.getHost()));
                if (resId == 0) {
                    Logger.e(TAG, "Error: not exist this destination");
                    return;
                }
                // The string resource holds the fully qualified Activity class name that
                // getJumpIntent loads with Class.forName.
                String destinationName = context.getResources().getString(resId);
                // When the URL has no "body=" this literal four-letter text "null" is sent as the
                // extra, not a Java null.
                String bodyStr = "null";
                final String bodyFormatCheck = "body=";
                // The body is cut from the raw URL text, not from the query parser, so everything
                // after the first "body=" is kept, including any "&" or "=".
                int i = uri.toString().indexOf(bodyFormatCheck);
                // With "i > 0", a "body=" at the very start of the string is ignored. A valid
                // ixrarex URL can never start that way.
                if (i > 0) {
                    bodyStr = uri.toString().substring(i + bodyFormatCheck.length());
                }
                executeJump(context, destinationName, bodyStr, uri.getPort(), bundle);
            } else {
                Logger.e("Error: not exist this scheme");
            }
        } else {
            Logger.e("Error: uri is null");
        }
    }

    private static int getStringId(Context context, String key) {
        return context.getResources().getIdentifier(key, "string", context.getPackageName());
    }

    /**
     * 获取目的地host，作为查找目的地的key
     *
     * @param oldHost 原始host
     * @return 目的地host
     */
    private static String getDestinationHost(String oldHost) {
        // curTime is never read. This line only formats the current time.
        String curTime = DateUtils.getCurrentTimeInString(DateUtils.DEFAULT_FORMAT);
        String newHost = oldHost;
        // A host without "|" is used whole. With several "|" only the second segment is kept. A
        // null host throws here.
        if (oldHost.contains(SPLIT_FLAG)) {
            String[] splitHosts = oldHost.split("\\" + SPLIT_FLAG);
            newHost = splitHosts[1];
        }
        return newHost;
    }


    /**
     * requestId -1 starts the activity normally. Any other id needs context to be an Activity, or
     * the cast throws ClassCastException.
     */
    private static void executeJump(Context context, String destination, String bodyStr, int requestId, Bundle bundle) {
        Intent intent = getJumpIntent(context, destination);
        if (intent == null) {
            Logger.w(TAG, "未找到配置中的intent");
            return;
        }
        intent.putExtra(JSON_BODY, bodyStr);
        if (DEFAULT_REQUEST_ID == requestId) {
            try {
                // Failures such as an unregistered Activity are only printed, and the caller gets
                // no signal.
                context.startActivity(intent, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((Activity) context).startActivityForResult(intent, requestId, bundle);
        }
    }

    /**
     * Returns null when the class cannot be loaded, and executeJump then logs and drops the jump.
     */
    private static Intent getJumpIntent(Context context, String destName) {
        Intent intent;
        try {
            intent = new Intent(context, Class.forName(destName));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            intent = null;
            Logger.e(TAG, "未找到该Activity" + e);
        }

        return intent;
    }


}
