/*
 * Callback contract for dispatching named actions from views and opening a MoreMethodFloor.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.view.View;

import com.ixrarex.bailianmobile.component.cashier.floor.moremethod.MoreMethodFloor;

/**
 * 功能描述该接口用的业务逻辑处理框架
 */
public interface IAction {

    void call(String callback, String action, View v);

    void open(MoreMethodFloor floor);
}
