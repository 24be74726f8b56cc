/*
 * Builds the parameter map for adding a delivery address from a QhModifyAddressInfo and sends it
 * to the add-address endpoint. Callers set the info and callback through the chained setters, then
 * call query. The member token, timestamp and fixed sysid are filled in when query runs rather
 * than stored as fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhModifyAddressInfo;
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
 * 添加收货地址接口
 */

public class QhAddAddressRequest extends QhBaseRequest {

    /**
     * Must be set before query, since query calls its getters directly.
     */
    private QhModifyAddressInfo info;
    private ApiCallback<String> apiCallback;

    public QhAddAddressRequest setInfo(QhModifyAddressInfo info) {
        this.info = info;
        return this;
    }


    /**
     * 例如：20161116185104
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public QhAddAddressRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {

        // Alias and zipcode are always sent as empty strings; only the receiver, region, address
        // and default flag come from info.
        Map<String, Object> map = new HashMap<>();
        Date date = new Date();
        map.put("member_token", YKUserInfoUtil.getMemberToken());
        map.put("default_flag", info.getDefault_flag());
        map.put("addr_alias", "");//地址别名
        map.put("receiver_name", info.getReceiver_name());
        map.put("receiver_mphone", info.getReceiver_mphone());
        map.put("address", info.getAddress());
        map.put("province", info.getProvince());
        map.put("city", info.getCity());
        map.put("district", info.getDistrict());
        // Formatted from the Date created at the start of query, so each call carries the current
        // time to the second.
        map.put("timestamp", sp.format(date));
        map.put("sysid", "1103");
        map.put("zipcode", "");//邮政编码
        return ApiManager.queryMiddlewareApi(
                "/app/myInformation/addDeliveryAddress.htm",
                map,
                apiCallback);
    }
}
