/*
 * Pairs two goods entries for one row of the two-column list with a shared click callback.
 * SuitableGoodsCombine leaves mRowsRightBean null when the list has an odd count.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableTwoGoodBean {

    public SuitableRowsBean mRowsLeftBean;

    public SuitableRowsBean mRowsRightBean;

    public GoodsBeanTwoItemEvent mItemEvent;

    @Override
    public String toString() {
        return "SuitableTwoGoodBean{" +
                "mRowsLeftBean=" + mRowsLeftBean +
                ", mRowsRightBean=" + mRowsRightBean +
                '}';
    }

    /**
     * 用于返回点击事件
     */
    public interface GoodsBeanTwoItemEvent{
        void onTwoItemClick(SuitableRowsBean left);
        void onTwoShopClick(SuitableRowsBean left);
    }
}
