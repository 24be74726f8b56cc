/*
 * Exercises the address list screen from two entry points against StandInServer data: choosing a
 * delivery address for the confirm-order page, and managing addresses from the select-address page
 * by setting a default, deleting and adding. Activity results are passed by hand through
 * Robolectric shadows. Every lookup polls with waitFor and lays the list out again, because rows
 * only exist once the reply has been bound. The last test logs in as a newly added member to check
 * that addresses are kept per member. tearDown calls StandInServer.settle before clearing the
 * saved user.
 */
package cn.com.ixrarex.bailianmobile.quickhome.order;

import static cn.com.ixrarex.bailianmobile.quickhome.order.QhConfirmOrderTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.order.QhConfirmOrderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhAddressListActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;

import com.bl.plugin.addressselection.activity.AddressDetail;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * 收货地址列表（路由 map_qh_address_list）：确认订单换收货地址；选择地址页的“管理收货地址”设默认、删除
 */
@RunWith(RobolectricTestRunner.class)
public class QhAddressListTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    /** 列表排好后的第 position 行 */
    private static View row(QhAddressListActivity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_address_list);
        waitFor(() -> {
            GoodsDetailTest.layout(list);
            return list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    @Test
    public void confirmOrderTakesTheAddressChosenOnTheList() throws Exception {
        Activity caller = QhConfirmOrderTest.loggedInAtStore();
        QhConfirmOrderActivity confirm = QhConfirmOrderTest.openConfirmOrder(caller, QhConfirmOrderTest.cartWith("G0003", 2));
        RecyclerView order = confirm.findViewById(R.id.recyclerview);
        // Drains the start-for-result records left from opening the confirm page, so the next
        // record read is the one for the address list.
        while (shadowOf(confirm).getNextStartedActivityForResult() != null) {
            // 之前打开的页面
        }
        order.findViewById(R.id.rl_user_address_info).performClick();
        QhAddressListActivity list = QhConfirmOrderTest.next(confirm, QhAddressListActivity.class);
        ShadowActivity.IntentForResult opened = shadowOf(confirm).getNextStartedActivityForResult();
        // This same IntentForResult is passed back through receiveResult below.
        assertEquals(1281, opened.requestCode);

        // 第二条：李一刻，在门店配送范围内
        View second = row(list, 1);
        assertEquals("李一刻", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // Clicking the address body selects it and finishes the list with a result.
        singleClick(second.findViewById(R.id.ll_addr));
        waitFor(list::isFinishing);
        // Robolectric does not deliver results between activities, so the list's result code and
        // intent are handed to the confirm page by hand.
        shadowOf(confirm).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        // 确认订单显示新地址，按它重新计价后提交，订单送到这个地址
        TextView address = order.findViewById(R.id.tv_user_address);
        waitFor(() -> address.getText().toString().contains("肇嘉浜路 1111 号"));
        // Lets the repricing requests finish and then drains the main looper, so the total is read
        // after it has been redrawn.
        StandInServer.settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("实付款：¥54.80", ((TextView) confirm.findViewById(R.id.tv_order_total)).getText().toString());
        singleClick(confirm.findViewById(R.id.tv_submit));
        // Submitting starts the next page for result; once that start is recorded, the order has
        // been posted.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        JSONArray orders = StandInServer.data().getJSONArray("orders");
        // The last entry in orders is the one just submitted, and its receiver must be the name on
        // the chosen address.
        assertEquals("李一刻", orders.getJSONObject(orders.length() - 1).getString("receptName"));
    }

    @Test
    public void manageAddressesSetsTheDefaultAndDeletes() throws Exception {
        Activity caller = QhConfirmOrderTest.loggedInAtStore();
        // 首页定位后记下的附近门店
        YkStoreUtil.saveStoreListJson("[" + QhConfirmOrderTest.STORE + "]");
        // The callback ignores the location result; only the select-address page that is started
        // is used.
        YKJumpUtil.jump2Location(caller, (cc, result) -> { });
        QhSelectAddressActivity select = QhConfirmOrderTest.next(caller, QhSelectAddressActivity.class);
        singleClick(select.findViewById(R.id.manage_receiving_address));
        QhAddressListActivity list = QhConfirmOrderTest.next(select, QhAddressListActivity.class);

        // 只管理：不显示选择标记
        View second = row(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.iv_select).getVisibility());
        assertEquals("设为默认", ((TextView) second.findViewById(R.id.tv_default)).getText().toString());
        singleClick(second.findViewById(R.id.tv_default));
        // Row 1 is looked up again on each poll, because the adapter rebinds its rows after the
        // change.
        waitFor(() -> "默认地址".equals(((TextView) row(list, 1).findViewById(R.id.tv_default)).getText().toString()));
        JSONArray addresses = StandInServer.data().getJSONArray("addresses");
        // Checks that the change reached the server data, not only the row text. The former
        // default in row 0 then offers to be set as default again.
        assertEquals("0", addresses.getJSONObject(1).getString("defaultFlag"));
        assertEquals("设为默认", ((TextView) row(list, 0).findViewById(R.id.tv_default)).getText().toString());

        // 删除第一条（张一刻）
        singleClick(row(list, 0).findViewById(R.id.tv_delete));
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // addresses was fetched before the delete and now has one entry, which shows the server
        // removed the address from that same array.
        assertEquals(1, addresses.length());
        assertEquals("李一刻", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
    }

    /** 刚注册的会员看不到种子会员的地址，新建的地址只在自己的列表里，并且是默认地址 */
    @Test
    public void newMemberManagesOnlyItsOwnAddresses() throws Exception {
        // Replaces loginMembers with one new member, so this member owns none of the seeded
        // addresses.
        StandInServer.data().put("loginMembers", new JSONArray().put(new JSONObject().put("memberId", "100002").put("mobile", "13912345678")
                .put("memberToken", "mt-100002-new").put("nickName", "会员5678").put("memberName", "13912345678")));
        Activity caller = QhConfirmOrderTest.loggedInAtStore();
        // Overwrites the user that loggedInAtStore saved with the new member's id and token, so
        // address requests are sent as this member.
        UserInfo user = new UserInfo();
        user.member_id = "100002";
        user.member_token = "mt-100002-new";
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        YkStoreUtil.saveStoreListJson("[" + QhConfirmOrderTest.STORE + "]");
        YKJumpUtil.jump2Location(caller, (cc, result) -> { });
        QhSelectAddressActivity select = QhConfirmOrderTest.next(caller, QhSelectAddressActivity.class);
        singleClick(select.findViewById(R.id.manage_receiving_address));
        QhAddressListActivity list = QhConfirmOrderTest.next(select, QhAddressListActivity.class);
        // Waiting for tv_empty shows that the list loaded and that none of the seeded addresses
        // came back.
        waitFor(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // 新建收货地址：地区选默认的第一个省、市、区
        singleClick(list.findViewById(R.id.new_receiving_address));
        AddressDetail detail = QhConfirmOrderTest.next(list, AddressDetail.class);
        ((EditText) detail.findViewById(R.id.et_receiver_name)).setText("王一刻");
        ((EditText) detail.findViewById(R.id.et_receiver_phone)).setText("13912345678");
        ((EditText) detail.findViewById(R.id.et_address)).setText("淞沪路 8 号");
        // The region picker is a dialog. The wait covers both its existence and its first area
        // column being filled, so confirm takes the first province, city and district.
        detail.findViewById(R.id.tv_region).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.area)).getChildAt(0)).getChildCount() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_region)).getText().length() > 0);
        detail.findViewById(R.id.bt_save).performClick();
        // Saving the address finishes the detail page.
        waitFor(detail::isFinishing);

        // The list is opened again from the select page, so it reloads from the server instead of
        // reusing the old screen.
        singleClick(select.findViewById(R.id.manage_receiving_address));
        QhAddressListActivity again = QhConfirmOrderTest.next(select, QhAddressListActivity.class);
        View only = row(again, 0);
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_address_list)).getAdapter().getItemCount());
        assertEquals("王一刻", ((TextView) only.findViewById(R.id.name)).getText().toString());
        // The member's only address must come back as the default one.
        assertEquals("默认地址", ((TextView) only.findViewById(R.id.tv_default)).getText().toString());
    }
}
