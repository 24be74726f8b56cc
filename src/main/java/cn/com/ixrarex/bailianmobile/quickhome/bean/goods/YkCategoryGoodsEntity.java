/*
 * Goods listed under a category, held as QhGoodsInfoBean entries in goodsList, which may be null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 分类商品列表
 */
public class YkCategoryGoodsEntity {
    private List<QhGoodsInfoBean> goodsList;

    public List<QhGoodsInfoBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<QhGoodsInfoBean> goodsList) {
        this.goodsList = goodsList;
    }
}
