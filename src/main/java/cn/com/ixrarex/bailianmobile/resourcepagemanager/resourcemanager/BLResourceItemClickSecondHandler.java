/*
 * Click listener for a resource advert that records a tracking event and, for jump type "33" with
 * a non-empty jumpId, navigates through PageManager to "luckyNew", passing the jumpId as ruleId in
 * a JSON string. The context is held weakly, so a collected or non-Activity context skips both
 * tracking and navigation.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager.resourcemanager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.pagemanager.PageManager;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.util.BuryPointUtil;

import java.lang.ref.WeakReference;

public class BLResourceItemClickSecondHandler implements View.OnClickListener {

    private String TAG = BLResourceItemClickSecondHandler.class.getSimpleName();

    private AdvListBean advert;

    /**
     * Weak reference; get() returns null once the context is collected, and goToPage treats that
     * like a non-Activity context.
     */
    private WeakReference<Context> mContext;

    public BLResourceItemClickSecondHandler(Context context, AdvListBean advert) {
        this.mContext = new WeakReference<>(context);
        this.advert = advert;
    }

    /**
     * Returns true with no action when there is no usable Activity or advert, the navigate result
     * when a page id was chosen, and false for other jump types or an empty jumpId.
     */
    public boolean goToPage() {
        Context context = mContext.get();
        if (!(context instanceof Activity) || advert == null) {
            return true;
        }
        Activity activity = (Activity) context;
        BuryPointUtil.resourceBuryPoint(activity, advert);
        String pageId = null;
        String params = null;

        if (advert != null) {
            switch (advert.jumpType) {
                case "33":
                    if (!TextUtils.isEmpty(advert.jumpId)) {
                        pageId = "luckyNew";
                        // For jumpId "123" this gives {"ruleId":"123"}, with the id inserted as
                        // is.
                        params = String.format("{\"ruleId\":\"%s\"}", advert.jumpId);
                    }
                    break;
            }
        }
        Logger.i(TAG,"pageId=" + (TextUtils.isEmpty(pageId) ? "pageId is null" : pageId));
        if (!TextUtils.isEmpty(pageId)) {
            return PageManager.getInstance().navigate(activity, pageId, params);
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        goToPage();
    }
}
