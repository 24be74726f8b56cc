/*
 * Screen that submits a phone number and SMS code through requestBindAfb. Submission is gated by a
 * locally drawn image code and an agreement checkbox. Optional theme JSON in the PARAMS argument
 * sets the logo and the submit button colour. Each text change refreshes the cached phone, SMS and
 * lowercased image-code fields and enables the button only when all three are non-empty. The SMS
 * and bind clicks pass those fields to AccountBindPresenter, which answers through
 * hintLoginSuccess or hintMsg. Focus changes shrink the header while any input holds the keyboard
 * and restore it when none does.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.common.LoginConstants;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IAccountBindView;
import com.ixrarex.bailianmobile.component.login.presenter.AccountBindPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.LoginPresenter;
import com.ixrarex.bailianmobile.component.login.util.LoginCodeUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginSensorsUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;
import com.ixrarex.bailianmobile.component.login.widget.LoginSmsCodeButton;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBindFragment extends BaseFragment implements
        LoginCustomEditText.LoginEditTextFocusChangeListener,
        LoginCustomEditText.LoginEditAddTextChangeListener, IAccountBindView {

    private LoginSubmitButton btnBind;

    private LoginCustomEditText etPhoneNum, etGraphicCode, etSmsCode;

    private LoginSmsCodeButton btnGetSmsCode;

    private ImageView ivGraphicCode;

    private TextView tvAgreement;

    private CheckBox cbAgree;

    private LinearLayout lltBindOuter;

    /**
     * Snapshots of the inputs taken in addText. graphicCode and realCode are both lowercased, so
     * the image check ignores case: a typed AbC7 matches a drawn abc7.
     */
    private String phoneNum, smsCode, realCode, graphicCode;

    /**
     * These two flags record which header animation last ran, so repeated focus events play each
     * direction once; they start in the expanded state.
     */
    private boolean isBigAnimator = true;

    private boolean isSmallAnimator = false;

    private FrameLayout titleImg;

    private TextView mtvOkTitle;

    /**
     * Optional theme from the PARAMS argument; null when the argument is missing, empty or not
     * valid JSON.
     */
    private JSONObject themeData;

    private AccountBindPresenter accountBindPresenter;

    /**
     * Arguments are set before the fragment attaches, so onCreate can read the theme from them.
     */
    public static AccountBindFragment newInstance(Bundle bundle) {
        AccountBindFragment fragment = new AccountBindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String params = bundle.getString(LoginConstants.PARAMS);
            // Malformed JSON is printed and ignored, which leaves the default logo and button
            // colour.
            try {
                if (!TextUtils.isEmpty(params)) {
                    themeData = new JSONObject(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_bind, container, false);
        // The presenter is created before the listeners are wired, so every button handler finds
        // it.
        accountBindPresenter = new AccountBindPresenter(getContext(), this);
        initView(view);
        initListener();
        return view;
    }

    @Override
    protected void initView(View view) {
        // super.initView creates the base Handler that finishFragment needs to close the activity.
        super.initView(view);
        SimpleDraweeView sdvLogo = (SimpleDraweeView) view.findViewById(R.id.sdv_logo);
        // Each theme key is applied only when it is present; otherwise the layout defaults stay.
        if (themeData != null && themeData.has("logoUrl")) {
            sdvLogo.setImageURI(themeData.optString("logoUrl"));
        }
        btnGetSmsCode = (LoginSmsCodeButton) view.findViewById(R.id.get_sms);
        btnBind = (LoginSubmitButton) view.findViewById(R.id.login_bt);
        if (themeData != null && themeData.has("submitBtnColor")) {
            btnBind.setSubmitBtnColor(themeData.optString("submitBtnColor"));
        }
        etPhoneNum = (LoginCustomEditText) view.findViewById(R.id.user);
        etGraphicCode = (LoginCustomEditText) view.findViewById(R.id.verify_code);
        etSmsCode = (LoginCustomEditText) view.findViewById(R.id.password);
        titleImg = (FrameLayout) view.findViewById(R.id.title_img);
        mtvOkTitle = (TextView) view.findViewById(R.id.tv_ok_title);
        ivGraphicCode = (ImageView) view.findViewById(R.id.iv_graphic_code);
        tvAgreement = (TextView) view.findViewById(R.id.tv_bind_agreement);
        cbAgree = (CheckBox) view.findViewById(R.id.cb_agree);
        lltBindOuter = (LinearLayout) view.findViewById(R.id.llt_bind_outer);
        // The phone and SMS inputs get their input modes. All three report focus and text changes
        // back to this fragment.
        etPhoneNum.isPhone(true);
        etPhoneNum.setChangeListener(this);
        etPhoneNum.setAddTextChangeListener(this);
        etSmsCode.isVerificationCode(true);
        etSmsCode.setAddTextChangeListener(this);
        etSmsCode.setChangeListener(this);
        etGraphicCode.setAddTextChangeListener(this);
        etGraphicCode.setChangeListener(this);
        ivGraphicCode.setImageBitmap(LoginCodeUtil.getInstance().createBitmap());
        // The expected answer is read right after drawing and lowercased to match how addText
        // stores the typed code.
        realCode = LoginCodeUtil.getInstance().getCode().toLowerCase();
        //外部传入的手机号
        String outPhoneNum = LoginPresenter.getThirdPartyMobile();
        if (!TextUtils.isEmpty(outPhoneNum)) {
            etPhoneNum.setText(outPhoneNum);
        }
        //内部保存的手机号
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(getContext());
        if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
            etPhoneNum.setText(userInfo.mobile);
        }
    }

    private void initListener() {
        // Tapping the image draws a new code and replaces the expected answer. Text already typed
        // stays and is compared with the new answer.
        ivGraphicCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ivGraphicCode.setImageBitmap(LoginCodeUtil.getInstance().createBitmap());
                realCode = LoginCodeUtil.getInstance().getCode().toLowerCase();
            }
        });
        tvAgreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The protocol page opens in LoginWebActivity with one JSON string extra holding
                // its URL, title and a hide-title flag.
                JSONObject params = new JSONObject();
                try {
                    params.put(LoginConstants.WEB_URL, NetworkConfig.getH5Url()
                            + "h5/protocol/blt-register-protocol");
                    params.put(LoginConstants.WEB_TITLE, getResources().getString(R.string.login_register_agreement));
                    params.put(LoginConstants.HIDE_TITLE, true);
                    Intent intent = new Intent(getContext(), LoginWebActivity.class);
                    intent.putExtra(LoginConstants.PARAMS, params.toString());
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        btnGetSmsCode.setSmsClickListener(new LoginSmsCodeButton.SMSClickListener() {
            @Override
            public void onSMSClick() {
                // The phone is checked first for emptiness, then for format. Only then is the
                // button marked started and the request sent.
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_empty));
                    return;
                }
                if (!LoginPhoneUtil.isMobileNO(phoneNum)) {
                    showShortToast(getResources().getString(R.string.login_phone_num_error));
                    return;
                }
                btnGetSmsCode.setStart(true);
                accountBindPresenter.requestSmsCode(AccountBindFragment.this, phoneNum);
            }
        });
        btnBind.setSubmitButtonClickListener(new LoginSubmitButton.SubmitButtonClickListener() {
            @Override
            public void onSubmitButtonClick() {
                // The agreement is checked before the image code. A wrong image code shows a toast
                // only when all three inputs are filled; otherwise the click does nothing visible.
                if (cbAgree.isChecked()) {
                    if (graphicCode.equals(realCode)) {
                        accountBindPresenter.requestBindAfb(AccountBindFragment.this, phoneNum, smsCode);
                    } else if (!TextUtils.isEmpty(graphicCode) && !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(smsCode)) {
                        showShortToast(getResources().getString(R.string.login_graphic_code_error));
                    }
                } else {
                    showShortToast(getResources().getString(R.string.login_require_agree));
                }
            }
        });
        lltBindOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the outer layout hides the soft keyboard for each of the three inputs.
                InputMethodManager imm = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etPhoneNum.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etGraphicCode.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
                }
            }
        });
    }

    public void doKeyboard() {
        // Returns early if called before onCreateView has bound the inputs.
        if (etPhoneNum == null || etSmsCode == null) {
            return;
        }
        // With a saved member name, that name goes into the phone field and focus moves to the SMS
        // code; otherwise the phone field takes focus.
        if (TextUtils.isEmpty(SpUserInfo.getInstance().getMemberName(getContext()))) {
            etPhoneNum.doEditTextFocusable();
        } else {
            etPhoneNum.setText(SpUserInfo.getInstance().getMemberName(getContext()));
            etSmsCode.doEditTextFocusable();
        }
    }

    @Override
    public void onFocusObtain(View view) {
        // Runs only while some input has the keyboard. It scales the header from 1.0 to 0.7 and
        // moves the OK title from its current offset to -20 over 500. isSmallAnimator stops a
        // replay while the header is already shrunk.
        if (etSmsCode.isKeyboard() || etPhoneNum.isKeyboard() || etGraphicCode.isKeyboard()) {
            if (!isSmallAnimator) {
                isSmallAnimator = true;
                isBigAnimator = false;
                ObjectAnimator objectAnimatorTitleX = ObjectAnimator.ofFloat(titleImg, "scaleX",
                        new float[]{1.0F, 0.7F});
                ObjectAnimator objectAnimatorTitleY = ObjectAnimator.ofFloat(titleImg, "scaleY",
                        new float[]{1.0F, 0.7F});
                ObjectAnimator mObjectAnimatorEdit = ObjectAnimator.ofFloat(R.id.edit_layout, "translationY",
                        new float[]{0.0F, 1.6843556E07F});
                ObjectAnimator mOkTitleAnimator = ObjectAnimator.ofFloat(mtvOkTitle, "translationY",
                        new float[]{mtvOkTitle.getTranslationY(), -20.0F});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(objectAnimatorTitleX, objectAnimatorTitleY, mObjectAnimatorEdit, mOkTitleAnimator);
                animatorSet.setDuration(500L);
                animatorSet.start();
            }
        }
    }

    @Override
    public void onFocusDismiss(View view) {
        // The reverse runs only when no input holds the keyboard: the header scales from 0.7 back
        // to 1.0 and the OK title returns to 0.
        if (!etSmsCode.isKeyboard() && !etPhoneNum.isKeyboard() && !etGraphicCode.isKeyboard()) {
            if (!isBigAnimator) {
                isSmallAnimator = false;
                isBigAnimator = true;
                ObjectAnimator objectAnimatorTitleX = ObjectAnimator.ofFloat(titleImg, "scaleX",
                        new float[]{0.7F, 1.0F});
                ObjectAnimator objectAnimatorTitleY = ObjectAnimator.ofFloat(titleImg, "scaleY",
                        new float[]{0.7F, 1.0F});
                ObjectAnimator objectAnimatorEdit = ObjectAnimator.ofFloat(R.id.edit_layout, "translationY",
                        new float[]{1.6843556E07F, 0.0F});
                ObjectAnimator mOkTitleAnimator = ObjectAnimator.ofFloat(mtvOkTitle, "translationY",
                        new float[]{mtvOkTitle.getTranslationY(), 0.0F});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(objectAnimatorTitleX, objectAnimatorTitleY, objectAnimatorEdit, mOkTitleAnimator);
                animatorSet.setDuration(500L);
                animatorSet.start();
            }
        }
    }

    @Override
    public void addText(EditText editText) {
        // Called on every change in any of the three inputs. All fields are reread, so the result
        // never depends on which input changed.
        phoneNum = etPhoneNum.getText();
        smsCode = etSmsCode.getText();
        graphicCode = etGraphicCode.getText().toLowerCase();
        // Example: with the phone and image code filled but the SMS code empty, the button stays
        // disabled.
        if (!TextUtils.isEmpty(phoneNum) &&
                !TextUtils.isEmpty(graphicCode) &&
                !TextUtils.isEmpty(smsCode)) {
            btnBind.setCanClick(true);
        } else {
            btnBind.setCanClick(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, focus goes to the phone field if it is empty, otherwise to the SMS code
        // field.
        if (TextUtils.isEmpty(etPhoneNum.getText())) {
            etPhoneNum.doEditTextFocusable();
        } else {
            etSmsCode.doEditTextFocusable();
        }
    }

    @Override
    public void hintLoginSuccess() {
        // Both result callbacks turn the button animation off before anything else.
        btnBind.setAnimation(false);
        showShortToast(getResources().getString(R.string.login_login_success));
        // Success is tracked, then finishFragment passes the stored records to the activity and
        // closes it.
        LoginSensorsUtil.trackLogin(getContext());
        finishFragment();
    }

    @Override
    public void hintMsg(String msg) {
        btnBind.setAnimation(false);
        showShortToast(msg);
    }
}
