/*
 * Reads the user's login state and profile fields through synchronous calls to the login
 * component, and the manager flag through the mine component. Each call waits for the component's
 * result before returning. The profile getters share getMemberInfoByTag, which fetches the whole
 * user info JSON on every call and extracts one field, so reading several fields costs several
 * component calls.
 */
package com.ixrarex.yike.widget.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 逸刻用户信息：通过登录组件（YKLoginComponent）读取，登录信息由登录组件保存
 */
public class YKUserInfoUtil {

    private static final String LOGIN_COMPONENT = "YKLoginComponent";

    /**
     * 登录状态
     */
    public static boolean isLogin() {
        // 组件调用失败按未登录处理
        CCResult result = CC.obtainBuilder(LOGIN_COMPONENT)
                .setActionName("loginStatus")
                .build()
                .call();
        // optBoolean reads a missing isLogin as false.
        return result.isSuccess() && result.getData().optBoolean("isLogin");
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
     * 获取手机号
     */
    public static String getMemberMobile() {
        return getMemberInfoByTag("mobile");
    }

    /**
     * 获取昵称
     */
    public static String getNickName() {
        return getMemberInfoByTag("nickName");
    }

    /**
     * 获取头像
     */
    public static String getMemberHeadUrl() {
        return getMemberInfoByTag("avatarUrl");
    }

    /**
     * 通过json字符串获取里面数据，未登录或没有该字段时返回""
     *
     * @param tag 标识
     * @return 标识数据
     */
    public static String getMemberInfoByTag(String tag) {
        CCResult result = CC.obtainBuilder(LOGIN_COMPONENT)
                .setActionName("actionUserInfo")
                .build()
                .call();
        // 登录组件把用户信息作为 JSON 字符串放在 userInfo 里，未登录时没有
        String userInfo = result.getData().optString("userInfo");
        if (result.isSuccess() && !TextUtils.isEmpty(userInfo)) {
            try {
                // A field missing from the JSON gives "" through optString, the same as not being
                // logged in.
                return new JSONObject(userInfo).optString(tag);
            } catch (JSONException e) {
                // Malformed userInfo JSON falls through to "".
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 是否为店长：我的组件缓存的会员信息中的 manageFlag
     */
    public static boolean isManager() {
        CCResult result = CC.obtainBuilder("YKMineComponent")
                .setActionName("getManageFlag")
                .build()
                .call();
        // memberInfo is itself a JSON string nested inside the result data.
        String memberInfo = result.getData().optString("memberInfo");
        if (result.isSuccess() && !TextUtils.isEmpty(memberInfo)) {
            try {
                // A missing manageFlag reads as false.
                return new JSONObject(memberInfo).optBoolean("manageFlag");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        // Runs synchronously and ignores the result, so callers get no sign of failure.
        CC.obtainBuilder(LOGIN_COMPONENT)
                .setActionName("loginOut")
                .build()
                .call();
    }
}
