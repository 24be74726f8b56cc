/*
 * Relative request paths for cart endpoints; CartComponent sends ADD_CART and MODIFY_CART through
 * ApiManager.queryYkApi.
 */
package com.bl.cart;

public interface CartApiManager {

    String ADD_CART = "/ykShopCart/addCart.htm";
    String MODIFY_CART = "/ykShopCart/modifyCart.htm";
    String DELETE_CART = "/ykShopCart/deleteCart.htm";
    String CALC_CART = "/ykShopCart/calcCart.htm";
    String SUBMIT_CART = "/ykShopCart/submitCart.htm";
}
