/*
 * Builds a cart-deletion request for the middleware deleteCartV3v2 endpoint. Callers chain setters
 * for the member token, cart and store identifiers, a province/city/district address, a delivery
 * type, and the goods and coupon JSON arrays. query() nests the address and the delivery type in
 * their own JSON objects and adds the channel from YkChannelUtil. It then sends everything, and
 * the callback receives the raw String reply.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class QhDeleteShoppingCartRequest extends QhBaseRequest {

    private ApiCallback<String> apiCallback;

    private String member_token;
    /**
     * shoppingCartType and sendTypeSid are ints, so when unset they are sent as 0 rather than left
     * out.
     */
    private int shoppingCartType;
    private String storeIndustrySid;
    private String kdjShopId;
    private String province;
    private String city;
    private String district;
    private int sendTypeSid;
    private String shoppingCartId;
    /**
     * The goods and coupon arrays are stored by reference and placed in the params as given. Any
     * changes a caller makes to them before query() runs are included in the request.
     */
    private JsonArray goodsList;
    private JsonArray couponList;

    public QhDeleteShoppingCartRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhDeleteShoppingCartRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhDeleteShoppingCartRequest setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhDeleteShoppingCartRequest setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhDeleteShoppingCartRequest setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhDeleteShoppingCartRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhDeleteShoppingCartRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public QhDeleteShoppingCartRequest setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhDeleteShoppingCartRequest setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    public QhDeleteShoppingCartRequest setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
        return this;
    }

    public QhDeleteShoppingCartRequest setGoodsList(JsonArray goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public QhDeleteShoppingCartRequest setCouponList(JsonArray couponList) {
        this.couponList = couponList;
        return this;
    }

    @Override
    public ApiCall query() {
        // Gson's addProperty stores JsonNull for a null String, so a missing province, city or
        // district still appears as a key inside addressInfo.
        JsonObject addressInfo = new JsonObject();
        addressInfo.addProperty("province", province);
        addressInfo.addProperty("city", city);
        addressInfo.addProperty("district", district);

        JsonObject sendInfo = new JsonObject();
        sendInfo.addProperty("sendTypeSid", sendTypeSid);

        Map<String, Object> params = new HashMap<>();
        params.put("member_token", member_token);
        // orderSourceCode has no field; it is read from YkChannelUtil each time query() runs.
        params.put("orderSourceCode", YkChannelUtil.getChannel());
        params.put("shoppingCartType", shoppingCartType);
        params.put("storeIndustrySid", storeIndustrySid);
        params.put("kdjShopId", kdjShopId);
        // The params map holds plain strings and ints alongside Gson JsonObject and JsonArray
        // values.
        params.put("addressInfo", addressInfo);
        params.put("sendInfo", sendInfo);
        params.put("shoppingCartId", shoppingCartId);
        params.put("goodsList", goodsList);
        params.put("couponList", couponList);

        return ApiManager.queryMiddlewareApi("/app/search/deleteCartV3v2.htm", params, apiCallback);
    }
}
