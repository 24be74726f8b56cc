/*
 * Fetches all delivery addresses of a member. Unlike the sibling requests, it takes member_token,
 * timestamp and sysid from its setters instead of filling them in itself, and passes them through
 * unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户全部地址接口
 */

public class QhAllAdressRequest extends QhBaseRequest {

    /**
     * All three values are sent exactly as given; any value not set before query goes into the map
     * as null.
     */
    private String member_token;
    private String timestamp;
    private String sysid;
    private ApiCallback<QhPreAddrListBean> apiCallback;

    public QhAllAdressRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhAllAdressRequest setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public QhAllAdressRequest setSysid(String sysid) {
        this.sysid = sysid;
        return this;
    }

    public QhAllAdressRequest setApiCallback(ApiCallback<QhPreAddrListBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    /**
     * Builds a fresh map on each call, so the same request object can be queried again after a
     * setter changes a value.
     */
    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        map.put("member_token", member_token);
        map.put("timestamp", timestamp);
        map.put("sysid", sysid);

        return ApiManager.queryMiddlewareApi(
                "/app/myInformation/getDeliveryAddress.htm",
                map,
                apiCallback);
    }
}
