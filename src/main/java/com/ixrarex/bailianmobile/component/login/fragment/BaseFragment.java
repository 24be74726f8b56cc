/*
 * Base for the login fragments. It offers a toast helper that ignores empty text and a main-looper
 * Handler created in initView and cleared in onDestroyView. finishFragment hands the stored user
 * and service configuration JSON back to the host activity and closes it after a delay.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.google.gson.Gson;

public class BaseFragment extends Fragment {

    protected Handler handler;

    protected void showShortToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void initView(View view) {
        // Subclasses must call super.initView; without it the handler stays null and
        // finishFragment never closes the activity.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops every pending post, including a scheduled finish, once the view is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    protected void finishFragment() {
        // A result is set only when both records exist; otherwise the activity still closes, with
        // no result set here.
        if (SpUserInfo.getInstance().getUserInfo(getContext()) != null && SpServiceCfg.getInstance().getServiceCfg(getContext()) != null) {
            String userInfoJson = new Gson().toJson(SpUserInfo.getInstance().getUserInfo(getContext()));
            String serviceCfgJson = new Gson().toJson(SpServiceCfg.getInstance().getServiceCfg(getContext()));
            if (getActivity() != null) {
                // The activity's own launch intent is reused as the result data, so its original
                // extras travel back too.
                Intent loginIntent = getActivity().getIntent();
                if (loginIntent == null) {
                    loginIntent = new Intent();
                }
                loginIntent.putExtra("userInfo", userInfoJson);
                loginIntent.putExtra("serviceCfg", serviceCfgJson);
                getActivity().setResult(Activity.RESULT_OK, loginIntent);
            }
        }
        if (handler != null) {
            // The finish runs 500 ms later on the main looper.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            }, 500L);
        }
    }
}
