/*
 * Abstract base whose getDataPromise passes a request to the given service's exec and returns its
 * promise.
 */
package com.bl.sdk.base;

import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.IBLSService;

public abstract class BaseViewModel {

    protected BLPromise getDataPromise(IBLSService iblsService, BLSRequest request) {
        return iblsService.exec(request);
    }

}
