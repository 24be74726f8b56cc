/*
 * Builds and sends a cart-modification call. Chained setters fill the fields, then query() packs
 * them into a parameter map, with the address parts and the send type wrapped in nested JsonObject
 * values, and passes the map with the callback to ApiManager.queryMiddlewareApi. Setters only
 * store values, so each value that is needed must be set before query() runs. Fields that are
 * never set are sent as null, or as 0 for the int fields. The callback receives the result as a
 * String.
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

/**
 * 修改购物车
 *
 */

public class QhModifyShoppingRequest extends QhBaseRequest {

    /**
     * Handed unchanged to the API call; query() neither checks it nor invokes it itself.
     */
    private ApiCallback<String> apiCallback;
    private String member_token;
    private int shoppingCartType;
    private String storeIndustrySid;
    private String kdjShopId;
    private int sendTypeSid;
    private String shoppingCartId;
    /**
     * Stored by reference, so edits made to this array or to goodsList after the setter and before
     * query() appear in the sent map.
     */
    private JsonArray couponList;
    private JsonArray goodsList;
    private String province;
    private String city;
    private String district;


    public QhModifyShoppingRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhModifyShoppingRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhModifyShoppingRequest setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhModifyShoppingRequest setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhModifyShoppingRequest setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhModifyShoppingRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhModifyShoppingRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public QhModifyShoppingRequest setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhModifyShoppingRequest setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    public QhModifyShoppingRequest setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
        return this;
    }

    public QhModifyShoppingRequest setCouponList(JsonArray couponList) {
        this.couponList = couponList;
        return this;
    }

    public QhModifyShoppingRequest setGoodsList(JsonArray goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public QhModifyShoppingRequest() {
    }

    @Override
    public ApiCall query() {
        // Province, city and district are grouped into one nested object under the addressInfo
        // key, not sent as top-level keys.
        JsonObject addressInfo = new JsonObject();
        addressInfo.addProperty("province", province);
        addressInfo.addProperty("city", city);
        addressInfo.addProperty("district", district);
        // The send type is nested the same way, as the single property of sendInfo.
        JsonObject sendInfo = new JsonObject();
        sendInfo.addProperty("sendTypeSid", sendTypeSid);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("member_token", member_token);
        // The order source is not a field; it is read from YkChannelUtil each time query() runs.
        objectMap.put("orderSourceCode", YkChannelUtil.getChannel());
        objectMap.put(("shoppingCartType"), shoppingCartType);
        objectMap.put(("storeIndustrySid"), storeIndustrySid);
        objectMap.put(("kdjShopId"), kdjShopId);
        objectMap.put(("addressInfo"), addressInfo);
        objectMap.put(("sendInfo"), sendInfo);
        objectMap.put(("shoppingCartId"), shoppingCartId);
        objectMap.put(("goodsList"), goodsList);
        objectMap.put(("couponList"), couponList);
        // The ApiCall returned by the middleware helper is passed straight back to the caller.
        return ApiManager.queryMiddlewareApi("/app/search/modifyCartV3v2.htm", objectMap, apiCallback);
    }
}
