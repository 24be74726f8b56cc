/*
 * Screen where the user types the texted code and logs in. onCreate reads the phone number and
 * caller id from the intent, fetches the protocol link resource and starts a 60-second resend
 * countdown. Next is enabled only while six characters are entered and the protocol box is ticked.
 * A successful login saves the user info, sets the member token on NetworkConfig, asks the find
 * component to refresh location, then closes, after a preference dialog for new registrations. On
 * destroy it cancels the timer and calls and, unless being recreated, sends the caller a success
 * result with the stored user info or an error.
 */
package com.ixrarex.yike.login.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.LoginUtil;
import com.ixrarex.yike.login.R;
import com.ixrarex.yike.login.databinding.ActivityCheckSmsCodeBinding;
import com.ixrarex.yike.login.entity.UserInfoEntity;
import com.ixrarex.yike.login.presenter.CheckSmsCodePresenter;
import com.ixrarex.yike.login.presenter.ICheckSmsCodeView;
import com.ixrarex.yike.widget.dialog.PreferenceDialog;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.utils.DialogUtils;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.google.gson.Gson;

public class CheckSmsCodeActivity extends AppCompatActivity implements View.OnClickListener, ICheckSmsCodeView {
    private ActivityCheckSmsCodeBinding binding;
    private CheckSmsCodePresenter checkSmsCodePresenter;
    private String phoneNo;
    /**
     * loginMain 的调用，页面关闭时发送登录结果
     */
    private String callId;
    /**
     * Mirrors the protocol checkbox, which starts ticked; it is flipped on each click of the box
     * rather than read from it.
     */
    private boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_sms_code);
        initView();
        initData();
        LoginUtil.showInputManager(this, binding.etSmsCode, binding.ibtnNext);
    }


    private void initView() {
        UIUtils.setBarTranslucent(this);  //把activity的装饰器设置成透明色。
        binding.cbProtocol.setChecked(true);
        checkSmsCodePresenter = new CheckSmsCodePresenter(this);
        binding.ibtnNext.setEnabled(false);
        binding.btnBack.setOnClickListener(this);
        binding.ibtnNext.setOnClickListener(this);
        binding.tvCountdown.setOnClickListener(this);
        binding.cbProtocol.setOnClickListener(this);

        binding.etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly six characters are required; e.g. five or seven keep Next disabled, as
                // does an unticked protocol box.
                if (editable.length() == 6 && isCheck) {
                    binding.ibtnNext.setEnabled(true);
                } else {
                    binding.ibtnNext.setEnabled(false);
                }
            }
        });
    }

    private void initData() {
        // Both extras are null if the starter omitted them; callId is used only when sending the
        // result on destroy.
        phoneNo = getIntent().getStringExtra("phoneNo");
        callId = getIntent().getStringExtra("callId");
        binding.tvPhoneHint.setText(getString(R.string.msg_send_code, phoneNo));
        checkSmsCodePresenter.queryResource();
        // The phone-entry screen has already had a code sent before opening this one, so resending
        // is locked from the start.
        countDownTimer.start();
    }

    /**
     * Runs 60 s in 1 s ticks; while running, the resend label is disabled and grey and shows whole
     * seconds left, e.g. 42500 ms left shows 42.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvCountdown.setEnabled(false);
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            binding.tvCountdown.setText(String.format(getString(R.string.post_smscode_hint), second));
            binding.tvCountdown.setTextColor(ContextCompat.getColor(CheckSmsCodeActivity.this, R.color.color_cccccc));

        }

        @Override
        public void onFinish() {
//          再次免费获取倒计时倒数完毕
            binding.tvCountdown.setEnabled(true);
            // Re-enabled so a click can restart the countdown and request a fresh code.
            binding.tvCountdown.setText(getResources().getString(R.string.post_smscode));
            binding.tvCountdown.setTextColor(ContextCompat.getColor(CheckSmsCodeActivity.this, R.color.color_17C1CB));
        }
    };

    private void showCodeUpperLimitDialog() {
        // Shown on every failed resend, whatever the server's message.
        DialogUtils.showDialogMsgInCenter(this, getString(R.string.code_upper_limit), "", getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.ibtnNext) {
            String smsCode = binding.etSmsCode.getText().toString().trim();
            checkSmsCodePresenter.login(phoneNo, smsCode);
        } else if (v == binding.tvCountdown) {
            // The timer restarts before the request is sent, so the label is locked even if the
            // request then fails.
            countDownTimer.start();
            checkSmsCodePresenter.querySmsCode(phoneNo);
        } else if (v == binding.cbProtocol) {
            // Visibility is chosen from the old state before flipping: ticked to unticked shows
            // checkProtocol, unticked to ticked hides it.
            if (isCheck) {
                binding.checkProtocol.setVisibility(View.VISIBLE);
            } else {
                binding.checkProtocol.setVisibility(View.GONE);
            }
            isCheck = !isCheck;
            // Same rule as the text watcher, applied again because only text changes trigger the
            // watcher.
            if (binding.etSmsCode.getText().toString().length() == 6 && isCheck) {
                binding.ibtnNext.setEnabled(true);
            } else {
                binding.ibtnNext.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so pending ticks and replies do not touch a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        checkSmsCodePresenter.cancelAllApiCall();
        // 转屏等重建时登录在新的页面上继续，结果由它发送
        if (!isChangingConfigurations()) {
            // The result depends only on SpUserInfo's isLogin at close time, not on whether a
            // login happened on this screen.
            CC.sendCCResult(callId, SpUserInfo.getInstance().isLogin(this)
                    ? CCResult.success("userInfo", new Gson().toJson(SpUserInfo.getInstance().getUserInfo(this)))
                    : CCResult.error());
        }
    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void LoginSuccess(String url, String s) {
        // Cases must match the literal paths used by CheckSmsCodePresenter; any other url is
        // ignored.
        switch (url) {
            case "/account/sendRegisterOrLoginValidateCodeMessage.htm":
                Toast.makeText(this, getString(R.string.already_send), Toast.LENGTH_SHORT).show();
                break;
            case "/account/loginWithSmsCode.htm":
                // The same reply JSON is parsed twice: once for the token and new-registration
                // flag, once into the UserInfo that is saved; saving must come before finish,
                // since onDestroy builds its result from SpUserInfo.
                UserInfoEntity userInfoEntity = new Gson().fromJson(s, UserInfoEntity.class);
                SpUserInfo.getInstance().saveUserInfo(this, new Gson().fromJson(s, UserInfo.class));
                NetworkConfig.memberToken=userInfoEntity.getMemberToken();
                refreshLocation();
                Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                // A new registration keeps the screen open until the preference dialog reports a
                // save, whatever isOk is; other users close at once.
                if (userInfoEntity.isNewRegFlag()) {
                    PreferenceDialog preferenceDialog = PreferenceDialog.newInstance(PreferenceDialog.TYPE_LOGIN);
                    preferenceDialog.show(getSupportFragmentManager(), "preferenceDialog");
                    preferenceDialog.setOnSaveHobbyListener(new PreferenceDialog.OnSaveHobbyListener() {
                        @Override
                        public void onSaveHobby(boolean isOk) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void LoginFail(String url, String e) {
        // A failed resend always shows the upper-limit dialog and ignores e; a failed login toasts
        // the server message.
        switch (url) {
            case "/account/sendRegisterOrLoginValidateCodeMessage.htm":
                showCodeUpperLimitDialog();
                break;
            case "/account/loginWithSmsCode.htm":
                Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void queryResourceSuccess(final YkResourceEntity bean) {
        // Until this runs, the protocol text has no click handler, because queryResource reports
        // nothing to the view on failure.
        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YKJumpUtil.jumpByResourse(CheckSmsCodeActivity.this, bean);
            }
        });

    }
    /**
     * Asks the find component's refreshLocation action asynchronously and does not wait for or
     * read its result.
     */
    private void refreshLocation(){
        CC.obtainBuilder("find")
                .setContext(this)
                .setActionName("refreshLocation")
                .build()
                .callAsync();
    }
}
