/*
 * Supplies the search screen with resource-position data and handles password red-envelope
 * keywords. requestSiteResourceList loads resource positions through ApiManager with a callback
 * supplied by the caller. queryResourse loads them through NetworkHelper and pushes only a usable
 * first entry to the activity. requestPasswordRedEnvelopes sends a keyword to the deploy query; on
 * success it opens the returned resource and closes the search screen, and on error it falls back
 * to the activity's favourable search.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchActivity;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkResourceListEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhSearchPresenter extends QhBasePresenter {
    /**
     * The concrete search activity, kept so callbacks can call its screen-specific methods.
     */
    private QhSearchActivity activity;

    public QhSearchPresenter(QhSearchActivity baseView) {
        super(baseView);
        this.activity = baseView;
    }

    /**
     * @description 描述 根据点位获取资源列表
     */
    public void requestSiteResourceList(String resourceIds, ApiCallback<List<QhResourceListBean>> callBack) {
        // Unlike queryResourse, this sends the caller's resource ids and no store fields.
        JSONObject param = new JSONObject();
        try {
            param.put("channelId", "1");
            param.put("resourceIds", resourceIds);
            param.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/shop/resourse.html", param, callBack));
    }

    /**
     * 请求搜索页资源位数据
     */
    public void queryResourse() {
        JSONObject query_param = new JSONObject();
        try {
            query_param.put("channelId", "53");
            query_param.put("resourceIds", "3010026");
            // If getCurrentStore returns null, the NullPointerException is caught and logged, and
            // the request still goes out without shopId and bizId.
            query_param.put("shopId", YkStoreUtil.getCurrentStore().getStoreCode());
            query_param.put("bizId", YkStoreUtil.getCurrentStore().getStoreType());
            query_param.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent through NetworkHelper directly rather than through putApiCall.
        NetworkHelper.query("app/siteResourse/queryResourseV1.htm", query_param, new NetworkCallback<List<YkResourceListEntity>>() {
            @Override
            public void onSuccess(@NonNull CCResult result, List<YkResourceListEntity> list) {
                // Only the first entry is used, and only when it has at least one online deploy
                // item. An empty reply or a failure leaves the screen unchanged.
                if (list != null && list.size() > 0) {
                    if (list.get(0).getOnlineDeployList() != null && list.get(0).getOnlineDeployList().size() > 0) {
                        activity.doSearchResourceId6078(list.get(0));
                    }
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {

            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * 密码红包
     */
    public void requestPasswordRedEnvelopes(final String keyWord) {
        activity.showLoading();
        JSONObject param = new JSONObject();
        String resourceId = "201806120001"; //红包资源位Id
        try {
            param.put("keyWord", keyWord);
            param.put("resourceId", resourceId);
            param.put("shopId", YkStoreUtil.getCurrentStore().getStoreCode());
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/shop/deploy/query.html", param, new ApiCallback<YkResourceEntity>() {
            @Override
            public void onSuccess(YkResourceEntity ykResourceEntity) {
                activity.saveData(keyWord); // 跳转的同时保存搜索关键字
                // The resource click is dispatched after the keyword is saved, and the activity
                // finishes only after that dispatch.
                QhResourceHelper.clickResource(QhSearchPresenter.this.activity, ykResourceEntity);
                activity.dismissLoading();
                activity.finish();
            }

            @Override
            public void onError(Exception e) {
                // Any error sends the keyword on to goFavourable instead. Loading is dismissed in
                // both branches.
                activity.goFavourable(keyWord);
                activity.dismissLoading();
            }
        }));
    }
}
