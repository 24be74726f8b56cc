/*
 * Marks one delivery address as the default by sending its id with a fixed default_flag, the
 * member token, a current timestamp and the fixed sysid. Set the address id and callback through
 * the chained setters, then call query.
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
 * 设置默认收货地址接口
 */

public class QhDefaultAddressRequest extends QhBaseRequest {

    /**
     * 例如：20161116185104
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    /**
     * Sent as a string with no conversion, unlike the details request, which parses its id to an
     * integer.
     */
    private String addressId;

    public QhDefaultAddressRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    private ApiCallback<String> apiCallback;

    public QhDefaultAddressRequest setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        map.put("member_token", YKUserInfoUtil.getMemberToken());
        map.put("address_id", addressId);
        // Always the literal "0" here; this request has no setter for the flag.
        map.put("default_flag", "0");
        map.put("timestamp", sp.format(new Date()));
        map.put("sysid", "1103");

        return ApiManager.queryMiddlewareApi(
                "/app/myInformation/setDefaultDeliveryAddress.htm",
                map,
                apiCallback);
    }
}
