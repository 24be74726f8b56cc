/*
 * Asks the lbs input-tips endpoint for address suggestions that match typed keywords, optionally
 * narrowed to a city. Keywords, city, the city-limit flag and callback are set through chained
 * setters, and then query builds the map.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据关键字查询地址列表接口
 */

public class QhQueryAddressListByKeyRequest extends QhBaseRequest {

    private String keywords;//关键字
    private String city;//城市
    /**
     * Defaults to false when never set, and is boxed into the map as a Boolean, not a string.
     */
    private boolean citylimit;//是否只查询本地地址
    private ApiCallback<QhSearchedAddrListBean> apiCallback;

    public QhQueryAddressListByKeyRequest setApiCallback(ApiCallback<QhSearchedAddrListBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhQueryAddressListByKeyRequest setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public QhQueryAddressListByKeyRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public QhQueryAddressListByKeyRequest setCitylimit(boolean citylimit) {
        this.citylimit = citylimit;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        map.put("keywords", keywords);
        // A null or empty city is left out of the map entirely rather than sent as a blank, so the
        // endpoint sees no city key. For example, city "" gives a map with only keywords and
        // citylimit.
        if(!TextUtils.isEmpty(city)){
            map.put("city", city);
        }
        map.put("citylimit", citylimit);
        return ApiManager.queryMiddlewareApi(
                "/app/lbs/inputtips.htm",
                map,
                apiCallback);
    }
}
