/*
 * Process-wide store for the signed-in member. It caches a UserInfo in memory and keeps it as Gson
 * JSON in the login preferences file, with the member name and phone stored as separate strings.
 * The holder class builds the single instance lazily, and its constructor finds the Application by
 * reflection and loads any stored user JSON. saveUserInfo, restoreUserInfo and cleanUserInfo also
 * copy the token and mobile into the static NetworkConfig fields, so network code shares the
 * session. The constructor, getUserInfo and isLogin only fill the cache and leave those fields
 * untouched.
 */
package com.ixrarex.bailianmobile.component.login.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.util.SharedPreferenceUtil;

import com.google.gson.Gson;

public class SpUserInfo {

    private UserInfo userInfo;

    private String memberName, memberPhone;

    private SpUserInfo() {
        if (userInfo == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                String content = SharedPreferenceUtil.getStringValueFromSP(application, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_USER_INFO, null);
                if (!TextUtils.isEmpty(content)) {
                    userInfo = new Gson().fromJson(content, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static SpUserInfo getInstance() {
        return SpUserInfoHolder.INSTANCE;
    }

    public String getMemberName(Context context) {
        // An empty cached name is reread on every call. The default is an empty string, so this
        // never returns null unless null was stored or set.
        if (TextUtils.isEmpty(memberName)) {
            memberName = SharedPreferenceUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_MEMBER_NAME, "");
        }
        return memberName;
    }

    public void setMemberName(Context context, String name) {
        memberName = name;
        SharedPreferenceUtil.setStringDataIntoSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_MEMBER_NAME, name);
    }

    public String getMemberPhone(Context context) {
        // Same caching rule as the member name: an empty value is reread from preferences each
        // time.
        if (TextUtils.isEmpty(memberPhone)) {
            memberPhone = SharedPreferenceUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_MEMBER_PHONE, "");
        }
        return memberPhone;
    }

    public void setMemberPhone(Context context, String phone) {
        memberPhone = phone;
        SharedPreferenceUtil.setStringDataIntoSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_MEMBER_PHONE, phone);
    }

    public void restoreUserInfo(Context context) {
        String userInfoString = SharedPreferenceUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_USER_INFO, null);
        // When no user JSON is stored, nothing changes: the current cache and the NetworkConfig
        // fields stay as they were.
        if (userInfoString != null) {
            userInfo = new Gson().fromJson(userInfoString, UserInfo.class);
            if (userInfo != null) {
                NetworkConfig.memberToken = userInfo.member_token;
                NetworkConfig.phone = userInfo.mobile;
            }
        }
    }

    public void saveUserInfo(Context context, UserInfo userInfo) {
        this.userInfo = userInfo;
        // A null argument keeps the previous NetworkConfig token and phone, while the stored value
        // becomes the JSON text null.
        if (userInfo != null) {
            NetworkConfig.memberToken = userInfo.member_token;
            NetworkConfig.phone = userInfo.mobile;
        }
        SharedPreferenceUtil.setStringDataIntoSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_USER_INFO, new Gson().toJson(userInfo));
    }

    public void cleanUserInfo(Context context) {
        userInfo = null;
        // The network fields become empty strings, not null, so readers of NetworkConfig need no
        // null check after logout.
        NetworkConfig.memberToken = "";
        NetworkConfig.phone = "";
        SharedPreferenceUtil.deleteValueInSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_USER_INFO);
    }

    public boolean isLogin(Context context) {
        if (userInfo == null) {
            String str = SharedPreferenceUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_USER_INFO, null);
            if (!TextUtils.isEmpty(str)) {
                userInfo = new Gson().fromJson(str, UserInfo.class);
            }
        }
        // Logged in means a parsed record whose member_id and member_token are both non-null;
        // empty strings still count as logged in.
        return userInfo != null && userInfo.member_id != null && userInfo.member_token != null;
    }

    public UserInfo getUserInfo(Context context) {
        // Loads from storage only when the cache is empty, so a record saved by another path is
        // seen after the first read.
        if (userInfo == null) {
            String str = SharedPreferenceUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_USER_INFO, null);
            if (!TextUtils.isEmpty(str)) {
                userInfo = new Gson().fromJson(str, UserInfo.class);
            }
        }
        return userInfo;
    }

    private static class SpUserInfoHolder {
        private static final SpUserInfo INSTANCE = new SpUserInfo();
    }
}
