/*
 * Holds the variant data for one goods item. goodMap maps string keys to one YkGoodsSkuDetailBean
 * per variant, and specList lists the selectable property values. A variant is tied to a property
 * value by matching its prop1Sid through prop5Sid against the propSid of a specList entry. Both
 * members are returned as stored references, and either stays null until set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;
import java.util.Map;

public class YkGoodsSpec {


    /**
     * goodMap : {"129":{"etdDays":"","goodsSalesName":"品名140如碧如钻如碧如钻如碧如钻如碧如钻如碧如钻如碧如钻","goodsSid":"063bc6ae35844240af4f436ca86cc53b","limitBuyPersonSum":"20","limitBuySum":"10","mdmGoodsSid":"4ac27efa85c54657ae0cec4b39fedc62","pictureUrl":"","proSellBit":"1","prop1Sid":"46","prop2Sid":"","prop3Sid":"","prop4Sid":"","prop5Sid":"","propValue":"属性名46如如而顾一面","realDeliveryQty":"0","saleEndTime":0,"salePrice":"150.00","salesSid":"12723dc899d44b80afd9dcb23ceaf314","stockNum":"20"},"135":{"etdDays":"","goodsSalesName":"品名150如碧如钻","goodsSid":"2ec1d8833e05497797396d1b10053929","limitBuyPersonSum":"100","limitBuySum":"10","mdmGoodsSid":"4ac27efa85c54657ae0cec4b39fedc62","pictureUrl":"","proSellBit":"1","prop1Sid":"65","prop2Sid":"","prop3Sid":"","prop4Sid":"","prop5Sid":"","propValue":"属性名50","realDeliveryQty":"0","saleEndTime":0,"salePrice":"100.00","salesSid":"12723dc899d44b80afd9dcb23ceaf314","stockNum":"10"},"393":{"etdDays":"","goodsSalesName":"品名150如碧如钻","goodsSid":"3cf76c88f97d4e0da1740750ccf68544","limitBuyPersonSum":"100","limitBuySum":"10","mdmGoodsSid":"4ac27efa85c54657ae0cec4b39fedc62","pictureUrl":"","proSellBit":"1","prop1Sid":"6","prop2Sid":"","prop3Sid":"","prop4Sid":"","prop5Sid":"","propValue":"属性名150如碧如钻","realDeliveryQty":"0","saleEndTime":0,"salePrice":"100.00","salesSid":"12723dc899d44b80afd9dcb23ceaf314","stockNum":"10"},"394":{"etdDays":"","goodsSalesName":"品名150如碧如钻","goodsSid":"16e29efc02004199bc66470ed796ff59","limitBuyPersonSum":"100","limitBuySum":"10","mdmGoodsSid":"4ac27efa85c54657ae0cec4b39fedc62","pictureUrl":"","proSellBit":"1","prop1Sid":"7","prop2Sid":"","prop3Sid":"","prop4Sid":"","prop5Sid":"","propValue":"别名150属性名","realDeliveryQty":"0","saleEndTime":0,"salePrice":"110.00","salesSid":"12723dc899d44b80afd9dcb23ceaf314","stockNum":"11"},"558":{"etdDays":"","goodsSalesName":"品名140如碧如钻如碧如钻如碧如钻如碧如钻如碧如钻如碧如钻","goodsSid":"ec4ce4ec77b445fd8158b3d3dcf04d08","limitBuyPersonSum":"20","limitBuySum":"10","mdmGoodsSid":"4ac27efa85c54657ae0cec4b39fedc62","pictureUrl":"","proSellBit":"1","prop1Sid":"46","prop2Sid":"","prop3Sid":"","prop4Sid":"","prop5Sid":"","propValue":"属性名140如如而顾一面","realDeliveryQty":"0","saleEndTime":0,"salePrice":"140.00","salesSid":"12723dc899d44b80afd9dcb23ceaf314","stockNum":"10"}}
     * specList : [{"createUser":"系统管理","propId":"4","propPid":"0","propSid":"46","propValue":"属性名46如如而顾一面"},{"createUser":"系统管理","propId":"5","propPid":"0","propSid":"65","propValue":"属性名50"},{"createUser":"系统管理","propId":"12","propPid":"0","propSid":"6","propValue":"属性名150如碧如钻"},{"createUser":"系统管理","propId":"13","propPid":"0","propSid":"7","propValue":"别名150属性名"}]
     */
    private Map<String, YkGoodsSkuDetailBean> goodMap;
    /**
     * In the sample, entries 129 and 558 both have prop1Sid 46, so a lookup by one property sid
     * can match more than one variant. Entry 129 is priced 150.00 and entry 558 is priced 140.00,
     * and the code here does not choose between them.
     */
    private List<YkPropDetail> specList;

    /**
     * Iteration order is whatever the supplied Map gives, and nothing here sorts keys such as 129,
     * 135 and 393. The sample also carries realDeliveryQty, saleEndTime and salesSid, which have
     * no field on YkGoodsSkuDetailBean, so a bean cannot hold them.
     */
    public Map<String, YkGoodsSkuDetailBean> getGoodMap() {
        return goodMap;
    }

    public void setGoodMap(Map<String, YkGoodsSkuDetailBean> goodMap) {
        this.goodMap = goodMap;
    }

    public List<YkPropDetail> getSpecList() {
        return specList;
    }

    public void setSpecList(List<YkPropDetail> specList) {
        this.specList = specList;
    }


}
