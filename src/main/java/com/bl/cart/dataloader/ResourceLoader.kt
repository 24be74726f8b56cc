/*
 * Posts a fixed request for ad-deploy resource 778. The caller supplies the callback and its
 * result type.
 */
package com.bl.cart.dataloader

import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper

class ResourceLoader {

    fun <T> getResource(callback: NetworkCallback<T>) {
        NetworkHelper.query("app/site/queryAdDeploy.htm",
                "{" +
                        "\"otherresource\": {" +
                        "\"resourceId\":\"778\"" +
                        " }, activity:[]}",
                "post", callback)
    }
}
