/*
 * Drives CartPresenter through a recording ICartView and checks the carts it reports, each parsed
 * by one CartDataUtils instance through updateBLStore. Every presenter request is followed by a
 * wait on the view's latch, which only the callbacks that call done() release, so each step sees
 * the result of the step before it. setUp starts and resets StandInServer, sets a fixed current
 * store and saves a logged-in member; tearDown puts the earlier store back and clears the member,
 * so no test inherits another's store or cart owner.
 */
package com.bl.cart.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.bl.cart.ICartView;
import com.bl.cart.data.store.QHStoreInfo;
import com.bl.cart.data.pay.ReadyToPayData;
import com.bl.cart.entity.BLCheckRequest;
import com.bl.cart.entity.BLResourceItem;
import com.bl.cart.entity.BLShoppingCartList;
import com.bl.cart.entity.CartCouponInfoList;
import com.bl.cart.entity.CouponResponse;
import com.bl.cart.entity.GIftExtra;
import com.bl.cart.entity.GuessULikeResponse;
import com.bl.cart.entity.ReqAddressInfo;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.entity.SubmitCartResponse;
import com.bl.cart.entity.request.ReadyToModifyData;
import com.bl.cart.utils.CartDataUtils;
import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The cart tab's presenter against the stand-in: the cart the app fills, changes, selects, deletes
 * and settles, the coupons and guess-you-like it shows, and a refused change.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPresenterTest {

    private final CartPresenter presenter = new CartPresenter();
    private final View view = new View();
    /**
     * Holds the parsed cart between steps; its selection and edit flags are changed locally and
     * then turned into request data for the presenter.
     */
    private final CartDataUtils data = new CartDataUtils();
    private StoreInfo storeBefore;

    @Before
    public void setUp() throws Exception {
        // Saved before the store is replaced so that tearDown can restore it for later tests that
        // share the QHStoreInfo instance.
        storeBefore = QHStoreInfo.getInstance().getCurrentSotre();
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        QHStoreInfo.getInstance().setCurrentStore(new Gson().fromJson(
                "{storeCode:'S001',shopCode:'M01',storeType:'2010'}", StoreInfo.class));
        presenter.setView(view);
        presenter.setAddressInfo(new ReqAddressInfo());
        // 购物车是登录会员的
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() {
        QHStoreInfo.getInstance().setCurrentStore(storeBefore);
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addChangeSelectDeleteAndSettle() throws Exception {
        // The first add is awaited on its own so the second starts only after the cart and coupon
        // callbacks of the first; two adds of the same good then give one store with a checked
        // total of 2.
        presenter.addToCart("G0003");
        view.awaitCart();
        presenter.addToCart("G0003");
        data.updateBLStore(view.awaitCart());
        assertEquals(1, data.getStores().size());
        assertEquals(2, data.getTotalChecked());
        assertEquals(2, view.coupons.size());

        ReadyToModifyData modify = new ReadyToModifyData();
        // Builds a modify item for the first good of the first group of the only store with
        // quantity 3; after the re-query the checked total is 3.
        modify.addGoods(data.getStores().get(0).getGroup().get(0).getCommodity(0).getModifyItem("3"));
        presenter.modifyBlNum(modify);
        // afterBlModify does not call done(), so this wait ends only on one of the counting
        // callbacks; the cart is then queried afresh.
        view.await();
        presenter.queryYkCart();
        data.updateBLStore(view.awaitCart());
        assertEquals(3, data.getTotalChecked());

        ReadyToPayData pay = data.getPayCate().get(0);
        BLCheckRequest check = new BLCheckRequest();
        check.setGoodsList(pay.getCheckData());
        presenter.checkPrice(check);
        // The price check answers through afterCheckPrice as a raw string that is parsed here; an
        // empty error list and an order amount equal to the locally computed pay mean the server
        // and CartDataUtils agree.
        SubmitCartResponse settle = new Gson().fromJson(view.await().checked, SubmitCartResponse.class);
        assertTrue(settle.getResult().getErrorList().isEmpty());
        // BigDecimal.equals also compares scale, so both amounts must carry the same number of
        // decimals to match.
        assertEquals(new BigDecimal(pay.getPay()), new BigDecimal(settle.getResult().getOrderPay()));

        data.changeSelect(false);
        // With everything deselected locally, the calc request must come back through
        // afterCalcCart with nothing checked.
        presenter.calcBlItems(data.getBlCalcData());
        data.updateBLStore(view.await().calc);
        assertEquals(0, data.getTotalChecked());

        // Marks every item for the delete request; afterDeleteBl releases the wait, and only the
        // re-query shows that the cart is empty.
        data.changeStoreModify(true);
        presenter.deleteBlItems(data.getBlDeleteData());
        view.await();
        presenter.queryYkCart();
        data.updateBLStore(view.awaitCart());
        assertTrue(data.getStores().isEmpty());
    }

    @Test
    public void changeBeyondStockIsRefused() throws Exception {
        presenter.addToCart("G0006");
        data.updateBLStore(view.awaitCart());
        ReadyToModifyData modify = new ReadyToModifyData();
        // A quantity of 999 is above this good's stock, so the presenter reports fail with the
        // request type modify instead of a cart.
        modify.addGoods(data.getStores().get(0).getGroup().get(0).getCommodity(0).getModifyItem("999"));
        presenter.modifyBlNum(modify);
        assertEquals("modify", view.await().failed);
    }

    @Test
    public void guessYouLikeLeavesOutCartGoods() throws Exception {
        // The request names both cart goods, and every good that comes back must differ from both
        // of them.
        presenter.getGuessGoods("G0003,G0006");
        GuessULikeResponse guess = view.await().guess;
        assertNotNull(guess);
        for (int i = 0; i < guess.getGoodsList().size(); i++) {
            assertTrue(!guess.getGoodsList().get(i).sid.equals("G0006") && !guess.getGoodsList().get(i).sid.equals("G0003"));
        }
    }

    /**
     * Keeps the last result of each callback and releases one wait per counting callback;
     * callbacks with empty bodies never release it, so a step that triggers only those would block
     * in await.
     */
    private static class View implements ICartView {
        /**
         * A CountDownLatch cannot be reset, so await swaps in a fresh one after each release.
         */
        CountDownLatch latch = new CountDownLatch(1);
        BLShoppingCartList cart;
        BLShoppingCartList calc;
        GuessULikeResponse guess;
        List<CartCouponInfoList> coupons;
        String failed;
        String checked;

        View await() throws InterruptedException {
            StandInServer.awaitMain(latch);
            latch = new CountDownLatch(1);
            return this;
        }

        /**
         * Waits for a cart and then, if the coupon list has not arrived, waits again for
         * showCouponTag; afterGetCartData clears coupons, so the second wait happens whenever the
         * coupons follow the cart.
         */
        BLShoppingCartList awaitCart() throws InterruptedException {
            await();
            if (coupons == null) {
                await();
            }
            return cart;
        }

        private void done() {
            latch.countDown();
        }

        @Override public void afterGetCartData(BLShoppingCartList result) { cart = result; coupons = null; done(); }
        @Override public void showCouponTag(List<CartCouponInfoList> couponList) { coupons = couponList; done(); }
        @Override public void afterCalcCart(BLShoppingCartList result) { calc = result; done(); }
        @Override public void afterDeleteBl() { done(); }
        @Override public void afterGuessGood(GuessULikeResponse response) { guess = response; done(); }
        @Override public void fail(String reqType, String message) { failed = reqType; done(); }
        @Override public void afterAddCart(String res) { }
        @Override public void afterGetStore(StoreInfo info) { }
        @Override public void afterGetResource(BLResourceItem item) { }
        @Override public void afterBlModify() { }
        @Override public void afterQueryQhCoupon(CouponResponse couponResponse) { }
        @Override public void afterQueryBlCoupon(CouponResponse couponResponse) { }
        @Override public void afterModifyGift(GIftExtra result) { }
        @Override public void afterModifyGift(String result) { }
        @Override public void removeCommend() { }
        @Override public void getRecommendJsonRead(String tag) { }
        @Override public String getGuessReq() { return ""; }
        @Override public String getRecommendReq() { return ""; }
        @Override public void afterAddFavourite() { }
        @Override public void hideDialog() { }
        @Override public void afterCheckPrice(String res) { checked = res; done(); }
    }
}
