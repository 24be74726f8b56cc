/*
 * Events a goods item can raise, each given its bean: un-liking, opening details, similar goods,
 * or its tag.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IBaseEvent;

public interface IGoodsEvent extends IBaseEvent {

    void unLike(GoodsBean goodsBean);

    void toGoodsDetail(GoodsBean goodsBean);

    void toLookSimilar(GoodsBean goodsBean);

    void toTag(GoodsBean goodsBean);
}
