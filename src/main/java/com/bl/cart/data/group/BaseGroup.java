/*
 * Wraps one cart group's list of Commodity items and answers group-level questions by walking that
 * list: whether the group is selected, selectable, payable or modifiable, and which goods to send
 * for price calculation, deletion or collection. Subclass constructors fill commodityList and may
 * set groupType. BaseGroup only reads and writes the items. Two selection states run side by side,
 * each with its own setter and queries. The normal select feeds checkout. The select-when-modify
 * state is used while editing. Most methods return a neutral value early when commodityList is
 * null.
 */
package com.bl.cart.data.group;

import android.text.TextUtils;

import com.bl.cart.data.goods.Commodity;
import com.bl.cart.entity.BLCalcGoods;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据购物车 返回的原始数据结构 进行封装.
 */
public abstract class BaseGroup implements Group {
    /**
     * Starts as an empty ArrayList from the constructor, and subclass constructors append to it in
     * the order the server sent the goods.
     */
    protected List<Commodity> commodityList;
    protected boolean canSelect;
    protected String groupType;
    public BaseGroup(){
        commodityList = new ArrayList<>();
    }
    /**
     * Writes true to every item directly rather than through setSelect, so an override of
     * setSelect is not run by this call.
     */
    @Override
    public void selectAllGoods() {
        if (commodityList!=null){
            for (int i =0,size = commodityList.size();i<size;i++){
                commodityList.get(i).setSelect(true);
            }
        }
    }
    /**
     * 让该组选中/不选中
     * @param check true:选中 false:不选中
     */
    @Override
    public void setSelect(boolean check) {
        if (commodityList==null){
            return;
        }
        for (int i =0,size = commodityList.size();i<size;i++){
            commodityList.get(i).setSelect(check);
        }
    }
    /**
     * Edit-mode counterpart of setSelect: it calls each item's setSelectWhenModify rather than
     * setSelect.
     */
    @Override
    public void setSelectWhenModify(boolean check){
        if (commodityList==null){
            return;
        }
        for (int i =0,size = commodityList.size();i<size;i++){
            commodityList.get(i).setSelectWhenModify(check);
        }
    }
    /**
     * Returns the field itself, not a copy, so a caller that changes the list changes the group.
     */
    public List<Commodity>  getCommodityList(){
        return commodityList;
    }
    @Override
    public int getCount() {
        return commodityList==null?0:commodityList.size();
    }

    /**
     * Only the upper bound is checked. For example, position 3 in a 3-item group gives null
     * instead of an exception.
     */
    @Override
    public Commodity getCommodity(int position) {
        if (commodityList==null){
            return null;
        }
        if (position>=commodityList.size()){
            return null;
        }
        return commodityList.get(position);
    }

    /**
     * Matches on both id and line number, so two entries with the same id but different line
     * numbers are told apart.
     */
    @Override
    public boolean isFirstPosition(Commodity bean) {
        if (commodityList == null) {
            return false;
        }
        return TextUtils.equals(commodityList.get(0).getId(), bean.getId()) && TextUtils.equals(commodityList.get(0).getLinerNumber(), bean.getLinerNumber());
    }

