/*
 * Builds a promotion group from a server GoodsGroup and keeps the activity id, type, rule id and
 * description so getActParam can hand them on as a JSON string. Items are wrapped as Commodity
 * objects in server order, with the last one flagged. All selection logic is inherited unchanged
 * from BaseGroup.
 */
package com.bl.cart.data.group;

import android.text.TextUtils;

import com.bl.cart.data.goods.Commodity;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GoodsGroup;

import java.math.BigDecimal;
import java.util.List;

/**
 * 满减分组封装类
 */

public class CutGroup extends BaseGroup{
    private boolean isEfficacy;
    private String msg;
    private String actId;
    private String actType;
    private String ruleId;
    private String groupDes;
    private String titleName;

    public CutGroup(GoodsGroup bean){
        if (bean==null){
            return;
        }
        actId = bean.getActivityId();
        actType = bean.getPopType();
        ruleId = bean.getPopRuleId();
        groupDes = bean.getGroupDes();
        groupType = bean.getGroupType();
        msg = bean.getMsg();
        // isEfficacy is true for any non-zero order discount. "0" or "0.00" gives false because
        // BigDecimal.compareTo ignores scale, and "5" gives true. A null or non-numeric value
        // makes the BigDecimal constructor throw.
        isEfficacy = !(new BigDecimal(0).compareTo(new BigDecimal(bean.getShowOrderDiscount()))==0);
        if (!TextUtils.isEmpty(bean.getGroupDes()) && !TextUtils.equals("null", bean.getGroupDes())) {
            titleName = bean.getGroupDes();
        } else {
            titleName = bean.getGroupName();
        }

        List<Goods> goodsList = bean.getGoodsList();
        if (goodsList==null){
            return;
        }
        int size = goodsList.size();
        for (int i =0;i<size;i++){
            Goods g = goodsList.get(i);
            Commodity commodity = new Commodity(g);
            commodity.setLastInGroup(i==size-1);
            commodityList.add(commodity);
        }
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isEfficacy() {
        return isEfficacy;
    }

    @Override
    public String getGroupName() {
        if (!TextUtils.isEmpty(titleName) && !TextUtils.equals(titleName, "null")) {
            return titleName;
        } else {
            return "";
        }
    }

    @Override
    public String getTypeName() {
        // Types "7" and "12" get their own labels, and every other type, including null, falls
        // back to the full-reduction label.
        return TextUtils.equals("7", actType) ? "N元任选" : TextUtils.equals("12", actType) ? "买立减" : "满减";
    }

    /**
     * @return 活动内容, 可以转成json使用
     */
    @Override
    public String getActParam() {
        return "{\"activityId\":\"" + actId + "\",\"ruleId\":\"" + ruleId+
                "\",\"type\":\"" + actType + "\",\"des\":\"" + groupDes + "\"}";
    }

    @Override
    public int getType() {
        return TYPE_CUT_WHEN_FULL;
    }
}
