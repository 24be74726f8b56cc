/*
 * Holds one quick-home store's cart section, filled by either init overload. Each init copies
 * amounts and freight fields and turns every GoodsGroup into a BasketGroup, CutGroup or NoActGroup
 * through addGroup. The Store queries combine the answers of activityGroups, while the freight
 * methods return fixed answers and the merchant id is the constant "quickHome". The delete and
 * calc request builders attach kdjmerchantID, storeId and storeIndustrySid, so an init call must
 * come first to fill them. The amount getters replace empty strings with "0" and format to two
 * decimals, and getFreePostCharge builds on them to work out how much more spending reaches free
 * shipping.
 */
package com.bl.cart.data.store;

import android.content.Context;
import android.text.TextUtils;

import com.bl.cart.R;
import com.bl.cart.data.goods.Commodity;
import com.bl.cart.data.group.BasketGroup;
import com.bl.cart.data.group.CutGroup;
import com.bl.cart.data.group.Group;
import com.bl.cart.data.group.NoActGroup;
import com.bl.cart.entity.BLCalcGoods;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.BLShoppingCart;
import com.bl.cart.entity.CouponData;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GoodsGroup;
import com.bl.cart.entity.QHResult;
import com.bl.cart.entity.ShoppingCart;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.entity.request.ReadyToCalcData;
import com.bl.cart.entity.request.ReadyToDeleteData;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 到家商品的实现
 */

public class QHStoreData implements Store {

    /**
     * These three ids are set only by the init methods and are copied into the delete and calc
     * requests.
     */
    private String kdjmerchantID;
    private String storeId;
    private String storeIndustrySid;
    private String deliveryCharge;//邮费
    private boolean canSelect;//是否有可选的组
    private String ruleString;
    private String freeFreightMoney;
    private String orderAmount;
    private String orderPay;

    /**
     * Optional store details supplied through setInfo; while it is null, getStoreName falls back
     * to a fixed label.
     */
    private StoreInfo info;

    private boolean modifySelect;

    private List<Group> activityGroups;
    private CouponData couponData;

    @Override
    public JsonObject getFreightParam() {
        return null;
    }

    @Override
    public boolean showFreightInfo() {
        return true;
    }

    @Override
    public boolean isFreightFree() {
        return false;
    }

    @Override
    public String getStoreName(Context context) {
        if(info != null) {
            return info.getName();
        }
        return "到家商品";
    }

    @Override
    public int getStoreIcon() {
        return R.drawable.icon_cart_quick_home;
    }

    @Override
    public boolean canSelect() {
        return canSelect;
    }

    @Override
    public List<Group> getGroup() {
        return activityGroups;
    }

    @Override
    public void selectAllGroup() {
        if(activityGroups != null) {
            int size = activityGroups.size();
            for(int i = 0; i < size; i++) {
                Group group = activityGroups.get(i);
                group.selectAllGoods();
            }
        }
    }

