package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.media.AudioManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity.ScInputCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode.ScScanCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.amap.api.location.AMapLocationClient;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 扫码购：定位到门店，扫到或输入的条码加入该门店的扫码购购物车
 */
@RunWith(RobolectricTestRunner.class)
public class ScScanCodeTest {

    /** 一刻便利 南京西路店（S001）门口 */
    static final String AT_S001 = "31.2304,121.4597";

    /**
     * Built fresh for every test by setUp, and only once the store lookup has finished.
     */
    ScScanCodeActivity scan;

    @Before
    public void setUp() throws Exception {
        // The server is started before it is reset so that each test begins from the same seeded
        // data, whichever test ran first.
        StandInServer.start();
        StandInServer.reset();
        // The location client reads this property, so the page places the member at the door of
        // store S001 without a real fix.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, AT_S001);
        // The scan page needs the camera, and without the grant it would not get as far as the
        // store lookup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 手机静音：扫到时只振动，不放提示音
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // 扫码购先要登录
        UserInfo user = new UserInfo();
        // These member fields must be saved before the activity is built, because the page reads
        // the login when it starts; the cart key S001-100001 used below joins the store code with
        // this member_id.
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user);
        // setup() runs create, start and resume, so the page's location and store requests are
        // already sent when it returns.
        scan = Robolectric.buildActivity(ScScanCodeActivity.class).setup().get();
        TextView store = scan.findViewById(R.id.tv_store_name);
        // Every test depends on the store being known, because a code is checked against the
        // store's goods only after this.
        waitFor(() -> "一刻便利 南京西路店".equals(store.getText().toString()));
    }

    @After
    public void tearDown() {
        // Both the location property and the saved login are process-wide, so they are removed to
        // keep them out of the next test.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    /** 点击：OnSingleClickListener 的防连点窗口（500 ms，全部监听共用）过去之后 */
    static void tap(View view) throws Exception {
        // The 600 ms sleep is 100 ms longer than the 500 ms window, so a click that comes straight
        // after an earlier one on any listener is not swallowed.
        Thread.sleep(600);
        view.performClick();
    }

    /** 在输入条码页输入条码，回到扫码页加入购物车 */
    static void typeCode(ScScanCodeActivity scan, String code) throws Exception {
        // Clicking tv_input_code only records the start of the input page; Robolectric does not
        // launch it.
        tap(scan.findViewById(R.id.tv_input_code));
        // This consumes the recorded start, so a second call would see nothing for this click.
        Intent input = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(ScInputCodeActivity.class.getName(), input.getComponent().getClassName());
        // The input page is built from the very intent the scan page sent, so any extras it reads
        // are the real ones.
        ScInputCodeActivity activity = Robolectric.buildActivity(ScInputCodeActivity.class, input).setup().get();
        ((EditText) activity.findViewById(R.id.edit)).setText(code);
        tap(activity.findViewById(R.id.confirm));
        // Passing back the intent that was started lets the scan page match the result to its own
        // request, as if the input page had closed.
        shadowOf(scan).receiveResult(input, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    @Test
    public void typedCodeBecomesALineOfTheStoresScanCart() throws Exception {
        // A code that the seeded data lists for S001, so it is accepted and makes one line with
        // quantity 1.
        typeCode(scan, "869000000003");
        TextView num = scan.findViewById(R.id.tv_cart_num);
        waitFor(() -> num.getVisibility() == View.VISIBLE);
        assertEquals("1", num.getText().toString());
        // The server-side cart must match the badge: one line under the key made from store S001
        // and member 100001.
        assertEquals(1, StandInServer.data().getJSONObject("scanCarts").getJSONObject("S001-100001").getJSONArray("lines").length());
    }

    @Test
    public void codesOfOtherStoresOrUnknownAreNotAdded() throws Exception {
        // The rejection toast for this code shows that it is known but not stocked by S001.
        typeCode(scan, "869000000001");
        waitFor(() -> "该商品不是本店商品".equals(ShadowToast.getTextOfLatestToast()));
        // A code with no match at all gives a different toast, so the two failures are reported
        // apart.
        typeCode(scan, "123");
        waitFor(() -> "未找到该商品".equals(ShadowToast.getTextOfLatestToast()));
        // Neither code was added, so the badge stays hidden rather than showing 0.
        assertEquals(View.GONE, scan.findViewById(R.id.tv_cart_num).getVisibility());
    }

    /** 购物车弹窗：加一件、删掉（左滑出的删除），扫码页的件数跟着变 */
    @Test
    public void cartDialogChangesCountAndDeletesALine() throws Exception {
        typeCode(scan, "869000000003");
        TextView num = scan.findViewById(R.id.tv_cart_num);
        waitFor(() -> num.getVisibility() == View.VISIBLE);
        // Clicking rl_cart only queues the dialog, and the idle below runs the fragment
        // transaction.
        tap(scan.findViewById(R.id.rl_cart));
        shadowOf(Looper.getMainLooper()).idle();
        // The cart dialog is the first child fragment of the page's first fragment, so this path
        // depends on both lists having the wanted fragment at index 0.
        View dialog = scan.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = dialog.findViewById(R.id.list);
        // Nothing has laid the RecyclerView out in the test, so it is measured and laid out at
        // 1080 by 3000 px here to bind its rows; without this findViewById finds no row buttons.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // The single line has only one btn_plus, so this raises that line from 1 to 2.
        list.findViewById(R.id.btn_plus).performClick();
        // Fetched once here; both the quantity check and the final length check read through this
        // reference.
        JSONArray lines = StandInServer.data().getJSONObject("scanCarts").getJSONObject("S001-100001").getJSONArray("lines");
        // The badge sums quantities, so it changes from 1 to 2 only when the server's reply has
        // come back.
        waitFor(() -> "2".equals(num.getText().toString()));
        assertEquals(2, lines.getJSONObject(0).getInt("quantity"));

        // Laid out again because the count change rebinds the row, and the new row views are only
        // found after a pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // tv_right_view is clicked directly, with no swipe, so this only needs the view to be
        // bound.
        list.findViewById(R.id.tv_right_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 确认删除
        DialogFragment confirm = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag(QhMessageDialog.class.getSimpleName());
        // tv_cancel is the button in this dialog that goes on with the delete, which the wait
        // below confirms.
        confirm.getView().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> num.getVisibility() == View.GONE);
        // With the only line gone the server array is empty and the badge is hidden, not set to 0.
        assertEquals(0, lines.length());
    }
}
