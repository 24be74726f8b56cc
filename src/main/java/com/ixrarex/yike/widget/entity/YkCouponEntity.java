/*
 * Wraps a list of coupon detail entities under labelList. The list is null until setLabelList is
 * called.
 */
package com.ixrarex.yike.widget.entity;

import java.util.List;

public class YkCouponEntity {
    private List<YkCouponDetailEntity> labelList;

    public List<YkCouponDetailEntity> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<YkCouponDetailEntity> list) {
        this.labelList = list;
    }
}