    @Override
    public boolean isSelected() {
        if(activityGroups == null) {
            return false;
        }
        int size = activityGroups.size();
        for(int i = 0; i < size; i++) {
            if(!activityGroups.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isSelectWhenModify() {
        return modifySelect;
    }

    @Override
    public void setSelect(boolean select) {
        if(activityGroups != null) {
            int size = activityGroups.size();
            for(int i = 0; i < size; i++) {
                Group group = activityGroups.get(i);
                group.setSelect(select);
            }
        }
    }

    @Override
    public void setSelectWhenModify(boolean select) {
        this.modifySelect = select;
        if(activityGroups != null) {
            int size = activityGroups.size();
            for(int i = 0; i < size; i++) {
                Group group = activityGroups.get(i);
                group.setSelectWhenModify(select);
            }
        }
    }

    @Override
    public void addGroup(Group group) {
        if(group == null) {
            return;
        }
        if(activityGroups == null) {
            activityGroups = new ArrayList<>();
        }
        activityGroups.add(group);
        if(group.canSelect()) {
            canSelect = true;
        }
    }

    @Override
    public boolean canPay() {
        if(activityGroups == null) {
            return false;
        }
        int size = activityGroups.size();
        for(int i = 0; i < size; i++) {
            if(activityGroups.get(i).canPay()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canModify() {
        if(activityGroups == null) {
            return false;
        }
        int size = activityGroups.size();
        for(int i = 0; i < size; i++) {
            if(activityGroups.get(i).canModify()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ReadyToDeleteData getDeleteGoods() {
        if(activityGroups == null) {
            return null;
        }
        List<BLDeleteGoods> deleteGoods = new ArrayList<>();
        int size = activityGroups.size();
        for(int i = 0; i < size; i++) {
            deleteGoods.addAll(activityGroups.get(i).getDeleteGoods());
        }
        ReadyToDeleteData data = new ReadyToDeleteData();
        data.setKdjmerchantID(kdjmerchantID);
        data.setGoods(deleteGoods);
        data.setKdjShopId(storeId);
        data.setStoreIndustrySid(storeIndustrySid);
        return data;
    }

    @Override
    public String getCollectionIds() {
        if(activityGroups == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = activityGroups.size();
        for(int i = 0; i < size; i++) {
            sb.append(activityGroups.get(i).getCollectionIds());
        }
        return sb.toString();
    }

    @Override
    public ReadyToCalcData getCalcGoods() {
        if(activityGroups == null) {
            return null;
        }
        List<BLCalcGoods> goodsList = new ArrayList<>();
        int size = activityGroups.size();
        //所有需要计算运费的商品
        for(int i = 0; i < size; i++) {
            List<BLCalcGoods> tempList = activityGroups.get(i).getCalcGoods();
            if(tempList != null) {
                goodsList.addAll(tempList);

            }
        }
        // Every calc entry is forced to shopping cart type "5", overwriting whatever value the
        // group set.
        for(BLCalcGoods goods: goodsList){
                goods.setShoppingCartType("5");
        }

        ReadyToCalcData cdata = new ReadyToCalcData();
        cdata.setKdjmerchantID(kdjmerchantID);
        // The group id is always "quickHome", taken from getMerID.
        cdata.setGroupid(getMerID());
        cdata.setGoods(goodsList);
        cdata.setKdjShopId(storeId);
        cdata.setStoreIndustrySid(storeIndustrySid);
        return cdata;
    }

    @Override
    public String getRuleString() {
        return ruleString;
    }

    @Override
    public boolean hasItemSelected() {
        if(activityGroups == null) {
            return false;
        }
        int size = activityGroups.size();
        for(int i = 0; i < size; i++) {
            Group group = activityGroups.get(i);
            if(group.hasItemSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasItemSelectedWhenModify() {
        if(activityGroups == null) {
            return false;
        }
        int size = activityGroups.size();
        for(int i = 0; i < size; i++) {
            Group group = activityGroups.get(i);
            if(group.hasItemSelectedWhenModify()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getMsg() {
        // This store type never supplies a message.
        return null;
    }

    @Override
    public String getMerID() {
        return "quickHome";
    }

    @Override
    public void addCoupon(CouponData data) {
        this.couponData = data;
    }

    @Override
    public CouponData getCouponData() {
        return couponData;
    }

    /**
     * 初始化
     */
    public void init(QHResult result) {
        deliveryCharge = result.getDeliveryCharge();
        storeId = result.getStoreId();
        storeIndustrySid = result.getIndustrySid();
        orderAmount = result.getShowOrderAmount();
        kdjmerchantID = result.getKDJmerchantID();
        orderPay = result.getOrderPay();
        ruleString = result.getFreightRuleDes();
        freeFreightMoney = result.getFreeFreightMoney();

        List<GoodsGroup> groups = result.getGoodsGroupList();
        if(groups == null) {
            return;
        }

        int size = groups.size();
        for(int i = 0; i < size; i++) {
            GoodsGroup g = groups.get(i);

            Group group;
            if(g.getBasketMark().equals("1")) {
                group = new BasketGroup(g);
            }else if(g.getActivityMark().equals("1")) {
                group = new CutGroup(g);
            }else {
                group = new NoActGroup(g);
            }
            addGroup(group);
        }
    }

    /**
     * Only the first store entry of the cart is used. Order amounts, delivery charge and
     * free-freight money come from the cart level, and the rule text comes from that store. An
     * empty store list returns before any field is set.
     */
    public void init(ShoppingCart cart) {
        //门店数组
        List<BLShoppingCart> shoppingCarts = cart.getGoodsGroupDtoList();
        if(shoppingCarts == null || shoppingCarts.size() == 0) {
            return;
        }
        orderAmount = cart.getShowOrderAmount();
        orderPay = cart.getOrderPay();

        BLShoppingCart s = shoppingCarts.get(0);
        deliveryCharge = cart.getDeliveryCharge();
        ruleString = s.getFreightRuleDesc();
        freeFreightMoney = cart.getFreeFreightMoney();

        //商品id
        List<GoodsGroup> groups = s.getGoodsGroupList();
        if(groups == null || groups.size() == 0) {
            return;
        }
        // The three ids are read from the first goods of the first group. If that goods list is
        // null or empty, the exception is printed and the ids keep their earlier values, but group
        // building still goes on.
        try {
            storeId = groups.get(0).getGoodsList().get(0).getKdjShopId();
            storeIndustrySid = groups.get(0).getGoodsList().get(0).getStoreIndustrySid();
            kdjmerchantID = groups.get(0).getGoodsList().get(0).getKdjmerchantID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //商品组
        int size = groups.size();
        for(int i = 0; i < size; i++) {
            GoodsGroup g = groups.get(i);
            // 添加的组
            Group group;
            if(g.getBasketMark().equals("1")) {
                group = new BasketGroup(g);
            }else if(g.getActivityMark().equals("1")) {
                group = new CutGroup(g);
            }else {
                group = new NoActGroup(g);
            }
            addGroup(group);
        }

    }

    /**
     * 门店信息
     */
    public void setInfo(StoreInfo info) {
        this.info = info;
    }

    /**
     * 距离免邮还差的金额
     */
    public String getFreePostCharge() {
        // These two calls are made for their side effect of replacing empty fields with "0", so
        // the BigDecimal constructors below do not fail on an empty string. For example, free 99
        // and pay 80.5 give "18.50", while pay 120 gives "0".
        getFreeFreightMoney();
        getOrderPay();
        BigDecimal price = new BigDecimal(freeFreightMoney).subtract(new BigDecimal(orderPay));
        // A zero or negative difference returns plain "0", without the two-decimal formatting used
        // otherwise.
        if(price.compareTo(new BigDecimal(0)) <= 0) {
            return "0";
        }
        return price.setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    public String getFreeFreightMoney() {
        // Stores "0" into the field, not just into the return value, so later raw reads also see a
        // number.
        if(TextUtils.isEmpty(freeFreightMoney)) {
            freeFreightMoney = "0";
        }
        // HALF_UP rounding at scale 2, for example "12.345" becomes "12.35" and "5" becomes
        // "5.00".
        return new BigDecimal(freeFreightMoney).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public String getOrderAmount() {
        if(TextUtils.isEmpty(orderAmount)) {
            orderAmount = "0";
        }
        return new BigDecimal(orderAmount).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    public String getOrderPay() {
        if(TextUtils.isEmpty(orderPay)) {
            orderPay = "0";
        }
        return new BigDecimal(orderPay).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Returns null when there are no groups or the list is empty; otherwise it collects the item
     * of each selected commodity, in group order and then commodity order.
     */
    public List<Goods> getPayItems() {
        if(activityGroups == null) {
            return null;
        }

        int s = activityGroups.size();
        if(s == 0) {
            return null;
        }

        List<Goods> mList = new ArrayList<>();
        for(int j = 0; j < s;j++) {
            Group group = activityGroups.get(j);

            int size = group.getCount();
            if(size == 0) {
                continue;
            }
            for(int i = 0; i < size; i++) {
                Commodity commodity = group.getCommodity(i);
                if(commodity.isSelect()) {
                    mList.add(commodity.getItem());
                }
            }
        }
        return mList;
    }

    public StoreInfo getInfo() {
        return info;
    }
}
