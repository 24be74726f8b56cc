/*
 * Sends store-related network requests and passes each request's result to putApiCall from the
 * base presenter. Callers supply their own ApiCallback, so responses go straight to the caller and
 * not through a view held here. One call reads a resource id from a config key, one loads a
 * store's details by code and type, and one posts a JSON body to fetch the resources behind that
 * id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.config.QhQueryConfigByKeyRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhStoreDetailsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

import org.json.JSONObject;

public class QhStoreDetailsPresenter extends QhBasePresenter {

    public QhStoreDetailsPresenter(QhBaseView qhBaseView) {
        super(qhBaseView);
    }

    /**
     * 获取站点详情resourceId
     *
     * @param apiCallback
     */
    public void queryStoreDetailsResourceId(ApiCallback<String> apiCallback) {
        // The key is fixed, so every call reads the same config entry, and the callback receives
        // its value as a String.
        putApiCall(new QhQueryConfigByKeyRequest().setKey("app_store_resource_id_config").setApiCallback(apiCallback).query());
    }

    /**
     * 获取站点详情
     *
     * @param storeCode
     * @param storeType
     * @param apiCallback
     */
    public void requestStoreDetails(String storeCode, String storeType, ApiCallback<YkStoreEntity> apiCallback) {
        putApiCall(new QhStoreDetailsRequest().setStoreCode(storeCode).setStoreType(storeType).setApiCallback(apiCallback).query());
    }

    /**
     * 获取站点资源
     *
     * @param resourceId
     * @param apiCallback
     */
    public void requestSiteResource(String resourceId, String shopId, String bizId, ApiCallback<List<QhResourceListBean>> apiCallback) {
        // An empty or null resourceId returns before any request is built, so the callback is
        // never invoked with either success or error.
        if (TextUtils.isEmpty(resourceId)) {
            return;
        }
        String api = "/h5-web/kdjapp/shop/resourse.html";
        JSONObject jsonObject = new JSONObject();
        // With org.json, putting a null value removes that key, so a null shopId or bizId is
        // simply left out of the body.
        try {
            jsonObject.put("channelId", "1");
            jsonObject.put("resourceIds", resourceId);
            jsonObject.put("shopId", shopId);
            jsonObject.put("bizId", bizId);
            jsonObject.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // queryQhApi2 builds the call and returns it, and putApiCall receives it just as it does
        // for the request objects above.
        putApiCall(ApiManager.queryQhApi2(api, jsonObject, apiCallback));
    }

}
