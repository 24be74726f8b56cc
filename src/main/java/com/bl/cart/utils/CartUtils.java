/*
 * Turns the checked goods of a shopping cart into payment groups, and builds the JSON payload used
 * to check whether goods can be paid. getPayList walks each cart, goods group and goods item,
 * converts each checked item with getGoods and passes it to addItem, which files it into a
 * BLGoodsListToPay held in temp. The fields pays, temp and tempMerID are working state that
 * getPayList clears at the start of each call, so the returned list is the same object the next
 * call empties and refills. The static helpers formatStoreName, screenCanPay and isEmptyList do
 * not touch that state.
 */
package com.bl.cart.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bl.cart.R;
import com.bl.cart.entity.BLGoodsListToPay;
import com.bl.cart.entity.BLGoodsToPay;
import com.bl.cart.entity.BLShoppingCart;
import com.bl.cart.entity.BlConfirmBean;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GoodsGroup;
import com.bl.sdk.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartUtils {

    /**
     * Result list returned by getPayList; the same object is cleared and refilled on every call.
     */
    private List<BLGoodsListToPay> pays = new ArrayList<>();
    /**
     * Groups built during one getPayList pass, keyed "gift", "normal", or merchant id plus cart
     * index.
     */
    private Map<String, BLGoodsListToPay> temp = new HashMap<>();
    /**
     * Merchant whose totals were last added to a gift/normal group, so a merchant's amounts count
     * once however many of its goods are checked.
     */
    private String tempMerID;

    /**
     * 获取拼接好的的购物车商品信息
     */
    public List<BLGoodsListToPay> getPayList(List<BLShoppingCart> shoppingCarts){
        // Shared state is reset first, so a null or empty input returns an empty list rather than
        // the previous result.
        pays.clear();
        temp.clear();
        tempMerID = null;
        if(shoppingCarts==null || shoppingCarts.size()<=0){
            return pays;
        }
        // Carts without groups and groups without goods are skipped; the cart index i is passed on
        // so non-gift groups stay separate per cart.
        for(int i= 0;i<shoppingCarts.size();i++){
            BLShoppingCart cart = shoppingCarts.get(i);
            List<GoodsGroup> goodsGroupList = cart.getGoodsGroupList();
            if(goodsGroupList==null || goodsGroupList.size()==0){
                continue;
            }
            for(int j = 0;j<goodsGroupList.size();j++){
                GoodsGroup goodsGroup = goodsGroupList.get(j);
                List<Goods> goodsList = goodsGroup.getGoodsList();
                if(goodsList==null || goodsList.size()==0){
                    continue;
                }
                for(int k = 0;k<goodsList.size();k++){
                    Goods good = goodsList.get(k);
                    // Only checked goods are kept. Group types "5" and "6" both map to "6", "10"
                    // to "bl_card", "12" to "e_card", and any other type, null included, to "I百联".
                    if(good.getChecked()) {
                        BlConfirmBean confirmBean = getGoods(good);
                        String groupType = goodsGroup.getGroupType();
                        if (TextUtils.equals("5", groupType) || TextUtils.equals("6", groupType)) {
                            this.addItem(cart, confirmBean, "6",i);
                        } else if (TextUtils.equals("10", groupType)) {
                            this.addItem(cart, confirmBean, "bl_card",i);
                        } else if (TextUtils.equals("12", groupType)) {
                            this.addItem(cart, confirmBean, "e_card",i);
                        } else {
                            this.addItem(cart, confirmBean, "I百联",i);
                        }
                    }
                }

            }
        }

        // Output order follows HashMap iteration, not the order of the input carts.
        for(String key : temp.keySet()) {
            BLGoodsListToPay pay = temp.get(key);
            pays.add(pay);
        }
        return pays;
    }

    /**
     * For "I百联" the key becomes "gift" when the merchant id contains "cl" in any case, otherwise
     * "normal", so all such carts share at most two groups. Other types key on merchant id plus
     * cart index, e.g. merchant "M1" at index 3 gives "M13". The first item for a key creates the
     * group.
     */
    private void addItem(BLShoppingCart cart, BlConfirmBean confirmBean, String type, int index) {
        BLGoodsListToPay v = null;
        String key = cart.getMerchantId();
        if(TextUtils.equals(type, "I百联")){
            if(key.toLowerCase().contains("cl")){
                key = "gift";
            }else{
                key = "normal";
            }
        }
        if(TextUtils.equals("gift",key) || TextUtils.equals("normal",key)){
            v = temp.get(key);
        }else {
            v = temp.get(key+index);
        }
        if(v == null) {
            v = new BLGoodsListToPay();
            if(TextUtils.equals("gift",key) || TextUtils.equals("normal",key)){
                temp.put(key, v);
            }else {
                temp.put(key+index, v);
            }
        }
        // The gift flag depends only on the merchant id, whatever type was passed, and is never
        // cleared here.
        if(cart.getMerchantId().toLowerCase().contains("cl")) {
            v.setIsGift("1");
        }
        // Type comes from the cart's first group, not the item's own group; getPayList only calls
        // this for carts with a non-empty group list, so get(0) exists.
        v.setType(cart.getGoodsGroupList().get(0).getGroupType());
        // Gift/normal groups clear the type; the gift group takes the cart's merchant name and id,
        // the normal group is named with the literal type. Other groups are named once through
        // setPayName and record the mapped goods type.
        if(TextUtils.equals(type, "I百联")){
            v.setType("");
            if(TextUtils.equals(key,"gift")) {
                v.setName(cart.getMerchantName());
                v.setMerchantId(cart.getMerchantId());
            }else {
                v.setName(type);
            }
        }else{
            setPayName(cart, v);
            v.setGoodsType(type);
        }

        List<BLGoodsToPay> baseGoods = v.getOrdercollection();
        if(baseGoods == null){
            baseGoods = new ArrayList<BLGoodsToPay>();
            v.setOrdercollection(baseGoods);
        }
        // Each group holds one BLGoodsToPay at index 0, which receives all totals and goods.
        if(baseGoods.size() == 0) {
            baseGoods.add(new BLGoodsToPay());
        }
        BLGoodsToPay baseGoodsToPay = baseGoods.get(0);
        // Gift/normal totals are summed across merchants: carts A (10) and B (20), each with two
        // checked items, give 30, because each cart's second item matches tempMerID and adds
        // nothing. Other groups overwrite totals with the current cart's, which is the same for
        // every item of that cart since each cart has its own key.
        if (TextUtils.equals("I百联", type)) {
            // 同一商户的金额只累加一次
            if(!TextUtils.equals(tempMerID,cart.getMerchantId())){
                baseGoodsToPay.addOrderAmount(cart.getOrderAmount());
                baseGoodsToPay.addOrderPay(cart.getOrderPay());
                tempMerID = cart.getMerchantId();
            }
        }else{
            baseGoodsToPay.setOrderAmount(cart.getOrderAmount());
            baseGoodsToPay.setOrderPay(cart.getOrderPay());
        }
        List<BlConfirmBean> goods = baseGoodsToPay.getGoodsList();
        if(goods == null){
            goods = new ArrayList<>();
            baseGoodsToPay.setGoodsList(goods);
        }
        goods.add(confirmBean);
    }

    /**
     * An existing name is kept. A merchant name that is empty or contains "null" falls back to the
     * localized label for the cart's group type.
     */
    private void setPayName(BLShoppingCart cart, BLGoodsListToPay v) {
        if(!TextUtils.isEmpty(v.getName())){
            return;
        }
        if(!TextUtils.isEmpty(cart.getMerchantName()) && !cart.getMerchantName().contains("null")){
            v.setName(cart.getMerchantName());
        }else{
            v.setName(CartUtils.formatStoreName(BaseApplication.getInstance(), cart.getGroupType()));
        }
    }

    /**
     * Type, rule and device number are copied only when non-null, non-empty and free of the text
     * "null"; otherwise the bean keeps its defaults.
     */
    private BlConfirmBean getGoods(Goods goods){
        BlConfirmBean bean = new BlConfirmBean();
        bean.setGoodsId(goods.getGoodsId());
        bean.setGoodsName(goods.getGoodsName());
        bean.setGoodsNumber(goods.getGoodsNumber());
        bean.setGoodsPicUrl(goods.getGoodsPicUrl());
        bean.setOriginalPrice(goods.getOriginalPrice());
        bean.setSalePrice(goods.getSalePrice());
        bean.setGoodsLineNbr(goods.getGoodsLineNbr());
        bean.setCLFlag(goods.isCLFlag());
        bean.setIfGiftGoods(goods.getIfGiftGoods());
        if(goods.getType() != null
                && !goods.getType().contains("null")
                && !goods.getType().equals("")){
            bean.setType(goods.getType());
        }
        if(goods.getRule() != null
                && !goods.getRule().contains("null")
                && !goods.getRule().equals("")){
            bean.setRule(goods.getRule());
        }
        if(goods.getDeviceNo() != null
                && !goods.getDeviceNo().contains("null")
                && !goods.getDeviceNo().equals("")){
            bean.setDeviceNo(goods.getDeviceNo());
        }
        return bean;
    }

    /**
     * Maps a numeric group type to a localized label: "6" gives R.string.ibl_bonded, an unmapped
     * value such as "8" gives an empty string. A null context returns null before parsing; a null
     * or non-numeric groupType makes Integer.parseInt throw NumberFormatException.
     */
    public static String formatStoreName(Context context, String groupType) {
        if (context == null) {
            return null;
        }
        int type = Integer.parseInt(groupType);
        int nameResId = -1;
        switch (type) {
            case 75: // 商家邮购
                nameResId = R.string.mp_bussiness_mail;
                break;
            case 76: // 商家保税
                nameResId = R.string.mp_bussiness_bonded;
                break;
            case 0: // i百联
                nameResId = R.string.i_bl;
                break;
            case 5: // 邮购
                nameResId = R.string.ibl_mail;
                break;
            case 6: // 保税
                nameResId = R.string.ibl_bonded;
                break;
            case 7: // 商家
                nameResId = R.string.mp_bussiness;
                break;
            case 10:
                nameResId = R.string.ibl_card_takeself;
                break;
            case 11:
                nameResId = R.string.ibl_bl_card;
                break;
            case 12:
                nameResId = R.string.ibl_bl_card_entity;
                break;
            case 9: //数字礼品卡
                nameResId = R.string.ibl_dig_card;
                break;
            default:
                break;
        }
        if (nameResId == -1) {
            return "";
        }
        return context.getString(nameResId);
    }
    /**
     * Wraps all goods and the given totals in one BLGoodsListToPay holding one BLGoodsToPay.
     * Unlike getGoods it copies no CL or gift flag.
     */
    public static String screenCanPay(List<Goods> goods, String orderAmount, String orderPay) {
        BLGoodsListToPay listToPay = new BLGoodsListToPay();
        List<BLGoodsToPay> collection = new ArrayList<>();
        BLGoodsToPay goodsToPay = new BLGoodsToPay();
        List<BlConfirmBean> beans = new ArrayList<>();
        for (Goods good : goods) {
            BlConfirmBean bean = new BlConfirmBean();
            bean.setGoodsId(good.getGoodsId());
            bean.setGoodsName(good.getGoodsName());
            bean.setGoodsNumber(good.getGoodsNumber());
            bean.setGoodsPicUrl(good.getGoodsPicUrl());
            bean.setOriginalPrice(good.getOriginalPrice());
            bean.setSalePrice(good.getSalePrice());
            if(!TextUtils.isEmpty(good.getType()) && !good.getType().contains("null")){
                bean.setType(good.getType());
            }
            if(!TextUtils.isEmpty(good.getRule()) && !good.getRule().contains("null")){
                bean.setRule(good.getRule());
            }
            bean.setGoodsLineNbr(good.getGoodsLineNbr());
            if(!TextUtils.isEmpty(good.getDeviceNo()) && !good.getDeviceNo().contains("null")){
                bean.setDeviceNo(good.getDeviceNo());
            }
            beans.add(bean);
        }
        goodsToPay.setGoodsList(beans);
        goodsToPay.setOrderAmount(orderAmount);
        goodsToPay.setOrderPay(orderPay);
        collection.add(goodsToPay);
        listToPay.setOrdercollection(collection);
        // The inner object is serialized with only @Expose fields, then stored as a string under
        // "ordercollection", so the result carries JSON encoded inside a JSON string value.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String goodsString = gson.toJson(listToPay);
        JsonObject object = new JsonObject();
        object.addProperty("ordercollection",goodsString);
        Gson gson1 = new Gson();
        return gson1.toJson(object);
    }

    public static boolean isEmptyList(List list){
        return list==null || list.isEmpty();
    }
}
