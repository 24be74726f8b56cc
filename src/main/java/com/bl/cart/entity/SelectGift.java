/*
 * Gson model for one gift choice. checked is a real boolean, so it is written as true or false,
 * not as a string as in BLCalcGoods.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 选择的赠品
 */
public class SelectGift {
    @Expose
    private String goodsId;
    @Expose
    private boolean checked;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
