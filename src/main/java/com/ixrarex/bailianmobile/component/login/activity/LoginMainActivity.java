/*
 * Test screen with four buttons that exercise the login module: opening the login screen for a
 * result, requesting logout, opening the password change screen, and requesting a banner through
 * MainPresenter. The window is marked secure. Any extras returned from the login screen are only
 * logged.
 */
package com.ixrarex.bailianmobile.component.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.presenter.LogoutPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.MainPresenter;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginMainActivity extends AppCompatActivity {

    private static final String TAG = "LoginMainActivity";
    private int count = 0;
    private MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login_main);
        // Must be created before initListener, because the test button's handler dereferences it.
        mainPresenter = new MainPresenter();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.btn_to_login).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(LoginMainActivity.this, LoginOperateActivity.class);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("hideCardLogin", true);
                    jsonObject.put("submitBtnColor", "#FF774F");
                    jsonObject.put("logoUrl", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1507715308059&di=0ccbf5ffa71f0742b2ac7cc48aaa752d&imgtype=0&src=http%3A%2F%2Fb.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2Fbf096b63f6246b601dfcaac0e1f81a4c500fa297.jpg");
                    jsonObject.put("exitAnimId", R.anim.login_activity_bottom_out);
                    jsonObject.put("serialNumber", "001");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Request code 0; whatever the login screen returns arrives in onActivityResult.
                startActivityForResult(intent, 0);
            }
        });

        findViewById(R.id.btn_to_logout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Passes null for the call id, as this logout is not started through a component
                // call and no caller awaits a reply.
                new LogoutPresenter(LoginMainActivity.this, null).requestLogout();
            }
        });

        findViewById(R.id.btn_to_modify).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(LoginMainActivity.this, LoginModifyPwdActivity.class));
            }
        });

        findViewById(R.id.btn_to_test).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                mainPresenter.requestBanner();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the login screen closes without setting a result, so only a non-null
        // intent is read. Its userInfo and serviceCfg string extras are written to the debug log.
        if (data != null) Logger.d("=====", "userInfo:" + data.getStringExtra("userInfo") + "\nserviceCfg:" + data.getStringExtra("serviceCfg"));
    }
}
