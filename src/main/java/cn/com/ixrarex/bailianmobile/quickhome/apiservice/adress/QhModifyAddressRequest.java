/*
 * Updates an existing delivery address. It sends the same fields as the add request, read from a
 * QhModifyAddressInfo, plus the address_id that selects which address to change. Callers set info,
 * id and callback through chained setters and then call query, which adds the member token,
 * timestamp and fixed sysid.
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
 * 修改地址Request
 */

public class QhModifyAddressRequest extends QhBaseRequest {


    /**
     * 例如：20161116185104
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    /**
     * Must be set before query, which reads the default flag, receiver, address and region fields
     * from it.
     */
    private QhModifyAddressInfo info;
    private ApiCallback<String> apiCallback;
    /**
     * Sent as address_id without parsing, unlike the details request.
     */
    private String adressId;

    public QhModifyAddressRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhModifyAddressRequest setAdressId(String adressId) {
        this.adressId = adressId;
        return this;
    }

    public QhModifyAddressRequest setInfo(QhModifyAddressInfo info) {
        this.info = info;
        return this;
    }

    @Override
    public ApiCall query() {

        Date date = new Date();
        Map<String, Object> map = new HashMap<>();
        map.put("member_token", YKUserInfoUtil.getMemberToken());
        map.put("default_flag", info.getDefault_flag());
        map.put("address_id", adressId);
        map.put("receiver_name", info.getReceiver_name());
        map.put("receiver_mphone", info.getReceiver_mphone());
        // Zipcode and alias are not taken from info; both are always sent empty.
        map.put("zipcode", "");
        map.put("addr_alias", "");
        map.put("address", info.getAddress());
        map.put("province", info.getProvince());
        map.put("city", info.getCity());
        map.put("district", info.getDistrict());
        // Uses the Date taken at the start of query.
        map.put("timestamp", sp.format(date));
        map.put("sysid", "1103");

        return ApiManager.queryMiddlewareApi(
                "/app/myInformation/updDeliveryAddress.htm",
                map,
                apiCallback);
    }
}
