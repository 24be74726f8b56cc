/*
 * One page of goods as a list of QhGoodsInfoBean; the list stays null if never set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 分页商品
 */
public class QhPageProduct {
    private List<QhGoodsInfoBean> goodsInfoList;

    public List<QhGoodsInfoBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public void setGoodsInfoList(List<QhGoodsInfoBean> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }
}
