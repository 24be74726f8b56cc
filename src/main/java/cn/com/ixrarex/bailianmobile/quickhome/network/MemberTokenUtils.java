/*
 * Decides whether a server error means the user's session has expired. A message matches when it
 * contains any entry of expireMsg; a code must equal an entry of expireCode. On a match, it asks
 * the login component to log the user out. ApiResponse passes each non-null error message it
 * delivers through expireInAndLoginOut(String). Both lists are public mutable static state, seeded
 * in the static block and extended or replaced from a JSON config by updateConfig.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberTokenUtils {

    /**
     * 映射关系
     */
    public static List<String> expireMsg = new ArrayList<>();
    public static List<String> expireCode = new ArrayList<>();

    static {
        expireMsg.add("登录失效");
        expireMsg.add("用户已过期，请重新登录!");
        expireMsg.add("memberId 不能为空");
        expireMsg.add("memberId不能为空");

        // Codes and messages are interleaved here, but each code's text goes into expireMsg. That
        // text then matches by substring on its own, independent of the code.
        expireCode.add("00100210");
        expireMsg.add("membertoken失效");
        expireCode.add("05111001");
        expireMsg.add("用户会话失效");
        expireCode.add("05111002");
        expireMsg.add("用户状态没有登陆");
    }

    public static void expireInAndLoginOut(String code, String msg) {
        if (expire(code, msg)) {
            loginOut();
        }
    }

    public static void expireInAndLoginOut(String msg) {
        if (expireByMsg(msg)) {
            loginOut();
        }
    }

    public static boolean expire(String code, String msg) {
        // Either match is enough, and the message is checked first.
        return expireByMsg(msg) || expireByCode(code);
    }

    public static boolean expireByMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            for (String s : expireMsg) {
                // Matching is by substring, so any longer message containing an entry counts. An
                // empty or null message never matches.
                if (msg.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean expireByCode(String code) {
        for (String s : expireCode) {
            if (TextUtils.equals(s, code)) {
                return true;
            }
        }
        return false;
    }

    public static void updateConfig(String config) {
        try {
            // Expected shape: {"clearLocal":bool,"codeMsg":[{"code":..,"msg":..}],"msg":[..]}.
            // clearLocal drops the seeded entries before new ones are added. A parse error stops
            // processing at that point, keeps the entries already added, and is only logged.
            JSONObject configParams = new JSONObject(config);
            boolean clearLocal = configParams.optBoolean("clearLocal", false);
            if (clearLocal) {
                expireCode.clear();
                expireMsg.clear();
            }
            JSONArray codeMsgs = configParams.optJSONArray("codeMsg");
            if (codeMsgs != null) {
                for (int i = 0; i < codeMsgs.length(); i++) {
                    JSONObject item = codeMsgs.getJSONObject(i);
                    String code = item.optString("code");
                    String msg = item.optString("msg");
                    put(expireCode, code);
                    put(expireMsg, msg);
                }
            }

            JSONArray msgs = configParams.optJSONArray("msg");
            if (msgs != null) {
                for (int i = 0; i < msgs.length(); i++) {
                    String msg = msgs.getString(i);
                    put(expireMsg, msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty values and duplicates are skipped, so a codeMsg item with only a msg adds just the
     * message.
     */
    public static void put(List<String> list, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (!list.contains(value)) {
                list.add(value);
            }
        }
    }

    /**
     * 执行退出操作
     */
    public static void loginOut() {
        // Two asynchronous component calls are fired, loginMain then loginOut, and neither result
        // is awaited here.
        CC.obtainBuilder("YKLoginComponent")
                .setActionName("loginMain")
                .build()
                .callAsync();
        CC.obtainBuilder("YKLoginComponent")
                .setActionName("loginOut")
                .build()
                .callAsync();
    }
}
