/*
 * Sends the IApiRequest queries through NetworkHelper. Each query builds a JSONObject of
 * parameters and a new CNetworkApiCall, and puts both with the caller's ApiCallback into an
 * ApiResponse. The NetworkCallback from getNetworkCallback then passes NetworkHelper's reply
 * string or failure message to that ApiResponse and calls handle(). Every URL first goes through
 * ApiUtls.trimUrlForCNetwork, and the CNetworkApiCall is returned to the caller as its handle on
 * the request.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.cnetwork;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiUtls;
import cn.com.ixrarex.bailianmobile.quickhome.network.IApiRequest;

import java.util.Map;

import org.json.JSONObject;

public class CNetworkApiRequestImpl<T> implements IApiRequest<T> {

    @Override
    public ApiCall queryOpenApi(String url, String method, Map<String, Object> requestMap, ApiCallback<T> callback) {
        // getParamData never returns null, so a null or empty map becomes an empty JSON object.
        JSONObject param = getParamData(requestMap);
        CNetworkApiCall apiCall = new CNetworkApiCall();
        ApiResponse<T> response = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        NetworkCallback<String> networkCallback = getNetworkCallback(response);
        NetworkHelper.queryOpenApi(ApiUtls.trimUrlForCNetwork(url), param, networkCallback);
        return apiCall;
    }

    @Override
    public ApiCall queryQhApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        return null;
    }

    @Override
    public ApiCall queryMiddlewareApi(String url, String method, Map<String, Object> requestMap, ApiCallback<T> callback) {
        JSONObject param = getParamData(requestMap);
        CNetworkApiCall apiCall = new CNetworkApiCall();
        ApiResponse<T> response = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        NetworkCallback<String> networkCallback = getNetworkCallback(response);
        String scheduleManageUrl = ApiUtls.trimUrlForCNetwork(url);
        // The method name is matched without regard to case. For POST, the parameters go as JSON
        // text with the verb "post" and a 0 argument. Any other method string, including null, is
        // passed through unchanged along with the JSONObject itself.
        if ("POST".equalsIgnoreCase(method)) {
            NetworkHelper.query(scheduleManageUrl, param.toString(), "post", 0, networkCallback);
        } else {
            NetworkHelper.query(scheduleManageUrl, param, method, networkCallback);
        }
        return apiCall;
    }

    @Override
    public ApiCall queryMiddleApi(String url, String method, JSONObject object, ApiCallback<T> callback) {
        // Here the caller supplies the JSONObject directly, so it must not be null on the POST
        // path, where its toString() is called.
        CNetworkApiCall apiCall = new CNetworkApiCall();
        ApiResponse<T> response = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        NetworkCallback<String> networkCallback = getNetworkCallback(response);
        String scheduleManageUrl = ApiUtls.trimUrlForCNetwork(url);
        if ("POST".equalsIgnoreCase(method)) {
            NetworkHelper.query(scheduleManageUrl, object.toString(), "post", 0, networkCallback);
        } else {
            NetworkHelper.query(scheduleManageUrl, object, method, networkCallback);
        }
        return apiCall;
    }

    @NonNull
    private JSONObject getParamData(Map<String, Object> requestMap) {
        JSONObject param = new JSONObject();
        if (requestMap != null && !requestMap.isEmpty()) {
            try {
                for (String key : requestMap.keySet()) {
                    param.put(key, requestMap.get(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return param;
    }

    @NonNull
    private NetworkCallback<String> getNetworkCallback(final ApiResponse<T> response) {
        return new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String s) {
                response.result(s).handle();
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                response.exception(new Exception(ccResult.getErrorMessage())).handle();
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        };
    }
}
