/*
 * Gson request for changing gifts. ruleId is set-only, while the SelectResItem list can be read
 * back through getGoodsList and changed in place.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 修改赠品的请求
 */
public class SelectRequest {
    @Expose
    private String ruleId;
    @Expose
    private List<SelectResItem> goodsList;

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public List<SelectResItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<SelectResItem> goodsList) {
        this.goodsList = goodsList;
    }
}
