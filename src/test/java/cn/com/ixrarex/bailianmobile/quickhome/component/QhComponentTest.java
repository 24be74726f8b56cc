/*
 * Calls the quickhome component through CC, the way other modules do, and follows each started
 * intent into the activity it opens. navigateShoppingPage opens QuickHomeActivity.
 * YKJumpUtil.jump2Location opens the address picker and answers its callback with the address
 * picked. ykDiscountGoodsList opens the promotion goods page. setUp resets StandInServer, points
 * NetworkConfig at "prd", sets a current address and empties the qh_cache preferences so cached
 * templates do not leak between tests. tearDown logs out any member a test saved.
 */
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
import cn.com.ixrarex.bailianmobile.quickhome.activity.YkFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head1RecyclerViewFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.QuickHomeActivity;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.google.gson.Gson;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * quickhome 组件：宿主经 CC 打开门店首页；发现页经 CC 选收货地址，结果回给调用方；购物车经 CC 打开促销商品列表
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

    @After
    public void tearDown() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void navigateShoppingPageOpensTheStoreHome() throws Exception {
        // The caller activity's shadow records the intent the component starts, which is how the
        // opened page is found.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult result = CC.obtainBuilder("quickhome").setActionName("navigateShoppingPage").setContext(caller)
                .setParams(new JSONObject().put("storeCode", "S001").put("storeType", "2010")).build().call();
        // Passing result.toString() as the message puts the component's error into any failure.
        assertTrue(result.toString(), result.isSuccess());

        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(QuickHomeActivity.class.getName(), next.getComponent().getClassName());
        QuickHomeActivity home = Robolectric.buildActivity(QuickHomeActivity.class, next).setup().get();
        // The store home picks its fragment only after the template loads, so the test waits for
        // Head1RecyclerViewFragment, the fragment S001's template gives.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_module) instanceof Head1RecyclerViewFragment);
        // 购物页模式只在这次打开的门店首页里
        assertTrue(QhAppContext.isShoppingPage());
        // The shopping-page flag is static state in QhAppContext. It is turned off here so later
        // tests do not open in shopping-page mode.
        QhAppContext.setShoppingPage(false);
    }

    @Test
    public void locationAnswersTheSavedAddressTheMemberPicks() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        // A logged-in member is needed for the picker to list saved addresses to choose from.
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        try {
            // A one-element array lets the callback lambda store its result, because a lambda can
            // only capture effectively final locals.
            final CCResult[] answer = new CCResult[1];
            // jump2Location starts the picker from the caller and calls the lambda once an address
            // is chosen.
            YKJumpUtil.jump2Location(caller, (cc, result) -> answer[0] = result);
            Intent next = shadowOf(caller).getNextStartedActivity();
            assertEquals(QhSelectAddressActivity.class.getName(), next.getComponent().getClassName());

            QhSelectAddressActivity select = Robolectric.buildActivity(QhSelectAddressActivity.class, next).setup().get();
            final RecyclerView list = select.findViewById(R.id.rv_address_list);
            // The list is laid out on every check because the addresses load after the activity
            // starts, and rows exist only after layout.
            waitFor(() -> {
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list.findViewById(R.id.ll_addr) != null;
            });
            // 回给调用方的是点中的这条地址（省市区与详细地址连在一起）
            String shown = ((TextView) list.findViewById(R.id.address)).getText().toString();
            // Clicking the address row answers the callback and closes the picker, as the checks
            // below confirm.
            singleClick(list.findViewById(R.id.ll_addr));
            waitFor(() -> answer[0] != null);
            assertTrue(answer[0].toString(), answer[0].isSuccess());
            String address = answer[0].getDataItem("userAddr");
            // The 号 in the result shows that the detailed street part, not just the region, came
            // back.
            assertTrue(address, address.contains("号"));
            // Spaces are removed from both sides, so the check compares only the characters of the
            // shown and the returned address.
            assertEquals(shown.replace(" ", ""), address.replace(" ", ""));
            assertTrue(select.isFinishing());
        } finally {
            // Logging out in finally keeps a failed assertion from leaving a member logged in for
            // other tests.
            SpUserInfo.getInstance().cleanUserInfo(caller);
        }
    }

    @Test
    public void discountGoodsListShowsThePromotionsGoodsAndTheCartAgainstItsThreshold() throws Exception {
        // S001 as the current store decides which store's goods and cart the promotion page shows.
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"shopCode\":\"M001\","
                + "\"comSid\":\"2000\",\"storeName\":\"一刻便利 南京西路店\"}", YkStoreEntity.class));
        // 购物车里两件参加满 30 减 5 的葡萄（29.90 一件）
        StandInServer.data().put("cartLines", new JSONArray().put(new JSONObject().put("goodsId", "G0003").put("storeCode", "S001")
                .put("goodsLineNbr", "1").put("goodsNumber", 2).put("checked", true)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 满减页从登录会员的购物车进入
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        // The discount page reads the cart of the logged-in member, so the member is saved before
        // the component is called.
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        // 购物车促销行“去凑单”带的参数
        CCResult result = CC.obtainBuilder("quickhome").setActionName("ykDiscountGoodsList").setContext(caller)
                .setParams(new JSONObject().put("ruleId", "R001").put("des", "满 30 减 5").put("activityId", "A001")
                        .put("type", "1").put("typeName", "满减")).build().call();
        // Success here only means the component took the call; the page itself is checked through
        // the started intent.
        assertTrue(result.toString(), result.isSuccess());
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(YkFavourableActivity.class.getName(), next.getComponent().getClassName());

        YkFavourableActivity activity = Robolectric.buildActivity(YkFavourableActivity.class, next).setup().get();
        final RecyclerView goods = activity.findViewById(R.id.swipe_target);
        final TextView money = activity.findViewById(R.id.tv_money);
        // Waits for both the goods list and the money line, since they come from separate loads.
        waitFor(() -> goods.getAdapter().getItemCount() > 0 && money.getText().length() > 0);
        // 本店参加这个促销的两件商品（G0001 在徐家汇店）
        assertEquals(2, goods.getAdapter().getItemCount());
        // The title wraps the des parameter in brackets: "满 30 减 5" becomes "[满 30 减 5]".
        assertEquals("[满 30 减 5]", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // 59.80 满 30，减 5
        assertEquals("已选商品 ¥54.80", money.getText().toString());
        // The badge shows the quantity 2 of the single cart line, not the number of lines, which
        // is one.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_cart_num)).getText().toString());
    }
}
