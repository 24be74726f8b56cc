/*
 * Loads the stores shown on a map activity and reports each result back to that activity through
 * its afterXxx methods. The activity is passed to the base presenter and also kept here, because
 * the callbacks call its specific methods. Two callbacks are fields shared by every call to their
 * methods, and the all-stores callback is created fresh on each call. On success the callbacks
 * pass the value with true. On error they pass false, no value and the exception's message.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhStoresMapActivity;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhFindAllStoreForDJAPPRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhFindStoreDetailForDJAPPRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhSearchStoreListByGDRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhFindAllStoreResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class QhStoresMapPresenter extends QhBasePresenter {

    /**
     * Every callback runs its result through this reference, so it must be the same activity the
     * presenter was built with.
     */
    private QhStoresMapActivity activity;

    public QhStoresMapPresenter(QhStoresMapActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The store detail response arrives as a raw JSON string and is parsed here with Gson instead
     * of by the request class.
     */
    private ApiCallback<String> getStoreDetailApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String value) {
            Gson gson = new Gson();
            YkStoreEntity storeBean = gson.fromJson(value.toString(), YkStoreEntity.class);
            // Gson returns null for an empty string, which sends control to the branch that reads
            // a "msg" field from the same text.
            if (storeBean != null) {
                activity.afterRequestStoreDetails(true, storeBean, null);
            } else {
                try {
                    // If this text is not valid JSON, the exception is only printed and the
                    // activity receives no afterRequestStoreDetails call at all.
                    JSONObject obj = new JSONObject(value);
                    activity.afterRequestStoreDetails(false, null, obj.optString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onError(Exception e) {
            activity.afterRequestStoreDetails(false, null, e.getMessage());
        }
    };


    private ApiCallback<QhStoreListInfoBean> getSupportServiceStoresApiCallback = new ApiCallback<QhStoreListInfoBean>() {
        @Override
        public void onSuccess(QhStoreListInfoBean value) {
            // A null result counts as failure with no message, so the activity must cope with a
            // null message on that path.
            if (value != null) {
                activity.afterRequestSupportServiceStore(true, value, null);
            } else {
                activity.afterRequestSupportServiceStore(false, null, null);
            }
        }

        @Override
        public void onError(Exception e) {
            activity.afterRequestSupportServiceStore(false, null, e.getMessage());
        }
    };

    /**
     * 获取站点列表
     */
    public void getAllStore() {
        // A new callback is built on each call, so overlapping calls each report separately to
        // afterFindAllStoreForMap.
        putApiCall(new QhFindAllStoreForDJAPPRequest().setApiCallback(new ApiCallback<QhFindAllStoreResponse>() {
            @Override
            public void onSuccess(QhFindAllStoreResponse value) {
                if (value != null) {
                    activity.afterFindAllStoreForMap(true, value, null);
                } else {
                    // In this branch value is null, so the activity receives a null response and a
                    // null message.
                    activity.afterFindAllStoreForMap(false, value, null);
                }
            }

            @Override
            public void onError(Exception e) {
                activity.afterFindAllStoreForMap(false, null, e.getMessage());
            }
        }).query());
    }

    /**
     * 获取站点详情
     *
     * @param seletedStore
     */
    public void getStoreDetail(QhStorePositionInfoBean seletedStore) {
        // The selected store must not be null, because its code and type are read before the
        // request is built.
        putApiCall(new QhFindStoreDetailForDJAPPRequest().setApiCallback(getStoreDetailApiCallback).setStoreCode(seletedStore.getStoreCode()).setStoreType(seletedStore.getStoreType()).query());
    }

    /**
     * 获取 支持当前服务的 站点列表
     *
     * @param longitude
     * @param latitude
     */
    public void getSupportServiceStores(String longitude, String latitude) {
        // Longitude comes first and latitude second, matching the order of setGpsPosition's
        // arguments.
        putApiCall(new QhSearchStoreListByGDRequest().setGpsPosition(longitude, latitude).setApiCallback(getSupportServiceStoresApiCallback).query());
    }


}
