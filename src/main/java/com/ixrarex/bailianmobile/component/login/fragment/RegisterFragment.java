/*
 * Runs a phone-number registration screen. It reads a phone number, an SMS code and a password
 * from three custom edit fields, and enables submit only when all three are non-empty. Tapping the
 * SMS button or the voice link validates the phone and asks RegisterPresenter to check it is
 * unique; the presenter then calls back into startSmsCountDown, toLogin or onVoiceSmsSuccess.
 * Submit checks the agreement box and the password, then runs a ValidCheckPresenter check whose
 * isValid callback starts the real registration. After success a guide web page opens, and the
 * next onResume fetches a resource that decides between a popup and a bind dialog. A notification
 * callback can instead flag a finished binding so that onResume closes the fragment.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.BaseNiceDialog;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.NiceDialog;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.ViewConvertListener;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.ViewHolder;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IRegisterView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IValidCheckView;
import com.ixrarex.bailianmobile.component.login.presenter.RegisterPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.ValidCheckPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import com.ixrarex.bailianmobile.component.login.util.RuleSpan;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.HintDialog;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSmsCodeButton;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageListener;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterFragment extends BaseFragment
        implements LoginCustomEditText.LoginEditAddTextChangeListener, LoginCustomEditText.LoginEditTextFocusChangeListener,
        IRegisterView, IValidCheckView {
    /**
     * Starting value, in seconds, of the voice-code countdown; startCountDown displays it downward
     * and restores it when the counter reaches -1.
     */
    private static final int COUNT_DOWN_INIT = 30;
    private LoginSmsCodeButton btnGetSmsCode;
    private TextView tvVoiceSms;
    private TextView tvSmsHint;
    private LoginCustomEditText etPhoneNum;
    private LoginCustomEditText etSmsCode;
    private LoginCustomEditText etPwd;
    private CheckBox cbIfAgree;
    private TextView tvAgreement;
    private RegisterPresenter registerPresenter;
    private LoginSubmitButton btnRegister;

    /**
     * Theme options parsed in onCreate from the "params" argument; stays null when that argument
     * is absent, empty or not valid JSON, and only "submitBtnColor" is read from it.
     */
    private JSONObject themeData;

    /**
     * Cached text of the three fields, refreshed on every addText call; the click handlers and
     * presenter calls read these, so they are null until the user first types.
     */
    private String phoneNum;
    private String smsCode;
    private String registerPwd;

    /**
     * Set by hintRegisterSuccess so that the next onResume requests a resource instead of focusing
     * the phone field.
     */
    private boolean isNewcomerGuidePage = false;

    /**
     * Root container of the form; a tap on it hides the soft keyboard for all three fields.
     */
    private LinearLayout lltRegisterOuter;
    //判断是否绑定了安付宝
    private boolean isOkBindSuccess;

    /**
     * Any "params" string in args is read later by onCreate as theme JSON.
     */
    public static RegisterFragment newInstance(Bundle args) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parse failure is only printed, leaving themeData null so the submit button keeps its
        // default colour.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String params = arguments.getString("params");
            try {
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
        View view = inflater.inflate(R.layout.fragment_login_register, container, false);
        // The presenter is created before initListener, because the click handlers it installs
        // call the presenter.
        registerPresenter = new RegisterPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        btnGetSmsCode = view.findViewById(R.id.btn_register_sms_code);
        btnRegister = view.findViewById(R.id.btn_register);
        // The has() check stops optString's empty-string default from ever being passed as a
        // colour.
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnRegister.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        tvVoiceSms = view.findViewById(R.id.tv_voice_sms);
        tvSmsHint = view.findViewById(R.id.tv_sms_hint);
        etPhoneNum = view.findViewById(R.id.et_register_phone_num);
        etSmsCode = view.findViewById(R.id.et_register_sms_code);
        etPwd = view.findViewById(R.id.et_register_pwd);
        cbIfAgree = view.findViewById(R.id.cb_if_agree);
        tvAgreement = view.findViewById(R.id.tv_agreement);
        // Must be assigned before initRegistRule, which writes into this view.
        rule = view.findViewById(R.id.rule_tv);
        // The agreement box starts checked; the submit handler refuses to register while it is
        // unchecked.
        cbIfAgree.setChecked(true);
        etPhoneNum.isPhone(true);
        // Each field reports text changes to addText and focus changes to this fragment, so button
        // state follows every edit in any field.
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);
        etPwd.isPassword(true);
        etPwd.setAddTextChangeListener(this);
        etPwd.setChangeListener(this);
        etSmsCode.isVerificationCode(true);
        etSmsCode.setChangeListener(this);
        etSmsCode.setAddTextChangeListener(this);
        lltRegisterOuter = view.findViewById(R.id.llt_register_outer);
        initRegistRule();
    }

    private TextView rule;

    /**
     * Builds one line of three agreement titles, each covered by its own RuleSpan that holds a
     * link. Each span runs from the length before an append to the length after it: the first
     * title takes [0,9), the second [9,19) and the third [19,27). SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at a span's edges out of that span.
     */
    private void initRegistRule() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        int start = style.length();
        style.append("百联会员注册协议、");
        style.setSpan(new RuleSpan(NetworkConfig.getH5Url() + "h5/protocol/blt-register-protocol"), start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startAfb = style.length();
        style.append("安付宝用户服务协议、");
        style.setSpan(new RuleSpan("http://promotion.store.example/nc/APP_HDGL20190124000007838_8096.html"), startAfb, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startPrivacy = style.length();
        style.append("安付宝隐私权政策");
        style.setSpan(new RuleSpan("http://promotion.store.example/nc/APP_HDGL20190124000007803_8085.html"), startPrivacy, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rule.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        // Without LinkMovementMethod the TextView does not send taps to the spans, so the titles
        // would not respond.
        rule.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a coloured box from staying over a title after it is
        // tapped.
        rule.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        rule.setText(style);
    }

    private void initListener() {
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                // The phone is validated locally before any request; the boolean is false here and
                // true on the voice link, the only difference between the two calls.
                if (checkPhoneNum()) {
                    registerPresenter.requestCheckPhoneUnique(RegisterFragment.this, phoneNum, false);
                }
            }
        });
        tvVoiceSms.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (checkPhoneNum()) {
                    registerPresenter.requestCheckPhoneUnique(RegisterFragment.this, phoneNum, true);
                }
            }
        });
        btnRegister.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // Order matters: agreement first, then the password rule, then any running voice
                // countdown is stopped, then the button animation starts. The validity check then
                // reports back through isValid or hindInvalid, and both the failure path and the
                // hint paths turn the animation off again.
                if (cbIfAgree.isChecked()) {
                    if (LoginBusinessUtil.checkPwd(getContext(), registerPwd)) {
                        stopCountDown();
                        btnRegister.setAnimation(true);
                        new ValidCheckPresenter(RegisterFragment.this).requestIfValidUserRegister(RegisterFragment.this);
                    }
                } else {
                    showShortToast(getResources().getString(R.string.login_require_agree));
                }
            }
        });

        tvAgreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });

        // Registers on the shared NotifyMessageManager; only message code "001" sets the flag, and
        // the fragment closes on the next onResume rather than right away.
        NotifyMessageManager.getInstance().setListener(new NotifyMessageListener() {
            @Override
            public void onNotifyMessage(NotifyMessage notifyMessage) {
                if ("001".equals(notifyMessage.getMsgCode())) {
                    isOkBindSuccess = true;
                }
            }
        });

        lltRegisterOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for each field's window token in turn, since any of the three
                // may own it.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Returns true only for a non-empty phoneNum that passes isMobileNO; otherwise it shows the
     * matching toast. A null phoneNum, before any typing, takes the empty branch.
     */
    private boolean checkPhoneNum() {
        if (TextUtils.isEmpty(phoneNum)) {
            showShortToast(getResources().getString(R.string.login_phone_num_empty));
            return false;
        } else {
            boolean isPhoneNum = LoginPhoneUtil.isMobileNO(phoneNum);
            if (isPhoneNum) {
                return true;
            } else {
                showShortToast(getResources().getString(R.string.login_phone_num_error));
                return false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three outcomes: close after a reported binding, request the post-registration resource,
        // or focus the phone field.
        if (isOkBindSuccess) {
            finishFragment();
        } else {
            if (isNewcomerGuidePage) {
                // The result comes back through onHaveResource or onNoResource, which show the
                // popup or the bind dialog.
                registerPresenter.requestResource(this, "7411");
            } else {
                // The 500 ms delay gives the view time to settle before the phone field takes
                // focus.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doKeyboard();
                    }
                }, 500);
            }

        }
    }

    /**
     * Every field change re-reads all three values, so the cached strings stay current. Example:
     * phone "13800000000", code "" and password "abc" leaves the button disabled until a code is
     * typed.
     */
    @Override
    public void addText(EditText editText) {
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();
        registerPwd = etPwd.getText();
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(registerPwd)) {
            btnRegister.setCanClick(true);
        } else {
            btnRegister.setCanClick(false);
        }
    }

    @Override
    public void onFocusDismiss(View v) {

    }

    @Override
    public void onFocusObtain(View v) {

    }

    public void doKeyboard() {
        // Guards against a call made before initView has assigned the field.
        if (etPhoneNum != null) {
            etPhoneNum.doEditTextFocusable();
        }
    }

    /**
     * Shared by both dialog methods; each call resets the title, text, button labels and click
     * listener, so a reuse fully replaces the earlier setup.
     */
    private HintDialog hintDialog;

    /**
     * 提示登录
     */
    private void showHintLoginDialog() {
        if (hintDialog == null) {
            hintDialog = new HintDialog(getActivity());
        }
        // The title is set to an empty string so no title from the bind dialog stays on the shared
        // instance.
        hintDialog.setText(getString(R.string.login_is_already_register));
        hintDialog.setTitle("");
        hintDialog.setTextLeft(getString(R.string.login_cancel));
        hintDialog.setTextRight(getString(R.string.login_to_login));
        hintDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                ((LoginOperateActivity) getActivity()).showFragmentByTag("login");
            }
        });
        hintDialog.show();
    }

    /**
     * Shown when no resource is returned after registration: the left button starts binding and
     * the right button closes the fragment.
     */
    private void showBindAfbDialog() {
        if (hintDialog == null) {
            hintDialog = new HintDialog(getActivity());
        }
        hintDialog.setTitle(getString(R.string.login_register_success));
        hintDialog.setText(getResources().getString(R.string.login_hint_bind_ok_pay));
        hintDialog.setTextLeft(getResources().getString(R.string.login_bind_right_now));
        hintDialog.setTextRight(getResources().getString(R.string.login_purchase_right_now));
        hintDialog.setHintDialogClickListener(new HintDialog.HintDialogClickListener() {
            @Override
            public void onLeft() {
                jumpAfb();
            }

            @Override
            public void onRight() {
                finishFragment();
            }
        });
        hintDialog.show();
    }

    /**
     * The image and buy text are set only when the bean supplies non-empty values; otherwise the
     * popup layout's defaults remain. setOutCancel(false) stops an outside tap from closing the
     * popup, so it closes through its own buttons.
     */
    private void showRegisterPopup(@NonNull final AdvListBean unitBean) {
        NiceDialog.init()
                .setLayoutId(R.layout.login_register_popup)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        SimpleDraweeView sdvResource = (SimpleDraweeView) holder.getConvertView().findViewById(R.id.sdv_resource);
                        if (!TextUtils.isEmpty(unitBean.mediaUrl)) {
                            sdvResource.setImageURI(unitBean.mediaUrl);
                        }
                        TextView tvBind = (TextView) holder.getConvertView().findViewById(R.id.tv_bind);
                        TextView tvBuy = (TextView) holder.getConvertView().findViewById(R.id.tv_buy);
                        if (!TextUtils.isEmpty(unitBean.picDesc1)) {
                            tvBuy.setText(unitBean.picDesc1);
                        }
                        ImageView ivPopupCancel = (ImageView) holder.getConvertView().findViewById(R.id.iv_popup_cancel);
                        setRegisterPopupListener(dialog, sdvResource, tvBind, tvBuy, ivPopupCancel, unitBean);
                    }
                })
                .setOutCancel(false)
                .setDimAmount(0.7f)
                .show(getFragmentManager());
    }

    /**
     * The image and the buy text both open the resource, bind starts the binding flow, and cancel
     * dismisses the dialog and then closes the fragment.
     */
    private void setRegisterPopupListener(final BaseNiceDialog baseNiceDialog, SimpleDraweeView sdvResource,
                                          TextView tvBind, TextView tvBuy, final ImageView ivPopupCancel, @NonNull final AdvListBean unitBean) {
        sdvResource.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                jumpToResource(unitBean);
            }
        });
        tvBind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                jumpAfb();
            }
        });
        tvBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                jumpToResource(unitBean);
            }
        });
        ivPopupCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baseNiceDialog.dismiss();
                finishFragment();
            }
        });
    }

    private void jumpToResource(AdvListBean advListBean) {
        try {
            // The bean is turned into JSON with Gson to build the component parameters; if that
            // throws, the jump is skipped but the fragment still closes.
            JSONObject params = new JSONObject(new Gson().toJson(advListBean));
            CC.obtainBuilder("ResourceJumpComponent")
                    .setContext(getContext())
                    .setActionName("resourceJump")
                    .setParams(params)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
        }
        finishFragment();
    }

    /**
     * The fragment closes at once after requesting the bind URL; the URL itself arrives later
     * through afterGetOkBindUrl.
     */
    private void jumpAfb() {
        registerPresenter.requestGetOkBindUrl(this);
        finishFragment();
    }

    @Override
    public void startSmsCountDown() {
        btnGetSmsCode.setStart(true);
    }

    /**
     * Stores the phone number as the member name, then opens the guide web page with the
     * synchronous call(). It sets isNewcomerGuidePage afterwards, so returning from that page
     * triggers the resource request in onResume.
     */
    @Override
    public void hintRegisterSuccess() {
        btnRegister.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_register_success));
        SpUserInfo.getInstance().setMemberName(getContext(), phoneNum);
        String webUrl = NetworkConfig.getH5Url() + "#/userCenter/userGuidance?flag=1";
        CC.obtainBuilder("WebComponent")
                .addParam("url", webUrl)
                .addParam("noTitle", "noTitle")
                .setActionName("startWeb")
                .setContext(getContext())
                .build()
                .call();
        isNewcomerGuidePage = true;
        LoginSensorsUtil.trackRegister(getContext());
    }

    @Override
    public void hintMsg(String message) {
        btnRegister.setAnimation(false);
        showShortToast(message);
    }

    @Override
    public void afterGetOkBindUrl(String url) {
        // The URL and a fixed title are packed into one JSON string passed as the "params" extra
        // of LoginWebActivity.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("webUrl", url);
            String title = "绑定";
            jsonObject.put("webTitle", title);
            Intent intent = new Intent(getContext(), LoginWebActivity.class);
            intent.putExtra("params", jsonObject.toString());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHaveResource(AdvListBean advListBean) {
        showRegisterPopup(advListBean);
    }

    @Override
    public void onNoResource() {
        showBindAfbDialog();
    }

    @Override
    public void toLogin() {
        //已注册
        showShortToast(getResources().getString(R.string.login_register_to_login));
        ((LoginOperateActivity) getActivity()).showFragmentByTag("login");
    }

    @Override
    public void onVoiceSmsSuccess() {
        // After a voice code is sent, the hint text turns grey and the voice link is locked for
        // the countdown.
        tvSmsHint.setText(getResources().getString(R.string.login_voice_sms_success));
        tvSmsHint.setTextColor(ContextCompat.getColor(getContext(), R.color.loginColorLightGrey));
        startCountDown();
    }

    /**
     * Shared by every tick of the countdown; it goes back to COUNT_DOWN_INIT only on the tick that
     * sees -1.
     */
    private int countDownTime = COUNT_DOWN_INIT;

    /**
     * Locks the voice link and ticks once a second on a one-thread scheduler, starting at once.
     * Trace from 30: ticks 1 to 31 show "剩余30s" down to "剩余0s", each lowering the counter, and
     * tick 32 sees -1. That tick resets the counter, stops the scheduler and restores the hint and
     * the clickable voice link.
     */
    private void startCountDown() {
        tvVoiceSms.setTextColor(ContextCompat.getColor(getContext(), R.color.loginColor15));
        tvVoiceSms.setClickable(false);
        service = new ScheduledThreadPoolExecutor(1);
        service.scheduleWithFixedDelay(new TimerTask() {
            @Override
            public void run() {
                // Ticks that arrive while the fragment has no activity do nothing, and UI changes
                // are moved to the main thread through runOnUiThread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("==========", "count down");
                            if (countDownTime == -1) {
                                countDownTime = COUNT_DOWN_INIT;
                                // Shutting down the scheduler cancels the repeating task, so this
                                // reset branch runs once per countdown.
                                service.shutdown();
                                tvSmsHint.setText(getResources().getString(R.string.login_no_sms));
                                tvSmsHint.setTextColor(ContextCompat.getColor(getContext(), R.color.loginColorDarkGrey));
                                tvVoiceSms.setText(getResources().getString(R.string.login_voice_sms));
                                tvVoiceSms.setTextColor(ContextCompat.getColor(getContext(), R.color.loginColorVoiceSms));
                                tvVoiceSms.setClickable(true);
                            } else {
                                tvVoiceSms.setText(String.format(Locale.CHINA, " 剩余%ds", countDownTime));
                                countDownTime--;
                            }
                        }
                    });
                }
            }
        }, 0, 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Set anew by each startCountDown; stopCountDown shuts down only the instance stored here.
     */
    private ScheduledExecutorService service;

    private void stopCountDown() {
        // Null when no countdown has started. Shutdown cancels the repeating ticks of a
        // ScheduledThreadPoolExecutor by default.
        if (service != null) {
            service.shutdown();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticker before teardown so no further ticks are scheduled after the fragment is
        // destroyed.
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void isValid() {
        // Callback from ValidCheckPresenter once the check passes; it sends the cached field
        // values, which are non-empty because submit is only enabled in that state.
        registerPresenter.requestRegister(this, phoneNum, registerPwd, smsCode);
    }

    @Override
    public void hindInvalid(String message) {
        // The check failed, so the submit animation stops and the server message is shown.
        btnRegister.setAnimation(false);
        showShortToast(message);
    }
}
