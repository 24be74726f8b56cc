/*
 * Gives account login tests a fresh server and a logged-out app, and drives the login screens from
 * a plain caller activity. Each test resets StandInServer data, clears the stored user info and
 * service config, and then creates the caller. call() fires a LoginComponent action through CC.
 * start() takes the activity that action launched from the caller's shadow and builds it.
 * fragment() idles the main looper so delayed screen work is done before text() types into the
 * fields. waitFor() spins the looper until a condition holds. setPassword must run before a login
 * request reaches the server, because the server checks against the hash stored there.
 */
package com.ixrarex.bailianmobile.component.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.util.CryptoUtil;

import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Starts the stand-in with no one logged in, and drives the account login screens.
 */
public abstract class AccountTestBase {

    /**
     * Both the stored password hash in setPassword and the account typed in passwordLogin are
     * keyed on this number, so they always match.
     */
    static final String PHONE = "13800000000";
    static final String TOKEN = "mt-100001-seed";

    /**
     * Serves as the CC context; start(Activity, Class) reads the screens launched from it back out
     * of its shadow.
     */
    Activity caller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // reset comes after start so that data left by an earlier test is replaced before this
        // test writes to StandInServer.data().
        StandInServer.reset();
        // Both are singletons that outlive a single test, so they are cleared here to make every
        // test begin logged out with no saved service settings.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        SpServiceCfg.getInstance().cleanServiceCfg(RuntimeEnvironment.getApplication());
        caller = Robolectric.setupActivity(Activity.class);
    }

    /**
     * 登录状态在单例里，留给后面的测试的是未登录
     */
    @After
    public void tearDown() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    /**
     * 用密码登录种子会员
     */
    void login() throws Exception {
        // The hash must be on the server before the login request is sent, so it is stored before
        // the screen is even opened.
        setPassword("Abc123456!");
        // The returned reference is ignored because success is judged by the login screen
        // finishing, not by the component result.
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        passwordLogin(activity, "Abc123456!");
        // The screen finishes itself once login succeeds, so isFinishing is the completion signal;
        // a failed login ends in the waitFor timeout with the latest toast in its message.
        waitFor(activity::isFinishing);
    }

    void passwordLogin(LoginOperateActivity activity, String password) throws Exception {
        // fragment() runs the screen's delayed prefill first, so that prefill cannot overwrite the
        // account typed below.
        View login = fragment(activity, "login");
        text(login, R.id.et_login_member, PHONE);
        text(login, R.id.et_login_pwd, password);
        text(login, R.id.input_image_code, "a1b2");
        login.findViewById(R.id.btn_login).performClick();
    }

    static void setPassword(String password) throws Exception {
        // The whole loginPasswords object is replaced, so afterwards only PHONE has a password,
        // stored as the CryptoUtil.genMD5Str hash.
        StandInServer.data().put("loginPasswords", new JSONObject().put(PHONE, CryptoUtil.genMD5Str(password)));
    }

    /**
     * 等短信验证码发出，返回它
     */
    static String sentCode(String phone) throws Exception {
        // Both levels are checked because loginCodes does not exist until the first code is sent,
        // and getJSONObject throws on a missing key.
        waitFor(() -> StandInServer.data().has("loginCodes") && StandInServer.data().getJSONObject("loginCodes").has(phone));
        return StandInServer.data().getJSONObject("loginCodes").getString(phone);
    }

    AtomicReference<CCResult> call(String action) {
        final AtomicReference<CCResult> result = new AtomicReference<>();
        // callAsync returns at once, so the reference stays null until onResult runs; callers that
        // need the result must poll it, for example with waitFor.
        CC.obtainBuilder("LoginComponent").setContext(caller).setActionName(action).build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult ccResult) {
                        result.set(ccResult);
                    }
                });
        return result;
    }

    <T extends Activity> ActivityController<T> start(Class<T> type) {
        return start(caller, type);
    }

    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // getNextStartedActivity removes the oldest recorded launch. If nothing was launched it
        // returns null and the next line fails with a NullPointerException rather than an
        // assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent so that it gets the same extras, and setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * 页面的延时任务（500 ms 后聚焦、填入上次的账号）跑完再输入
     */
    static View fragment(LoginOperateActivity activity, String tag) {
        // idleFor moves the looper clock one second ahead and runs every task that falls due,
        // which covers the 500 ms task. If no fragment has the tag, the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Throws ClassCastException if the view with this id is not a LoginCustomEditText.
     */
    static void text(View parent, int id, String text) {
        ((LoginCustomEditText) parent.findViewById(id)).setText(text);
    }

    /**
     * 主线程空转到条件成立，网络回调和延时任务都在主线程
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 30 s limit is wall-clock time. Each pass also moves the looper clock 100 ms ahead,
        // so delayed tasks run long before real time would reach them.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives threads other than the main one time to run between
            // passes.
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                // The latest toast is included so that a failure shows what the screen last told
                // the user.
                throw new AssertionError("timed out, last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
