/*
 * Callable that a BLPromise runs on its executor to perform one request: it reads the URL, body
 * and method from the BLSRequest, lets the request handler fetch and interpret the reply, and
 * turns any exception into a failure report.
 */
package com.bl.sdk.net;

import com.bl.sdk.promise.BLPromiseBaseTask;
import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSResponse;

@Deprecated
public class BLSRequestTask extends BLPromiseBaseTask {

    /**
     * Response codes: 1 for a success reply, -1 for an error reply, 0 when the call itself threw.
     */
    public static final int SUCCESS_APPMIDDELWARE_STATUS = 1;
    public static final int ERROR_APPMIDDELWARE_STATUS = -1;
    public static final int ERROR_UNKNOWN = 0;

    private BLSRequest request;
    private BLSBaseRequestHandler reqHandler;

    public BLSRequestTask(BLSRequest blsRequest, IBLPromiseTaskHandler promiseTaskHandler, BLSBaseRequestHandler requestHandler) {
        super(promiseTaskHandler);
        this.request = blsRequest;
        this.reqHandler = requestHandler;
    }

    @Override
    public BLSResponse call() throws Exception {

        BLSResponse response = new BLSResponse();
        response.setRequest(request);

        String url = request.getUrl();
        String rawData = request.getRawData();
        String method = request.getMethod();
        try {
            // A null method throws here inside the try, so it is reported as ERROR_UNKNOWN rather
            // than escaping.
            String responseData = reqHandler.queryData(method.toLowerCase(), url, rawData);
            return reqHandler.handleResponse(response, responseData);
        } catch (Exception e) {
            e.printStackTrace();
            response.setCode(ERROR_UNKNOWN);
            response.setData("亲，服务器故障，请稍后再试...");
            // The promise is settled through myHandler; the returned response only becomes the
            // FutureTask's value.
            myHandler.onFailure(response);
            return response;
        }
    }
}
