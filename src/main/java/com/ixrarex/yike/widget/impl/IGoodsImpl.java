package com.ixrarex.yike.widget.impl;

/**
 * 商品能否直接加车的查询结果（YkGoodsUtil）
 */
public interface IGoodsImpl {

    /**
     * @param isProp 有规格需要选择时为 true（去商品详情），否则直接加车
     */
    void isAddCart(String goodSid, boolean isProp);
}
