/*
 * Asks the server whether the current user is an RRH member and registers them, reporting each
 * result to a ShareView held through a WeakReference, so pending requests do not keep the view
 * alive. checkRRHMember answers at once without a request when the user is logged out (false) or
 * is a salesman (true), and otherwise queries the server. joinRRHMember posts the member's mobile
 * number. The success and failure callbacks look the view up again when they run.
 */
package com.bl.ykshare.module;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.bl.ykshare.listener.ShareView;
import com.bl.ykshare.utils.ShareUtils;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ShareModule {

    private WeakReference<ShareView> weakView;

    public ShareModule(ShareView shareView) {
        this.weakView = new WeakReference<>(shareView);
    }

    // 检查是否是会员
    public void checkRRHMember() {
        // weakView.get() is not null-checked here, so a collected view throws.
        if (!ShareUtils.isLogin()) {
            weakView.get().isRRHMember(false);
            return;
        }

        // Salesmen count as members without any network request.
        if (ShareUtils.isSalesMan()) {
            weakView.get().isRRHMember(true);
            return;
        }

        // The membership check sends an empty JSON object, "{}".
        JsonObject object = new JsonObject();
        final String params = object.toString();
        NetworkHelper.query("app/rrhOpenController/checkRrhStaffv2.htm", params, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String response) {
                try {
                    // Only a type of "1" means member. A missing type reads as "" and gives false.
                    // Unparseable JSON is printed, and then no callback is made.
                    String type = new JSONObject(response).optString("type", "");
                    weakView.get().isRRHMember(TextUtils.equals("1", type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // A failed request reports true, so the user is treated as a member whenever the
                // check itself fails.
                ShareView view = weakView.get();
                if (view != null) {
                    view.isRRHMember(true);
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    public void joinRRHMember() {
        JsonObject object = new JsonObject();
        // The mobile number comes from UserInfoUtil; Gson stores a null value as a JSON null.
        object.addProperty("mobile", UserInfoUtil.getMemberMobile());
        NetworkHelper.query("app/rrhOpenController/registerRrhv2.htm", object.toString(), new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String response) {
                ShareView view = weakView.get();
                if (view != null) {
                    // The response body is not inspected; any success callback counts as joined.
                    view.joinRRHStatus(true, "success");
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                String msg = result.getErrorMessage();
                // An error mentioning "mobile" is replaced by a prompt to bind a phone number
                // under My, Settings, Security Center. Other messages, null included, pass through
                // unchanged.
                if (msg != null && msg.contains("mobile")) {
                    msg = "您的手机号为空,请到“我的-设置-安全中心”绑定手机号！";
                }
                ShareView view = weakView.get();
                if (view != null) {
                    view.joinRRHStatus(false, msg);
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }
}
