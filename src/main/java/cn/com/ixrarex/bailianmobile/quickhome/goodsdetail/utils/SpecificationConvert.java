/*
 * Converts the backend spec response into the model the spec picker uses. convert walks every SKU
 * and stores each one in a map keyed by getSoleIndex. For the SKU whose goodsSid matches the
 * source page, it first marks that SKU's prop values as selected through getPropDefault and
 * setPropSelect. It then lists up to five regular props tagged PROP, followed by the delivery-note
 * props tagged LABEL, each with its first value preselected. getSelectLabelLsit splits a label
 * string on the 、 separator.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.GoodsSpecificationDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkGoodsSkuDetailBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkGoodsSpec;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkNotesPropsDetailValue;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkPropDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格模型转化为控件所需的规格模型
 */

public class SpecificationConvert {

    // 规则1  标签 - 选择
    private static final String RULE_1 = "_";

    // 规则2 标签 - 顿号（、）- 标签
    private static final String RULE_2 = "、";

    /**
     * 后台回传的规格数据 和 来源页面的商品标识， 转化为本地展示的规格模型
     *
     * @param srcSpec  后台规格数据
     * @param goodsSid 来源页面商品标识
     * @return 转化的本地展示规格模型
     */
    public static final YkGoodsSpec convert(GoodsSpecificationDetail srcSpec, String goodsSid) {

        YkGoodsSpec ykGoodsSpec = new YkGoodsSpec();

        // 转化商品字典
        Map<String, YkGoodsSkuDetailBean> goodMap = new HashMap<>();
        // goodsSid must be non-null because equals is called on it, and the goods list must be
        // non-null. The default selection runs inside this loop, before the props are gathered
        // below.
        for (YkGoodsSkuDetailBean skuBean : srcSpec.getGoodsList()) {
            if (goodsSid.equals(skuBean.getGoodsSid())) {
                // 选中来源页面商品
                getPropDefault(skuBean, srcSpec);
            }
            // Two SKUs that build the same key share one entry, and the later SKU replaces the
            // earlier one in the HashMap.
            goodMap.put(getSoleIndex(skuBean), skuBean);
        }
        ykGoodsSpec.setGoodMap(goodMap);

        // 转化规格列表
        List<YkPropDetail> specList = new ArrayList<>();

        // Props are appended in the order prop1 to prop5 and null ones are skipped. A list
        // position therefore need not match the prop number: with prop2 null, prop3 sits at index
        // 1.
        if (srcSpec.getProp1() != null) {
            srcSpec.getProp1().setType(YkPropDetail.PropType.PROP);
            specList.add(srcSpec.getProp1());
        }
        if (srcSpec.getProp2() != null) {

            srcSpec.getProp2().setType(YkPropDetail.PropType.PROP);
            specList.add(srcSpec.getProp2());
        }

        if (srcSpec.getProp3() != null) {
            srcSpec.getProp3().setType(YkPropDetail.PropType.PROP);
            specList.add(srcSpec.getProp3());
        }

        if (srcSpec.getProp4() != null) {
            srcSpec.getProp4().setType(YkPropDetail.PropType.PROP);
            specList.add(srcSpec.getProp4());
        }

        if (srcSpec.getProp5() != null) {
            srcSpec.getProp5().setType(YkPropDetail.PropType.PROP);
            specList.add(srcSpec.getProp5());
        }

        // 配送特性默认选中第一个
        YkPropDetail ykPropDetail;
        // Each note prop must have at least one value, or get(0) throws. The notes list itself
        // must be non-null.
        for (int i = 0; i < srcSpec.getProNotesPropsList().size(); i++) {
            ykPropDetail = srcSpec.getProNotesPropsList().get(i);
            ykPropDetail.setType(YkPropDetail.PropType.LABEL);
            ykPropDetail.getValues().get(0).setSelect(true);
        }

        // Label props always come after the regular props in the list.
        specList.addAll(srcSpec.getProNotesPropsList());

        ykGoodsSpec.setSpecList(specList);

        return ykGoodsSpec;
    }

