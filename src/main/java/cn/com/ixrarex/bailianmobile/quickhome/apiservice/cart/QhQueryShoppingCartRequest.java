/*
 * Queries the cart list for the quick-home flow. Chained setters fill in the member, shop,
 * delivery address and send type fields, and query nests these into a request map and posts it to
 * the group query path. The address parts become one nested JSON object and the send type another,
 * while the channel is read at call time.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询购物车列表
 *
 */
public class QhQueryShoppingCartRequest extends QhBaseRequest {
    private String member_token;
    /**
     * Unlike the add request, the cart type is an int here, so an unset value goes out as 0 rather
     * than null.
     */
    private int shoppingCartType;
    private String storeIndustrySid;
    private String kdjShopId;
    private String province;
    private String city;
    private String district;
    /**
     * Also defaults to 0, and is still sent inside sendInfo when it was never set.
     */
    private int sendTypeSid;
    private ApiCallback<String> apiCallback;


    public QhQueryShoppingCartRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhQueryShoppingCartRequest setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhQueryShoppingCartRequest setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhQueryShoppingCartRequest setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhQueryShoppingCartRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhQueryShoppingCartRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public QhQueryShoppingCartRequest setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhQueryShoppingCartRequest setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    public QhQueryShoppingCartRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // Province, city and district are grouped so the server receives them as a single
        // addressInfo object. Any part left null is stored as a JSON null, not dropped.
        JsonObject addressInfo = new JsonObject();
        addressInfo.addProperty("province", province);
        addressInfo.addProperty("city", city);
        addressInfo.addProperty("district", district);

        JsonObject sendInfo = new JsonObject();
        sendInfo.addProperty("sendTypeSid", sendTypeSid);

        Map<String, Object> request = new HashMap<>();
        request.put("member_token", member_token);
        request.put("orderSourceCode", YkChannelUtil.getChannel());//渠道编号
        request.put("shoppingCartType", shoppingCartType);
        request.put("storeIndustrySid", storeIndustrySid);
        request.put("kdjShopId", kdjShopId);
        request.put("addressInfo", addressInfo);
        request.put("sendInfo", sendInfo);
        // Always true; no setter changes it.
        request.put("useNewSearch", true);


        // The callback is typed for a String reply, so the caller parses the cart data.
        return ApiManager.queryMiddlewareApi("/app/search/queryFastHomeCartGroupv2.htm", request, apiCallback);
    }
}
