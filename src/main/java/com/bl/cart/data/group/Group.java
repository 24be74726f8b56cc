/*
 * Declares what every cart group offers: counting and fetching its Commodity items, two
 * independent selection states (normal and while modifying), and collecting goods for price
 * calculation, deletion and collection. The banner comments split it into calculation, selection
 * state, plain data access, and raw data handed to the network and UI layers. getType returns one
 * of the TYPE constants so callers can tell group kinds apart.
 */
package com.bl.cart.data.group;

import com.bl.cart.data.goods.Commodity;
import com.bl.cart.entity.BLCalcGoods;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.Goods;

import java.util.List;

/**
 * 单组对象，实现组计算以及非业务接口
 */

public interface Group{

    /**
     * Values returned by getType: BasketGroup returns TYPE_BASKETRY, CutGroup returns
     * TYPE_CUT_WHEN_FULL and NoActGroup returns TYPE_NORMAL.
     */
    int TYPE_CUT_WHEN_FULL = 1;//满减组
    int TYPE_BASKETRY = 2;//篮子分组
    int TYPE_COMPOSE = 3;//组合分组
    int TYPE_NORMAL = 4;//杂项组
    /**
        >>>>>>>>>>>>>>>>>>>计算选中组件中所有以得商品数量及价钱>>>>>>>>>>>>>>>>>>>>
     */

    /**
     * 计算组件中所有含有商品的数量和价钱
     * @return 该分组被选中的商品列表
     */
    List<BLCalcGoods> getCalcGoods();

    /**
     * @return 组员 getGoodsString 两项各自以逗号拼接的结果
     */
    String [] getGoodsString();

    /**
     *
     * <<<<<<<<<<<<<<<<<<<<计算选中组件中所有以得商品数量及价钱<<<<<<<<<<<<<<<<<<<<<
     ***************************************************************
     *
     *
     * >>>>>>>>>>>>>>>>>>>数据更新时同时计算的一组变量>>>>>>>>>>>>>>>>>>>>>>
     */
    /**
     * @return 该组是否可选  用于控制 checkbox 显示
     */
    boolean canSelect();

    /**
     * @return 该组被选了,则为该商品组被选中
     */
    boolean isSelected();

    /**
     * In BaseGroup this is true only when every item is marked in edit mode, so an empty group
     * counts as fully marked.
     */
    boolean isSelectWhenModify();

    /**
     * 一起全选时,设置某个组件选中
     */
    void selectAllGoods();

    /**
     *
     * <<<<<<<<<<<<<<<<<<<<数据更新时同时计算的一组变量<<<<<<<<<<<<<<<<<<<<<<
     * ****************************************************************
     *
     *
     *
     */
    void setSelect(boolean check);
    void setSelectWhenModify(boolean check);
    /**
     *
            >>>>>>>>>>>>>>>>>>单纯操作组件默认数据的方法>>>>>>>>>>>>>>>>>>>>>>>
     */
    int getCount();
    Commodity getCommodity(int childPosition);

    List<Commodity> getCommodityList();
    /**
     * @param commodity 该组内成员
     * @return 该组员 是否是第一个 用于处理 组合优惠的显示处理
     */
    boolean isFirstPosition(Commodity commodity);
    
    /**
     * 该分组有效,且有选中的
     * @return
     */
    boolean canPay();

    /**
     * BaseGroup answers whether any item is marked for edit, while BasketGroup answers from its
     * own stored flag instead of the items.
     */
    boolean canModify();
    
    List<BLDeleteGoods> getDeleteGoods();

    String getCollectionIds();

    /**
     *
     *                   <<<<<<<<<<<<<<<<<<<单纯操作组件默认数据的方法<<<<<<<<<<<<<<<<<<<<
     *
     * **************************************************************************************************************
     *
     *
     * >>>>>>>>>>>>>>>>>>>>>>>与网络，界面相关 不是在本模块中消化,仅返回原始数据的方法.>>>>>>>>>>>>>>>>>>>>>>>>>>
     *
     */
    List<Goods> getGoodsList();
    String getMsg();
    boolean isEfficacy();
    String getGroupName();
    String getTypeName();
    String getActParam();
    int getType();
    String getGroupType();

    boolean hasItemSelected();

    boolean hasItemSelectedWhenModify();
    /**
     *
     * <<<<<<<<<<<<<<<<<<与网络，界面相关 不是在本模块中消化,仅返回原始数据的方法.<<<<<<<<<<<<<<<<<<<<
     */
}
