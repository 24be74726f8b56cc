/*
 * Answers component calls by action name: it opens the login screen, reports whether a user is
 * logged in, returns the stored user as JSON, or logs out, and sends an error result for any other
 * name. The stored state comes from the SpUserInfo of the imported common login package, not the
 * one in this package. Only "loginMain" returns true and sends no result here; the login screen
 * gets the callId so it can send the result later.
 */
package com.ixrarex.yike.login;

import android.app.Activity;
import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录组件
 */
public class LoginComponent implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            //跳转登录界面
            case "loginMain":
                Intent intent = new Intent(cc.getContext(), LoginActivity.class);
                // 登录页关闭时用它发送结果
                intent.putExtra("callId", cc.getCallId());
                // 登录过期时没有 Activity
                if (!(cc.getContext() instanceof Activity)) {
                    // Android requires this flag to start an Activity from a non-Activity context
                    // and throws without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                cc.getContext().startActivity(intent);
                return true;
            case "loginStatus":
                boolean isLogin = SpUserInfo.getInstance().isLogin(cc.getContext());
                JSONObject object = new JSONObject();
                try {
                    // The result looks like {"isLogin":true}.
                    object.put("isLogin",isLogin);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CC.sendCCResult(cc.getCallId(), CCResult.success(object));
            break;
            //获取登录UserInfo信息
            case "actionUserInfo":
                UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(cc.getContext());
                JSONObject infoJsonObject = new JSONObject();
                try {
                 if (userInfo != null){
                     Gson gson = new Gson();
                     String userJson = gson.toJson(userInfo);
                     // The user goes into the result as a JSON string, not a nested object; with
                     // no stored user the result is {}.
                     infoJsonObject.put("userInfo", userJson);
                 }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CC.sendCCResult(cc.getCallId(), CCResult.success(infoJsonObject));
                break;
            case "loginOut":
                SpUserInfo.getInstance().cleanUserInfo(cc.getContext());
                CC.sendCCResult(cc.getCallId(), CCResult.success());
            break;
            default:
                // An unknown action fails with an empty message.
                CC.sendCCResult(cc.getCallId(), CCResult.error(""));
                break;
        }

        return false;
    }

    @Override
    public String getName() {
        return "YKLoginComponent";
    }
}
