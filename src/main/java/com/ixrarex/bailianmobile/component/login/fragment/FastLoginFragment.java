/*
 * Drives the SMS-code login screen: onCreate reads an optional JSON theme from the "params"
 * argument, and onCreateView creates the presenter before binding views and listeners, because the
 * click handlers use both. Each text change copies both inputs into phoneNum and smsCode and
 * enables the submit button only when neither is empty. The code-request and submit handlers pass
 * those cached values to the presenter, which answers through hintLoginSuccess or hintMsg; each of
 * these ends the submit animation. On every resume, a delayed doKeyboard prefills the stored
 * member phone and picks which field gets focus.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IFastLoginView;
import com.ixrarex.bailianmobile.component.login.presenter.FastLoginPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSmsCodeButton;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 快捷登录
 */

public class FastLoginFragment extends BaseFragment implements LoginCustomEditText.LoginEditAddTextChangeListener, LoginCustomEditText.LoginEditTextFocusChangeListener, IFastLoginView {

    /**
     *  手机号
     */
    private String phoneNum;

    /**
     *  验证码
     */
    private String smsCode;

    private LoginCustomEditText etPhoneNum;
    private LoginCustomEditText etSmsCode;
    private LoginSmsCodeButton btnGetSmsCode;
    private LoginSubmitButton btnFastLogin;
    private LinearLayout lltAccLogin;
    private LinearLayout lltFastOuter;
    private FastLoginPresenter fastLoginPresenter;
    /**
     * Parsed theme from the "params" argument; it stays null when the argument is absent or
     * invalid, and each use checks for null and for the key first.
     */
    private JSONObject themeData;

    /**
     * Passes the bundle through as fragment arguments, so onCreate can read its "params" string,
     * also after the system recreates the fragment.
     */
    public static FastLoginFragment newInstance(Bundle bundle) {
        FastLoginFragment fragment = new FastLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A null bundle, an empty string or malformed JSON all leave themeData null, and initView
        // then keeps the layout's own logo and button color.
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
        View view = inflater.inflate(R.layout.fragment_login_fast, container, false);
        // The presenter must exist before initListener runs, because the click handlers call it;
        // it gets this fragment as the view it reports results to.
        fastLoginPresenter = new FastLoginPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        SimpleDraweeView logo = view.findViewById(R.id.sdv_logo);
        // Each theme key is applied only when present, so a theme holding only submitBtnColor
        // recolors the button and leaves the logo alone.
        if (themeData!=null&&themeData.has("logoUrl")){
            logo.setImageURI(themeData.optString("logoUrl"));
        }
        btnGetSmsCode = view.findViewById(R.id.btn_fast_sms_code);
        btnFastLogin = view.findViewById(R.id.btn_fast_login);
        if (themeData!=null&&themeData.has("submitBtnColor")){
            btnFastLogin.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        etPhoneNum = view.findViewById(R.id.et_fast_phone_num);
        etSmsCode = view.findViewById(R.id.et_fast_sms_code);
        lltAccLogin = view.findViewById(R.id.llt_acc_login);
        // Both fields send text changes to addText, which keeps phoneNum and smsCode current for
        // the click handlers below.
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);
        etSmsCode.setChangeListener(this);
        etSmsCode.setAddTextChangeListener(this);
        etSmsCode.isVerificationCode(true);
        lltFastOuter = view.findViewById(R.id.llt_fast_outer);
    }

    private void initListener() {
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                // Checks use the cached phoneNum: null or empty shows the empty-number toast, and
                // any length other than 11 shows the format toast (a 10-digit entry stops here).
                // Only an 11-character number switches the button to its started state and
                // requests a code.
                if (TextUtils.isEmpty(phoneNum)){
                    showShortToast(getResources().getString(R.string.login_phone_num_empty));
                }else if (phoneNum.length() != 11){
                    showShortToast(getResources().getString(R.string.login_phone_num_error));
                }else {
                    btnGetSmsCode.setStart(true);
                    fastLoginPresenter.requestSmsCode(FastLoginFragment.this, phoneNum);
                }
            }
        });
        lltAccLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch to the password login view is left to the host activity; in any other
                // activity the click does nothing.
                if (getActivity() instanceof LoginOperateActivity){
                    LoginOperateActivity activity  = (LoginOperateActivity) getActivity();
                    activity.showFragmentByTag("login");
                }
            }
        });
        btnFastLogin.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // Sends the values addText last cached. The animation started here is turned off
                // again by hintLoginSuccess or hintMsg.
                fastLoginPresenter.requestFastLogin(FastLoginFragment.this, phoneNum, smsCode);
                btnFastLogin.setAnimation(true);
            }
        });
        lltFastOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both window tokens are passed because the open keyboard may belong to either
                // field.
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
                    inputManager.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // doKeyboard runs 500 ms after every resume, not only the first, so returning to this
        // screen fills and focuses the fields again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doKeyboard();
            }
        }, 500);
    }

    @Override
    public void addText(EditText v) {
        // Both fields are read whichever one changed, so the cached values and the button state
        // follow the current text. For example, clearing the code alone disables the button even
        // when a phone number is filled in.
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();
        if (!TextUtils.isEmpty(phoneNum)&&!TextUtils.isEmpty(smsCode)){
            btnFastLogin.setCanClick(true);
        }else {
            btnFastLogin.setCanClick(false);
        }
    }

    @Override
    public void onFocusObtain(View v) {

    }
    @Override
    public void onFocusDismiss(View v) {

    }

    public void doKeyboard() {
        // The null checks cover a call made before onCreateView has bound the fields.
        if (etPhoneNum!=null&&etSmsCode!=null){
            // With no stored member phone, focus goes to the phone field. Otherwise the stored
            // number replaces the field's text and focus moves to the code field.
            if (TextUtils.isEmpty(SpUserInfo.getInstance().getMemberPhone(getContext()))){
                etPhoneNum.doEditTextFocusable();
            }else {
                etPhoneNum.setText(SpUserInfo.getInstance().getMemberPhone(getContext()));
                etSmsCode.doEditTextFocusable();
            }
        }
    }

    @Override
    public void hintLoginSuccess() {
        btnFastLogin.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_login_success));
        // Stores the number that just logged in; doKeyboard here and in the password reset screen
        // reads it to prefill the phone field next time.
        SpUserInfo.getInstance().setMemberPhone(getContext(), phoneNum);
        LoginSensorsUtil.trackLogin(getContext());
        finishFragment();
    }

    @Override
    public void hintMsg(String msg) {
        // Messages from the presenter end the submit animation started on click and are shown as
        // they are.
        btnFastLogin.setAnimation(false);
        showShortToast(msg);
    }
}
