/*
 * Runs an account, password and image-captcha login screen, with an optional theme JSON from the
 * "params" argument setting the logo and the submit button colour. Any edit in the three inputs
 * re-checks whether submit can be pressed. Pressing submit first runs a user validity check, and
 * only its isValid callback starts the real login request. The presenters then report back through
 * the ILoginView callbacks, which show toasts, set the activity result, offer a password-change
 * dialog, open a web login page or the bind page, or close the screen. For the open-platform
 * login, the URL received in afterGetOkLoginUrl is kept, and a notification with code "000" later
 * reads its request_id to fetch authorization info.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginModifyPwdActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.ILoginView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IValidCheckView;
import com.ixrarex.bailianmobile.component.login.presenter.LoginPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.ValidCheckPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.HintDialog;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageListener;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 **/
public class LoginFragment extends BaseFragment implements LoginCustomEditText.LoginEditAddTextChangeListener,
        LoginCustomEditText.LoginEditTextFocusChangeListener, ILoginView, IValidCheckView {
    private LoginCustomEditText etMemberName;
    private LoginCustomEditText etPwd;
    private LoginSubmitButton btnLogin;
    private TextView tvFastLogin;
    private LinearLayout lltForgetPwd;
    private LinearLayout lltLoginOuter;
    private SimpleDraweeView mImageCode;
    private LoginCustomEditText mInputImageCode;
    private LoginPresenter loginPresenter;
    private HintDialog hintPwdStrengthDialog;
    /**
     * Stays null when no "params" string is given or it fails to parse, so initView checks it
     * before each theme lookup and otherwise keeps the layout's default look.
     */
    private JSONObject themeData;

    /**
     * These three values are re-read from the inputs on every edit in addText, so the login
     * request and the saved member name use whatever was typed last.
     */
    private String memberName;
    private String memberPwd;
    private String mImageCodeStr;
    /**
     * Set only in afterGetOkLoginUrl; whenOkLoginSuccess parses its query string, so the
     * notification path relies on that callback having run first.
     */
    private String okLoginUrl;

    /**
     * The bundle may carry a "params" JSON string, which onCreate parses into themeData.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String params = bundle.getString("params");
            try {
                // A missing or empty string leaves themeData null; malformed JSON is only logged,
                // which also leaves it null.
                if (!TextUtils.isEmpty(params)) {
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
        View view = inflater.inflate(R.layout.fragment_login_login, container, false);
        // The presenter and the views must exist before getCodeImage runs, because it sets a
        // controller on mImageCode, which is bound in initView.
        loginPresenter = new LoginPresenter(getContext(), this);
        initView(view);
        initListener();
        getCodeImage();
        return view;
    }

    /**
     * 初始化view
     *
     * @param v
     */
    @Override
    protected void initView(View v) {
        super.initView(v);
        SimpleDraweeView mLoginlogo = (SimpleDraweeView) v.findViewById(R.id.sdv_logo);
        // has() is checked first so that a theme without this key leaves the layout's own logo in
        // place.
        if (themeData != null && themeData.has("logoUrl")) {
            mLoginlogo.setImageURI(themeData.optString("logoUrl"));
        }
        etMemberName = (LoginCustomEditText) v.findViewById(R.id.et_login_member);
        etPwd = (LoginCustomEditText) v.findViewById(R.id.et_login_pwd);
        btnLogin = (LoginSubmitButton) v.findViewById(R.id.btn_login);
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnLogin.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        tvFastLogin = (TextView) v.findViewById(R.id.tv_fast_login);
        lltForgetPwd = (LinearLayout) v.findViewById(R.id.llt_forget_pwd);
        mInputImageCode = (LoginCustomEditText) v.findViewById(R.id.input_image_code);
        mImageCode = (SimpleDraweeView) v.findViewById(R.id.image_code);
        // Tapping the captcha image loads a new one, for when the current one is hard to read.
        mImageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeImage();
            }
        });
        // All three inputs report edits to addText and focus changes to this fragment, so the
        // submit state follows whichever field changed.
        etMemberName.setAddTextChangeListener(this);
        etMemberName.setChangeListener(this);
        etPwd.isPassword(true);
        etPwd.setAddTextChangeListener(this);
        etPwd.setChangeListener(this);
        mInputImageCode.setAddTextChangeListener(this);
        mInputImageCode.setChangeListener(this);
        lltLoginOuter = (LinearLayout) v.findViewById(R.id.llt_login_outer);
    }

    /**
     * 添加监听
     */
    private void initListener() {
        tvFastLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching fragments is only possible when the host is LoginOperateActivity;
                // under any other host the tap does nothing.
                if (getActivity() instanceof LoginOperateActivity) {
                    ((LoginOperateActivity) getActivity()).showFragmentByTag("fast_login");
                }
            }
        });
        lltForgetPwd.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                if (getActivity() instanceof LoginOperateActivity) {
                    ((LoginOperateActivity) getActivity()).showFragmentByTag("forget_pwd");
                }
            }
        });
        btnLogin.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // The animation is stopped by whichever callback ends the attempt (hindInvalid,
                // hintMsg or hintLoginSuccess); isValid continues into the login request instead.
                btnLogin.setAnimation(true);
                new ValidCheckPresenter(LoginFragment.this).requestIfValidUser(LoginFragment.this);
            }
        });
        // 设置通知监听
        NotifyMessageManager.getInstance().setListener(new NotifyMessageListener() {
            @Override
            public void onNotifyMessage(NotifyMessage message) {
                if ("000".equals(message.getMsgCode())) {
                    whenOkLoginSuccess(LoginFragment.this);
                }
            }
        });
        lltLoginOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the outer area hides the keyboard for the name and password fields.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etMemberName.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The captcha is reloaded each time the page returns to the foreground, so a code seen
        // before leaving is not reused.
        getCodeImage();
        // Focus is applied after 500 ms on the BaseFragment handler rather than immediately, so
        // the keyboard request runs after the page has been laid out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doKeyboard();
            }
        }, 500);
    }

    @Override
    public void addText(EditText editText) {
        memberName = etMemberName.getText();
        memberPwd = etPwd.getText();
        mImageCodeStr = mInputImageCode.getText();
        // Submit is enabled only if all three fields are non-empty; for example name "a", password
        // "b" and an empty captcha leave it disabled.
        if (!TextUtils.isEmpty(memberName) && !TextUtils.isEmpty(memberPwd) && !TextUtils.isEmpty(mImageCodeStr)) {
            btnLogin.setCanClick(true);
        } else {
            btnLogin.setCanClick(false);
        }
    }

    @Override
    public void onFocusDismiss(View view) {

    }

    @Override
    public void onFocusObtain(View view) {

    }

    /**
     * 聚焦输入框
     */
    public void doKeyboard() {
        // Returns early when any input is not yet bound, such as when this runs before initView.
        if (etMemberName == null || etPwd == null || mInputImageCode == null) {
            return;
        }

        // With no saved member name the name field gets focus; otherwise the saved name is filled
        // in and focus moves to the password field.
        if (TextUtils.isEmpty(SpUserInfo.getInstance().getMemberName(getContext()))) {
            etMemberName.doEditTextFocusable();
        } else {
            etMemberName.setText(SpUserInfo.getInstance().getMemberName(getContext()));
            etPwd.doEditTextFocusable();
        }
    }

    //*****************************
    // 登录相关方法，实现ILoginView接口
    //*****************************

    @Override
    public void hintLoginSuccess() {
        // Saves the typed member name and hands the stored user info back to the caller as JSON in
        // the "params" extra with RESULT_OK; it does not close the page itself.
        btnLogin.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_login_success));
        SpUserInfo.getInstance().setMemberName(getContext(), memberName);
        String userInfo = new Gson().toJson(SpUserInfo.getInstance().getUserInfo(getContext()));
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("params", userInfo));
        LoginSensorsUtil.trackLogin(getContext());
    }

    @Override
    public void isValid() {
        // Runs only after the validity check passes, sending the values saved by the last addText
        // call.
        loginPresenter.requestLoginNew(getActivity(), memberName, memberPwd, mImageCodeStr);
    }

    @Override
    public void hindInvalid(String errorMsg) {
        // Stopping the animation lets the user submit again after the failure message.
        btnLogin.setAnimation(false);
        showShortToast(errorMsg);
    }

    @Override
    public void hintMsg(String msg) {
        btnLogin.setAnimation(false);
        showShortToast(msg);
    }

    @Override
    public void hintPwdStrength() {
        //提示用户密码修改
        hintPwdStrengthDialog = new HintDialog(getActivity());
        // The left button closes the login page, and the right one opens the password-change
        // activity before closing it.
        hintPwdStrengthDialog.setTitle(getResources().getString(R.string.login_hint));
        hintPwdStrengthDialog.setTextLeft(getResources().getString(R.string.login_talk_about_later));
        hintPwdStrengthDialog.setTextRight(getResources().getString(R.string.login_modify_right_now));
        hintPwdStrengthDialog.setText(getResources().getString(R.string.login_pwd_simple_hint));
        hintPwdStrengthDialog.show();
        hintPwdStrengthDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
            @Override
            public void onLeft() {
                // 关闭整个登录页面
                finishFragment();
            }

            @Override
            public void onRight() {
                // 调转密码修改页面
                startActivity(new Intent(getContext(), LoginModifyPwdActivity.class));
                finishFragment();
            }
        });
    }

    @Override
    public void afterGetOkLoginUrl(String okLoginUrl) {
        this.okLoginUrl = okLoginUrl;
        //启动登陆页面
        JSONObject proViewData = new JSONObject();
        try {
            proViewData.put("webUrl", this.okLoginUrl);
            proViewData.put("webTitle", "登录");
            Intent intent = new Intent(getContext(), LoginWebActivity.class);
            intent.putExtra("params", proViewData.toString());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showBindPage() {
        // Like the other navigation calls, this only works when the host is LoginOperateActivity.
        if (getActivity() instanceof LoginOperateActivity) {
            ((LoginOperateActivity) getActivity()).showFragmentByTag("bind_afb");
        }
    }

    @Override
    public void finishPage() {
        this.finishFragment();
    }

    @Override
    public void hintSuccessAndFinish() {
        // Unlike hintLoginSuccess, this sets no activity result and leaves the animation running,
        // then closes the page.
        showShortToast(getResources().getString(R.string.login_login_success));
        SpUserInfo.getInstance().setMemberName(getContext(), memberName);
        LoginSensorsUtil.trackLogin(getContext());
        finishFragment();
    }

    //*****************************
    // 登录相关方法，实现ILoginView接口
    //*****************************

    public void getCodeImage() {
        // The captcha URL never changes, so the memory and disk cache entries for it are cleared
        // first; otherwise Fresco could show the previous code again.
        String url = NetworkConfig.getAppMwUrl() + "app/login/get/verifyCode.htm";
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(Uri.parse(url));
        imagePipeline.evictFromDiskCache(Uri.parse(url));
        imagePipeline.evictFromCache(Uri.parse(url));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setCallerContext(getContext())
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        mImageCode.setController(controller);
    }

    //******************************
    // 特殊情况
    //******************************

    /**
     * 开放业务平台登录成功后
     */
    public void whenOkLoginSuccess(Fragment fragment) {
        // 从链接中获取 request id
        Map<String, ?> paramsMap = LoginBusinessUtil.getQueryParams(okLoginUrl);
        // request_id is read as a list of strings and only the first value is used; when it is
        // absent or empty, no authorization request is made.
        List<String> requestIds = (List<String>) paramsMap.get("request_id");
        if (requestIds != null && requestIds.size() > 0) {
            String requestId = requestIds.get(0);
            loginPresenter.requestGetAccreditInfo(fragment, requestId);
        }
    }

    //**********************************
    //  生命周期
    //**********************************

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed together with the view and the field cleared, so a later
        // hintPwdStrength call builds a new dialog.
        if (hintPwdStrengthDialog != null && hintPwdStrengthDialog.isShowing()) {
            hintPwdStrengthDialog.dismiss();
            hintPwdStrengthDialog = null;
        }
    }
}
