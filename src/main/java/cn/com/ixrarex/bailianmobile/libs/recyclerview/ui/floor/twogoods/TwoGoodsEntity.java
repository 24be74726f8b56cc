/*
 * Holds left and right goods with a PriceEntity for each, plus a Mediators callback whose
 * onLongClick takes a GoodsBean.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twogoods;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.PriceEntity;

public class TwoGoodsEntity {
    public GoodsBean left;
    public GoodsBean right;

    public Mediators mediators;
    public PriceEntity leftPriceEntity;
    public PriceEntity rightPriceEntity;

    public interface Mediators {
        void onLongClick(GoodsBean goods);
    }
}
