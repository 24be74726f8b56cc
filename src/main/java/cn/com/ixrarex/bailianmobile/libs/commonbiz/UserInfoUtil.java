/*
 * Reads login state and member data by issuing requests on the LoginComponent builder and
 * unpacking the returned data. The token, id, encoded id and mobile getters all go through
 * getMemberInfoByTag, and every call, each getter included, makes a fresh actionUserInfo request
 * with nothing cached, so reading two values costs two requests.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息封装
 */
public class UserInfoUtil {

    /**
     * 登录状态
     */
    public static boolean isLogin() {
        CCResult result = CC.obtainBuilder("LoginComponent")
                .setActionName("actionLoginStatus")// 登录状态
                .build()
                .call();
        // A failed request yields false, the same as logged out; a missing isLogin key also reads
        // as false.
        if (result.isSuccess()) {
            return result.getData().optBoolean("isLogin");
        }
        return false;
    }

    /**
     * 获取token
     */
    public static String getMemberToken() {
        return getMemberInfoByTag("member_token");
    }

    /**
     * 获取用户id
     */
    public static String getMemberId() {
        return getMemberInfoByTag("member_id");
    }

    /**
     * 获取加密ID
     */
    public static String getEncodeMemberId() {
        return getMemberInfoByTag("encode_memberId");
    }

    /**
     * 获取手机号
     */
    public static String getMemberMobile() {
        return getMemberInfoByTag("mobile");
    }

    /**
     * 通过json字符串获取里面数据
     *
     * @param tag 标识
     * @return 标识数据
     */
    public static String getMemberInfoByTag(String tag) {
        CCResult result = CC.obtainBuilder("LoginComponent")
                .setActionName("actionUserInfo")// 获取用户信息
                .build()
                .call();
        if (result.isSuccess()) {
            // "" comes back both on failure and when tag is absent: optString gives "" for a
            // missing userInfo, which then fails to parse and drops to the final return.
            String userInfo = result.getData().optString("userInfo");
            try {
                JSONObject userInfoJson = new JSONObject(userInfo);
                return userInfoJson.optString(tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo(Context context) {
        CCResult result = CC.obtainBuilder("LoginComponent")
                .setActionName("actionUserInfo")// 获取用户信息
                .build()
                .call();
        if (result.isSuccess()) {
            String userInfoStr = result.getData().optString("userInfo");
            Gson gson = new Gson();
            // Unlike getMemberInfoByTag, parse errors are not caught here: malformed userInfo text
            // makes Gson throw, while an empty string yields null, as does a failed request.
            return gson.fromJson(userInfoStr, UserInfo.class);
        }
        return null;
    }
}
