package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * 刷新主页购物车商品数量
 */

public interface IUpdateHomeBasketTotalGoodsNumber {

    /**
     * 更新主页上购物车的数量
     *
     * @param count     购物车商品数量
     * @param animation 是否播放动画
     */
    void updateBasketTotalGoodsNumber(int count, boolean animation);
}
