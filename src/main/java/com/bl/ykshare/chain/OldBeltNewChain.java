/*
 * Fills title, content, URL and sometimes icon URL from the server before passing the entity on.
 * The property flag selects the request: "invite" reads an ad-deploy resource, "inviteNew" reads a
 * campaign record, and any other flag goes to the base onChain. Each request advances the chain
 * from onFinally, so fields keep their previous values on failure or when the response lacks them.
 */
package com.bl.ykshare.chain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.bl.ykshare.entity.OldBeltNewEntity;
import com.bl.ykshare.listener.BaseChainImpl;
import com.bl.ykshare.module.ShareEntity;
import com.bl.ykshare.utils.ShareUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OldBeltNewChain extends BaseChainImpl {
    private ShareEntity entity;

    public OldBeltNewChain(Context context) {
        super(context);
    }

    @Override
    public void onChain(ShareEntity entitys) {
        entity = entitys;
        String flag = ShareUtils.getJsonValue(entity.property, "flag");
        // TextUtils.equals accepts a null flag, which matches neither branch.
        if (TextUtils.equals(flag, "invite")) {
            queryResource();
        } else if (TextUtils.equals(flag, "inviteNew")) {
            queryMarking();
        } else {
            super.onChain(entity);
        }
    }

    private void queryResource() {
        JsonObject activity = new JsonObject();
        // Fixed resource id; the body carries an empty activity array and the id under
        // otherresource.
        activity.addProperty("resourceId", "8015");
        JsonObject obj = new JsonObject();
        obj.add("activity", new JsonArray());
        obj.add("otherresource", activity);
        NetworkHelper.query("app/site/queryAdDeploy.htm", obj.toString(), new NetworkCallback<ResourceBean>() {
            @Override
            public void onSuccess(@NonNull CCResult result, ResourceBean o) {
                try {
                    // Only the first advList of the first otherResource is read. An empty list or
                    // null field throws, and the catch leaves the entity's existing values in
                    // place.
                    AdvListBean advList = o.otherResource.get(0).advList.get(0);
                    // Each field is replaced only when non-empty, so a partial response keeps the
                    // existing text.
                    if (!TextUtils.isEmpty(advList.deployName)) {
                        entity.title = advList.deployName;
                    }
                    if (!TextUtils.isEmpty(advList.hint)) {
                        entity.content = advList.hint;
                    }
                    if (!TextUtils.isEmpty(advList.mediaUrl)) {
                        entity.url = advList.mediaUrl;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                executeNext(entity);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // Shows the server error message; onFinally still advances the chain.
                Tips.show(context.get(), result.getErrorMessage());
            }
        });
    }

    private void queryMarking() {
        // Sends an empty JSON object as the request body.
        NetworkHelper.query("app/oldbandnewManage/doSearch.htm;", "{}", new NetworkCallback<OldBeltNewEntity>() {
            @Override
            public void onSuccess(@NonNull CCResult result, OldBeltNewEntity o) {
                // o is dereferenced without a null check.
                if (!TextUtils.isEmpty(o.mainTitle)) {
                    entity.title = o.mainTitle;
                }
                if (!TextUtils.isEmpty(o.describe)) {
                    entity.content = o.describe;
                }
                if (!TextUtils.isEmpty(o.iconUrl)) {
                    entity.iconUrl = o.iconUrl;
                }
                if (!TextUtils.isEmpty(o.receiveUrl)) {
                    // Appends miniCode with '&' when receiveUrl already has a '?', otherwise with
                    // '?'. For example, "page?a=1" with "c=2" gives "page?a=1&c=2", and "page"
                    // gives "page?c=2". A null miniCode is formatted as "null".
                    entity.url = String.format("%s%s%s", o.receiveUrl, o.receiveUrl.contains("?") ? "&" : "?", o.miniCode);
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                executeNext(entity);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Tips.show(context.get(), result.getErrorMessage());
            }
        });
    }

}
