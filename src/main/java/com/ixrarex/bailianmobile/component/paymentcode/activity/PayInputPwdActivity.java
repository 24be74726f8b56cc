/*
 * Screen where the user types a payment password for an order. onCreate wires the views and then
 * reads the merchant and payment order numbers from the "params" intent extra. When the custom
 * edit text reports a completed entry, the password and both order numbers are turned into a
 * request body and posted to the password-check endpoint. Success closes the screen; failure
 * clears the input and shows the server's error message.
 */
package com.ixrarex.bailianmobile.component.paymentcode.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.paymentcode.R;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;
import com.ixrarex.bailianmobile.component.paymentcode.view.PayCustomEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PayInputPwdActivity extends Activity implements View.OnClickListener, PayCustomEditText.SecurityEditCompleListener {
    private PayCustomEditText mEditText;
    /**
     * Both order numbers stay null if the "params" extra is missing or empty.
     */
    private String merOrderNo;
    private String payOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_input_pwd);
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.im_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("请输入支付密码");
        ((TextView) findViewById(R.id.tv_msg)).setText("正向逸刻付款");
        mEditText = findViewById(R.id.myEt_pwd);
        mEditText.setSecurityEditCompleListener(this);

    }

    private void initData() {

        String params = getIntent().getStringExtra("params");

        if (TextUtils.isEmpty(params)) {
            return;
        }

        // The extra is expected to be a JSON object holding string fields "merOrderNo" and
        // "payOrderNo".
        JsonObject jsonObject = new Gson().fromJson(params, JsonObject.class);
        merOrderNo = jsonObject.get("merOrderNo").getAsString();
        payOrderNo = jsonObject.get("payOrderNo").getAsString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_back) {
            finish();
        }
    }

    @Override
    public void onNumCompleted(String pwd) {
        validatePwd( pwd);
    }

    private void validatePwd(String pwd) {
        // An empty result means the body could not be built, so no request is sent.
        String param = PayMentUtils.getInputParam(pwd, merOrderNo, payOrderNo);

        if (TextUtils.isEmpty(param)) {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // The callbacks are handled on the UI thread through runOnUiThread, since they touch views
        // and finish the activity.
        NetworkHelper.query("app/blpay/chkPwdPayv2.htm", param, "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        PayInputPwdActivity.this.finish();
                    }
                });


            }

            @Override
            public void onFailed(@NonNull CCResult result) {

                final String errorMessage = result.getErrorMessage();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the field lets the user type the password again straight after
                        // a failed check.
                        mEditText.clearSecurityEdit();
                        Toast.makeText(PayInputPwdActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });

            }


            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });


    }


}
