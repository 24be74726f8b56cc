/*
 * Builds a basket group from a server GoodsGroup and turns each Goods into a Commodity whose
 * quantity cannot be edited. Unlike the base class, it keeps its own select and select-when-modify
 * flags. setSelect and setSelectWhenModify write both the flag and every item, while isSelected,
 * canSelect and canModify answer from stored fields rather than from the items. A group whose
 * isEfficacy flag is set reports unselected and unselectable whatever the other flags hold.
 */
package com.bl.cart.data.group;

import android.text.TextUtils;

import com.bl.cart.data.goods.Commodity;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GoodsGroup;

import java.util.List;

/**
 * 篮子分组封装类
 */

public class BasketGroup extends BaseGroup {
    private boolean isEfficacy;//true:已失效
    private boolean isSelect;
    private boolean isSelectWhenModify;
    private String rule;
    private String msg;//提示语
    private String titleName;

    public BasketGroup(GoodsGroup bean){
        if (bean==null){
            return;
        }
        // Only the exact string "true" sets isEfficacy. Any other value, including null, leaves it
        // false.
        isEfficacy = TextUtils.equals("true",bean.getDissatisfy());
        rule = bean.getRule();
        groupType = bean.getGroupType();
        isSelect = bean.getChecked();
        // The literal text "null" is treated like a missing message. The title below follows the
        // same rule and falls back to the group name.
        if (!TextUtils.isEmpty(bean.getMsg()) && !TextUtils.equals(bean.getMsg(), "null")) {
            msg = bean.getMsg();
        }
        if (!TextUtils.isEmpty(bean.getGroupDes()) && !TextUtils.equals("null", bean.getGroupDes())) {
            titleName = bean.getGroupDes();
        } else {
            titleName = bean.getGroupName();
        }

        List<Goods> goodsList = bean.getGoodsList();
        if (goodsList==null){
            return;
        }
        // Selectable only if the goods list exists and every item can be selected, so one
        // unselectable item disables the whole basket. With a null goods list, canSelect keeps its
        // default of false.
        canSelect = true;
        int size = goodsList.size();
        for (int i =0;i<size;i++){
            Goods g = goodsList.get(i);
            Commodity commodity = new Commodity(g);
            if (!commodity.canSelect()){
                canSelect = false;
            }
            commodity.setCanEditNum(false);
            commodity.setLastInGroup(i==size-1);
            commodityList.add(commodity);
        }
    }

    @Override
    public boolean isSelected(){
        if (isEfficacy){
            return false;
        }else {
            return isSelect;
        }
    }

    /**
     * Keeps the stored flag and the items in step. Because isSelected reads only the flag,
     * selectAllGoods, which touches only the items, does not change what isSelected returns.
     */
    @Override
    public void setSelect(boolean isSelect){
        this.isSelect = isSelect;
        super.setSelect(isSelect);
    }

    @Override
    public boolean isSelectWhenModify(){
        if (commodityList==null){
            return false;
        }
        for (int i =0,size = commodityList.size();i<size;i++){
            if (!commodityList.get(i).isSelectWhenModify()){
                //存在 修改时未选中 的组员 未全选
                return false;
            }
        }
        // As in the base class, an all-selected or empty group returns true.
        return true;
    }

    @Override
    public boolean canSelect(){
        if (isEfficacy){
            return false;
        }else {
            return canSelect;
        }
    }

    @Override
    public void setSelectWhenModify(boolean check){
        this.isSelectWhenModify = check;
        super.setSelectWhenModify(check);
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
        return "精选篮筐";
    }

    /**
     * Builds the JSON by string concatenation with rule as the basketId. For example, rule 88
     * gives {"basketId":"88","fromShoppingCart":"yes"}.
     */
    @Override
    public String getActParam() {
        return "{\"basketId\":\"" + rule + "\",\"fromShoppingCart\":\"yes\"}";
    }

    /**
     * Returns the last value passed to setSelectWhenModify, not whether any item is marked. It
     * starts as false.
     */
    @Override
    public boolean canModify() {
        return isSelectWhenModify;
    }

    @Override
    public int getType() {
        return TYPE_BASKETRY;
    }
}
