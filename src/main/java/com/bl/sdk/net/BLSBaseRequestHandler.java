/*
 * Base for request handlers: a subclass supplies the transport in queryData and the reply
 * interpretation in processData, and handleResponse wraps the latter with a default failure
 * report.
 */
package com.bl.sdk.net;

import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSResponse;

@Deprecated
public abstract class BLSBaseRequestHandler {

    protected int myTimeout;
    protected IBLPromiseTaskHandler myHandler = null;

    public BLSBaseRequestHandler(int connectionTimeout, IBLPromiseTaskHandler promiseTaskHandler) {

        this.myTimeout = connectionTimeout;
        this.myHandler = promiseTaskHandler;
    }

    public abstract String queryData(String method, String url, String rawData);

    /**
     * A true result from processData means it has already called myHandler; on false, the response
     * is marked -1 and reported as a failure here.
     */
    public BLSResponse handleResponse(BLSResponse blsResponse, String responseData) throws Exception {
        if (processData(blsResponse, responseData)) {
            return blsResponse;
        }

        blsResponse.setCode(-1);
        myHandler.onFailure(blsResponse);
        return blsResponse;
    }

    protected abstract boolean processData(BLSResponse blsResponse, String responseData) throws Exception;
}
