package cn.com.ixrarex.bailianmobile.quickhome.component;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head1RecyclerViewFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.QuickHomeActivity;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.utils.YKJumpUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * quickhome 组件：宿主经 CC 打开门店首页；发现页经 CC 选收货地址，结果回给调用方
 */
@RunWith(RobolectricTestRunner.class)
public class QhComponentTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        QhAppContext.setAddress("31.2304", "121.4597", "上海市静安区南京西路 1000 号");
        RuntimeEnvironment.getApplication().getSharedPreferences("qh_cache", 0).edit().clear().commit();
    }

    @Test
    public void navigateShoppingPageOpensTheStoreHome() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult result = CC.obtainBuilder("quickhome").setActionName("navigateShoppingPage").setContext(caller)
                .setParams(new JSONObject().put("storeCode", "S001").put("storeType", "2010")).build().call();
        assertTrue(result.toString(), result.isSuccess());

        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(QuickHomeActivity.class.getName(), next.getComponent().getClassName());
        QuickHomeActivity home = Robolectric.buildActivity(QuickHomeActivity.class, next).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_module) instanceof Head1RecyclerViewFragment);
        // 购物页模式只在这次打开的门店首页里
        assertTrue(QhAppContext.isShoppingPage());
        QhAppContext.setShoppingPage(false);
    }

    @Test
    public void locationAnswersTheSavedAddressTheMemberPicks() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        try {
            final CCResult[] answer = new CCResult[1];
            YKJumpUtil.jump2Location(caller, (cc, result) -> answer[0] = result);
            Intent next = shadowOf(caller).getNextStartedActivity();
            assertEquals(QhSelectAddressActivity.class.getName(), next.getComponent().getClassName());

            QhSelectAddressActivity select = Robolectric.buildActivity(QhSelectAddressActivity.class, next).setup().get();
            final RecyclerView list = select.findViewById(R.id.rv_address_list);
            waitFor(() -> {
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list.findViewById(R.id.ll_addr) != null;
            });
            // 回给调用方的是点中的这条地址（省市区与详细地址连在一起）
            String shown = ((TextView) list.findViewById(R.id.address)).getText().toString();
            singleClick(list.findViewById(R.id.ll_addr));
            waitFor(() -> answer[0] != null);
            assertTrue(answer[0].toString(), answer[0].isSuccess());
            String address = answer[0].getDataItem("userAddr");
            assertTrue(address, address.contains("号"));
            assertEquals(shown.replace(" ", ""), address.replace(" ", ""));
            assertTrue(select.isFinishing());
        } finally {
            SpUserInfo.getInstance().cleanUserInfo(caller);
        }
    }
}
