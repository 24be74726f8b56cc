/*
 * Sends a signed-in user's password change to the server and reports the outcome to an
 * IModifyPwdView. A caller creates one presenter with a context and a view, then calls
 * requestModifyPwd. That method builds the JSON body from the stored member token, the two
 * passwords and a computed strength. The network callback then shows a success hint or one of two
 * failure messages.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.iview.IModifyPwdView;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdPresenter {
    private static final String TAG = "ModifyPwdPresenter";
    /**
     * Held weakly so the presenter does not keep the context alive; every use goes through get()
     * at the moment it is needed.
     */
    private WeakReference<Context> mContext;

    private IModifyPwdView modifyPwdView;

    public ModifyPwdPresenter(Context context, IModifyPwdView modifyPwdView) {
        this.mContext = new WeakReference<>(context);
        this.modifyPwdView = modifyPwdView;
    }

    /**
     * Both passwords go into the body exactly as passed in; this method does not hash or trim
     * them, so the caller decides their form.
     */
    public void requestModifyPwd(final Activity activity, String oldPwd, String newPwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads the stored user twice; when no user is stored the token falls back to an empty
            // string rather than leaving the key out.
            jsonObject.put("member_token", SpUserInfo.getInstance().getUserInfo(mContext.get()) != null ?
                    SpUserInfo.getInstance().getUserInfo(mContext.get()).member_token : "");
            jsonObject.put("password", oldPwd);
            jsonObject.put("newPass", newPwd);
            // Strength is judged from the plain new password before sending, so it reflects what
            // the user typed.
            jsonObject.put("pwdStrength", LoginBusinessUtil.getJudgeStrength(newPwd));
            jsonObject.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            jsonObject.put("sysid", "1103");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.query(activity, "app/myInformation/modifyPassword.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                Logger.d(TAG, "onSuccess:" + data);
                modifyPwdView.hintModifySuccess();
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "onFailed:" + result.getErrorMessage());
                // A failure whose result still reports success shows the server's own message; any
                // other failure shows the generic localized hint instead.
                if (result.isSuccess()) {
                    modifyPwdView.hintMsg(result.getErrorMessage());
                } else {
                    modifyPwdView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                Logger.d(TAG, "onFailed:" + result.getErrorMessage());
            }
        });
    }
}
