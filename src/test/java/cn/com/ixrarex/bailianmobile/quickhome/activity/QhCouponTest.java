/*
 * Tests the coupon center opened the same way the mine page opens it. setUp starts and resets the
 * StandInServer, points NetworkConfig at "prd" and saves store S001 as the current store, so the
 * list holds that store's coupons. openCouponCenter opens the page and waits for two rows to be
 * laid out with names. One test taps take while logged out and checks no coupon was taken. The
 * other saves a member, opens a store coupon's applicable goods, and checks that page lists a
 * single matching product.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * 领券中心：列出当前门店可领的券；未登录时领券先去登录
 */
@RunWith(RobolectricTestRunner.class)
public class QhCouponTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        // Gson fills a YkStoreEntity from the JSON literal, so only the listed fields are set
        // before it is saved.
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"shopCode\":\"M001\","
                + "\"comSid\":\"2000\",\"storeName\":\"一刻便利 南京西路店\"}", YkStoreEntity.class));
    }

    /** 与“我的”页一样经 CC quickhome.couponCenter 打开领券中心；等两行券显示出来 */
    private static QhCouponActivity openCouponCenter() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The call starts an activity from caller. The next started intent is read and must target
        // QhCouponActivity before it is built.
        YKJumpUtil.jump2CouponCenter(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(QhCouponActivity.class.getName(), intent.getComponent().getClassName());
        QhCouponActivity activity = Robolectric.buildActivity(QhCouponActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertNotNull(list);
        // The adapter is null or empty until the coupon request returns, so both are checked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // 通用券与本店券（C002 属 S001）
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows exist only after measure and layout. These run on every poll, so each check sees
        // rows bound with the latest data. The wait ends when row 1 exists and its name is
        // non-empty.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            View row = list.getLayoutManager().findViewByPosition(1);
            return row != null && ((TextView) row.findViewById(R.id.tv_coupon_name)).getText().length() > 0;
        });
        return activity;
    }

    @Test
    public void couponCenterListsTheStoresCouponsAndTakingNeedsLogin() throws Exception {
        QhCouponActivity activity = openCouponCenter();
        final RecyclerView list = activity.findViewById(R.id.swipe_target);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("满 50 减 10", ((TextView) first.findViewById(R.id.tv_coupon_name)).getText().toString());
        TextView take = first.findViewById(R.id.tv_get_coupon);
        // 未登录：去登录，不向服务端领券
        singleClick(take);
        shadowOf(Looper.getMainLooper()).idle();
        // The test takes the missing takenCoupons key in StandInServer.data as proof that nothing
        // was taken.
        assertFalse(StandInServer.data().has("takenCoupons"));
    }

    @Test
    public void applicableGoodsOfAStoreCouponAreItsCategorysGoodsInTheStore() throws Exception {
        // The member is saved before the page opens, so the coupon center sees a logged-in user
        // from the start.
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), member());
        try {
            QhCouponActivity activity = openCouponCenter();
            RecyclerView coupons = activity.findViewById(R.id.swipe_target);
            // Row 1 is the store coupon: the comment in openCouponCenter puts the general coupon
            // first.
            singleClick(coupons.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_applicable_goods));
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(QhCouponGoodsActivity.class.getName(), next.getComponent().getClassName());

            // 水果满 30 减 5：南京西路店水果类（1001）的商品
            QhCouponGoodsActivity goods = Robolectric.buildActivity(QhCouponGoodsActivity.class, next).setup().get();
            final RecyclerView list = goods.findViewById(R.id.goods_list);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            // Laying out the goods list gives position 0 a view to read the name from.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("阳光玫瑰葡萄 500g", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so other tests start logged out.
            SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Only the member id and token are set; the rest of UserInfo keeps its defaults.
     */
    private static UserInfo member() {
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        return user;
    }
}
