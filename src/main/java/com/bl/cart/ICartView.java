package com.bl.cart;

import com.bl.cart.entity.BLResourceItem;
import com.bl.cart.entity.BLShoppingCartList;
import com.bl.cart.entity.CartCouponInfoList;
import com.bl.cart.entity.CouponResponse;
import com.bl.cart.entity.GIftExtra;
import com.bl.cart.entity.GuessULikeResponse;
import com.bl.cart.entity.StoreInfo;

import java.util.List;

/**
 * Callbacks that a cart screen implements so cart logic can hand back results. Each after method
 * receives one request's parsed result, and fail reports a failure tagged with its request type.
 */
public interface ICartView {

    void afterGetCartData(BLShoppingCartList result);

    void afterGetStore(StoreInfo info);

    void afterGetResource(BLResourceItem item);

    void afterBlModify();

    void afterDeleteBl();

    void afterQueryQhCoupon(CouponResponse couponResponse);

    void afterQueryBlCoupon(CouponResponse couponResponse);

    void afterModifyGift(GIftExtra result);

    void afterCalcCart(BLShoppingCartList result);

    void afterAddCart(String res);

    void removeCommend();

    void getRecommendJsonRead(String tag);

    /**
     * Overload of afterModifyGift that takes the raw result string instead of a parsed GIftExtra.
     */
    void afterModifyGift(String result);

    String getGuessReq();

    void afterGuessGood(GuessULikeResponse guessule);

    String getRecommendReq();

    void afterAddFavourite();

    void hideDialog();

    void showCouponTag(List<CartCouponInfoList> couponList);

    void afterCheckPrice(String res);

    void fail(String reqType, String message);


}
