/*
 * Builds the request for adding one goods item to the cart and passes it, with the caller's
 * callback, to ApiManager.queryMiddlewareApi, which returns the ApiCall. Callers chain the
 * setters, each of which stores one value and returns this, and then call query or query2. Both
 * methods read the fields when they run, so every setter must be called before the query it feeds.
 * The two methods post to the same path but send different sets of fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart;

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
 * 加入购物车
 *
 */
public class QhAddShoppingCartRequest extends QhBaseRequest {
    private String member_token;
    private String shoppingCartType;
    private String storeIndustrySid;
    private String kdjShopId;
    private String goodsId;
    /**
     * Left at 0 when setGoodsNumber is never called, and that 0 is still sent; the type field
     * below behaves the same way.
     */
    private int goodsNumber;
    private int type;//操作类型
    private String kdjmerchantID;
    /**
     * Typed for a raw String reply, so this class does no parsing of the result.
     */
    private ApiCallback<String> apiCallback;

    public QhAddShoppingCartRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhAddShoppingCartRequest setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhAddShoppingCartRequest setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhAddShoppingCartRequest setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhAddShoppingCartRequest setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public QhAddShoppingCartRequest setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
        return this;
    }

    public QhAddShoppingCartRequest setType(int type) {
        this.type = type;
        return this;
    }

    public QhAddShoppingCartRequest setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
        return this;
    }

    public QhAddShoppingCartRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // The goods fields go into one JSON object wrapped in a one-element array, so each call
        // adds exactly one item. Any String field left null is stored as a JSON null by Gson's
        // addProperty.
        JsonObject goodsObj = new JsonObject();
        goodsObj.addProperty("goodsId", goodsId);
        goodsObj.addProperty("goodsNumber", goodsNumber);
        goodsObj.addProperty("type", type);
        goodsObj.addProperty("kdjmerchantID", kdjmerchantID);

        JsonArray goodsList = new JsonArray();
        goodsList.add(goodsObj);

        Map<String, Object> request = new HashMap<>();
        // The channel is looked up on every call rather than kept in a field.
        request.put("orderSourceCode", YkChannelUtil.getChannel());
        request.put("shoppingCartType", shoppingCartType);
        request.put("storeIndustrySid", storeIndustrySid);
        request.put("kdjShopId", kdjShopId);
        // Always true here; no setter changes it.
        request.put("useNewSearch", true);
        request.put("goodsList", goodsList);

        return ApiManager.queryMiddlewareApi("/app/search/addCartV3v2.htm", request, apiCallback);
    }

    /**
     * Sends only member_token, the channel and a goods list holding goodsId and goodsNumber; the
     * shop, cart type, type and kdjmerchantID set on this object are not part of this body.
     */
    public ApiCall query2() {
        JsonObject goodsObj = new JsonObject();
        goodsObj.addProperty("goodsId", goodsId);
        goodsObj.addProperty("goodsNumber", goodsNumber);

        JsonArray goodsList = new JsonArray();
        goodsList.add(goodsObj);

        Map<String, Object> request = new HashMap<>();
        request.put("member_token", member_token);
        request.put("orderSourceCode",YkChannelUtil.getChannel());
        request.put("goodsList", goodsList);

        return ApiManager.queryMiddlewareApi("/app/search/addCartV3v2.htm", request, apiCallback);
    }

}
