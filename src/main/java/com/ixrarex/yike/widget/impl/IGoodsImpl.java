package com.ixrarex.yike.widget.impl;

/**
 * 商品能否直接加车的查询结果（YkGoodsUtil）
 */
public interface IGoodsImpl {

    /**
     * @param isAddCart 能直接加车时为 true，否则（如有规格要选）去商品详情
     */
    void isAddCart(String goodSid, boolean isAddCart);
}
