/*
 * Builds request bodies for the shopping-cart screen, sends them through NetworkHelper or
 * ApiManager, and passes parsed results or error messages to the ICartView set through setView.
 * getDefaultAddress copies the member's default delivery address into the shared ReqAddressInfo.
 * Its onFinally then starts queryYkCart, whose success in turn starts queryCartCoupon, so one call
 * loads address, cart and coupons in that order. handleAddress and queryYkCart use addressInfo
 * without creating it, so setAddressInfo must supply one first. Store-scoped calls read the
 * current store from QHStoreInfo, and callbacks reach the view only after a null check, directly
 * or through handleFail.
 */
package com.bl.cart.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.bl.cart.ICartView;
import com.bl.cart.data.store.QHStoreInfo;
import com.bl.cart.entity.AddressCollection;
import com.bl.cart.entity.AddressInfo;
import com.bl.cart.entity.BLAdDeploy;
import com.bl.cart.entity.BLCheckRequest;
import com.bl.cart.entity.BLModifyGoods;
import com.bl.cart.entity.BLResource;
import com.bl.cart.entity.BLResourceItem;
import com.bl.cart.entity.BLShoppingCart;
import com.bl.cart.entity.BLShoppingCartList;
import com.bl.cart.entity.CartCouponInfoItemEntity;
import com.bl.cart.entity.CouponResponse;
import com.bl.cart.entity.GIftExtra;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GoodsGroup;
import com.bl.cart.entity.GuessULikeResponse;
import com.bl.cart.entity.NoStorGift;
import com.bl.cart.entity.ReqAddressInfo;
import com.bl.cart.entity.SelectGift;
import com.bl.cart.entity.SelectRequest;
import com.bl.cart.entity.SelectResItem;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.entity.request.CouponReq;
import com.bl.cart.entity.request.CouponRequest;
import com.bl.cart.entity.request.ReadyToCalcData;
import com.bl.cart.entity.request.ReadyToDeleteData;
import com.bl.cart.entity.request.ReadyToModifyData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartPresenter {
    /**
     * Receives every result and failure; may be null, in which case callback results are dropped.
     */
    private ICartView view;
    /**
     * Shared address sent with cart and coupon requests: handleAddress fills it, queryYkCart reads
     * its city, district and province, and queryCoupon sends the whole object.
     */
    private ReqAddressInfo addressInfo;
    /**
     * The body carries the member token, a 14-digit local timestamp in yyyyMMddHHmmss form and a
     * fixed system id.
     */
    public void getDefaultAddress() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("timestamp", format.format(date));
            jsonObject.put("sysid", "1103");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success copies the default address. Failure is ignored here. The cart query sits in
        // onFinally rather than onSuccess, so it is not tied to the address lookup succeeding and
        // then uses whatever addressInfo already held.
        NetworkHelper.query("app/myInformation/getDeliveryAddress.htm", jsonObject, new NetworkCallback<AddressCollection>() {
            @Override
            public void onSuccess(@NonNull CCResult result, AddressCollection data) {
                handleAddress(data);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

                queryYkCart();
            }
        });
    }

    /**
     * Scans the returned list in order and takes the first entry whose defaultFlag is exactly "0".
     * TextUtils.equals treats a null flag as no match. For flags ["1","0","0"] only the second
     * entry is copied. If nothing matches, addressInfo keeps its previous values.
     */
    private void handleAddress(AddressCollection data) {
        List<AddressInfo> list = data.getList();
        for (int i = 0; i < list.size(); i++) {
            AddressInfo addressInfo = list.get(i);
            //取 defaultFlag 为 "0" 的地址
            if (!TextUtils.equals(addressInfo.getDefaultFlag(), "0")) {
                continue;
            }
            // Fields are copied into the existing object instead of replacing the reference, so
            // anyone holding it from getAddressInfo sees the new values.
            this.addressInfo.setAddress(addressInfo.getAddress());
            this.addressInfo.setAddressId(addressInfo.getAddressId());
            this.addressInfo.setCity(addressInfo.getCity());
            this.addressInfo.setCityName(addressInfo.getCityName());
            this.addressInfo.setDefaultFlag(addressInfo.getDefaultFlag());
            this.addressInfo.setDistrict(addressInfo.getDistrict());
            this.addressInfo.setDistrictName(addressInfo.getDistrictName());
            this.addressInfo.setProvince(addressInfo.getProvince());
            this.addressInfo.setProvinceName(addressInfo.getProvinceName());
            // Stops at the first match so a later "0" entry cannot overwrite it.
            break;
        }
    }

    /**
     * Without a current store this returns silently, with no request and no view call.
     */
    public void calcBlItems(ReadyToCalcData readyToCalc) {
        StoreInfo currentSotre = QHStoreInfo.getInstance().getCurrentSotre();
        if (currentSotre == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // Each goods contributes its checked flag, id, line number and quantity, in list
            // order.
            for (int i = 0; i < readyToCalc.getGoods().size(); i++) {
                JSONObject goods = new JSONObject();
                goods.put("checked", readyToCalc.getGoods().get(i).getChecked());
                goods.put("goodsId", readyToCalc.getGoods().get(i).getGoodsId());
                goods.put("goodsLineNbr", readyToCalc.getGoods().get(i).getGoodsLineNbr());
                goods.put("goodsNumber", readyToCalc.getGoods().get(i).getGoodsNumber());
                array.put(goods);
            }
            jsonObject.put("goodsList", array);
            // The store's store code goes under kdjShopId and its shop code under the merchant
            // key, the same mapping the other store-scoped requests use.
            jsonObject.put("kdjShopId", currentSotre.getStoreCode());
            jsonObject.put("kdjMerchantId", currentSotre.getShopCode());
            // These two fixed codes are sent by every /ykShopCart request in this class.
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", "8");
            jsonObject.put("storeIndustrySid", currentSotre.getStoreType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed cart list goes to afterCalcCart, and an exception goes to fail with tag
        // "calc".
        ApiManager.queryYkApi("/ykShopCart/calcCart.htm", jsonObject, new ApiCallback<BLShoppingCartList>() {
            @Override
            public void onSuccess(BLShoppingCartList data) {
                if (view != null) {
                    view.afterCalcCart(data);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.fail("calc", e.getMessage());
                }
            }
        });
    }

    /**
     * Only success reaches the view; failures of the coupon lookup produce no view call.
     */
    public void queryBlCoupon(List<CouponReq> goodsGroup) {
        queryCoupon(goodsGroup, new NetworkCallback<CouponResponse>() {
            @Override
            public void onSuccess(@NonNull CCResult result, CouponResponse data) {
                if (view != null) {
                    view.afterQueryBlCoupon(data);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {

            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * The address sent is whatever addressInfo holds at call time, serialized whole by Gson along
     * with the groups and a fixed order source code.
     */
    public void queryCoupon(List<CouponReq> goodsGroup, NetworkCallback callBack) {
        CouponRequest request = new CouponRequest();
        request.setAddressInfo(addressInfo);
        request.setOrderSourceCode("1");
        request.setGoodsGroupList(goodsGroup);
        NetworkHelper.query("app/ncart/queryCartCouponsListv2.htm", new Gson().toJson(request), "post", callBack);
    }

    /**
     * 删除业乐
     */
    public void deleteBlItems(ReadyToDeleteData deleteData) {
        // A null request ends here without a network call or view callback.
        if (deleteData == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // Unlike calcBlItems, no checked flag is sent; only id, line number and quantity per
            // goods.
            for (int i = 0; i < deleteData.getGoods().size(); i++) {
                JSONObject goods = new JSONObject();
                goods.put("goodsId", deleteData.getGoods().get(i).getGoodsId());
                goods.put("goodsLineNbr", deleteData.getGoods().get(i).getGoodsLineNbr());
                goods.put("goodsNumber", deleteData.getGoods().get(i).getGoodsNumber());
                array.put(goods);
            }
            jsonObject.put("goodsList", array);
            // Store identifiers come from deleteData rather than QHStoreInfo, so deletion targets
            // whatever store the caller names.
            jsonObject.put("kdjShopId", deleteData.getKdjShopId());
            jsonObject.put("kdjmerchantID", deleteData.getKdjmerchantID());
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", "8");
            jsonObject.put("storeIndustrySid", deleteData.getStoreIndustrySid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is read as a raw string. Only resultCode "200" calls afterDeleteBl. Another
        // code such as "500", or an unparsable body, leads to no view call at all.
        ApiManager.queryYkApi("/ykShopCart/deleteCart.htm", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject response = new JSONObject(data);
                    String code = response.optString("resultCode");
                    if (TextUtils.equals("200", code) && view != null) {
                        view.afterDeleteBl();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // The exception message is wrapped in a CCResult so handleFail can report it under
                // the tag "delete".
                handleFail("delete", CCResult.error(e.getMessage()));
            }
        });
    }

    /**
     * 修改业乐数量
     */
    public void modifyBlNum(ReadyToModifyData modifyData) {
        // Only the first goods entry is sent, so the goods list must hold at least one element.
        // With an empty list, get(0) throws IndexOutOfBoundsException, which this JSONException
        // catch does not handle.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            JSONObject goods = new JSONObject();
            goods.put("goodsId", modifyData.getGoods().get(0).getGoodsId());
            goods.put("goodsLineNbr", modifyData.getGoods().get(0).getGoodsLineNbr());
            goods.put("goodsNumber", modifyData.getGoods().get(0).getGoodsNumber());
            array.put(goods);
            jsonObject.put("goodsList", array);
            jsonObject.put("kdjShopId", modifyData.getKdjShopId());
            jsonObject.put("kdjmerchantID", modifyData.getKdjmerchantID());
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", "8");
            jsonObject.put("storeIndustrySid", modifyData.getStoreIndustrySid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is not inspected: any successful reply is reported through the same
        // afterDeleteBl hook used after a deletion.
        ApiManager.queryYkApi("/ykShopCart/modifyCart.htm", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.afterDeleteBl();
                }
            }

            @Override
            public void onError(Exception e) {
                handleFail("modify", CCResult.error(e.getMessage()));
            }
        });
    }

    /***
     * 收藏
     */
    public void addFavourite(Fragment fragment, String productIdList) {
        // Same timestamp format and system id as getDefaultAddress. productIdList is sent as the
        // single string the caller passes.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        String time = format.format(new Date());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sysid", "1103");
            jsonObject.put("timestamp", time);
            jsonObject.put("productIdList", productIdList);
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success reports afterAddFavourite without reading the body, and failure is reported
        // under the tag "favourite".
        NetworkHelper.query("app/myInformation/joinFavorites.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                if (view != null) {
                    view.afterAddFavourite();
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                handleFail("favourite", result);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * Posts the goods for the current store to the submit endpoint. With no current store the
     * loading dialog is hidden and nothing is sent.
     */
    public void checkPrice(BLCheckRequest checkRequest) {
        StoreInfo currentSotre = QHStoreInfo.getInstance().getCurrentSotre();
        if (currentSotre == null) {
            view.hideDialog();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // As in deleteBlItems, each goods sends only id, line number and quantity.
            for (BLModifyGoods modifyGoods : checkRequest.getGoodsList()){
                JSONObject goods = new JSONObject();
                goods.put("goodsId", modifyGoods.getGoodsId());
                goods.put("goodsLineNbr", modifyGoods.getGoodsLineNbr());
                goods.put("goodsNumber", modifyGoods.getGoodsNumber());
                array.put(goods);
            }

            jsonObject.put("goodsList", array);
            jsonObject.put("kdjShopId", currentSotre.getStoreCode());
            jsonObject.put("kdjmerchantID", currentSotre.getShopCode());
            jsonObject.put("storeIndustrySid", currentSotre.getStoreType());
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", "8");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The raw response string is handed to afterCheckPrice unparsed; errors are reported under
        // the tag "checkPrice".
        ApiManager.queryYkApi("/ykShopCart/submitCart.htm", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.afterCheckPrice(data);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view!= null){
                    view.fail("checkPrice", e.getMessage());
                }
            }
        });
    }

    /**
     * The tag tells the view which operation failed: delete, modify, favourite, resource,
     * guessLike, recommend, addCart or modifyGift. With no view the error is dropped.
     */
    private void handleFail(String tag, CCResult result) {
        if (view == null) {
            return;
        }
        view.fail(tag, result.getErrorMessage());
    }

    /**
     * 获取商业DSP流量
     */
    public void getResource() {
        // The request body is a fixed literal naming one resource id.
        NetworkHelper.query("app/site/queryAdDeploy.htm", "{\"otherresource\": {\"resourceId\":\"3010017\" }, activity:[]}", "post", new NetworkCallback<BLAdDeploy>() {
            @Override
            public void onSuccess(@NonNull CCResult result, BLAdDeploy data) {
                if (data == null) {
                    return;
                }
                // Takes the first advert of the first resource. If either list is null or empty,
                // item stays null and afterGetResource(null) is still called, so the view must
                // accept null. Only a null response skips the view.
                BLResourceItem item = null;
                List<BLResource> otherResources = data.getOtherResource();
                if (otherResources != null && otherResources.size() > 0) {
                    if (otherResources.get(0).getAdvList() != null && otherResources.get(0).getAdvList().size() > 0) {
                        item = otherResources.get(0).getAdvList().get(0);
                    }
                }

                if (view != null){
                    view.afterGetResource(item);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                handleFail("resource", result);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * A null or empty item string skips the request entirely.
     */
    public void getGuessGoods(String guess){
        if (TextUtils.isEmpty(guess)){
            return;
        }
        // Asks for page "1" of size "16" (both as strings) with chan as the number 1. items
        // carries the caller's string verbatim.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("api", "cart");
        jsonObject.addProperty("chan",1);
        jsonObject.addProperty("pNum", "1");
        jsonObject.addProperty("pSize", "16");
        jsonObject.addProperty("items",guess);
        NetworkHelper.query("app/bigData/recv2.htm", jsonObject.toString(), "post", new NetworkCallback<GuessULikeResponse>() {
            @Override
            public void onSuccess(@NonNull CCResult result, GuessULikeResponse data) {
                if (view != null){
                    view.afterGuessGood(data);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                handleFail("guessLike", result);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * 获取大数据返回的推荐的品牌界面数据
     */
    public void getRecommend() {
        // Both request strings come from the view, so nothing can run without one.
        if (view == null) {
            return;
        }
        // With no recommend request the recommend section is removed and the guess request runs at
        // once. Both branches therefore end by requesting guess goods.
        String cartReq = view.getRecommendReq();
        if (TextUtils.isEmpty(cartReq)) {
            view.removeCommend();
            getGuessGoods(view.getGuessReq());
            return;
        }
        // The raw JSON reply is passed to the view to parse. onFinally then chains getGuessGoods,
        // so the guess request follows the recommend request.
        NetworkHelper.query("app/recommend/tracev2.htm", cartReq, "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                if (view != null) {
                    view.getRecommendJsonRead(data);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                handleFail("recommend", result);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                if (view != null) {
                    getGuessGoods(view.getGuessReq());
                }
            }
        });
    }

    /**
     * 加入购物车
     */
    public void addToCart(String goodsId) {
        // Adds one unit of a single goods, using order-source and cart-type codes that differ from
        // the store-cart requests above.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderSourceCode", "1");
        jsonObject.addProperty("shoppingCartType", "1");
        JsonArray array = new JsonArray();
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsId", goodsId);
        goods.addProperty("goodsNumber", 1);
        array.add(goods);
        jsonObject.add("goodsList", array);
        NetworkHelper.query("app/search/addCartV3v2.htm", jsonObject.toString(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                // msg stays null if the body cannot be parsed, and becomes "" when resultMsg is
                // absent, because optString returns an empty string for a missing key. The view is
                // notified in either case.
                String msg = null;
                try {
                    JSONObject object = new JSONObject(data);
                    msg = object.optString("resultMsg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (view != null) {
                    view.afterAddCart(msg);
                }

                // The cart is reloaded only after a successful add, so the view receives fresh
                // cart data after the add message.
                queryYkCart();

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                handleFail("addCart", result);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * time is not sent to the server. It is only echoed back inside the GIftExtra given to the
     * view.
     */
    public void modifyGift(SelectRequest selReq, long time) {

        NetworkHelper.query("app/search/modifyFullGiftsv2.htm", new Gson().toJson(selReq), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                String msg = null;
                String code = null;
                List<NoStorGift> list = new ArrayList<>();
                // Collects the goods ids of the checked gifts of the first goods in the request,
                // so selReq must contain at least one goods entry.
                List<SelectResItem> listGoods = selReq.getGoodsList();
                List<SelectGift> gifts = listGoods.get(0).getSeleGiftList();
                List<String> giftIds = new ArrayList<>();
                for (int i = 0; i < gifts.size(); i++) {
                    if (!gifts.get(i).isChecked()) {
                        continue;
                    }
                    giftIds.add(gifts.get(i).getGoodsId());
                }
                try {
                    JSONObject object = new JSONObject(data);
                    msg = object.optString("resultMsg");
                    code = object.optString("resultCode");
                    // Only for code "100004" is giftListResult parsed into NoStorGift entries.
                    if (TextUtils.equals("100004", code)) {
                        JSONObject jsonObject = object.optJSONObject("resultInfo");
                        JSONArray array = jsonObject.optJSONArray("giftListResult");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = (JSONObject) array.get(i);
                                NoStorGift gift = new NoStorGift();
                                gift.setGiftId(item.optString("giftId"));
                                gift.setGoodsId(item.optString("goodsId"));
                                gift.setGoodsNumber(item.optInt("goodsNumber"));
                                gift.setStor(item.optInt("stor"));
                                // An entry is kept when its goodsNumber or stor is 0 (optInt
                                // yields 0 when the key is missing) and its goodsId is among the
                                // checked gifts. Example: checked [A, B] and results A(number 2,
                                // stor 0), B(number 1, stor 5), C(0, 0) keep only A; C is dropped
                                // because it was not checked.
                                if ((gift.getGoodsNumber() == 0 || gift.getStor() == 0) && check(gift.getGoodsId(), giftIds)) {
                                    list.add(gift);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A cart reload is requested on every successful reply, whatever its code.
                queryYkCart();

                 // For code "100004" the view gets a GIftExtra holding the filtered list and the
                 // caller's time. Otherwise it gets the resultMsg string, which is null if the
                 // body could not be parsed.
                 if (TextUtils.equals("100004", code)) {
                    GIftExtra extra = new GIftExtra();
                    extra.setList(list);
                    extra.setTime(time);
                    if (view != null) {
                        view.afterModifyGift(extra);
                    }
                } else {
                    if (view != null) {
                        view.afterModifyGift(msg);
                    }
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                handleFail("modifyGift", result);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });

    }

    /**
     * Linear membership test using TextUtils.equals, so a null id matches a null entry. An empty
     * list always gives false.
     */
    private boolean check(String id, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(id, list.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Central cart refresh, started by getDefaultAddress, addToCart and modifyGift. With no
     * current store it only hides the dialog.
     */
    public void queryYkCart() {

        StoreInfo currentSotre = QHStoreInfo.getInstance().getCurrentSotre();
        if (currentSotre == null) {
            if (view != null) {
                view.hideDialog();
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kdjShopId", currentSotre.getStoreCode());
            jsonObject.put("kdjmerchantID", currentSotre.getShopCode());
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", "8");
            jsonObject.put("storeIndustrySid", currentSotre.getStoreType());
            JSONObject addressInfoJs = new JSONObject();
            // Sends region codes, not names. addressInfo must be non-null. A null city, district
            // or province leaves that key out, because org.json's put removes a key when given
            // null.
            addressInfoJs.put("city", addressInfo.getCity());
            addressInfoJs.put("district", addressInfo.getDistrict());
            addressInfoJs.put("province", addressInfo.getProvince());
            jsonObject.put("addressInfo", addressInfoJs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/ykShopCart/queryCart.htm", jsonObject, new ApiCallback<BLShoppingCartList>() {
            @Override
            public void onSuccess(BLShoppingCartList data) {
                // A null cart or a detached view stops here, so the coupon query is skipped as
                // well.
                if (data == null || view == null) {
                    return;
                }
                view.afterGetCartData(data);
                //刷新优惠券
                queryCartCoupon(data);
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.fail("getQhData", e.getMessage());
                }
            }
        });
    }

    /**
     * 区获取某区域某个店铺购物车的优惠券信息
     */
    public void queryCartCoupon(BLShoppingCartList data) {
        // data must be non-null because its result info is read below; queryYkCart only passes
        // non-null data.
        StoreInfo currentSotre = QHStoreInfo.getInstance().getCurrentSotre();
        if (currentSotre == null) {
            view.hideDialog();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kdjShopId", currentSotre.getStoreCode());
            jsonObject.put("kdjmerchantID", currentSotre.getShopCode());
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", "8");
            jsonObject.put("storeIndustrySid", currentSotre.getStoreType());
            // Goods from every shop entry and every goods group are flattened into one goodList
            // inside a single goodsGroup. Example: groups [A×1] and [B×2, C×1] become one group
            // [A, B, C]. With no goods at all, the request carries goodsGroupList [{}].
            JSONArray array = new JSONArray();
            JSONObject goodsGroup = new JSONObject();
            JSONArray goodList = new JSONArray();
            if (data.getResultInfo() != null && data.getResultInfo().getGoodsGroupDtoList() != null) {
                if (data.getResultInfo().getGoodsGroupDtoList().size() > 0) {
                    for (BLShoppingCart blShoppingCart : data.getResultInfo().getGoodsGroupDtoList()) {
                        if (blShoppingCart.getGoodsGroupList() == null || blShoppingCart.getGoodsGroupList().size() <= 0) {
                            continue;
                        }
                        for (GoodsGroup goodsGroups : blShoppingCart.getGoodsGroupList()) {
                            if (goodsGroups.getGoodsList() != null && goodsGroups.getGoodsList().size() > 0) {
                                for (Goods goods : goodsGroups.getGoodsList()) {
                                    JSONObject goodItem = new JSONObject();
                                    goodItem.put("goodsId", goods.getGoodsId());
                                    goodItem.put("goodsNumber", goods.getGoodsNumber());
                                    goodList.put(goodItem);
                                }
                            }
                            // Re-putting the same goodList array on each pass leaves one goodsList
                            // key holding every goods collected so far.
                            goodsGroup.put("goodsList", goodList);
                        }
                    }
                }
            }
            array.put(goodsGroup);
            jsonObject.put("goodsGroupList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the first returned item's coupon list is shown; a null or empty list leaves the
        // view untouched. Errors use the same "getQhData" tag as queryYkCart.
        ApiManager.queryYkApi("/ykShopCart/queryCartCouponsList.htm", jsonObject, new ApiCallback<List<CartCouponInfoItemEntity>>() {
            @Override
            public void onSuccess(List<CartCouponInfoItemEntity> list) {
                if (list != null && list.size() > 0) {
                    if (view != null) {
                        view.showCouponTag(list.get(0).getCartCouponInfoList());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.fail("getQhData", e.getMessage());
                }
            }
        });
    }

    /**
     * Replaces the shared instance. Later calls to handleAddress mutate this new object.
     */
    public void setAddressInfo(ReqAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Returns the live instance, not a copy, so handleAddress changes show through it.
     */
    public ReqAddressInfo getAddressInfo() {
        return addressInfo;
    }

    /**
     * Passing null detaches the view; later callbacks then skip all view calls.
     */
    public void setView(ICartView cartView) {
        this.view = cartView;
    }
}
