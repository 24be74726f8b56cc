/*
 * Requests the details of one delivery address by id. It sends the member token, the current
 * timestamp, the fixed sysid and the id parsed to an integer. The id and callback are set through
 * chained setters before query is called.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhAddressDetailsBean;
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
 * 获取地址详情Request
 */

public class QhAddressDetailsRequest extends QhBaseRequest {

    private ApiCallback<QhAddressDetailsBean> apiCallback;
    private String id;
    /**
     * 例如：20161116185104
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public QhAddressDetailsRequest setApiCallback(ApiCallback<QhAddressDetailsBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    /**
     * Keeps the id as a string; it is converted to int only inside query.
     */
    public QhAddressDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public ApiCall query() {
        Date date = new Date();
        Map<String, Object> map = new HashMap<>();
        // The puts run in order, so a failed parse of id only drops addressId. The token,
        // timestamp and sysid are already in the map and the request is still sent; for example,
        // id "12a" gives a three-entry map.
        try {
            map.put("member_token", YKUserInfoUtil.getMemberToken());
            map.put("timestamp", sp.format(date));
            map.put("sysid", "1103");
            map.put("addressId", Integer.parseInt(id));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }



        return ApiManager.queryMiddlewareApi(
                "/app/myInformation/queryAddressDetail.htm",
                map,
                apiCallback);
    }
}
