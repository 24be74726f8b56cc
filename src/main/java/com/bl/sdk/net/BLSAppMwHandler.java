/*
 * Sends a request body through NetworkHelper and turns the JSON reply into a BLSResponse outcome.
 * queryData fetches the raw text, then processData decides success or failure from the resCode
 * field and reports it to the promise task handler given at construction.
 */
package com.bl.sdk.net;

import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSResponse;

import org.json.JSONObject;

@Deprecated
public class BLSAppMwHandler extends BLSBaseRequestHandler {

    private static final String TAG = "BLSAppMwHandler";

    public BLSAppMwHandler(int connectionTimeout, IBLPromiseTaskHandler promiseTaskHandler) {
        super(connectionTimeout, promiseTaskHandler);
    }

    @Override
    public String queryData(String method, String url, String rawData) {
        // The method arrives already lowercased from BLSRequestTask.call.
        String responseData = NetworkHelper.query(url, rawData, method);
        Log.d(TAG, "responseData:" + responseData);
        return responseData;
    }

    @Override
    protected boolean processData(BLSResponse blsResponse, String responseData) throws Exception {

        // Every path returns true after notifying myHandler, so the base class's generic -1
        // fallback is never reached from this handler.
        try {
            JSONObject responseJson = new JSONObject(responseData);
            // Only this exact resCode, compared case-insensitively, counts as success; any other
            // value is reported as a failure carrying the server's msg text.
            if ("00100000".equalsIgnoreCase(responseJson.optString("resCode"))) {
                blsResponse.setData(responseJson.optString("result"));
                blsResponse.setCode(BLSRequestTask.SUCCESS_APPMIDDELWARE_STATUS);
                myHandler.onSuccess(blsResponse);
                return true;
            } else {
                blsResponse.setCode(BLSRequestTask.ERROR_APPMIDDELWARE_STATUS);
                blsResponse.setData(responseJson.optString("msg"));
                myHandler.onFailure(blsResponse);
                return true;
            }
        } catch (Exception e) {
            blsResponse.setCode(BLSRequestTask.ERROR_APPMIDDELWARE_STATUS);
            blsResponse.setData("亲，服务器故障，请稍后再试...");
            myHandler.onFailure(blsResponse);
            return true;
        }
    }
}
