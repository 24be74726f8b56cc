/*
 * Opens pages through the CC component WebComponent and checks that BLWebActivity loads the given
 * URL under the given title. Pages reach native code by calling the method call on the bridge
 * object that the web view registers, and callFromPage reaches that object by reflection. Bridge
 * calls are run to completion by idling the main looper before asserting. Runtime permission
 * prompts are answered by feeding a result back to the activity, which shows how the page's file
 * chooser is answered.
 */
package com.yk.webcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.ixrarex.weblib.bljsbridge.BridgeWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebComponentTest {

    private BLWebActivity open(String url, String title) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Parameters go in one by one with addParam rather than as a single JSONObject.
        CCResult result = CC.obtainBuilder("WebComponent").setContext(caller).setActionName("startWeb")
                .addParam("url", url).addParam("title", title).build().call();
        assertTrue(result.isSuccess());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BLWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BLWebActivity.class, intent).setup().get();
    }

    /** 网页经 JS 桥调用原生方法 */
    private void callFromPage(BLWebActivity page, String function, String params) throws Exception {
        // The bridge is the JavaScript interface the web view registered under BRIDGE_NAME. Its
        // call method takes the function name, the JSON parameters and a callback id, here cb1.
        Object bridge = shadowOf((BridgeWebView) page.findViewById(R.id.web)).getJavascriptInterface(BridgeWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        // The object's class need not be public, and invoking a public method of a non-public
        // class from another package throws IllegalAccessException unless setAccessible is set.
        call.setAccessible(true);
        call.invoke(bridge, function, params, "cb1");
        // Runs what the bridge posted to the main thread so its effect is visible to the
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startWebOpensThePageUnderItsTitleBar() throws Exception {
        BLWebActivity page = open("https://h5.shop.example/#/yikeComment?orderNo=O1", "评价晒单");

        // The URL is loaded exactly as given, hash route and query included.
        assertEquals("https://h5.shop.example/#/yikeComment?orderNo=O1",
                shadowOf((BridgeWebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("评价晒单", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());

        // 网页设置了资讯时，「更多」弹出它而不是回首页
        callFromPage(page, "BLMyComment#setPopDownInfo", "{\"deployName\":\"我的评价\",\"jumpType\":\"14\"}");
        page.findViewById(R.id.tv_web_more).performClick();
        ShadowLooper.idleMainLooper();
        // The popup is read from the application's shadow, which records the last PopupWindow
        // shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("我的评价", ((TextView) popup.getContentView().findViewById(R.id.comment_tv_name)).getText().toString());
    }

    @Test
    public void rechargePageKeepsItsTitleAndShowsThePageInfoInTheBar() throws Exception {
        BLWebActivity page = open("https://h5.shop.example/#/recharge", "话费充值");
        TextView title = page.findViewById(R.id.tv_web_title);
        TextView more = page.findViewById(R.id.tv_web_more);

        callFromPage(page, "BLMyComment#setPopDownInfo", "{\"deployName\":\"充值记录\"}");
        // A page title set afterwards must not replace the title passed to startWeb.
        page.setTitle("网页标题");

        assertEquals("话费充值", title.getText().toString());
        assertEquals("充值记录", more.getText().toString());
    }

    /** 用户回答系统的权限对话框 */
    private void answerPermission(BLWebActivity page, int grantResult) {
        // The activity's permission request shows up as an activity started for a result, and this
        // takes the next one waiting.
        Intent prompt = shadowOf(page).getNextStartedActivityForResult().intent;
        // The answer repeats the permission names from the prompt and carries one result, so it
        // fits a prompt for a single permission.
        shadowOf(page).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grantResult}));
    }

    @Test
    public void fileInputIsAnsweredWhenTheUserDeniesTheCamera() {
        BLWebActivity page = open("https://h5.shop.example/#/yikeComment?orderNo=O1", "评价晒单");
        // Answering the storage prompt takes it off the queue, so the camera prompt is the next
        // one read below.
        answerPermission(page, PackageManager.PERMISSION_GRANTED); // 打开时的存储权限
        BridgeWebView web = page.findViewById(R.id.web);
        List<Uri[]> answers = new ArrayList<>();

        // 网页的 <input type=file> 先问相机权限，用户作答前网页等着
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        ShadowLooper.idleMainLooper();
        assertTrue(answers.isEmpty());

        answerPermission(page, PackageManager.PERMISSION_DENIED);
        assertEquals(1, answers.size());
        // After the camera is refused, the page gets exactly one answer, null, meaning no file was
        // chosen.
        assertNull(answers.get(0));
    }
}
