/*
 * Wraps one cart Goods entry: the constructor derives the initial selection, stock and
 * selectability once, and the other methods read from the wrapped Goods or build request beans
 * (delete, calculate, modify, confirm) from its fields. Most getters fall back to "", "0" or null
 * when no Goods is wrapped. getModifyItem writes the new quantity back into the wrapped Goods, so
 * later reads see it. Sub-items are wrapped as ComposeCommodity only for goods type "11" with a
 * non-empty sub list.
 */
package com.bl.cart.data.goods;

import android.text.TextUtils;

import com.bl.cart.R;
import com.bl.cart.entity.BLCalcGoods;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.BLModifyGoods;
import com.bl.cart.entity.BlConfirmBean;
import com.bl.cart.entity.Goods;
import com.bl.cart.utils.CartUtils;

import java.util.ArrayList;
import java.util.List;

public class Commodity {
    private Goods item;
    /**
     * Starts from the Goods' checked flag and is changed only through setSelect or getModifyItem.
     */
    private boolean isSelect;
    /**
     * A separate flag from isSelect; getDeleteWhenModify reads only this one.
     */
    private boolean isSelectWhenModify;
    private int stock;
    /**
     * Computed once in the constructor; later changes to the Goods do not update it.
     */
    private boolean canSelect;
    private boolean canEditNum = true;
    private boolean isLastInGroup;//是否为组内最后一项
    /**
     * Stays null unless the constructor finds goods type "11" with sub-goods.
     */
    private List<ComposeCommodity> composeCommodityList;

    public void setCanEditNum(boolean canEditNum) {
        this.canEditNum = canEditNum;
    }

    public boolean isLast() {
        return isLastInGroup;
    }

    public void setLastInGroup(boolean lastInGroup) {
        isLastInGroup = lastInGroup;
    }

    public boolean isReduce() {
        if (item != null) {
            return TextUtils.equals(item.getReduceTag(), "1");
        }
        return false;
    }

    public boolean canEditNum() {
        return canEditNum;
    }

