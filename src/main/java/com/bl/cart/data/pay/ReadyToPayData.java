/*
 * Contract for an order ready to pay: amounts, name, counts, preview images, check list and
 * request body; getType tags its kind.
 */
package com.bl.cart.data.pay;

import com.bl.cart.entity.BLModifyGoods;

import java.util.List;

public interface ReadyToPayData {
    int QUICK_HOME = 1;
    int BL_CART = 2;

    int getType();

    String getMsg();

    String getAmount();

    String getPay();

    String getPayParam();
    String getName();

    int getCount();

    int getTotalCount();

    List<String> getImgUrls();

    List<BLModifyGoods> getCheckData();
}
