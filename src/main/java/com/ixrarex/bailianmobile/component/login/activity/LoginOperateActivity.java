/*
 * Hosts the login flow's screens (password login, fast login, register, forgotten password,
 * account binding) as fragments in one content area. It switches between them by hiding and
 * showing, and keeps the title bar in step. The intent's "tagFragment" picks the first screen, and
 * its "params" JSON configures the activity and is passed on to every fragment. It also acts as
 * the listener for the security-check dialog. On destroy, if a "callId" was given, it reports the
 * login result from stored user info and service config back to the CC caller.
 */
package com.ixrarex.bailianmobile.component.login.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.ServiceCfg;
import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.AccountBindFragment;
import com.ixrarex.bailianmobile.component.login.fragment.FastLoginFragment;
import com.ixrarex.bailianmobile.component.login.fragment.ForgetPwdFragment;
import com.ixrarex.bailianmobile.component.login.fragment.LoginFragment;
import com.ixrarex.bailianmobile.component.login.fragment.RegisterFragment;
import com.ixrarex.bailianmobile.component.login.presenter.GetServiceCfgPresenter;
import com.ixrarex.bailianmobile.component.login.security.LoginSecurityDialog;
import com.ixrarex.bailianmobile.component.login.security.OnSecurityListener;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageManager;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * <p>
 *     登录操作界面
 * </p>
 *
 */
public class LoginOperateActivity extends AppCompatActivity implements OnSecurityListener {
    /**
     * Title-bar views bound in initView; setCurrentTitleView changes their text and visibility
     * whenever currentTag changes.
     */
    private ImageView ivLeftBack;
    private ImageView ivLeftCancel;
    private TextView tvTitleCenter;
    private TextView tvTitleRight;
    private TextView tvBltLogin;
    /**
     * CC call id from the intent; when non-empty, onDestroy answers that call with a success or
     * error result.
     */
    private String callId;
    /**
     * Shared Bundle handed to every fragment's newInstance; it holds "params" only when the intent
     * carried a non-trivial params string.
     */
    private Bundle arguments;
    /**
     * currentTag is the tag of the fragment now shown; preTag is the one shown before it and is
     * the target of the back arrow.
     */
    private String currentTag;
    private String preTag;
    /**
     * Every tag this activity can create; hideOtherFragmentsByTag and clearFragments walk this
     * list, so a new screen needs its tag added here.
     */
    private String[] fragmentTags = {"login", "fast_login", "register", "forget_pwd", "bind_afb"};

    private LoginSecurityDialog dialog;  //登录验证框
    /**
     * Defaults to "000" and is replaced by "serialNumber" from the params JSON when present.
     */
    public String serialNumber = "000";
    /**
     * Exit animation resource from params; 0 means none, and onBackPressed then keeps the default
     * transition.
     */
    private int exitAnimId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window secure, so its content is kept out of screenshots and
        // non-secure displays while credentials are entered.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login_operate);

