/*
 * Adds a load-complete flag setter and a cart refresh callback to the ILoadMoreUI contract.
 */
package com.talnonor.suitablegoods.constant;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.ILoadMoreUI;

public interface SuitableRefreshLoadMore extends ILoadMoreUI {
    void setLoadComplete(boolean iscomp);
    void refreshShopCart();
}
