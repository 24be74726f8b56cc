/*
 * Wraps a list of order entries, each with a flag and a sum kept as strings. MinePresenter passes
 * the whole wrapper unchanged to queryOrderNumAfter.
 */
package com.ixrarex.yike.mine.entity;

import java.util.List;

public class YkMineOrderStatusListEntity {


    private List<YkMineOrderEntity> orderStatusList;

    public List<YkMineOrderEntity> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<YkMineOrderEntity> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * YkMineOrderStatusListEntity.
     */
    public class YkMineOrderEntity {

        private String flag;
        private String sum;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
