/*
 * One promotion on an item, identified by ruleid and tied to the item through goodsDetSid. It also
 * holds a type code, a name and a description.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * 商品促销信息
 */
public class QhGoodsPopinfos {
    private String ruleid; // 促销id
    /**
     * Type codes are strings; codes outside the listed ones are kept as received, so a switch over
     * them needs a default.
     */
    private String ruletype; // 促销类型 1 满减 2 满折 6 满赠 7 特价
    private String ruleName; // 促销名
    private String popDes; // 促销描述
    /**
     * Lets a list of these be matched back to the item each one applies to.
     */
    private String goodsDetSid; // 商品sid

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public String getRuletype() {
        return ruletype;
    }

    public void setRuletype(String ruletype) {
        this.ruletype = ruletype;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getPopDes() {
        return popDes;
    }

    public void setPopDes(String popDes) {
        this.popDes = popDes;
    }

    public String getGoodsDetSid() {
        return goodsDetSid;
    }

    public void setGoodsDetSid(String goodsDetSid) {
        this.goodsDetSid = goodsDetSid;
    }
}
