package com.bl.cart;

import com.bl.cart.entity.BLResourceItem;

/**
 * Contract for the cart screen's user actions: loading cart data, edit mode, deletion, checkout,
 * adding to collection, selection, navigation and refreshing the view.
 */
public interface CartAction {

    void getCartData();

    void changeModify(boolean flag);

    void deleteGoods();

    void settleAccounts();

    void addToCollection();

    void resJump(BLResourceItem item);

    void selectAll(boolean isSelect);

    boolean isALlCheck();

    void toMain();

    void toLogin();

    void back();

    void notifyView();

    boolean canSelectAll();
}
