/*
 * Plain model for one gift that could not be kept. It pairs giftId and goodsId with goodsNumber
 * and stor, both held as int, unlike the string stor in BLCalcGoods. No field carries @Expose.
 */
package com.bl.cart.entity;

/**
 * 修改赠品后库存不足或已下架的赠品
 */
public class NoStorGift {
    private String giftId;
    private String goodsId;
    private int goodsNumber;
    private int stor;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getStor() {
        return stor;
    }

    public void setStor(int stor) {
        this.stor = stor;
    }
}
