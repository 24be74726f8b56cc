/*
 * Deletes one delivery address by id, sending the member token, the current timestamp and the
 * fixed sysid with it. The callback is set with setCallback rather than setApiCallback, and both
 * setters return this for chaining before query.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 删除收货地址接口
 */

public class QhDeleteAddressRequest extends QhBaseRequest {

    /**
     * Sent unconverted as address_id; if it is never set, the map holds null for that key.
     */
    private String addressId;
    private ApiCallback<String> callback;
    /**
     * 例如：20161116185104
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public QhDeleteAddressRequest setCallback(ApiCallback<String> callback) {
        this.callback = callback;
        return this;
    }

    public QhDeleteAddressRequest setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        map.put("member_token", YKUserInfoUtil.getMemberToken());
        map.put("address_id", addressId);
        // A new Date is created on each call, so a reused request object stamps each send with the
        // time of that call.
        map.put("timestamp", sp.format(new Date()));
        map.put("sysid", "1103");

        return ApiManager.queryMiddlewareApi(
                "/app/myInformation/delDeliveryAddress.htm",
                map, callback);
    }
}
