/*
 * Plain holder for one gift good listed under Good.giftInfoList: a name, ids and two counts, all
 * as strings. It does not extend BaseEntity and has no Flag.NUMBER marks, so its setters send no
 * change notice and its counts are not flagged numeric.
 */
package com.bl.orderexternal.constant.data;

public class PresentGood {
    public String gifName;
    public String gifGoodsId;
    public String goodsNumber;
    public String gifGoodsNumber;
    public String parentGoodsId;

    public String getGifName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    public String getGifGoodsId() {
        return gifGoodsId;
    }

    public void setGifGoodsId(String gifGoodsId) {
        this.gifGoodsId = gifGoodsId;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * Sets only goodsNumber; gifGoodsNumber is stored separately and is not updated with it.
     */
    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGifGoodsNumber() {
        return gifGoodsNumber;
    }

    public void setGifGoodsNumber(String gifGoodsNumber) {
        this.gifGoodsNumber = gifGoodsNumber;
    }

    public String getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(String parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }
}
