/*
 * Reloads saved login state and, for a logged-in user, refreshes a few profile fields from the
 * server. restoreLoginInfo first reloads SpUserInfo and SpServiceCfg from the context. It then
 * queries getMyInformation with the current member token and merges the reply into the stored
 * UserInfo through updateUserInfo. Everything is static, and a failed refresh leaves the restored
 * data untouched.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.google.gson.JsonObject;

public class CheckLoginPresenter {

    /**
     * 恢复登录信息，已登录时刷新用户信息
     *
     * @param context
     */
    public static void restoreLoginInfo(final Context context) {

        // Restored before the checks below, which read from SpUserInfo.
        SpUserInfo.getInstance().restoreUserInfo(context);
        SpServiceCfg.getInstance().restoreServiceCfg(context);

        if (SpUserInfo.getInstance().getUserInfo(context) != null){
            if(SpUserInfo.getInstance().isLogin(context)){
                JsonObject jsonObject = new JsonObject();
                // The token comes from UserInfoUtil. The body is a Gson JsonObject sent as a
                // string, and no fragment is passed to this query.
                jsonObject.addProperty("member_token", UserInfoUtil.getMemberToken());

                NetworkHelper.query("app/myInformation/getMyInformation.htm", jsonObject.toString(), new NetworkCallback<UserInfo>() {
                    @Override
                    public void onSuccess(@NonNull CCResult result, UserInfo data) {

                        if(data != null){

                            // Only five fields are copied onto the locally held UserInfo, with the
                            // server's nickName stored as member_name; every other stored field
                            // keeps its value.
                            UserInfo userInfo = UserInfoUtil.getUserInfo(context);

                            userInfo.member_name = data.nickName;
                            userInfo.encode_memberId = data.encode_memberId;
                            userInfo.doudoulevel = data.doudoulevel;
                            userInfo.memberLevel = data.memberLevel;
                            userInfo.mobile = data.mobile;
                            updateUserInfo(context, userInfo);

                        }

                    }

                    // A failed refresh is ignored, so the restored user info stays as it was.
                    @Override
                    public void onFailed(@NonNull CCResult result) {

                    }

                    @Override
                    public void onFinally(@NonNull CCResult result) {

                    }
                });

            }
        }
    }

    /**
     * Saves only a non-null UserInfo; a null is skipped without any message.
     */
    private static void updateUserInfo(Context context, UserInfo userInfo) {
        if (userInfo != null) {
            // 保存用户登录信息
            SpUserInfo.getInstance().saveUserInfo(context, userInfo);
        }
    }
}
