/*
 * Specification data for one product. It holds the SKU list, up to five specification attributes
 * in the fixed slots prop1 to prop5, and a list of delivery-feature attributes. Each attribute is
 * a YkPropDetail with a name and selectable values, and a product with fewer attributes leaves
 * later slots null. Because the slots are separate fields rather than a list, code that walks them
 * has to read each getter in turn.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 后台规格数据
 */
public class GoodsSpecificationDetail {
    private List<YkGoodsSkuDetailBean> goodsList; // 各规格商品
    /**
     * A null slot means that attribute is absent, and nothing here keeps the filled slots
     * contiguous.
     */
    private YkPropDetail prop1;
    private YkPropDetail prop2;
    private YkPropDetail prop3;
    private YkPropDetail prop4;
    private YkPropDetail prop5;
    /**
     * Uses the same YkPropDetail shape as the slots; that type's LABEL value fits this kind, but
     * nothing here sets it.
     */
    private List<YkPropDetail> proNotesPropsList; // 配送特性

    public List<YkGoodsSkuDetailBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<YkGoodsSkuDetailBean> goodsList) {
        this.goodsList = goodsList;
    }

    public YkPropDetail getProp1() {
        return prop1;
    }

    public void setProp1(YkPropDetail prop1) {
        this.prop1 = prop1;
    }

    public YkPropDetail getProp2() {
        return prop2;
    }

    public void setProp2(YkPropDetail prop2) {
        this.prop2 = prop2;
    }

    public YkPropDetail getProp3() {
        return prop3;
    }

    public void setProp3(YkPropDetail prop3) {
        this.prop3 = prop3;
    }

    public YkPropDetail getProp4() {
        return prop4;
    }

    public void setProp4(YkPropDetail prop4) {
        this.prop4 = prop4;
    }

    public YkPropDetail getProp5() {
        return prop5;
    }

    public void setProp5(YkPropDetail prop5) {
        this.prop5 = prop5;
    }

    public List<YkPropDetail> getProNotesPropsList() {
        return proNotesPropsList;
    }

    public void setProNotesPropsList(List<YkPropDetail> proNotesPropsList) {
        this.proNotesPropsList = proNotesPropsList;
    }
}