        // initView must run first because initVariables hides tvBltLogin and, through
        // showFragmentByTag, sets title views.
        initView();
        initVariables();
        initListener();
    }

    private void initView() {
        ivLeftBack = (ImageView) findViewById(R.id.iv_left_back);
        ivLeftCancel = (ImageView) findViewById(R.id.iv_left_cancel);
        tvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        tvBltLogin = (TextView) findViewById(R.id.tv_blt_login);
    }

    private void setCurrentTitleView() {
        // Each screen sets its own title text, right-hand action and left icon; the right action's
        // text matches what the tvTitleRight click handler does for that tag.
        switch (currentTag) {
            case "login":
                tvTitleCenter.setText("");
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText(getResources().getString(R.string.login_fast_register));

                ivLeftBack.setVisibility(View.GONE);
                ivLeftCancel.setVisibility(View.VISIBLE);
                break;
            case "fast_login":
                tvTitleCenter.setText("");
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText(getResources().getString(R.string.login_fast_register));

                ivLeftBack.setVisibility(View.GONE);
                ivLeftCancel.setVisibility(View.VISIBLE);
                break;
            case "register":
                tvTitleCenter.setText(getResources().getString(R.string.login_fast_register));
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText(getResources().getString(R.string.login_had_acc));

                ivLeftBack.setVisibility(View.GONE);
                ivLeftCancel.setVisibility(View.VISIBLE);
                break;
            case "forget_pwd":
                tvTitleCenter.setText(getResources().getString(R.string.login_forget_pwd));
                tvTitleRight.setVisibility(View.GONE);

                ivLeftCancel.setVisibility(View.GONE);
                ivLeftBack.setVisibility(View.VISIBLE);
                ivLeftCancel.setVisibility(View.VISIBLE);
                break;
            case "bind_afb":
                tvTitleCenter.setText(getResources().getString(R.string.login_joint_login));
                tvTitleRight.setVisibility(View.GONE);

                ivLeftBack.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initListener() {
        ivLeftBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // preTag is empty until a second screen has been shown, so the back arrow falls
                // back to the password login screen.
                showFragmentByTag(TextUtils.isEmpty(preTag) ? "login" : preTag);
            }
        });

        ivLeftCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        tvTitleRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The right-hand title action toggles login and register. On other screens it is
                // hidden and does nothing.
                if ("login".equals(currentTag) || "fast_login".equals(currentTag)) {
                    showFragmentByTag("register");
                } else if ("register".equals(currentTag)) {
                    showFragmentByTag("login");
                }
            }
        });

        tvBltLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JSONObject params = new JSONObject();
                try {
                    // Opens the card-login H5 page through the CC "WebComponent" asynchronously;
                    // the URL is the configured H5 base plus the "#/memberCard/cardLogin" route,
                    // and a failure is only logged.
                    params.put("url", NetworkConfig.getH5Url()+"#/memberCard/cardLogin");
                    CC.obtainBuilder("WebComponent").setContext(LoginOperateActivity.this).setActionName("startWeb").setParams(params).build().callAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initVariables() {
        callId = getIntent().getStringExtra("callId");
        String tagFragment = getIntent().getStringExtra("tagFragment");
        String params = getIntent().getStringExtra("params");

        try {
            // A params string of two characters or fewer, such as "{}", carries no keys, so JSON
            // parsing and forwarding to fragments are skipped.
            if(!TextUtils.isEmpty(params) && params.length()>2){
                JSONObject objectParam = new JSONObject(params);
                // optBoolean gives false when "hideCardLogin" is absent, so the card-login entry
                // stays visible by default.
                if(objectParam.optBoolean("hideCardLogin")){
                    tvBltLogin.setVisibility(View.GONE);
                }
                if(objectParam.has("exitAnimId")){
                    this.exitAnimId = objectParam.optInt("exitAnimId");
                }
                if(objectParam.has("serialNumber")){
                    this.serialNumber = objectParam.optString("serialNumber");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same length check as above decides whether fragments receive "params"; if parsing
        // failed, the raw string is still forwarded.
        arguments = new Bundle();
        if(!TextUtils.isEmpty(params) && params.length()>2){
            arguments.putString("params", params);
        }

        if (TextUtils.isEmpty(tagFragment)) {
            showFragmentByTag("login");
        } else {
            showFragmentByTag(tagFragment);
        }
    }

    /**
     * 根据TAG显示屏幕采用隐藏/显示的方式
     *
     * @param tag
     */
    public void showFragmentByTag(String tag) {
        // Tags must be updated before setCurrentTitleView, which reads currentTag; e.g. going from
        // "login" to "register" leaves preTag "login" and currentTag "register".
        setPreCurrentTag(tag);
        setCurrentTitleView();
        // Fragments are looked up by tag, so each screen is created once and then reused with its
        // state kept while hidden.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            if (TextUtils.equals(tag, "login")) {
                fragment = LoginFragment.newInstance(arguments);
            } else if (TextUtils.equals(tag, "fast_login")) {
                fragment = FastLoginFragment.newInstance(arguments);
            } else if (TextUtils.equals(tag, "register")) {
                fragment = RegisterFragment.newInstance(arguments);
            } else if (TextUtils.equals(tag, "forget_pwd")) {
                fragment = ForgetPwdFragment.newInstance(arguments);
            } else if (TextUtils.equals(tag, "bind_afb")) {
                fragment = AccountBindFragment.newInstance(arguments);
            }
            // Added without addToBackStack, so the system back key does not step between screens;
            // it goes to onBackPressed and leaves the activity.
            FragmentTransaction transactionF = getSupportFragmentManager().beginTransaction();
            transactionF.add(R.id.flt_content, fragment, tag);
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, at the cost of the change not being restored.
            transactionF.commitAllowingStateLoss();
        } else {
            // A reused fragment gets doKeyboard before it is shown again; a new fragment is only
            // added.
            if (TextUtils.equals(tag, "login")) {
                ((LoginFragment) fragment).doKeyboard();
            } else if (TextUtils.equals(tag, "fast_login")) {
                ((FastLoginFragment) fragment).doKeyboard();
            } else if (TextUtils.equals(tag, "register")) {
                ((RegisterFragment) fragment).doKeyboard();
            } else if (TextUtils.equals(tag, "forget_pwd")) {
                ((ForgetPwdFragment) fragment).doKeyboard();
            } else if (TextUtils.equals(tag, "bind_afb")) {
                ((AccountBindFragment) fragment).doKeyboard();
            }
            FragmentTransaction transactionS = getSupportFragmentManager().beginTransaction();
            transactionS.show(fragment);
            transactionS.commitAllowingStateLoss();
        }
        // Runs after the show or add so exactly one tagged fragment is left visible.
        hideOtherFragmentsByTag(tag);
    }

    /**
     * 隐藏其他Fragment
     *
     * @param tag
     */
    private void hideOtherFragmentsByTag(String tag) {
        // Each tag other than the target is looked up, and any existing fragment is hidden in its
        // own transaction; tags never created are skipped.
        for (String value : fragmentTags) {
            if (!value.equals(tag)) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(value);
                if (fragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(fragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * 清除所有Fragment
     */
    private void clearFragments() {
        // Called from onDestroy, so commitAllowingStateLoss is needed because the state has
        // already been saved by then.
        for (String fragmentTag : fragmentTags) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 记录前一页的TAG
     *
     * @param currentTag
     */
    private void setPreCurrentTag(String currentTag) {
        // The first call finds currentTag null and leaves preTag unset, which is why the back
        // arrow needs its "login" fallback.
        if (!TextUtils.isEmpty(this.currentTag)) {
            this.preTag = this.currentTag;
        }
        this.currentTag = currentTag;
    }

    @Override
    public void onBackPressed() {
        // No fragment is on the back stack, so super.onBackPressed finishes the activity; the
        // override below then replaces the exit animation.
        super.onBackPressed();
        if(this.exitAnimId!=0){
            overridePendingTransition(R.anim.login_activity_motionless, this.exitAnimId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //为了确保是停用安全验证
        onCheckCancel();
        // Any pending security dialog is dismissed and its notify listener cleared before the
        // fragments are removed and the caller is answered.
        clearFragments();
        if (!TextUtils.isEmpty(callId)) {
            resultToCC(callId);
        }
    }

    private void resultToCC(String callId) {
        // Login counts as complete only when both user info and service config are stored; if
        // either is missing, the CC caller gets an error result.
        if (SpUserInfo.getInstance().getUserInfo(this) == null || SpServiceCfg.getInstance().getServiceCfg(this) == null) {
            CC.sendCCResult(callId, CCResult.error());
        } else {
            successToCC(callId);
        }
    }

    /**
     * Builds the success payload: "isLogin" true plus the service config and user info, each as a
     * Gson JSON string nested in the result object.
     */
    private void successToCC(String callId) {
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(this);
        ServiceCfg serviceCfg = SpServiceCfg.getInstance().getServiceCfg(this);
        try {
            JSONObject object = new JSONObject();
            object.put("isLogin", true);
            object.put("serviceCfg", new Gson().toJson(serviceCfg));
            object.put("userInfo", new Gson().toJson(userInfo));
            CC.sendCCResult(callId, CCResult.success(object));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the JSON still answers the call, so the caller is never
            // left waiting.
            CC.sendCCResult(callId, CCResult.error());
        }
    }

    //安全验证回调
    @Override
    public void onSecurityCheck(String verifyJumpUrl) {
        // An empty jump URL means no verification is needed and no dialog is shown; the dialog is
        // created once and reused for later checks.
        if (!TextUtils.isEmpty(verifyJumpUrl)) {
            if (dialog == null) {
                dialog = new LoginSecurityDialog(this);
                dialog.setOwnerActivity(this);
            }
            dialog.showDialog(verifyJumpUrl);
        }
    }

    //关闭安全验证窗口
    @Override
    public void onCheckCancel() {
        // The notify listener is cleared whether or not the dialog is open, so no further messages
        // reach this screen.
        NotifyMessageManager.getInstance().setListener(null);
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCheckSuccess(String result) {
        try {
            // The verified result string is parsed as UserInfo and saved, and a service-config
            // request is then made with it; the stored values are what resultToCC checks later.
            UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
            SpUserInfo.getInstance().saveUserInfo(getApplicationContext(), userInfo);
            GetServiceCfgPresenter presenter = new GetServiceCfgPresenter(getApplicationContext());
            presenter.requestGetServiceCfg(userInfo, GetServiceCfgPresenter.CODE_DEFAULT);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Runs even if parsing or saving threw, so the activity always closes after a successful
        // check.
        onBackPressed();
    }
}