    /**
     * 根据商品详情信息拼装商品唯一标识  id1_id2_id3
     *
     * @param skuBean 商品详情信息
     * @return 商品唯一标识
     */
    public static String getSoleIndex(YkGoodsSkuDetailBean skuBean) {

        // RULE_1 is only written before prop2 to prop5, and empty ids leave no empty slot. For
        // example, ids "11", "22", empty, "44" and empty give "11_22_44". With prop1 empty and
        // prop2 "22", the key starts with "_22".
        StringBuffer index = new StringBuffer();

        if (!TextUtils.isEmpty(skuBean.getProp1Sid())) {
            index.append(skuBean.getProp1Sid());
        }

        if (!TextUtils.isEmpty(skuBean.getProp2Sid())) {
            index.append(RULE_1);
            index.append(skuBean.getProp2Sid());
        }

        if (!TextUtils.isEmpty(skuBean.getProp3Sid())) {
            index.append(RULE_1);
            index.append(skuBean.getProp3Sid());
        }

        if (!TextUtils.isEmpty(skuBean.getProp4Sid())) {
            index.append(RULE_1);
            index.append(skuBean.getProp4Sid());
        }

        if (!TextUtils.isEmpty(skuBean.getProp5Sid())) {
            index.append(RULE_1);
            index.append(skuBean.getProp5Sid());
        }

        return index.toString();
    }

    /**
     * 获取选中规格项默认值
     *
     * @param skuDetailBean 后台回传的商品的选中信息
     * @param srcSpec  原始后台回传的商品规格
     */
    public static void getPropDefault(YkGoodsSkuDetailBean skuDetailBean, GoodsSpecificationDetail srcSpec) {

        // Each non-empty SKU id is matched only against the spec prop with the same number. That
        // spec prop must be non-null, because setPropSelect reads its values.
        if (!TextUtils.isEmpty(skuDetailBean.getProp1Sid())) {
            setPropSelect(skuDetailBean.getProp1Sid(), srcSpec.getProp1());
        }

        if (!TextUtils.isEmpty(skuDetailBean.getProp2Sid())) {
            setPropSelect(skuDetailBean.getProp2Sid(), srcSpec.getProp2());
        }

        if (!TextUtils.isEmpty(skuDetailBean.getProp3Sid())) {
            setPropSelect(skuDetailBean.getProp3Sid(), srcSpec.getProp3());
        }

        if (!TextUtils.isEmpty(skuDetailBean.getProp4Sid())) {
            setPropSelect(skuDetailBean.getProp4Sid(), srcSpec.getProp4());
        }

        if (!TextUtils.isEmpty(skuDetailBean.getProp5Sid())) {
            setPropSelect(skuDetailBean.getProp5Sid(), srcSpec.getProp5());
        }
    }

    /**
     * 选择规格项
     *
     * @param propSid    规格项标识
     * @param propDetail 规格
     */
    public static void setPropSelect(String propSid, YkPropDetail propDetail) {
        // Only the first value whose id equals propSid is marked. Other values keep whatever flag
        // they had, and no value is marked when nothing matches.
        for (YkNotesPropsDetailValue propValue : propDetail.getValues()) {
            if (propSid.equals(propValue.getId())) {
                propValue.setSelect(true);
                break;
            }
        }
    }

    /**
     * 获取商品配送特性选中的标签列表
     *
     * @param selectedLabels 以顿号分隔的标签
     */
    public static List<String> getSelectLabelLsit(String selectedLabels) {
        // split takes a regular expression, and 、 has no special meaning in one, so it splits
        // literally. For example, "A、B" gives [A, B], and "" gives a single empty string.
        // Arrays.asList returns a fixed-size list, so add and remove on it throw
        // UnsupportedOperationException.
        List<String> selectedList = Arrays.asList(selectedLabels.split(RULE_2));

        return selectedList;
    }


}
