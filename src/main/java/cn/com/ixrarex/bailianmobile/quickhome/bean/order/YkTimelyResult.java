/*
 * Wraps the scheduled-delivery result in two levels, resultInfo and then a list of
 * YkGoodsGroupFreight groups, so each level needs a null check before the groups are reached.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.List;

/**
 * 定时达查询结果（购物车计价接口）
 */
public class YkTimelyResult {
    private ResultInfoBean resultInfo;

    public ResultInfoBean getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfoBean resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * 按运费分组的商品及其配送时间表
     */
    public static class ResultInfoBean {
        /**
         * One entry per freight group; stays null if never set.
         */
        private List<YkGoodsGroupFreight> goodsGroupFreightList;

        public List<YkGoodsGroupFreight> getGoodsGroupFreightList() {
            return goodsGroupFreightList;
        }

        public void setGoodsGroupFreightList(List<YkGoodsGroupFreight> goodsGroupFreightList) {
            this.goodsGroupFreightList = goodsGroupFreightList;
        }
    }
}
