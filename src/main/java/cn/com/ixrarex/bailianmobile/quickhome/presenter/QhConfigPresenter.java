/*
 * Fetches five remote configuration entries by key and stores each result in shared holders.
 * Unsupported cashier payments, store types, sort types and store services go to QhAppContext as
 * typed lists, and the member-token expiry setting goes to MemberTokenUtils. Each method builds
 * its own ApiCallback, calls setMainThread(false) on it, and starts a QhQueryConfigByKeyRequest
 * for one fixed key. Each list handler reads the response's "value" field as a string, turns
 * &quot; back into quotes and parses it with Gson; a JsonSyntaxException is printed before
 * anything is stored. Nothing is returned to the caller, so results can be seen only through those
 * holders.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.config.QhQueryConfigByKeyRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreService;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreType;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.MemberTokenUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class QhConfigPresenter extends QhBasePresenter {
    public QhConfigPresenter(QhBaseView mView) {
        super(mView);
    }

    /**
     * 查询收银台不支持的支付方式
     */
    public void queryCashierUnsupportPaymentConfig() {
        // If the response has no "value" field, or parses to null, nothing is stored.
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        // The config value is a JSON string with quotes escaped as &quot;. They
                        // are turned back into plain quotes before the list is parsed.
                        List<QhCashierUnsupportPaymentConfigBean> listData = gson.fromJson(jsonObject.get("value").getAsString().replaceAll("&quot;", "\""), new TypeToken<List<QhCashierUnsupportPaymentConfigBean>>() {
                        }.getType());
                        QhAppContext.setConfigs(listData);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Request errors are only printed, and the handler does not touch the stored list.
                e.printStackTrace();
            }
        };
        // Called before query(), as in every method here; these handlers only parse and store data
        // and touch no views.
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_cashier_unsupported_payment")
                .setApiCallback(apiCallback)
                .query();
    }

    /**
     * 获取商店类型
     */
    public void queryStoreType() {
        // Follows the same parse path as the cashier config, but builds a QhStoreType list for
        // setStoreTypeList.
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        List<QhStoreType> listData = gson.fromJson(jsonObject.get("value").getAsString().replaceAll("&quot;", "\""), new TypeToken<List<QhStoreType>>() {
                        }.getType());
                        QhAppContext.setStoreTypeList(listData);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        };
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_store_type_config")
                .setApiCallback(apiCallback)
                .query();
    }

    /**
     * 获取排序类型 app_good_sort_type
     */
    public void querySortTypeConfig() {
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        // Kept in a local because it is used twice: once parsed into the sort list
                        // and once saved as raw JSON.
                        String json = jsonObject.get("value").getAsString().replaceAll("&quot;", "\"");
                        List<QhSortType> listData = gson.fromJson(json, new TypeToken<List<QhSortType>>() {
                        }.getType());
                        QhAppContext.setSortTypeList(listData);
                        // Saved under "data_stor_type" only after parsing succeeds; malformed JSON
                        // throws above and skips both the list update and the save.
                        QhAppContext.savaData(json, "data_stor_type");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        };
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_good_sort_type")
                .setApiCallback(apiCallback)
                .query();
    }

    /**
     * 获取商店支持的服务配置
     * 配置key：app_store_service
     */
    public void queryStoreServiceConfig() {
        // Follows the same value, unescape and parse path, and produces QhStoreService entries for
        // setStoreServiceList.
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        List<QhStoreService> listData = gson.fromJson(jsonObject.get("value").getAsString().replaceAll("&quot;", "\""), new TypeToken<List<QhStoreService>>() {
                        }.getType());
                        QhAppContext.setStoreServiceList(listData);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        };
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_store_service")
                .setApiCallback(apiCallback)
                .query();
    }

    /**
     * 查询memberToken的超时时间配置
     * key：app_member_token_expire_in_config
     */
    public void queryAppMemberTokenConfig() {
        // Unlike the other handlers, this one uses org.json and passes the unescaped string
        // straight to MemberTokenUtils without turning it into beans.
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string when "value" is absent, and that string is
                    // still passed on. Any exception, including one from a response that is not
                    // JSON, is caught and printed.
                    MemberTokenUtils.updateConfig(jsonObject.optString("value").replaceAll("&quot;", "\""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        };
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_member_token_expire_in_config")
                .setApiCallback(apiCallback)
                .query();
    }
}
