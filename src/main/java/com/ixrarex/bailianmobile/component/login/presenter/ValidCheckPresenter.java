/*
 * Asks the server whether the current user is valid and reports the answer to an IValidCheckView.
 * The two public methods differ only in the endpoint they call: one for login and one for
 * registration. Both send the current time as the only field. Both call isValid on success and on
 * failure either toast a server message or call hindInvalid with a generic string. No context is
 * stored; each callback takes it from the fragment passed in, so that fragment must still be
 * attached when the reply arrives.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IValidCheckView;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidCheckPresenter {
    private static final String TAG = "ValidCheckPresenter";
    private IValidCheckView validCheckView;

    public ValidCheckPresenter(IValidCheckView validCheckView) {
        this.validCheckView = validCheckView;
    }

    public void requestIfValidUser(final Fragment fragment) {
        JSONObject j = new JSONObject();
        try {
            // Current epoch milliseconds are the only field; no user data is sent, so the server
            // must identify the user from the request itself.
            j.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.query(fragment, "app/bls/checkMe.htm", j, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                Logger.d(TAG, "onSuccess:" + data);
                validCheckView.isValid();
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "onFailed:" + result.getErrorMessage());
                // A failed call whose result still reports success and carries a message is only
                // toasted, and the view gets no callback. Every other failure reaches hindInvalid
                // with the generic hint.
                if (result.isSuccess() && !TextUtils.isEmpty(result.getErrorMessage())) {
                    Toast.makeText(fragment.getContext(), result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    validCheckView.hindInvalid(fragment.getContext().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * Same flow as requestIfValidUser, but it checks against the registration endpoint.
     */
    public void requestIfValidUserRegister(final Fragment fragment) {
        JSONObject j = new JSONObject();
        try {
            j.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.query(fragment, "app/bls/checkMeRegister.htm", j, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                Logger.d(TAG, "onSuccess:" + data);
                validCheckView.isValid();
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "onFailed:" + result.getErrorMessage());
                if (result.isSuccess() && !TextUtils.isEmpty(result.getErrorMessage())) {
                    Toast.makeText(fragment.getContext(), result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Reads the hint through the fragment's own getResources rather than through
                    // its context.
                    validCheckView.hindInvalid(fragment.getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

}
