/*
 * Callback through which the banner floor reports a tapped banner index together with its entity.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IBaseEvent;

public interface IBannerFloorEvent extends IBaseEvent {

    void onBannerClick(int position, BannerEntity bannerEntity);

}