    public boolean canSelect() {
        return canSelect;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectWhenModify(boolean selectWhenModify) {
        isSelectWhenModify = selectWhenModify;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSelectWhenModify() {
        return isSelectWhenModify;
    }

    public int getStock() {
        return stock;
    }

    public String getName() {
        if (item != null) {
            return item.getGoodsName();
        }
        return "";
    }

    public String getId() {
        if (item != null) {
            return item.getGoodsId();
        }
        return "";
    }

    /**
     * Returns null when no Goods is wrapped, unlike getName and getId, which return "".
     */
    public String getLinerNumber() {
        if (item != null) {
            return item.getGoodsLineNbr();
        }
        return null;
    }

    /**
     * Fills exactly one slot and leaves the other null: a selectable, selected item puts its id at
     * index 0, while any other item puts it at index 1.
     */
    public String[] getGoodsString() {
        String[] rv = new String[2];
        if (canSelect && isSelect) {
            rv[0] = getId();
        } else {
            rv[1] = getId();
        }
        return rv;
    }

    public String getImgUrl() {
        if (item != null) {
            return item.getGoodsPicUrl();
        }
        return null;
    }

    public String getNum() {
        if (item != null) {
            return item.getGoodsNumber();
        }
        return "0";
    }

    public String getPrice() {
        if (item != null) {
            return item.getShowSalePrice();
        }
        return null;
    }

    public Goods getItem() {
        return item;
    }

    /**
     * Returns -1 for no icon; only global types "85", "86" and "8" map to a drawable.
     */
    public int getTagIcon() {
        if (item == null) {
            return -1;
        }
        if (TextUtils.isEmpty(item.getGlobalType())) {
            return -1;
        }
        if (TextUtils.equals("85", item.getGlobalType()) ||
                TextUtils.equals("86", item.getGlobalType()) ||
                TextUtils.equals("8", item.getGlobalType())) {
            return R.drawable.cart_promotion_kua;
        }
        return -1;
    }

    public boolean isCompose() {
        if (item == null) {
            return false;
        }
        return TextUtils.equals("11", item.getGoodsType());
    }

    public double getReduceAmout() {
        if (item == null) {
            return 0;
        }
        return item.getReduceAmout();
    }

    public boolean isUnFixECard() {
        if (item == null) {
            return false;
        }
        return TextUtils.equals("15", item.getGoodsType());
    }

    /**
     * Returns null unless the modify-mode selection flag is set.
     */
    public BLDeleteGoods getDeleteWhenModify() {
        if (!isSelectWhenModify) {
            return null;
        } else {
            return getDeleteBean();
        }
    }

    public BLDeleteGoods getDeleteBean() {
        if (item == null) {
            return null;
        }
        BLDeleteGoods bean = new BLDeleteGoods();
        bean.setGoodsId(item.getGoodsId());
        bean.setCategoryid(item.getCategoryid());
        bean.setGoodsLineNbr(item.getGoodsLineNbr());
        bean.setSalePrice(item.getSalePrice());
        bean.setGoodsName(item.getGoodsName());
        bean.setGoodsNumber(item.getGoodsNumber());
        bean.setIfGiftGoods(item.getIfGiftGoods());
        bean.setCLFlag(item.isCLFlag());
        bean.setType(item.getType());
        bean.setKdjmerchantID(item.getKdjmerchantID());
        bean.setShoppingCartId(item.getShoppingCartId());
        // The compose flag is only ever set to true here; for other goods types it keeps the
        // bean's default.
        if (TextUtils.equals(item.getGoodsType(), "11")) {
            bean.setCompose(true);
        }
        return bean;
    }

    /**
     * Unlike the other bean builders there is no null check, so this must only be called on a
     * Commodity built from a non-null Goods.
     */
    public BLCalcGoods getSelectGoods() {
        BLCalcGoods goods = new BLCalcGoods();
        // Both conditions are needed, so an item that cannot be selected is sent as "false" even
        // if isSelect is true.
        goods.setChecked(canSelect && isSelect ? "true" : "false");
        goods.setCLFlag(item.isCLFlag());
        goods.setGoodsId(item.getGoodsId());
        goods.setGoodsName(item.getGoodsName());
        // Null or empty text fields are sent as "" rather than null.
        goods.setType(TextUtils.isEmpty(item.getType()) ? "" : item.getType());
        goods.setRule(TextUtils.isEmpty(item.getRule()) ? "" : item.getRule());
        goods.setGoodsPicUrl(TextUtils.isEmpty(item.getGoodsPicUrl()) ? "" : item.getGoodsPicUrl());
        goods.setGoodsLineNbr(TextUtils.isEmpty(item.getGoodsLineNbr()) ? "" : item.getGoodsLineNbr());
        goods.setIfGiftGoods(item.getIfGiftGoods());
        goods.setKdjmerchantID(item.getKdjmerchantID());
        goods.setShoppingCartId(item.getShoppingCartId());
        goods.setShopId(item.getKdjShopId());
        goods.setStoreIndustrySid(item.getStoreIndustrySid());
        goods.setShowSalePrice(item.getShowSalePrice());
        goods.setUpdateTime(item.getUpdateTime());
        // Numeric strings are parsed only when non-empty, and an empty value leaves the field at
        // the bean's default. A non-numeric value makes Float.valueOf or Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getOriginalPrice())) {
            goods.setOriginalPrice(Float.valueOf(item.getOriginalPrice()));
        }
        if (!TextUtils.isEmpty(item.getSalePrice())) {
            goods.setSalePrice(Float.valueOf(item.getSalePrice()));
        }
        if (!TextUtils.isEmpty(item.getGoodsNumber())) {
            goods.setGoodsNumber(Integer.valueOf(item.getGoodsNumber()));
        }
        if (!TextUtils.isEmpty(item.getActivityTitle())) {
            goods.setActivityTitle(item.getActivityTitle());
        }
        if (!TextUtils.isEmpty(item.getActivityColor())) {
            goods.setActivityColor(item.getActivityColor());
        }
        goods.setReduceAmout(item.getReduceAmout());
        goods.setActiveCode(item.getActiveCode());
        goods.setNormalSalePrice(item.getNormalSalePrice());
        goods.setPromotionPrice(item.getPromotionPrice());
        goods.setPriceType(item.getPriceType());
        goods.setStor(item.getStor());
        goods.setProSellBit(item.getProSellBit());
        goods.setLimitBuySum(item.getLimitBuySum());
        goods.setLimitBuyPersonSum(item.getLimitBuyPersonSum());
        goods.setGroupId(item.getGroupId());
        goods.setPreBuyFlag(item.getPreBuyFlag());
        goods.setMpReduceMoney(item.getMpReduceMoney());
        goods.setDiscountRate(item.getDiscountRate());
        goods.setDepositMoney(item.getDepositMoney());
        goods.setFinalPaymentMoney(item.getFinalPaymentMoney());
        goods.setDepositStartTime(item.getDepositStartTime());
        goods.setActivityRuleForProm(item.getActivityRuleForProm());
        goods.setActivityTypeForProm(item.getActivityTypeForProm());
        return goods;
    }

    /**
     * Builds the quantity-change request and updates local state as a side effect. The wrapped
     * Goods takes the new num, and the item becomes selected, so getNum and getSelectGoods reflect
     * the change before any reply. num is passed on unchecked.
     */
    public BLModifyGoods getModifyItem(String num) {
        if (item == null) {
            return null;
        }
        BLModifyGoods bean = new BLModifyGoods();
        bean.setGoodsId(item.getGoodsId());
        bean.setGoodsNumber(num);
        bean.setGoodsLineNbr(item.getGoodsLineNbr());
        bean.setGoodsName(item.getGoodsName());
        bean.setCategoryid(item.getCategoryid());
        bean.setSalePrice(item.getSalePrice());
        bean.setShopSid(item.getShopSid());
        bean.setDeviceNo(item.getDeviceNo());
        bean.setAddGoodsPrice(item.getAddGoodsPrice());
        bean.setIfGiftGoods(item.getIfGiftGoods());
        bean.setCLFlag(item.isCLFlag());
        bean.setKdjmerchantID(item.getKdjmerchantID());
        bean.setShoppingCartId(item.getShoppingCartId());
        // This runs after the bean is filled, so the request carries the new num while the other
        // fields still come from the Goods as it was.
        item.setGoodsNumber(num);
        setSelect(true);
        return bean;
    }

    public String getQhStoreId() {
        if (item == null) {
            return null;
        }
        return item.getKdjShopId();
    }

    public String getStoreIndustrySid() {
        if (item == null) {
            return null;
        }
        return item.getStoreIndustrySid();
    }

    public BlConfirmBean getConfirmBean() {
        if (item == null) {
            return null;
        }
        BlConfirmBean confirmBean = new BlConfirmBean();
        confirmBean.setGoodsId(item.getGoodsId());
        confirmBean.setGoodsName(item.getGoodsName());
        confirmBean.setGoodsNumber(item.getGoodsNumber());
        confirmBean.setGoodsPicUrl(item.getGoodsPicUrl());
        confirmBean.setOriginalPrice(item.getOriginalPrice());
        confirmBean.setSalePrice(item.getSalePrice());
        confirmBean.setGoodsLineNbr(item.getGoodsLineNbr());
        confirmBean.setCLFlag(item.isCLFlag());
        confirmBean.setIfGiftGoods(item.getIfGiftGoods());
        // Type, Rule and DeviceNo are copied only when non-null, non-empty and free of the text
        // "null", so a value such as "null" leaves the confirm bean's field unset.
        if (item.getType() != null && !item.getType().contains("null") && !item.getType().equals("")) {
            confirmBean.setType(item.getType());
        }
        if (item.getRule() != null && !item.getRule().contains("null") && !item.getRule().equals("")) {
            confirmBean.setRule(item.getRule());
        }
        if (item.getDeviceNo() != null && !item.getDeviceNo().contains("null") && !item.getDeviceNo().equals("")) {
            confirmBean.setDeviceNo(item.getDeviceNo());
        }
        return confirmBean;
    }

    public String getKdjmerchantID() {
        if (item == null) {
            return null;
        }
        return item.getKdjmerchantID();
    }

    /**
     * A null bean leaves item null, stock 0 and every flag false except canEditNum. The
     * null-guarded getters then return their defaults.
     */
    public Commodity(Goods bean) {
        if (bean == null) {
            return;
        }
        this.item = bean;
        isSelect = bean.getChecked();
        // A null or empty stor leaves stock at 0, which in turn makes canSelect false.
        if (!TextUtils.isEmpty(bean.getStor())) {
            stock = Integer.parseInt(bean.getStor());
        }
        // Selectable only when stock is non-zero, the pro-sell bit is "4" and the price type is
        // not "18". For example, stor "5", bit "4" and price type "18" give false.
        canSelect = stock != 0 && TextUtils.equals("4", bean.getProSellBit())
                && !TextUtils.equals("18", bean.getPriceType());
        if (TextUtils.equals("11", bean.getGoodsType()) && !CartUtils.isEmptyList(bean.getSubGoodsList())) {
            List<Goods> list = bean.getSubGoodsList();
            if (list != null && list.size() > 0) {
                composeCommodityList = new ArrayList<>();
                // Each sub-goods entry gets its own selectability check through ComposeCommodity.
                for (int i = 0, size = list.size(); i < size; i++) {
                    composeCommodityList.add(new ComposeCommodity(list.get(i)));
                }
            }
        }
    }
}
