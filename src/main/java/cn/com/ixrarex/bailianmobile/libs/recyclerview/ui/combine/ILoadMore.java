/*
 * Lets the presenter hand a load-more request to a combine.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IUI;

/**
 * 能加载更多的楼层组合
 */
public interface ILoadMore {

    void onLoadMore(IUI ui);
}
