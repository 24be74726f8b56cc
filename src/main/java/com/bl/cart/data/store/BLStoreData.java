/*
 * Builds one merchant's cart section from a BLShoppingCart record and answers the Store contract
 * by combining the answers of its groups. initStore copies the merchant, freight and amount
 * fields, then turns each GoodsGroup into a BasketGroup, CutGroup or NoActGroup and registers it
 * through addGroup, which also raises the canSelect flag. The selection, payability, deletion,
 * collection-id and freight-calculation queries loop over activityGroups and merge the per-group
 * results. getConfirmData later sorts the selected commodities into up to three confirm blocks
 * (mall, normal, special), and all of them share this store's order amounts and message.
 */
package com.bl.cart.data.store;

import android.content.Context;
import android.text.TextUtils;

import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.bl.cart.R;
import com.bl.cart.data.goods.Commodity;
import com.bl.cart.data.group.BasketGroup;
import com.bl.cart.data.group.CutGroup;
import com.bl.cart.data.group.Group;
import com.bl.cart.data.group.NoActGroup;
import com.bl.cart.data.pay.BlConfirmData;
import com.bl.cart.entity.BLCalcGoods;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.BLGoodsToPay;
import com.bl.cart.entity.BLShoppingCart;
import com.bl.cart.entity.BlConfirmBean;
import com.bl.cart.entity.CouponData;
import com.bl.cart.entity.GoodsGroup;
import com.bl.cart.entity.request.ReadyToCalcData;
import com.bl.cart.entity.request.ReadyToDeleteData;
import com.bl.cart.utils.CartUtils;
import com.bl.sdk.base.BaseApplication;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Store 的实现
 * */

public class BLStoreData implements Store {

    private String merchantId; //商户号
    private String merchantName;//商户名称
    private String groupType;
    private String deliveryCharge;//邮费
    /**
     * Only addGroup writes this, and only to true, so once any selectable group is added it stays
     * true.
     */
    private boolean canSelect;//是否有可选的组
    private String freightTemplateId ;
    private String wgtThreshold;
    private String freightRuleDesc;
    private String freightLessPrice;
    private String diffFreightMoney;
    /**
     * Server-side count of checked goods copied in initStore; showFreightInfo reads it instead of
     * asking the groups.
     */
    private int checkedNum;
    private String orderAmount;
    private String orderPay;
    private String msg;
    /**
     * Stored by setSelectWhenModify and returned as-is by isSelectWhenModify, without looking at
     * the groups' own state.
     */
    private boolean modifySelect;

    /**
     * Null until the first addGroup; the queries below treat null as "no groups" and return false,
     * null or an empty string.
     */
    private List<Group> activityGroups;
    private CouponData couponData;

    public String getDiffFreightMoney() {
        return diffFreightMoney;
    }

    public void setDiffFreightMoney(String diffFreightMoney) {
        this.diffFreightMoney = diffFreightMoney;
    }

    @Override
    public JsonObject getFreightParam() {
        JsonObject object = new JsonObject();
        object.addProperty("freightTemplateId",freightTemplateId);
        object.addProperty("wgtThreshold",wgtThreshold);
        object.addProperty("freightRuleDesc",freightRuleDesc);
        object.addProperty("freightLessPrice",freightLessPrice);
        object.addProperty("diffFreightMoney",diffFreightMoney);
        object.addProperty("selectGoods",getGoodsString()[0]);
        object.addProperty("unSelectGoods",getGoodsString()[1]);
        return object;
    }

    /**
     * Index 0 joins every group's selected-goods string and index 1 joins every unselected one,
     * then cuts the final character off each. For example, pieces "a,b," and "c," give "a,b,c,"
     * and then "a,b,c". An element stays null when nothing was appended, including when
     * activityGroups is null.
     */
    private String[] getGoodsString() {
        String[] str = new String[2];
        if(activityGroups != null) {
            StringBuilder select = new StringBuilder();
            StringBuilder unselect = new StringBuilder();
            int size = activityGroups.size();
            for(int i = 0; i < size; i++) {
                String[] goodsString = activityGroups.get(i).getGoodsString();
                if(!TextUtils.isEmpty(goodsString[0])) {
                    select.append(goodsString[0]);
                }
                if(!TextUtils.isEmpty(goodsString[1])) {
                    unselect.append(goodsString[1]);
                }
            }
            if(select.length() > 0) {
                str[0] = select.substring(0,select.length() - 1);
            }
            if(unselect.length() > 0) {
                str[1] = unselect.substring(0,unselect.length() - 1);
            }
        }
        return str;
    }

