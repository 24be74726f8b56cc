/*
 * Describes one purchasable variant of a goods item, all as strings: name, ids, buy limits, sell
 * state, up to five property value sids, display property text, price and stock. YkGoodsSpec keeps
 * these entries in its goodMap. Because every value is text, numbers such as salePrice or stockNum
 * must be parsed before use.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

public class YkGoodsSkuDetailBean {
    private String etdDays;//  "预计送货天数（上门自提）",
    /**
     * Starts as an empty string rather than null, so reading it on a fresh bean gives no null
     * until a setter passes one.
     */
    private String goodsSalesName = "";//   "商品名称"
    private String goodsSid;//    "商品信息Sid",
    private String limitBuyPersonSum;//      "商品限购人数",
    /**
     * In the YkGoodsSpec sample, entry 129 has limitBuySum 10, limitBuyPersonSum 20 and stockNum
     * 20. These fields are independent, and nothing here compares them.
     */
    private String limitBuySum;//       "商品限购数量",
    private String mdmGoodsSid;//        "主数据商品Sid",
    private String pictureUrl;//             "商品图片路径-暂用于多规格图片展示",
    /**
     * Compare as text with "0" or "1". Any other value, including null, matches neither.
     */
    private String proSellBit;//  "是否在售 0停售下架 1 在售上架",
    /**
     * Unused slots hold empty strings in the sample. For example, entry 129 has prop1Sid 46, which
     * equals the propSid of the specList entry whose propValue matches its own, while its prop2Sid
     * to prop5Sid are empty.
     */
    private String prop1Sid;//      "属性1值Sid",
    private String prop2Sid;//     "属性2值Sid",
    private String prop3Sid;//    "属性3值Sid",
    private String prop4Sid;//     "属性4值Sid",
    private String prop5Sid;//    "属性5值Sid",
    private String propValue;//   "属性值名称",
    /**
     * Two-decimal text such as 150.00 in the sample. BigDecimal keeps the fraction, where
     * Integer.parseInt would throw.
     */
    private String salePrice;//   "售价",
    private String stockNum; //  "商品库存"

    public String getEtdDays() {
        return etdDays;
    }

    public void setEtdDays(String etdDays) {
        this.etdDays = etdDays;
    }

    public String getGoodsSalesName() {
        return goodsSalesName;
    }

    public void setGoodsSalesName(String goodsSalesName) {
        this.goodsSalesName = goodsSalesName;
    }

    public String getGoodsSid() {
        return goodsSid;
    }

    public void setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    public String getLimitBuySum() {
        return limitBuySum;
    }

    public void setLimitBuySum(String limitBuySum) {
        this.limitBuySum = limitBuySum;
    }

    public String getMdmGoodsSid() {
        return mdmGoodsSid;
    }

    public void setMdmGoodsSid(String mdmGoodsSid) {
        this.mdmGoodsSid = mdmGoodsSid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public String getProp1Sid() {
        return prop1Sid;
    }

    public void setProp1Sid(String prop1Sid) {
        this.prop1Sid = prop1Sid;
    }

    public String getProp2Sid() {
        return prop2Sid;
    }

    public void setProp2Sid(String prop2Sid) {
        this.prop2Sid = prop2Sid;
    }

    public String getProp3Sid() {
        return prop3Sid;
    }

    public void setProp3Sid(String prop3Sid) {
        this.prop3Sid = prop3Sid;
    }

    public String getProp4Sid() {
        return prop4Sid;
    }

    public void setProp4Sid(String prop4Sid) {
        this.prop4Sid = prop4Sid;
    }

    public String getProp5Sid() {
        return prop5Sid;
    }

    public void setProp5Sid(String prop5Sid) {
        this.prop5Sid = prop5Sid;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }
}
