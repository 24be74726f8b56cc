/*
 * Keeps the cart state as a list of BLStoreData built from a ShoppingCart response plus at most
 * one QHStoreData, and merges them into the stores list that callers read. updateBLStore parses
 * the totals and rebuilds the BL stores, then updateStores rebuilds stores (hasInfo decides
 * whether qStore goes first or last) and sends count[0] + count[1] to CartNumChange. The
 * selection, modify, delete, calc and coupon helpers walk stores or blStores and gather request
 * data from each store. The public totals add BL and QH fields, which clearBl and clearQh reset to
 * zero.
 */
package com.bl.cart.utils;

import android.text.TextUtils;

import com.bl.cart.data.goods.Commodity;
import com.bl.cart.data.group.Group;
import com.bl.cart.data.pay.BlConfirmData;
import com.bl.cart.data.pay.QhConfirmData;
import com.bl.cart.data.pay.ReadyToPayData;
import com.bl.cart.data.store.BLStoreData;
import com.bl.cart.data.store.QHStoreData;
import com.bl.cart.data.store.QHStoreInfo;
import com.bl.cart.data.store.Store;
import com.bl.cart.entity.BLCalcGoods;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.BLGoodsToPay;
import com.bl.cart.entity.BLShoppingCart;
import com.bl.cart.entity.BLShoppingCartList;
import com.bl.cart.entity.CouponData;
import com.bl.cart.entity.CouponResponse;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GoodsGroup;
import com.bl.cart.entity.ShoppingCart;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.entity.request.CouponReq;
import com.bl.cart.entity.request.ReadyToCalcData;
import com.bl.cart.entity.request.ReadyToDeleteData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartDataUtils {

    /**
     * Cleared by updateStores once BL stores and qStore are both present; setChangeSort sets it
     * again.
     */
    private boolean changeSort = true;
    /**
     * When true, qStore is put at index 0 ahead of the BL stores; when false it is appended after
     * them.
     */
    private boolean hasInfo;

    private CartNumChange numChange;

    private List<Store> stores = new ArrayList<>();
    /**
     * Item counts per source, index 0 for BL and index 1 for QH; their sum is what CartNumChange
     * receives.
     */
    private int[] count = new int[]{0, 0};
    private List<BLStoreData> blStores = new ArrayList<>();
    /**
     * Null means there is no QH store; the id getters return "" and getQhDeleteData returns null
     * in that case.
     */
    private QHStoreData qStore;

    /**
     * Raw groups from the last BL response, read by formatGoods; null after clearBl.
     */
    private List<BLShoppingCart> cartList;
    /**
     * BL totals parsed in updateBLStore; the matching QH fields below are added to these by the
     * public total getters.
     */
    private BigDecimal blOrderAmount = new BigDecimal(0);
    private BigDecimal blDiscountAmount = new BigDecimal(0);
    private int blTotalChecked;
    private int blTotalCategory;

    private BigDecimal qhOrderAmount = new BigDecimal(0);
    private BigDecimal qhDiscountAmount = new BigDecimal(0);
    private int qhTotalChecked;
    private int qhTotalCategory;

    public List<Store> getStores() {
        return stores;
    }

    /**
     * Rebuilds stores from scratch on every call. With hasInfo false the order is B1, B2, Q; with
     * hasInfo true the BL stores are added first and qStore is inserted at 0, giving Q, B1, B2. It
     * then notifies numChange even when the list is empty.
     */
    private void updateStores() {
        stores.clear();
        if (blStores != null && blStores.size() > 0) {
            if (changeSort && qStore != null) {
                changeSort = false;
            }
            if (!hasInfo) {
                stores.addAll(0, blStores);
            } else {
                stores.addAll(blStores);
            }
        }
        if (qStore != null) {
            if (changeSort && blStores != null && blStores.size() > 0) {
                changeSort = false;
            }
            if (hasInfo) {
                stores.add(0, qStore);
            } else {
                stores.add(qStore);
            }
        }

        if (numChange != null) {
            numChange.change(count[0] + count[1]);
        }
    }

    /**
     * A null resultInfo clears all BL state and refreshes stores. The numbers are parsed in one
     * try block, so a bad value stops the later parses: if the checked count is not a number,
     * blTotalCategory and count[0] keep their old values while the amounts are already updated.
     */
    public void updateBLStore(BLShoppingCartList list) {
        blStores.clear();
        ShoppingCart cart = list.getResultInfo();
        if (cart == null) {
            clearBl();
            count[0] = 0;
            updateStores();
            return;
        } else {
            try {
                blOrderAmount = new BigDecimal(cart.getShowOrderAmount());
                blDiscountAmount = new BigDecimal(cart.getShowOrderDiscount());
                blTotalChecked = Integer.parseInt(cart.getTotalcheckedGoodsNumber());
                blTotalCategory = Integer.parseInt(cart.getTotalGoodsAmount());
                count[0] = Integer.parseInt(cart.getTotalGoodsNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cartList = cart.getGoodsGroupDtoList();
        // A null group list wipes everything, including the totals just parsed, so the cart reads
        // as zero.
        if (cartList == null) {
            clearBl();
            updateStores();
            return;
        }
        for (BLShoppingCart information : cartList) {
            BLStoreData store = new BLStoreData();

            // 设置差额
            store.setDiffFreightMoney(cart.getDiffFreightMoney());
            // Every BL store gets the same cart-wide freight difference, set before initStore
            // fills it from its group.
            store.initStore(information);
            blStores.add(store);
        }
        // Runs on every successful path so the merged list and the count listener reflect the new
        // BL stores.
        updateStores();
    }

    /**
     * Only updates an existing qStore; with none, the info is dropped.
     */
    public void updateQhStoreInfo(StoreInfo info) {
        if (qStore != null) {
            qStore.setInfo(info);
        }
    }

    /**
     * True as soon as one store can be selected; an empty list gives false.
     */
    public boolean canSelect() {
        for (Store store : stores) {
            if (store.canSelect()) {
                return true;
            }
        }
        return false;
    }

    public boolean canPay() {
        for (Store store : stores) {
            if (store.canPay()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BL data goes into the pay list; the result is empty, never null, when there are no BL
     * stores.
     */
    public List<ReadyToPayData> getPayCate() {
        List<ReadyToPayData> list = new ArrayList<>();
        List<ReadyToPayData> data = getBlPayList();
        if (data != null) {
            list.addAll(data);
        }
        return list;
    }

    /**
     * Reads only the first BL store and the first entry of its confirm data and order collection.
     * It copies the order pay and amount from there and wraps them, together with the selected
     * goods and the current QHStoreInfo store, in a single QhConfirmData. Returns null when there
     * are no BL stores.
     */
    private List<ReadyToPayData> getBlPayList() {
        if (blStores == null || blStores.size() == 0) {
            return null;
        }

        if (blStores.size() == 0) {
            return null;
        }
        List<ReadyToPayData> list = new ArrayList<>();
        // 结算数据
        List data = blStores.get(0).getConfirmData();
        String pay = ((BLGoodsToPay) ((BlConfirmData) data.get(0)).getOrdercollection().get(0)).getOrderPay();
        String amount = ((BLGoodsToPay) ((BlConfirmData) data.get(0)).getOrdercollection().get(0)).getOrderAmount();// 订单金额

        List<Goods> items = getPayItems(blStores.get(0));

        QhConfirmData pay1 = new QhConfirmData();
        pay1.setQhStoreInfoBean(QHStoreInfo.getInstance().getCurrentSotre());
        pay1.setQhCartGoodsBeanList(items);
        pay1.setOrderAmount(amount);
        pay1.setOrderPay(pay);
        list.add(pay1);
        return list;
    }

    /**
     * Goes through the groups of the first BL store, skips groups with count 0, and collects the
     * goods of each selected commodity. Returns null when there are no groups, and an empty list
     * when nothing is selected.
     */
    public List<Goods> getPayItems(BLStoreData data) {
        List<Group> groups = blStores.get(0).getGroup();
        if (groups == null) {
            return null;
        }
        int size = groups.size();
        if (size == 0) {
            return null;
        }
        List<Goods> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            Group group = groups.get(index);
            int count = group.getCount();
            if (count == 0) {
                continue;
            }
            for (int i = 0; i < count; i++) {
                Commodity item = group.getCommodity(i);
                if (item.isSelect()) {
                    list.add(item.getItem());
                }
            }
        }
        return list;
    }

    /**
     * Resets both sources and empties stores without notifying numChange.
     */
    public void clear() {
        stores.clear();
        clearBl();
        clearQh();
    }

    /**
     * Leaves the stores list untouched; updateStores must run afterwards for callers to see the
     * change.
     */
    public void clearBl() {
        blStores.clear();
        cartList = null;
        blOrderAmount = new BigDecimal(0);
        blDiscountAmount = new BigDecimal(0);
        blTotalCategory = 0;
        blTotalChecked = 0;
        count[0] = 0;
    }

    public void clearQh() {
        qStore = null;
        qhDiscountAmount = new BigDecimal(0);
        qhOrderAmount = new BigDecimal(0);
        qhTotalCategory = 0;
        qhTotalChecked = 0;
        count[1] = 0;
    }

    /**
     * Every store must be selected for modify; an empty list gives true.
     */
    public boolean isAllSelectWhenModify() {

        for (Store store : stores) {
            if (!store.isSelectWhenModify()) {
                return false;
            }
        }

        return true;
    }

    public boolean hasModifyItem() {
        for (int index = 0; index < stores.size(); index++) {
            if (stores.get(index).canModify()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only selectable stores are checked. With none selectable it returns false, so an empty or
     * fully disabled cart never reads as all selected.
     */
    public boolean isAllSelect() {
        boolean hasItem = false;
        for (Store store : getStores()) {
            if (store.canSelect()) {
                hasItem = true;
                if (!store.isSelected()) {
                    return false;
                }
            }
        }
        return hasItem;
    }

    public void changeStoreModify(boolean isSelect) {
        for (Store store : getStores()) {
            store.setSelectWhenModify(isSelect);
        }
    }

    /**
     * Merges the calc goods of every BL store into one request; stores that return null are
     * skipped.
     */
    public ReadyToCalcData getBlCalcData() {
        if (blStores == null) {
            return null;
        }
        List<BLCalcGoods> list = new ArrayList<>();
        for (Store store : blStores) {
            ReadyToCalcData data = store.getCalcGoods();
            if (data != null) {
                list.addAll(data.getGoods());
            }
        }
        ReadyToCalcData data = new ReadyToCalcData();
        data.setGoods(list);
        return data;
    }

    /**
     * Builds one CouponReq per BL store, carrying that store's group id and goods.
     */
    public List<CouponReq> getBLCouponData() {
        if (blStores == null) {
            return null;
        }
        List<CouponReq> req = new ArrayList<>();
        for (Store store : blStores) {
            ReadyToCalcData calcGoods = store.getCalcGoods();
            CouponReq couponReq = new CouponReq();
            couponReq.setGroupid(calcGoods.getGroupid());
            couponReq.setGoodsList(calcGoods.getGoods());
            req.add(couponReq);
        }
        return req;
    }

    /**
     * Merges the delete goods of every BL store into one request; stores that return null are
     * skipped.
     */
    public ReadyToDeleteData getBlDeleteData() {
        if (blStores == null) {
            return null;
        }
        List<BLDeleteGoods> list = new ArrayList<>();
        for (Store store : blStores) {
            ReadyToDeleteData data = store.getDeleteGoods();
            if (data != null) {
                list.addAll(data.getGoods());
            }
        }
        ReadyToDeleteData data = new ReadyToDeleteData();
        data.setGoods(list);
        return data;
    }

    public ReadyToDeleteData getQhDeleteData() {
        if (qStore == null) {
            return null;
        }
        return qStore.getDeleteGoods();
    }

    public void changeSelect(boolean isSelect) {
        for (int index = 0; index < stores.size(); index++) {
            stores.get(index).setSelect(isSelect);
        }
    }

    /**
     * QH stores only set the selectQh flag; other stores append their collection ids with no
     * separator added here. The result has the form {selectQh: boolean, data: joined ids,
     * trimmed}.
     */
    public JSONObject getCollectionJson() {
        boolean isQhSelected = false;
        StringBuffer buffer = new StringBuffer();
        int size = stores.size();
        for (int i = 0; i < size; i++) {
            Store store = stores.get(i);
            if (store instanceof QHStoreData) {
                if (store.hasItemSelectedWhenModify()) {
                    isQhSelected = true;
                }
                continue;
            }
            String ids = store.getCollectionIds();
            if (!TextUtils.isEmpty(ids)) {
                buffer.append(ids);
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("selectQh", isQhSelected);
            json.put("data", buffer.toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public BigDecimal getOrderAmount() {
        return blOrderAmount.add(qhOrderAmount);
    }

    public BigDecimal getDiscountAmount() {
        return blDiscountAmount.add(qhDiscountAmount);
    }

    public int getTotalChecked() {
        return blTotalChecked + qhTotalChecked;
    }

    public int getTotalCategory() {
        return blTotalCategory + qhTotalCategory;
    }

    public void setHasInfo(boolean isHas) {
        hasInfo = isHas;
    }

    /**
     * Joins the goods ids from cartList with commas. noNew skips items whose isNewAdd is "1" and
     * noOld skips all others, so both true skips everything. For A (new) and B (old) with noNew,
     * the buffer is "B," and "B" is returned. Returns null when nothing was added, but "" when
     * cartList is null.
     */
    public String formatGoods(boolean noNew, boolean noOld) {
        if (cartList == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (BLShoppingCart list : cartList) {
            List<GoodsGroup> listGroup = list.getGoodsGroupList();
            if (listGroup == null) {
                continue;
            }
            for (GoodsGroup group : listGroup) {
                List<Goods> goods = group.getGoodsList();
                if (goods == null) {
                    continue;
                }
                for (Goods goods1 : goods) {
                    if (goods1 != null && !TextUtils.isEmpty(goods1.getGoodsId())) {
                        try {
                            if (TextUtils.equals(goods1.getIsNewAdd(), "1") && noNew) {
                                continue;
                            }
                            if (!TextUtils.equals(goods1.getIsNewAdd(), "1") && noOld) {
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        buffer.append(goods1.getGoodsId()).append(",");
                    }
                }
            }
        }
        return buffer.length() > 1 ? buffer.substring(0, buffer.length() - 1) : null;
    }

    public void setChangeSort(boolean changeSort) {
        this.changeSort = changeSort;
    }

    public String getStoreId() {
        if (qStore == null) {
            return "";
        }
        return qStore.getStoreId();
    }

    public String getStoreIndustrySid() {
        if (qStore == null) {
            return "";
        }
        return qStore.getStoreIndustrySid();
    }

    public void setNumChange(CartNumChange numChange) {
        this.numChange = numChange;
    }

    /**
     * Overwrites the count without notifying; the next updateStores reports it.
     */
    public void setBlCount(int count) {
        this.count[0] = count;
    }

    public void setQhCount(int count) {
        this.count[1] = count;
    }

    /**
     * Each coupon is attached to the first BL store whose MerID equals its groupId; coupons that
     * match no store are dropped.
     */
    public void updateBlCoupon(CouponResponse response) {
        if (response == null) {
            return;
        }
        List<CouponData> list = response.resultInfo;
        if (list != null) {
            for (CouponData data1 : list) {
                for (BLStoreData store : blStores) {
                    if (TextUtils.equals(store.getMerID(), data1.groupId)) {
                        store.addCoupon(data1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stops at the first matching coupon, so qStore gets at most one coupon per response.
     */
    public void updateQhCoupon(CouponResponse response) {
        List<CouponData> list = response.resultInfo;
        if (list != null) {
            for (CouponData data1 : list) {
                if (TextUtils.equals(qStore.getMerID(), data1.groupId)) {
                    qStore.addCoupon(data1);
                    break;
                }
            }
        }
    }

    /**
     * Returns the coupon of the first store whose group id matches, or null.
     */
    public CouponData getCouponDataByGroupID(String id) {
        for (Store store : stores) {
            CouponData data = store.getCouponData();
            if (data != null && TextUtils.equals(data.groupId, id)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Receives the combined BL and QH item count each time updateStores runs.
     */
    public interface CartNumChange {
        void change(int total);
    }
}