    @Override
    public boolean showFreightInfo() {
        // Freight info is shown only when the cart data reported at least one checked item.
        return checkedNum > 0;
    }

    @Override
    public boolean isFreightFree() {
        // An empty difference counts as free. Otherwise compareTo is used instead of equals, so
        // "0.00" also counts as zero; a non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException.
        return TextUtils.isEmpty(diffFreightMoney)
                || new BigDecimal(diffFreightMoney).compareTo(new BigDecimal("0")) == 0;
    }

    @Override
    public String getStoreName(Context context) {
        // The name comes from the current store held by YkStoreUtil; the context argument and
        // merchantName are not used here.
        return YkStoreUtil.getCurrentStore().getStoreName();
    }

    @Override
    public int getStoreIcon() {
        return R.drawable.icon_cart_ibl;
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
        // The flag is kept on the store as well as passed to each group, because
        // isSelectWhenModify reads only this field.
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
        // Null groups are ignored, the list is created lazily on first use, and groups are kept in
        // insertion order, which the later loops and the confirm-block order follow.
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
        data.setGoods(deleteGoods);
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

        ReadyToCalcData cdata = new ReadyToCalcData();
        cdata.setGroupid(merchantId);
        cdata.setGoods(goodsList);
        return cdata;
    }

    @Override
    public String getRuleString() {
        return freightRuleDesc;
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
        return msg;
    }

