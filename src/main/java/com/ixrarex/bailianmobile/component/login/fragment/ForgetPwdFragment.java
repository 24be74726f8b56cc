/*
 * Drives the password reset screen: the user enters a phone number, an SMS code and a new
 * password, requests the code and then submits all three to the presenter. onCreate reads an
 * optional JSON theme from the "params" argument, and onCreateView creates the presenter before
 * binding views and listeners, because the handlers use both. addText caches all three inputs on
 * any change and enables the confirm button only when none is empty. A customer-service link opens
 * a dialog that is built once; its call action asks for CALL_PHONE when needed and places the call
 * in onRequestPermissionsResult. After a successful reset, the host activity shows the login view
 * again.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IForgetPwdView;
import com.ixrarex.bailianmobile.component.login.presenter.ForgetPwdPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.HintDialog;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSmsCodeButton;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 忘记密码
 */

public class ForgetPwdFragment extends BaseFragment implements LoginCustomEditText.LoginEditAddTextChangeListener, LoginCustomEditText.LoginEditTextFocusChangeListener, IForgetPwdView {
    /**
     *  手机号
     */
    private String phoneNum;

    /**
     * 短信验证码
     */
    private String smsCode;
    /**
     *  输入密码
     */
    private String registerPwd;
    private LoginCustomEditText etPhoneNum;
    private LoginCustomEditText etSmsCode;
    private LoginCustomEditText etPwd;
    private LoginSmsCodeButton btnGetSmsCode;
    private LoginSubmitButton btnConfirm;
    private TextView tvCustomerService;
    private LinearLayout lltForgetOuter;
    private static final String TAG = "ForgetPwdFragment";
    /**
     * Request code that onRequestPermissionsResult matches, to tell the CALL_PHONE request apart
     * from any other.
     */
    private static final int REQUEST_CALL_PHONE_CODE = 0;
    private HintDialog hintDialog;
    private ForgetPwdPresenter forgetPwdPresenter;
    /**
     * Parsed theme; it stays null when "params" is missing or invalid, and initView checks for
     * null and for the key before using it.
     */
    private JSONObject themeData;
    /**
     * Passes the bundle through as arguments, so onCreate can read "params", also after the system
     * recreates the fragment.
     */
    public static ForgetPwdFragment newInstance(Bundle bundle) {
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A null bundle, empty params or invalid JSON leave themeData null, so the confirm button
        // keeps the layout's default color.
        if (bundle!=null){
            String params = bundle.getString("params");
            try {
                if (!TextUtils.isEmpty(params)){
                    themeData = new JSONObject(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_forget_pwd, container, false);
        // Created before initListener, since the code-request and confirm handlers call it; this
        // fragment is the view it reports back to.
        forgetPwdPresenter = new ForgetPwdPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        btnGetSmsCode = view.findViewById(R.id.btn_forget_pwd_sms_code);
        btnConfirm = view.findViewById(R.id.btn_forget_pwd_confirm);
        if (themeData!=null&&themeData.has("submitBtnColor")){
            btnConfirm.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        etPhoneNum = view.findViewById(R.id.et_forget_pwd_phone_num);
        etSmsCode = view.findViewById(R.id.et_forget_pwd_sms_code);
        etPwd = view.findViewById(R.id.et_forget_pwd_pwd);
        tvCustomerService = view.findViewById(R.id.tv_customer_service);
        etPhoneNum.isPhone(true);
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);
        etPwd.isPassword(true);
        etPwd.setAddTextChangeListener(this);
        // The password field gets its own focus listener instead of this fragment's empty one, and
        // swaps between two hint texts as focus comes and goes. The isAdded check guards
        // getResources, which fails once the fragment is detached.
        etPwd.setChangeListener(new LoginCustomEditText.LoginEditTextFocusChangeListener() {
            @Override
            public void onFocusObtain(View v) {
                if (isAdded()){
                    etPwd.setHint(getResources().getString(R.string.login_hint_pwd_style));
                }
            }

            @Override
            public void onFocusDismiss(View v) {
                if (isAdded()){
                    etPwd.setHint(getResources().getString(R.string.login_hint_pwd_style2));
                }
            }
        });
        etSmsCode.setChangeListener(this);
        etSmsCode.setAddTextChangeListener(this);
        etSmsCode.isVerificationCode(true);
        lltForgetOuter = view.findViewById(R.id.llt_forget_outer);
    }

    private void initListener() {
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                // An empty number and a number rejected by LoginPhoneUtil.isMobileNO each get
                // their own toast. Only a passing number starts the button and requests a code for
                // phoneNum.
                if (TextUtils.isEmpty(phoneNum)){
                    showShortToast(getResources().getString(R.string.login_phone_num_empty));
                }else if (!LoginPhoneUtil.isMobileNO(phoneNum)){
                    showShortToast(getResources().getString(R.string.login_phone_num_error));
                }else {
                    btnGetSmsCode.setStart(true);
                    forgetPwdPresenter.requestGetSmsCode(ForgetPwdFragment.this, phoneNum);
                }
            }
        });
        btnConfirm.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // Only a password accepted by LoginBusinessUtil.checkPwd starts the animation and
                // sends the request. Note the argument order: phone, then password, then code.
                if (LoginBusinessUtil.checkPwd(getContext(), registerPwd)){
                    btnConfirm.setAnimation(true);
                    forgetPwdPresenter.requestResetPwd(ForgetPwdFragment.this, phoneNum, registerPwd, smsCode);
                }
            }
        });
        tvCustomerService.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showDialog();
            }
        });

        lltForgetOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three tokens are passed because the open keyboard may belong to any of the
                // fields.
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
                    inputManager.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                    inputManager.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);

                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs 500 ms after every resume, so coming back to this screen prefills and focuses the
        // fields again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doKeyboard();
            }
        }, 500);
    }

    private void showDialog() {
        // The dialog is built once and reused, so its texts and listener are set only on the first
        // call; later calls just show it again.
        if (hintDialog==null){
            hintDialog = new HintDialog(getActivity());
            hintDialog.setTitle(getString(R.string.login_customer_service));
            hintDialog.setText(getString(R.string.login_service_phone));
            hintDialog.setTextLeft(getString(R.string.login_cancel));
            hintDialog.setTextRight(getString(R.string.login_call));
            hintDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
                @Override
                public void onLeft() {

                }
                @Override
                public void onRight() {
                    // Without CALL_PHONE, the system is asked for it and the call is placed later
                    // in onRequestPermissionsResult. With it, ACTION_CALL dials the number at
                    // once.
                    int permission = ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CALL_PHONE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL_PHONE_CODE);
                    }else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                }
            });
        }
        hintDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's request code is handled. An empty grantResults array, which comes
        // when the request is interrupted, or a denial leaves the user with no call and no
        // message.
        if (requestCode == REQUEST_CALL_PHONE_CODE){
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                startActivity(intent);
            }
        }
    }

    @Override
    public void addText(EditText v) {
        // All three fields are read again on each change, so the handlers see the latest text. For
        // example, clearing only the password disables the confirm button even when phone and code
        // are filled in.
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();
        registerPwd = etPwd.getText();
        if (!TextUtils.isEmpty(phoneNum)&&!TextUtils.isEmpty(smsCode)&&!TextUtils.isEmpty(registerPwd)){
            btnConfirm.setCanClick(true);
        }else {
            btnConfirm.setCanClick(false);
        }
    }

    @Override
    public void onFocusObtain(View v) {

    }
    @Override
    public void onFocusDismiss(View v) {

    }

    public void doKeyboard() {
        // When a member phone is stored, it replaces the phone field's text and focus goes to the
        // code field; otherwise the phone field gets focus. The null check covers only these two
        // fields, the ones this method touches.
        if (etPhoneNum!=null&&etSmsCode!=null){
            if (TextUtils.isEmpty(SpUserInfo.getInstance().getMemberPhone(getContext()))){
                etPhoneNum.doEditTextFocusable();
            }else {
                etPhoneNum.setText(SpUserInfo.getInstance().getMemberPhone(getContext()));
                etSmsCode.doEditTextFocusable();
            }
        }
    }
    @Override
    public void hintResetPwdSuccess() {
        btnConfirm.setAnimation(false);
        showShortToast(getString(R.string.login_reset_pwd_success));
        // The host switches to the view tagged "login"; outside LoginOperateActivity, only the
        // toast appears.
        if (getActivity() instanceof LoginOperateActivity){
            LoginOperateActivity activity  = (LoginOperateActivity) getActivity();
            activity.showFragmentByTag("login");
        }
    }

    @Override
    public void hintMsg(String msg) {
        // Presenter messages end the confirm animation started on submit and are shown as they
        // are.
        btnConfirm.setAnimation(false);
        showShortToast(msg);
    }
}
