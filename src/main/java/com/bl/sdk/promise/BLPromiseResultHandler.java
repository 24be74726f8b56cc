/*
 * Hands onResponse either the plain result or, for an Exception, only its message text; onResult
 * always returns null, so a then step after it fulfills with null.
 */
package com.bl.sdk.promise;

@Deprecated
public abstract class BLPromiseResultHandler implements IBLPromiseResultHandler {

    public abstract Object onResponse(Object data);

    @Override
    public final Object onResult(Object result) {
        if (result != null && result instanceof Exception) {
            String data = ((Exception) result).getMessage();
            onResponse(data);
        } else {
            onResponse(result);
        }
        return null;
    }
}