    @Override
    public String getMerID() {
        return merchantId;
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
     * Null input is ignored. Scalar fields are overwritten, but groups are appended to any that
     * already exist, so a second call adds the groups again.
     */
    public void initStore(BLShoppingCart data) {
        if(data == null) {
            return;
        }
        merchantName = data.getMerchantName();
        merchantId = data.getMerchantId();
        groupType = data.getGroupType();
        deliveryCharge = data.getDeliveryCharge();
        freightTemplateId = data.getFreightTemplateId();
        // The weight threshold is read from the cart's freight-less weight.
        wgtThreshold = data.getFreightLessWeight();
        freightRuleDesc = data.getFreightRuleDesc();
        checkedNum = data.getTotalcheckedGoodsAmount();

        orderAmount = data.getOrderAmount();
        orderPay = data.getOrderPay();
        msg = data.getMsg();

        List<GoodsGroup> groups = data.getGoodsGroupList();
        if(groups == null) {
            return;
        }
        int size = groups.size();
        for(int i = 0; i < size; i++) {
            GoodsGroup g = groups.get(i);

            Group group;
            // The basket mark is checked before the activity mark, so a group marked "1" for both
            // becomes a BasketGroup. Both marks must be non-null, because equals is called on
            // them.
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
     * Returns null when there are no groups, but returns an empty list when groups exist and none
     * has a selected commodity.
     */
    public List<BlConfirmData> getConfirmData() {
        if(activityGroups == null || activityGroups.size() == 0) {
            return null;
        }

        int size = activityGroups.size();
        List<BlConfirmData> confirmList = new ArrayList<>();
        BlConfirmData mall = null;
        BlConfirmData normal = null;
        BlConfirmData special = null;
        for(int i = 0; i < size; i++) {
            //一个group是一个类型商品
            Group group = activityGroups.get(i);
            int count = group.getCount();
            // Groups with no commodities produce no beans and no confirm block.
            if(count == 0) {
                continue;
            }
            List<BlConfirmBean> beans = new ArrayList<>();
            for(int in = 0; in < count; in++) {
                Commodity commodity = group.getCommodity(in);
                if(commodity.isSelect()) {
                    beans.add(commodity.getConfirmBean());
                }
            }
            String goodsType = group.getGroupType();

            if(beans.size() == 0) {
                continue;
            }
            // Any merchant id containing "cl" in any case, such as "CL001", sends every group to
            // the single mall block whatever its goods type; merchantId must be non-null here.
            if(merchantId.toLowerCase().contains("cl")) {//商城
                if(mall == null) {
                    mall = new BlConfirmData();
                }
                setConfirmData(mall,beans,goodsType);
            }else if(TextUtils.equals("5",goodsType)
                    || TextUtils.equals("6",goodsType)
                    || TextUtils.equals("10",goodsType)
                    || TextUtils.equals("12",goodsType)
                    || TextUtils.equals("18",goodsType)) { //特殊商品
                if(special == null) {
                    special = new BlConfirmData();
                }
                setSpecial(special,beans,goodsType);
            }else {//正常商品
                if(normal == null) {
                    normal = new BlConfirmData();
                }
                setNormal(normal,beans);
            }
        }

        // Blocks are added in the fixed order mall, normal, special, and only those that received
        // beans are included.
        if(mall != null) {
            confirmList.add(mall);
        }
        if(normal != null) {
            confirmList.add(normal);
        }
        if(special != null) {
            confirmList.add(special);
        }
        return confirmList;

    }

    /**
     * 正常商品不需要商户号等信息,只需要取出某个group的数据就行
     */
    private void setNormal(BlConfirmData confirmData, List<BlConfirmBean> beans) {
        // Every call writes the same fixed name and store-level amounts, so reusing the block for
        // several groups only adds more beans to its first BLGoodsToPay entry.
        confirmData.setNormal(true);
        confirmData.setName("普通商品");
        confirmData.setIsOutOfMsg(msg);

        List<BLGoodsToPay> payList = confirmData.getOrdercollection();
        if(payList == null) {
            payList = new ArrayList<>();
            payList.add(new BLGoodsToPay());
            confirmData.setOrdercollection(payList);
        }
        BLGoodsToPay pay = payList.get(0);
        pay.setOrderAmount(orderAmount);
        pay.setOrderPay(orderPay);
        pay.addGoodsList(beans);
    }

    /**
     * 特殊商品设置
     */
    private void setSpecial(BlConfirmData data, List<BlConfirmBean> beans, String shoppingType) {
        // The type and goods type are overwritten on each call, so if groups of types 5 and then
        // 10 both land here, the block ends with "10".
        data.setName(getName());
        data.setType(shoppingType);
        data.setGoodsType(shoppingType);
        data.setIsOutOfMsg(msg);
        List<BLGoodsToPay> payList = data.getOrdercollection();
        if(payList == null) {
            payList = new ArrayList<>();
            payList.add(new BLGoodsToPay());
            data.setOrdercollection(payList);
        }
        BLGoodsToPay pay = payList.get(0);
        pay.setOrderAmount(orderAmount);
        pay.setOrderPay(orderPay);
        pay.addGoodsList(beans);
    }

    private String getName() {
        // Uses a name built from groupType when merchantName is empty or contains the text "null",
        // as happens when a null value was joined into a string.
        if(TextUtils.isEmpty(merchantName) || merchantName.contains("null")) {
            return CartUtils.formatStoreName(BaseApplication.getInstance(),groupType);
        }
        return merchantName;
    }

    private void setConfirmData(BlConfirmData data,List<BlConfirmBean> beans, String shoppingType) {
        // Mall blocks are marked with gift flag "1" and carry the raw merchantName, not the
        // fallback from getName.
        data.setIsGift("1");
        data.setMerchantId(merchantId);
        data.setName(merchantName);
        data.setGoodsType(shoppingType);
        data.setIsOutOfMsg(msg);

        List<BLGoodsToPay> payList = data.getOrdercollection();
        if(payList == null) {
            payList = new ArrayList<>();
            payList.add(new BLGoodsToPay());
            data.setOrdercollection(payList);
        }
        BLGoodsToPay pay = payList.get(0);
        pay.setOrderAmount(orderAmount);
        pay.setOrderPay(orderPay);
        pay.addGoodsList(beans);
    }
}
