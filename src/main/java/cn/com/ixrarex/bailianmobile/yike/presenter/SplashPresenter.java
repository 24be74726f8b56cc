/*
 * Runs two independent splash-screen requests and reports to the ISplashPresenter given at
 * construction. queryChannel posts a fixed channel id and saves any channelId the reply carries;
 * it reports nothing back. queryBanner fetches launcher ads, and each of its success or failure
 * callbacks ends in one call: queryResourseAfter when the first resource has a non-empty ad list,
 * jumpToNextPage otherwise. The two queries share no state, so they can be called in either order.
 */
package cn.com.ixrarex.bailianmobile.yike.presenter;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.yike.entity.YkLauncherList;

import com.ixrarex.yike.widget.utils.YkChannelUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter {
    private ISplashPresenter iSplashPresenter;

    public SplashPresenter(ISplashPresenter iSplashPresenter) {
        this.iSplashPresenter = iSplashPresenter;
    }

    /**
     * 查询业务渠道
     */
    public void queryChannel() {
        JSONObject params = new JSONObject();

        try {
            // The request always carries this fixed channel id; if put throws, the exception is
            // only logged and the call still goes out.
            params.put("channelId", "53");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/channel/transfor.htm", params, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("channelId")) {
                        // The channel is saved only when the key is present; a reply without
                        // channelId, or text that fails to parse, saves nothing.
                        YkChannelUtil.saveChannel(jsonObject.getString("channelId"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, and no callback reaches the view from this request.
            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 查询启动页广告
     */
    public void queryBanner() {
        // The body is a raw JSON string holding a fixed resourceId.
        String param = "{\"otherresource\": {\"resourceId\":\"3010001\"}}";
        NetworkHelper.query("app/site/queryAdDeploy.htm", param, new NetworkCallback<YkLauncherList>() {
            @Override
            public void onSuccess(@NonNull CCResult result, YkLauncherList ykLauncherList) {
                // A null result, a null otherResource or an empty list all skip the ads.
                if (null == ykLauncherList || null == ykLauncherList.otherResource || ykLauncherList.otherResource.size() <= 0) {
                    iSplashPresenter.jumpToNextPage();
                } else {
                    // If resources exist but the first one has no ads, it moves straight on to
                    // the next page as well.
                    if (null != ykLauncherList.otherResource && ykLauncherList.otherResource.size() > 0
                            && null != ykLauncherList.otherResource.get(0).getAdvList() && ykLauncherList.otherResource.get(0).getAdvList().size() > 0) {
                        // Only the first resource's ad list is passed on; later resources are
                        // ignored.
                        iSplashPresenter.queryResourseAfter(ykLauncherList.otherResource.get(0).getAdvList());
                    } else {
                        iSplashPresenter.jumpToNextPage();
                    }
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // A failed query also moves on, so the splash never stops on a network error.
                iSplashPresenter.jumpToNextPage();
            }

            // Nothing happens here, so navigation depends entirely on onSuccess or onFailed
            // firing.
            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }
}
