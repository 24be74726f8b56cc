/*
 * Runs a BLSRequest asynchronously and yields a promise of the reply's data string. promiseRequest
 * builds a pending BLPromise and hands it a BLSRequestTask whose task handler resolves it with the
 * BLSResponse or rejects it with an Exception. decodeDesData chains a then step that pulls the
 * data string out of that response and logs it with timing. Subclasses can replace the task
 * handler or request task through the protected factory methods.
 */
package com.bl.sdk.net;

import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.BLSResponse;
import com.bl.sdk.service.IBLSService;

@Deprecated
public class BLSServiceBaseImp implements IBLSService {

    private static final String TAG = "BLSServiceBaseImp";

    public BLSServiceBaseImp() {
    }

    @Override
    public BLPromise exec(final BLSRequest request) {
        return decodeDesData(request);
    }

    private BLPromise decodeDesData(final BLSRequest request) {

        // Captured when the request is set up, so the logged cost includes executor queueing as
        // well as the network call.
        final long startTime = System.currentTimeMillis();

        // If the request promise was rejected, then() passes its Exception on without calling this
        // handler.
        return promiseRequest(request).then(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object data) {

                BLSResponse response = (BLSResponse) data;
                try {
                    data = response.getData();
                    Log.d(TAG, "data:" + data);
                    logResponse("requestResponse", (String) data, request, startTime);
                    return data;
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                    return e;
                }
            }
        });
    }

    private void logResponse(String who, String res, BLSRequest request, long startTime) {
        Log.i(who + ":" + startTime, request.getUrl());
        Log.i(who + ":" + startTime, "rawRequestData:" + request.getRawData());

        // Splits long replies into 2000-character log lines; for example, 4500 characters print as
        // 2000, 2000 and 500.
        while (res.length() > 2000) {
            Log.i(who + ":" + startTime, "responseData:" + res.substring(0, 2000));
            res = res.substring(2000);
        }
        Log.i(who + ":" + startTime, "responseData:" + res);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        Log.i(who + ":" + startTime, "costTime:" + costTime + " ms");
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest request) {
        return null;
    }

    @Override
    public BLSRequestBuilder getRequestBuilder(String requestId) {
        return new BLSRequestBuilder();
    }

    @Override
    public Object parseData(BLSDataParser parser, Object data) {
        // Because getDataParser returns null here, parseData yields null unless a subclass
        // supplies a parser.
        if (null == parser || null == data) {
            return null;
        }

        try {
            if (data instanceof String == false) {
                return null;
            }
            // Only String data is parsed; an IllegalStateException from the parser is returned as
            // the value instead of being thrown.
            data = parser.setData((String) data).invoke();

        } catch (IllegalStateException e) {
            data = e;
        }
        return data;
    }

    private BLPromise promiseRequest(final BLSRequest request) {
        // A null request gets a promise with no resolver, so nothing settles it.
        if (request == null) {
            return new BLPromise();
        }

        BLPromise p_Promise = new BLPromise();
        String requestId = request.getId();
        BLRequestTrait trait = BLRequestConfig.getInstance().getTraitByRequestId(requestId);
        if (trait == null) {
            trait = new BLRequestTrait();
        }

        IBLPromiseTaskHandler taskHandler = createTaskHandler(p_Promise);
        // The trait timeout is multiplied by 1000 before it reaches the request handler; for
        // example, 30 becomes 30000.
        BLSRequestTask requestTask = createRequestTask(request, trait.getConnectionTimeout() * 1000, taskHandler);

        // setResolver submits the task to the promise's executor; the outcome arrives through
        // taskHandler callbacks, not through the task's return value.
        return p_Promise.setResolver(requestTask);
    }

    @NonNull
    protected IBLPromiseTaskHandler createTaskHandler(final BLPromise promise) {
        return new IBLPromiseTaskHandler() {

            @Override
            public void onSuccess(Object data) {
                promise.resolve(data);
            }

            @Override
            public void onFailure(Object error) {
                // Failures become an Exception carrying the response's data text, and then()
                // forwards it unchanged to except handlers.
                String message = "";
                if (error instanceof BLSResponse) {
                    BLSResponse errorData = (BLSResponse) error;
                    message = errorData.getData();
                } else {
                    message = "unknown error";
                }
                promise.reject(new Exception(message));
            }
        };
    }

    @NonNull
    protected BLSRequestTask createRequestTask(BLSRequest request, int connectionTimeout, IBLPromiseTaskHandler taskHandler) {

        // The request handler and the task share taskHandler, so the reply path and the exception
        // path both settle the same promise.
        BLSAppMwHandler baseReqHandler = new BLSAppMwHandler(connectionTimeout, taskHandler);
        return new BLSRequestTask(request, taskHandler, baseReqHandler);
    }
}
