/*
 * Password change screen with fields for the current, new and confirmation password. Each field
 * has a clear icon shown only while it holds text, and submit is enabled only when all three are
 * non-empty. On submit, the new and confirmation passwords must each pass checkPwd, must match
 * each other and must differ from the current one; only then does ModifyPwdPresenter send the
 * request. On reported success the stored login is cleared, BLComponent is told of a logout and
 * the screen closes. Other presenter messages are shown as toasts.
 */
package com.ixrarex.bailianmobile.component.login.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.iview.IModifyPwdView;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.presenter.ModifyPwdPresenter;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码界面
 */

public class LoginModifyPwdActivity extends BaseActivity implements IModifyPwdView {

    private ImageView ivTitleLeft;
    private EditText etCurrentPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;
    private ImageView ivDeleteCurrent;
    private ImageView ivDeleteNew;
    private ImageView ivDeleteConfirm;
    private LoginSubmitButton btnSubmit;

    /**
     * Cached field texts, kept current by the text watchers. They start as empty strings so the
     * equals checks on submit never meet null.
     */
    private String currentPwd = "";
    private String newPwd = "";
    private String confirmPwd = "";

    private ModifyPwdPresenter modifyPwdPresenter;
    /**
     * Any single character in the CJK unified ideographs range rejects the password.
     */
    private Pattern pattern1 = Pattern.compile("[\u4e00-\u9fa5]"); //汉字
    private Pattern pattern2 = Pattern.compile("[0-9]"); //数字
    private Pattern pattern3 = Pattern.compile("[a-zA-Z]"); //字母
    /**
     * Because \w covers letters, digits and underscore, an underscore does not count as a special
     * character.
     */
    private Pattern pattern4 = Pattern.compile("[^\\w\\s]+"); //特殊字符
    private Pattern pattern5 = Pattern.compile("\\s"); //空格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login_modify_pwd);
        modifyPwdPresenter = new ModifyPwdPresenter(this, this);
        initView();
        initListener();
    }

    private void initView() {
        ivTitleLeft = getView(R.id.iv_title_left);
        etCurrentPwd = getView(R.id.et_current_pwd);
        etNewPwd = getView(R.id.et_new_pwd);
        etConfirmPwd = getView(R.id.et_confirm_pwd);

        ivDeleteCurrent = getView(R.id.iv_delete_current);
        ivDeleteNew = getView(R.id.iv_delete_new);
        ivDeleteConfirm = getView(R.id.iv_delete_confirm);

        btnSubmit = getView(R.id.btn_submit);
    }

    /**
     * Generic wrapper so each field is assigned without an explicit cast; a view of the wrong type
     * fails with ClassCastException at the assignment.
     */
    private <T extends View> T getView(@IdRes int resId) {
        return findViewById(resId);
    }

    private void initListener() {
        ivTitleLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        etCurrentPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher refreshes its cached string, toggles its clear icon, then rechecks
                // whether submit may be enabled.
                currentPwd = etCurrentPwd.getText().toString();
                if (!TextUtils.isEmpty(currentPwd)) {
                    ivDeleteCurrent.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteCurrent.setVisibility(View.GONE);
                }
                ifSubmitClickable();
            }
        });

        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPwd = etNewPwd.getText().toString();
                if (!TextUtils.isEmpty(newPwd)) {
                    ivDeleteNew.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteNew.setVisibility(View.GONE);
                }
                ifSubmitClickable();
            }
        });

        etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPwd = etConfirmPwd.getText().toString();
                if (!TextUtils.isEmpty(confirmPwd)) {
                    ivDeleteConfirm.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteConfirm.setVisibility(View.GONE);
                }
                ifSubmitClickable();
            }
        });

        ivDeleteCurrent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Setting empty text fires the watcher above, which hides the icon and disables
                // submit; no extra work is needed here.
                etCurrentPwd.setText("");
            }
        });

        ivDeleteNew.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                etNewPwd.setText("");
            }
        });

        ivDeleteConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                etConfirmPwd.setText("");
            }
        });

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The new password is checked first and && short-circuits, so at most one format
                // toast appears per click. The current password gets no format check, only the
                // non-empty check that gates the button.
                if (checkPwd(newPwd) && checkPwd(confirmPwd)) {
                    // Mismatch is reported before sameness with the old password. For example, new
                    // "abc12345" with confirmation "abc12346" toasts the mismatch even if the
                    // current password is also "abc12345".
                    if (!newPwd.equals(confirmPwd)) {//新密码和确认密码不一致、
                        showShortToast(getResources().getString(R.string.login_new_pwd_differ));
                    } else if (currentPwd.equals(newPwd)) {//新密码和旧密码相同
                        showShortToast(getResources().getString(R.string.login_same_with_old_pwd));
                    } else {
                        modifyPwdPresenter.requestModifyPwd(
                                LoginModifyPwdActivity.this
                                , currentPwd
                                , newPwd);
                    }
                }
            }
        });
    }

    /**
     * 是否可以点击submit按钮
     */
    private void ifSubmitClickable() {
        // Only emptiness decides clickability; format rules are checked on click.
        if (TextUtils.isEmpty(currentPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            btnSubmit.setCanClick(false);
        } else {
            btnSubmit.setCanClick(true);
        }
    }

    /**
     * 验证密码格式
     *
     * @param pwd 密码
     */
    private boolean checkPwd(String pwd) {
        // Rules apply in order: non-empty, length 8 to 20 UTF-16 units, no CJK character, no
        // whitespace, then at least two of the kinds digit, letter and special. For example,
        // "abc12345" passes, "abc 1234" fails on whitespace, and "abcdefgh" and "abcd_efg" both
        // fail the final rule.
        if (TextUtils.isEmpty(pwd)) {
            showShortToast(getResources().getString(R.string.login_hint_pwd_empty));
            return false;
        } else if (pwd.length() < 8 || pwd.length() > 20) {
            showShortToast(getResources().getString(R.string.login_hint_register_pwd1));
            return false;
        } else {
            Matcher matcher1 = pattern1.matcher(pwd);
            Matcher matcher2 = pattern2.matcher(pwd);
            Matcher matcher3 = pattern3.matcher(pwd);
            Matcher matcher4 = pattern4.matcher(pwd);
            Matcher matcher5 = pattern5.matcher(pwd);
            if (matcher1.find()) {
                showShortToast(getResources().getString(R.string.login_hint_register_pwd2));
                return false;
            } else if (matcher5.find()) {
                showShortToast(getResources().getString(R.string.login_hint_register_pwd3));
                return false;
            } else if (matcher2.find(0) && matcher3.find(0)) {//数字字母
                return true;
            } else if (matcher2.find(0) && matcher4.find(0)) {// 数字特殊字符
                return true;
            } else if (matcher3.find(0) && matcher4.find(0)) {//字母特殊字符
                return true;
            } else if (matcher2.find(0) && matcher3.find(0) && matcher4.find(0)) {//数字字母特殊字符
                return true;
            } else {
                showShortToast(getResources().getString(R.string.login_hint_register_pwd4));
                return false;
            }
        }
    }

    @Override
    public void hintModifySuccess() {
        showShortToast(getResources().getString(R.string.login_modify_pwd_success_hint));
        // Local login state is cleared before BLComponent is notified, so the logout is recorded
        // even if the asynchronous call fails.
        SpUserInfo.getInstance().cleanUserInfo(this);//清除用户登录状态
        CC.obtainBuilder("BLComponent").setContext(this).setActionName("actionAfterLogoutSuccess").build().callAsync();
        finish();
    }

    @Override
    public void hintMsg(String msg) {
        // Displays messages from the presenter unchanged; empty ones are skipped by
        // showShortToast.
        showShortToast(msg);
    }
}
