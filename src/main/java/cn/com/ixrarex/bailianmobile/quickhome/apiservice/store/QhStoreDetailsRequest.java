/*
 * Asks "/app/nsupplyer/findStoreDetailForDJAPP.htm" for one store's details by storeCode and
 * storeType and has the response delivered as a YkStoreEntity. It posts exactly what
 * QhFindStoreDetailForDJAPPRequest posts; only the callback type differs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺详情请求
 */
public class QhStoreDetailsRequest extends QhBaseRequest{

    private String storeCode;
    private String storeType;
    private ApiCallback<YkStoreEntity> apiCallback;
    public QhStoreDetailsRequest setStoreCode(String storeCode){
        this.storeCode=storeCode;
        return this;
    }

    public QhStoreDetailsRequest setStoreType(String storeType){
        this.storeType=storeType;
        return this;
    }

    public QhStoreDetailsRequest setApiCallback(ApiCallback<YkStoreEntity> apiCallback){
        this.apiCallback=apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // The map is rebuilt per call from the current fields, so changing storeCode and calling
        // query again sends the new code. An unset field goes as a null value.
        Map<String,Object> params=new HashMap<>();
        params.put("storeCode",storeCode);
        params.put("storeType",storeType);
        return ApiManager.queryMiddlewareApi("/app/nsupplyer/findStoreDetailForDJAPP.htm", params,apiCallback);
    }
}
