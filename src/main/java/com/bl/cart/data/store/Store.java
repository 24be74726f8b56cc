/*
 * Contract for one store section of the cart. It collects Group and CouponData objects and exposes
 * selection flags through two separate pairs, setSelect with isSelected and setSelectWhenModify
 * with isSelectWhenModify, alongside canSelect, canPay and canModify checks. It also hands out
 * ReadyToCalcData, ReadyToDeleteData and a Gson JsonObject for freight.
 */
package com.bl.cart.data.store;

import android.content.Context;

import com.bl.cart.data.group.Group;
import com.bl.cart.entity.CouponData;
import com.bl.cart.entity.request.ReadyToCalcData;
import com.bl.cart.entity.request.ReadyToDeleteData;
import com.google.gson.JsonObject;

import java.util.List;

public interface Store {
    JsonObject getFreightParam();

    void setSelectWhenModify(boolean isSelect);

    boolean isSelected();

    void setSelect(boolean selected);

    boolean hasItemSelected();

    boolean hasItemSelectedWhenModify();

    boolean isSelectWhenModify();

    boolean canSelect();

    boolean canPay();

    boolean canModify();

    String getMerID();

    void selectAllGroup();

    ReadyToDeleteData getDeleteGoods();

    List<Group> getGroup();

    String getRuleString();

    String getCollectionIds();

    void addGroup(Group group);

    boolean showFreightInfo();

    String getMsg();

    CouponData getCouponData();

    void addCoupon(CouponData coupon);

    String getStoreName(Context context);

    int getStoreIcon();

    ReadyToCalcData getCalcGoods();

    boolean isFreightFree();    //店铺是否包邮
}