    /**
     * A group counts as selected when no item is both selectable and unselected, and items that
     * cannot be selected are ignored. For example, [selected, unselectable] gives true and
     * [selected, selectable but unselected] gives false. An empty list also gives true.
     */
    @Override
    public boolean isSelected() {
        if (commodityList==null){
            return false;
        }
        for (int i =0,size = commodityList.size();i<size;i++){
            Commodity commodity = commodityList.get(i);
            if (commodity.isSelect()||(!commodity.canSelect())){
                //commodity 已选中或不可选
            }else {
                //存在 当前未选中的 可选的 组员
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isSelectWhenModify(){
        if (commodityList==null){
            return false;
        }
        // Returns true only when every item is selected for modify.
        for (int i =0,size = commodityList.size();i<size;i++){
            if (!commodityList.get(i).isSelectWhenModify()){
                //存在 修改时未选中 的组员 未全选
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as one item can be selected, so the group is selectable unless every item is
     * not. An empty list gives false.
     */
    @Override
    public boolean canSelect() {
        if (commodityList==null){
            return false;
        }
        for (int i =0,size = commodityList.size();i<size;i++){
            Commodity commodity = commodityList.get(i);
            if (commodity.canSelect()){
                return true;
            }
        }
        return false;
    }

    /**
     * @return 组员 getGoodsString 两项各自以逗号拼接的结果
     */
    @Override
    public String[] getGoodsString() {
        // Both slots stay null when the list is null but become empty strings when the list is
        // empty. Each non-empty part gets a trailing comma, so items giving {"a","x"} and {"b",""}
        // produce {"a,b,", "x,"}.
        String[] result = new String[2];
        if (commodityList==null){
            return result;
        }
        int size = commodityList.size();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int i =0;i<size;i++){
            String[] goodsId = commodityList.get(i).getGoodsString();
            if (goodsId!=null){
                if (!TextUtils.isEmpty(goodsId[0])){
                    sb1.append(goodsId[0]);
                    sb1.append(",");
                }
                if (!TextUtils.isEmpty(goodsId[1])){
                    sb2.append(goodsId[1]);
                    sb2.append(",");
                }
            }
        }
        result[0] = sb1.toString();
        result[1] = sb2.toString();
        return result;
    }

    /**
     * Needs at least one item that is both selectable and selected. A selected item that cannot be
     * selected does not count.
     */
    @Override
    public boolean canPay(){
        if (commodityList==null){
            return false;
        }
        for (int i =0,size = commodityList.size();i<size;i++){
            Commodity commodity = commodityList.get(i);
            if (commodity.canSelect()&&commodity.isSelect()){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断组件的组员能否修改操作
     * @return true：存在修改时被选中的组员
     */
    @Override
    public boolean canModify(){
        if (commodityList==null){
            return false;
        }
        for (int i =0,size = commodityList.size();i<size;i++){
            Commodity commodity = commodityList.get(i);
            if (commodity.isSelectWhenModify()){
                return true;
            }
        }
        return false;
    }

    /**
     * Collects what each item returns from getDeleteWhenModify and skips nulls. A null list still
     * yields a new empty list, so callers can iterate without a check.
     */
    @Override
    public List<BLDeleteGoods> getDeleteGoods() {
        if (commodityList==null){
            return new ArrayList<>();
        }
        List<BLDeleteGoods> result = new ArrayList<>();
        for (int i =0,size = commodityList.size();i<size;i++){
            Commodity commodity = commodityList.get(i);
            BLDeleteGoods bean = commodity.getDeleteWhenModify();
            if (bean!=null){
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Joins the ids of items marked in edit mode, each followed by "|". For example, ids 11 and 12
     * give "11|12|", and nothing marked gives an empty string.
     */
    @Override
    public String getCollectionIds(){
        if (commodityList==null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = commodityList.size();
        for (int i =0;i<size;i++){
            Commodity commodity = commodityList.get(i);
            if (commodity.isSelectWhenModify()){
                sb.append(commodity.getId());
                sb.append("|");
            }
        }
        return sb.toString();
    }

    /**
     * Returns null when the list is null, but an empty list when there are no items or every item
     * returns null, so callers must handle both.
     */
    @Override
    public List<BLCalcGoods> getCalcGoods(){
        if (commodityList==null){
            return null;
        }
        List<BLCalcGoods> result = new ArrayList<>();
        int size = commodityList.size();
        for (int i =0;i<size;i++){
            Commodity commodity =commodityList.get(i);
            BLCalcGoods g = commodity.getSelectGoods();
            if (g!=null){
                result.add(g);
            }
        }
        return result;
    }

    /**
     * Unlike getCalcGoods, an empty list also gives null here. Items whose getItem is null are
     * skipped.
     */
    @Override
    public List<Goods> getGoodsList(){
        if (commodityList==null||commodityList.size()==0){
            return null;
        }
        int size = commodityList.size();
        List<Goods> result = new ArrayList<>();
        for (int i =0;i<size;i++){
            Commodity commodity = commodityList.get(i);
            Goods g = commodity.getItem();
            if (g!=null){
                result.add(g);
            }
        }
        return result;
    }

    @Override
    public String getGroupType() {
        return groupType;
    }

    /**
     * Counts any selected item whether or not it can be selected, which differs from canPay, where
     * canSelect is also required.
     */
    @Override
    public boolean hasItemSelected() {
        if (commodityList==null||commodityList.size()==0){
            return false;
        }
        int size = commodityList.size();
        for (int i =0;i<size;i++){
            Commodity commodity = commodityList.get(i);
            if (commodity.isSelect()){
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as canModify in this class, but it still reads the items in a subclass that
     * overrides canModify, such as BasketGroup.
     */
    @Override
    public boolean hasItemSelectedWhenModify() {
        if (commodityList==null||commodityList.size()==0){
            return false;
        }
        int size = commodityList.size();
        for (int i =0;i<size;i++){
            Commodity commodity = commodityList.get(i);
            if (commodity.isSelectWhenModify()){
                return true;
            }
        }
        return false;
    }
}
