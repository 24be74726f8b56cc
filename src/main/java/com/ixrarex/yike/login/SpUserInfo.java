/*
 * Process-wide holder of the logged-in user, with member name and phone, cached in memory and
 * backed by one shared preferences file where the user is kept as Gson JSON. Readers fill a field
 * from preferences only while it is empty; setters, saveUserInfo and cleanUserInfo write memory
 * and preferences together. Only restoreUserInfo and saveUserInfo copy the token and mobile into
 * NetworkConfig, so an entity loaded by the constructor, isLogin or getUserInfo leaves those
 * fields unset until restoreUserInfo runs.
 */
package com.ixrarex.yike.login;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.yike.login.entity.UserInfoEntity;
import com.ixrarex.yike.widget.utils.SPUtil;
import com.google.gson.Gson;

/**
 * 用户信息存储类
 */
public class SpUserInfo {

    /**
     * Null means nothing is loaded or the user logged out; isLogin and getUserInfo reload it from
     * preferences while it stays null.
     */
    private UserInfoEntity userInfo;
    private String memberName;
    private String memberPhone;

    private SpUserInfo(){
        if (userInfo == null) {
            try {
                // The application is fetched by reflection because the holder builds the instance
                // with no Context; any failure, bad JSON included, is caught and leaves userInfo
                // null.
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null);
                String userInfoJson = SPUtil.getStringValueFromSP(application, LoginSpKeys.LOGIN_SP_NAME,
                        LoginSpKeys.LOGIN_USER_INFO, null);
                if (!TextUtils.isEmpty(userInfoJson)) {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(userInfoJson, UserInfoEntity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class SpUserInfoHolder {
        /**
         * The JVM runs this initializer once, on the first getInstance call.
         */
        private static final SpUserInfo INSTANCE = new SpUserInfo();
    }

    public static SpUserInfo getInstance(){
        return SpUserInfoHolder.INSTANCE;
    }

    public String getMemberName(Context context){
        // An empty cached name, including the stored default "", causes a fresh read on every
        // call.
        if (TextUtils.isEmpty(memberName)){
            memberName = SPUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME,
                    LoginSpKeys.LOGIN_MEMBER_NAME, "");
        }
        return memberName;
    }

    public void setMemberName(Context context,String memberName){
        this.memberName = memberName;
        SPUtil.setStringDataIntoSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_MEMBER_NAME, memberName);
    }

    public String getMemberPhone(Context context){
        if (TextUtils.isEmpty(memberPhone)){
            memberPhone = SPUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME,
                    LoginSpKeys.LOGIN_MEMBER_PHONE, "");
        }
        return memberPhone;
    }

    public void setMemberPhone(Context context,String memberPhone){
        this.memberPhone = memberPhone;
        SPUtil.setStringDataIntoSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_MEMBER_PHONE, memberPhone);
    }

    /**
     * 从磁盘中获取用户信息
     */
    public void restoreUserInfo(Context context) {
        // 初始化登录用户信息
        String userInfoJson = SPUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME,
                LoginSpKeys.LOGIN_USER_INFO, null);
        // Only null is skipped here, and the cache is overwritten even when parsing yields null.
        if (userInfoJson != null) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(userInfoJson, UserInfoEntity.class);
            if (userInfo != null) {
                NetworkConfig.memberToken = userInfo.member_token;
                NetworkConfig.phone = userInfo.mobile;
            }
        }
    }

    public void saveUserInfo(Context context,UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            NetworkConfig.memberToken = userInfo.member_token;
            NetworkConfig.phone = userInfo.mobile;
        }
        // A null user is written as the text "null", which later parses back to null, so isLogin
        // reports false.
        SPUtil.setStringDataIntoSP(context, LoginSpKeys.LOGIN_SP_NAME,
                LoginSpKeys.LOGIN_USER_INFO, new Gson().toJson(userInfo));
    }

    public void cleanUserInfo(Context context){
        userInfo = null;
        // Tokens reset to empty strings, not null; member name and phone stay stored, and only the
        // user info key is removed.
        NetworkConfig.memberToken = "";
        NetworkConfig.phone = "";
        SPUtil.deleteValueInSP(context, LoginSpKeys.LOGIN_SP_NAME,
                LoginSpKeys.LOGIN_USER_INFO);
    }

    public boolean isLogin(Context context) {
        if (userInfo == null) {
            String userInfoJson = SPUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME,
                    LoginSpKeys.LOGIN_USER_INFO, null);
            if (!TextUtils.isEmpty(userInfoJson)) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(userInfoJson, UserInfoEntity.class);
            }
        }
        // Logged in needs the entity plus a non-null member_id and member_token; empty strings
        // still pass.
        return userInfo != null && userInfo.member_id != null && userInfo.member_token != null;
    }

    public UserInfoEntity getUserInfo(Context context){
        if (userInfo != null){
            return userInfo;
        }
        String userJson = SPUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME,
                LoginSpKeys.LOGIN_USER_INFO, null);
        if (!TextUtils.isEmpty(userJson)){
            Gson gson = new Gson();
            userInfo = gson.fromJson(userJson, UserInfoEntity.class);
        }
        return userInfo;
    }
}
