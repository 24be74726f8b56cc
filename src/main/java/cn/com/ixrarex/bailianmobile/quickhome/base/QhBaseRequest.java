/*
 * Single abstract query that returns an ApiCall, which callers can pass to a presenter's
 * putApiCall so it can be cancelled later.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

/**
 * @Description: 封装基类:Request
 */
public abstract class QhBaseRequest {

    public abstract ApiCall query();

}
