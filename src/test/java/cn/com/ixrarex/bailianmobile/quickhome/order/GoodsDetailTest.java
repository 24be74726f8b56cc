/*
 * Robolectric tests of the goods detail page for goods G0003. goodsDetailPage routes from a caller
 * activity, builds the page that was started and polls, laying out again each time, until both the
 * goods name row and the comment count row are bound; openGoodsDetail returns just the activity.
 * The tests then drive the share dialog, the SKU dialog and cart line, the coupon dialog, the
 * promotion rows and the comment pictures, checking both the screen and StandInServer's data,
 * which setUp resets. Two tests recreate or stop the page while a request is still pending.
 */
package cn.com.ixrarex.bailianmobile.quickhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.GoodsDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.PicturesActivity;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog.ShareGoodsDetailDialog;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.fragment.GoodsCommentFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 商品详情：购物车经路由 /goodsDetail 打开，显示商品、门店和评论；分享框、全部评价
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() throws Exception {
        // Started, then reset, since tests edit StandInServer.data(), such as the goods list, and
        // read back cart lines and taken coupons.
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
    }

    @After
    public void tearDown() {
        // Clears any saved login so the next test starts logged out.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    /**
     * Shared layout pass at 1080 by 8000 pixels; the tall height binds rows far down the detail
     * list, such as the comment count, in one pass.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** 打开 G0003 的商品详情，等商品信息和评论回来 */
    static GoodsDetailActivity openGoodsDetail(Activity caller) throws Exception {
        return goodsDetailPage(caller).get();
    }

    static ActivityController<GoodsDetailActivity> goodsDetailPage(Activity caller) throws Exception {
        // G0003 is the goods whose name, price and cart line the tests below check.
        QhRouter.navigate(caller, "/goodsDetail", "{\"goodsId\":\"G0003\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The page is built from the Intent the route started from the caller, so it gets exactly
        // what the route put into it.
        ActivityController<GoodsDetailActivity> page = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        RecyclerView list = (RecyclerView) page.get().findViewById(R.id.rv_goods_detail);
        // Rows appear only as replies arrive, so each poll lays the list out again until both rows
        // exist.
        QhConfirmOrderTest.waitFor(() -> {
            layout(list);
            return list.findViewById(R.id.tv_goods_name) != null && list.findViewById(R.id.tv_evaluation_number) != null;
        });
        // Returns the controller so tests can recreate, pause or stop the same page.
        return page;
    }

    @Test
    public void cartRouteOpensGoodsDetailWithCommentsAndShare() throws Exception {
        GoodsDetailActivity detail = openGoodsDetail(QhConfirmOrderTest.loggedInAtStore());
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_goods_detail);
        assertEquals("阳光玫瑰葡萄 500g", ((TextView) list.findViewById(R.id.tv_goods_name)).getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.tv_store_name)).getText().toString().contains("南京西路"));
        assertTrue(detail.findViewById(R.id.tv_add_cart).isEnabled());

        QhConfirmOrderTest.singleClick(detail.findViewById(R.id.iv_share));
        // The share dialog is found by its fragment tag once it has been added.
        QhConfirmOrderTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("shareGoodsDetailDialog") != null);
        ShareGoodsDetailDialog share = (ShareGoodsDetailDialog) detail.getSupportFragmentManager().findFragmentByTag("shareGoodsDetailDialog");
        // 小程序码是替身编出的二维码图片
        QhConfirmOrderTest.waitFor(() -> ((ImageView) share.getView().findViewById(R.id.iv_code)).getDrawable() != null);
        // 保存图片：分享组件拿到的是这张商品卡片的图
        QhConfirmOrderTest.singleClick(share.getView().findViewById(R.id.ll_save));
        QhConfirmOrderTest.waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        share.dismiss();
        // 之后到的回答会重排列表：评论行重新排出来再点
        QhConfirmOrderTest.waitFor(() -> {
            layout(list);
            return list.findViewById(R.id.tv_evaluation_number) != null;
        });

        // 评论入口：3 条评价，点开是全部评价（全部、好评、中评、差评、有图）
        QhConfirmOrderTest.singleClick(((View) list.findViewById(R.id.tv_evaluation_number).getParent()));
        // Comments open as a fragment in fl_comment, not as a new Activity.
        QhConfirmOrderTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_comment) != null);
        Fragment comments = detail.getSupportFragmentManager().findFragmentById(R.id.fl_comment);
        assertTrue(comments instanceof GoodsCommentFragment);
        assertNotNull(comments.getView());
    }

    @Test
    public void addToCartOpensTheSkuDialogOfTheGoods() throws Exception {
        GoodsDetailActivity detail = openGoodsDetail(QhConfirmOrderTest.loggedInAtStore());
        QhConfirmOrderTest.singleClick(detail.findViewById(R.id.tv_add_cart));
        QhConfirmOrderTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("YkSkuDialog") != null);
        View sku = detail.getSupportFragmentManager().findFragmentByTag("YkSkuDialog").getView();
        assertEquals("阳光玫瑰葡萄 500g", ((TextView) sku.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥29.90", ((TextView) sku.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("已选：盒", ((TextView) sku.findViewById(R.id.tv_selected)).getText().toString());
        assertTrue(sku.findViewById(R.id.btn_add_cart).isEnabled());

        // 加 2 件：购物车里多了这一行，底部角标跟着变
        QhConfirmOrderTest.singleClick(sku.findViewById(R.id.number_add));
        QhConfirmOrderTest.singleClick(sku.findViewById(R.id.btn_add_cart));
        // Waits for the cart line to reach the server's data rather than for the screen.
        QhConfirmOrderTest.waitFor(() -> StandInServer.data().has("cartLines") && StandInServer.data().getJSONArray("cartLines").length() == 1);
        JSONObject line = StandInServer.data().getJSONArray("cartLines").getJSONObject(0);
        assertEquals("G0003", line.getString("goodsId"));
        assertEquals(2, line.getInt("goodsNumber"));
        TextView number = (TextView) detail.findViewById(R.id.tv_cart_number);
        // The cart badge becomes visible after the add and shows the same 2.
        QhConfirmOrderTest.waitFor(() -> number.getVisibility() == View.VISIBLE);
        assertEquals("2", number.getText().toString());
    }

    /** 规格弹框开着时转屏：重建的商品详情照常可用，没有规格数据的弹框不再出现 */
    @Test
    public void skuDialogOpenWhenTheScreenTurnsLeavesTheGoodsUsable() throws Exception {
        ActivityController<GoodsDetailActivity> page = goodsDetailPage(QhConfirmOrderTest.loggedInAtStore());
        QhConfirmOrderTest.singleClick(page.get().findViewById(R.id.tv_add_cart));
        QhConfirmOrderTest.waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("YkSkuDialog") != null);

        // recreate destroys and rebuilds the activity while the SKU dialog is showing; settle lets
        // pending replies land before the checks.
        page.recreate();
        StandInServer.settle();
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("YkSkuDialog"));
        assertTrue(page.get().findViewById(R.id.tv_add_cart).isEnabled());
    }

    /** 点了加入购物车随即离开商品详情：规格回来时不再弹出规格框 */
    @Test
    public void leavingBeforeTheSkusArriveShowsNoSkuDialog() throws Exception {
        ActivityController<GoodsDetailActivity> page = goodsDetailPage(QhConfirmOrderTest.loggedInAtStore());
        QhConfirmOrderTest.singleClick(page.get().findViewById(R.id.tv_add_cart));
        // Pausing and stopping right after the tap puts the page in the background before the SKU
        // reply; settle then lets that reply arrive.
        page.pause().stop();
        StandInServer.settle();
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("YkSkuDialog"));
    }

    @Test
    public void couponRowOpensTheStoresCouponsAndOneIsTaken() throws Exception {
        GoodsDetailActivity detail = openGoodsDetail(QhConfirmOrderTest.loggedInAtStore());
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_goods_detail);
        QhConfirmOrderTest.waitFor(() -> {
            layout(list);
            // The coupon row appears only after its reply, so the list is laid out again on each
            // poll.
            return list.findViewById(R.id.tv_coupon_item_1) != null;
        });
        // findContainingItemView yields the whole row holding the first coupon text, and that row
        // is tapped.
        QhConfirmOrderTest.singleClick(list.findContainingItemView(list.findViewById(R.id.tv_coupon_item_1)));
        QhConfirmOrderTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("couponDialog") != null);
        RecyclerView coupons = (RecyclerView) detail.getSupportFragmentManager().findFragmentByTag("couponDialog").getView().findViewById(R.id.recyclerView);
        // The dialog's list is laid out by hand so its children exist.
        layout(coupons);
        // 全场券和本店券
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("满 50 减 10", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());

        // Taking the first coupon records its template id, C001, in the server's takenCoupons.
        QhConfirmOrderTest.singleClick(coupons.getChildAt(0).findViewById(R.id.tv_get_coupon));
        QhConfirmOrderTest.waitFor(() -> StandInServer.data().getJSONArray("takenCoupons").length() == 1);
        assertEquals("C001", StandInServer.data().getJSONArray("takenCoupons").getJSONObject(0).getString("couponTemplateId"));
    }

    /** 限购的商品：促销行先列限购，再列促销；点促销一条，看的是这条促销的说明 */
    @Test
    public void promotionAfterThePurchaseLimitShowsItsOwnRule() throws Exception {
        // Sets a per-person limit of 2 on G0003 in the server's data before opening, which puts a
        // limit entry ahead of the promotion.
        JSONArray goods = StandInServer.data().getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            if ("G0003".equals(goods.getJSONObject(i).getString("goodsId"))) {
                goods.getJSONObject(i).put("limitBuyPersonSum", 2);
            }
        }
        GoodsDetailActivity detail = openGoodsDetail(QhConfirmOrderTest.loggedInAtStore());
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_goods_detail);
        QhConfirmOrderTest.waitFor(() -> {
            layout(list);
            RecyclerView entries = list.findViewById(R.id.rv_promotion);
            if (entries == null) {
                return false;
            }
            layout(entries);
            // Two entries are expected: index 0 is the purchase limit and index 1 the promotion.
            return entries.getChildCount() == 2;
        });
        View rule = ((RecyclerView) list.findViewById(R.id.rv_promotion)).getChildAt(1);
        // The row label wraps the promotion name in square brackets; the info dialog's title has
        // none.
        assertEquals("[满 30 减 5]", ((TextView) rule.findViewById(R.id.tv_promotion_label)).getText().toString());
        rule.performClick();
        QhConfirmOrderTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("promotionInfo") != null);
        View info = detail.getSupportFragmentManager().findFragmentByTag("promotionInfo").getView();
        assertEquals("满 30 减 5", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void commentPictureOpensThePictures() throws Exception {
        GoodsDetailActivity detail = openGoodsDetail(QhConfirmOrderTest.loggedInAtStore());
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_goods_detail);
        QhConfirmOrderTest.singleClick(((View) list.findViewById(R.id.tv_evaluation_number).getParent()));
        QhConfirmOrderTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_comment) != null);
        // The first page of the comment pager is the all-comments list.
        ViewPager pager = (ViewPager) detail.getSupportFragmentManager().findFragmentById(R.id.fl_comment).getView().findViewById(R.id.vp_comment);
        // 全部评价的第一条带两张图
        QhConfirmOrderTest.waitFor(() -> {
            // Each nested list is laid out in turn, since the picture list exists only once its
            // comment row is bound.
            RecyclerView comments = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView);
            layout(comments);
            RecyclerView pictures = comments.findViewById(R.id.rv_comment_pic);
            if (pictures == null) {
                return false;
            }
            layout(pictures);
            return pictures.getChildCount() == 2;
        });
        RecyclerView pictures = pager.getChildAt(0).findViewById(R.id.recyclerView).findViewById(R.id.rv_comment_pic);
        // Tapping the second of two pictures starts PicturesActivity, whose indicator counts from
        // 1, so it reads 2/2.
        QhConfirmOrderTest.singleClick(pictures.getChildAt(1).findViewById(R.id.simpleDraweeView));
        // The start is awaited on the application's shadow.
        QhConfirmOrderTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicturesActivity.class.getName(), intent.getComponent().getClassName());
        PicturesActivity page = Robolectric.buildActivity(PicturesActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_indicator)).getText().toString());
    }
}
