/*
 * Callbacks through which the splash presenter either skips ahead or hands over the launch ads it
 * fetched.
 */
package cn.com.ixrarex.bailianmobile.yike.presenter;

import com.bl.cart.entity.BLResourceItem;

import java.util.List;

public interface ISplashPresenter {
    void jumpToNextPage();

    void queryResourseAfter(List<BLResourceItem> list);
}
