/*
 * Phone-number entry screen that starts the SMS login flow. Next is enabled at exactly 11
 * characters; on click the number is checked by LoginUtil.isMobile, confirmed in a dialog, and
 * LoginPresenter requests a code. On success the number and the caller's callId go to
 * CheckSmsCodeActivity, which then sends the login result, and this screen closes. When the screen
 * is left any other way, onDestroy sends the caller an error result unless it is only being
 * recreated.
 */
package com.ixrarex.yike.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.ixrarex.yike.login.LoginUtil;
import com.ixrarex.yike.login.R;
import com.ixrarex.yike.login.databinding.ActivityLoginBinding;
import com.ixrarex.yike.login.presenter.ILoginView;
import com.ixrarex.yike.login.presenter.LoginPresenter;
import com.ixrarex.yike.widget.utils.DialogUtils;
import com.ixrarex.yike.widget.utils.UIUtils;

public class LoginActivity extends AppCompatActivity implements ILoginView, View.OnClickListener {
    private ActivityLoginBinding binding;
    private LoginPresenter loginPresenter;
    /**
     * loginMain 的调用，交给验证码页后为空
     */
    private String callId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Null when started without one; passed on to the code screen unchanged.
        callId = getIntent().getStringExtra("callId");
        initView();
        initListener();
        LoginUtil.showInputManager(this, binding.etPhoneNum, binding.ibtnNext);
    }

    private void initView() {
        UIUtils.setBarTranslucent(this);  //把activity的装饰器设置成透明色。
        binding.ibtnNext.setEnabled(false);
        loginPresenter = new LoginPresenter(this);

    }

    private void initListener() {
        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon appears as soon as any text exists and hides when the field is
                // emptied.
                if (editable.length() > 0) {
                    binding.imgChear.setVisibility(View.VISIBLE);
                } else {
                    binding.imgChear.setVisibility(View.GONE);
                }

                // Only the length is checked here; the number format is checked on click by
                // LoginUtil.isMobile.
                if (editable.length() == 11) {
                    binding.ibtnNext.setEnabled(true);
                } else {
                    binding.ibtnNext.setEnabled(false);
                }
            }
        });


        binding.ibtnNext.setOnClickListener(this);
        binding.imgChear.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.ibtnNext) {


            // A valid number goes to a confirmation dialog first; the code is requested only when
            // the user confirms.
            if (LoginUtil.isMobile(binding.etPhoneNum.getText().toString())) {
                showHintDialog();
            } else {
                Toast.makeText(this, getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
            }

        } else if (v == binding.imgChear) {
            // Emptying the field also disables Next and hides this icon through the text watcher.
            binding.etPhoneNum.setText("");
        } else if (v == binding.btnBack) {
            hiddKeyboard();
            finish();
        }
    }

    private void showHintDialog() {
        DialogUtils.showDialog(this, getString(R.string.title_send_code), getString(R.string.msg_send_code_dialog, binding.etPhoneNum.getText().toString()), getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The field is read again on confirm, so the number sent is whatever the
                        // field holds at that moment.
                        if (!TextUtils.isEmpty(binding.etPhoneNum.getText().toString())) {
                            loginPresenter.querySmsCode(binding.etPhoneNum.getText().toString());
                        }
                    }
                }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void hiddKeyboard() {
        // getSystemService can return null, hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etPhoneNum.getWindowToken(), 0);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void querySmsCodeAfter() {

    }

    @Override
    public void LoginSuccess(String url, String s) {
        switch (url) {
            // Only the code-request reply is handled; the phone number passed on is read from the
            // field, not from the request.
            case "/account/sendRegisterOrLoginValidateCodeMessage.htm":
                Toast.makeText(this, getString(R.string.already_send), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, CheckSmsCodeActivity.class);
                intent.putExtra("phoneNo", binding.etPhoneNum.getText().toString());
                intent.putExtra("callId", callId);
                // Cleared before finish so the error that onDestroy sends no longer carries the
                // caller's id; the code screen now owns the result.
                callId = null;
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void LoginFail(String url, String e) {
        switch (url) {
            case "/account/sendRegisterOrLoginValidateCodeMessage.htm":
                // Unlike the code screen, this shows the server's message in the dialog; e can be
                // null if the exception had none.
                showCodeUpperLimitDialog(e);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未到验证码页就离开：登录未完成；转屏等重建时登录在新的页面上继续
        if (!isChangingConfigurations()) {
            CC.sendCCResult(callId, CCResult.error());
        }
    }

    /**
     * Shows the given message centred with one button that only dismisses the dialog.
     */
    private void showCodeUpperLimitDialog(String msg) {
        DialogUtils.showDialogMsgInCenter(this, msg, "", getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

    }
}
