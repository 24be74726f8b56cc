/*
 * Callback that loads guess-you-like data: onRefresh once the UI is ready, and onLoadMore for each
 * further load.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.guessyoulike;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IFloorCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IUI;

public interface IGuessYouLikeAdapter {

    void onRefresh(IUI ui, IFloorCombine floorCombine);

    void onLoadMore(IUI ui, IFloorCombine floorCombine);
}
