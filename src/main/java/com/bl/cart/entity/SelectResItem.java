/*
 * Identifies one cart line by goods id and line number and carries the gifts selected for it.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SelectResItem {
    @Expose
    private String goodsId;
    @Expose
    private String goodsLineNbr;
    @Expose
    private List<SelectGift> seleGiftList; //选择的赠品

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public List<SelectGift> getSeleGiftList() {
        return seleGiftList;
    }

    /**
     * Stores the passed list itself, not a copy, so later changes by the caller show here.
     */
    public void setSeleGiftList(List<SelectGift> seleGiftList) {
        this.seleGiftList = seleGiftList;
    }
}
