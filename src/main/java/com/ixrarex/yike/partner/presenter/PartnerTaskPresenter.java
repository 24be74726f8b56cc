/*
 * Fetches the data for the partner activity page and hands each result to the IPartnerTaskView
 * given at construction. Every public method builds a JSON parameter object, issues one
 * asynchronous request and reports the outcome through a matching view method. Most requests go
 * through ApiManager, but the hot-activity ad slot goes through NetworkHelper. Failures either
 * show a toast with the exception message or pass null so the view can show an empty state. The
 * only chaining is in saveTaskStatus, which re-fetches task progress after a successful save, and
 * the two store-scoped requests share storeParams.
 */
package com.ixrarex.yike.partner.presenter;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.partner.bean.PartnerGoodsListBean;
import com.ixrarex.yike.partner.bean.PartnerHotActiviteDetailBean;
import com.ixrarex.yike.partner.bean.PartnerListBean;
import com.ixrarex.yike.partner.bean.PartnerMonthResultBean;
import com.ixrarex.yike.partner.bean.PartnerStoreActiviteBean;
import com.ixrarex.yike.partner.bean.PartnerTaskPromoteBean;
import com.ixrarex.yike.partner.bean.PartnerTaskScheduleBean;
import com.ixrarex.yike.partner.view.IPartnerTaskView;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 伙伴活动页的presenter：排名、播报、本月业绩、推荐任务、今日推荐、热门活动、门店活动
 */
public class PartnerTaskPresenter {

    /**
     * 伙伴页热门活动的资源位
     */
    public static final String RESOURCE_HOT_ACTIVITE = "3010025";

    /**
     * The view every callback reports to; it is never replaced or cleared here, so callbacks that
     * arrive later still reach it.
     */
    private IPartnerTaskView iPartnerTaskView;

    public PartnerTaskPresenter(IPartnerTaskView iPartnerTaskView) {
        this.iPartnerTaskView = iPartnerTaskView;
    }

    /**
     * 资源位广告的返回
     */
    private static class AdDeploy {
        /**
         * Typed response for the ad deploy request; only the first entry's advList is ever read.
         */
        private List<AdResource> otherResource;
    }

    private static class AdResource {
        private List<PartnerHotActiviteDetailBean> advList;
    }

    /**
     * 本月的销售榜、拉新榜名次
     */
    public void getRankingData() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("memberId", YKUserInfoUtil.getMemberId());
            // memberId is read from YKUserInfoUtil at call time, so each call uses the current
            // member.
            parameter.put("timeType", "2");
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever keys were
            // added.
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/ykRank/queryRankInfo.htm", parameter, new ApiCallback<PartnerListBean>() {
            @Override
            public void onSuccess(PartnerListBean partnerListBean) {
                // Shows data only when both the sales and registration ranks are present;
                // otherwise the view is not called at all and keeps what it showed before.
                if (partnerListBean != null && partnerListBean.getSaleRank() != null && partnerListBean.getRegisterRank() != null) {
                    iPartnerTaskView.showRankData(partnerListBean);
                }
            }

            @Override
            public void onError(Exception exception) {
                // Errors surface as a toast of the exception's message.
                iPartnerTaskView.showToast(exception.getMessage());
            }
        });
    }

    /**
     * 伙伴动态播报
     */
    public void getMessage() {
        ApiManager.queryYkApi("/market/getBroadcastList.htm", new JSONObject(), new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> message) {
                // The list is passed as received, possibly null; on error null is passed too, so
                // the view must treat null as no broadcasts.
                iPartnerTaskView.showMessageData(message);
            }

            @Override
            public void onError(Exception exception) {
                iPartnerTaskView.showMessageData(null);
            }
        });
    }

    /**
     * 本月业绩
     */
    public void getMonthData() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("memberId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/market/getMonthPerformance.htm", parameter, new ApiCallback<PartnerMonthResultBean>() {
            @Override
            public void onSuccess(PartnerMonthResultBean partnerMonthResultBean) {
                // A null result is dropped without a call, leaving the previous figures on screen.
                if (partnerMonthResultBean != null) {
                    iPartnerTaskView.showMonthData(partnerMonthResultBean);
                }
            }

            @Override
            public void onError(Exception exception) {
                iPartnerTaskView.showToast(exception.getMessage());
            }
        });
    }

    /**
     * 推荐任务的进度
     */
    public void getTaskData() {
        ApiManager.queryYkApi("/market/getTaskSchedule.htm", new JSONObject(), new ApiCallback<PartnerTaskScheduleBean>() {
            @Override
            public void onSuccess(PartnerTaskScheduleBean partnerTaskScheduleBean) {
                // Passed as-is, possibly null, matching the error path below.
                iPartnerTaskView.setTaskData(partnerTaskScheduleBean);
            }

            @Override
            public void onError(Exception exception) {
                iPartnerTaskView.setTaskData(null);
            }
        });
    }

    /**
     * 推广任务后记下任务状态，再刷新进度
     */
    public void saveTaskStatus(String taskId) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/market/saveTaskStatus.htm", parameter, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The returned string is ignored; success only triggers a fresh getTaskData so the
                // progress view reflects the saved status, while on failure progress is not
                // reloaded.
                getTaskData();
            }

            @Override
            public void onError(Exception exception) {
                iPartnerTaskView.showToast(exception.getMessage());
            }
        });
    }

    /**
     * 任务要推广的内容，交给分享
     */
    public void getTaskToPromote(String taskId) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/market/getTaskContent.htm", parameter, new ApiCallback<PartnerTaskPromoteBean>() {
            @Override
            public void onSuccess(PartnerTaskPromoteBean partnerTaskPromoteBean) {
                // Only a non-null bean opens sharing; its item list can still be null.
                if (partnerTaskPromoteBean != null) {
                    iPartnerTaskView.goToPromoteShare(partnerTaskPromoteBean);
                }
            }

            @Override
            public void onError(Exception exception) {
                iPartnerTaskView.showToast(exception.getMessage());
            }
        });
    }

    /**
     * 今日推荐（当前门店的分享商品）
     */
    public void getTodayPromotionData() {
        ApiManager.queryYkApi("/market/getTodayShareGoods.htm", storeParams(), new ApiCallback<PartnerGoodsListBean>() {
            @Override
            public void onSuccess(PartnerGoodsListBean partnerGoodsListBean) {
                // Unwraps the goods list, so a null bean and an error both give the view null.
                iPartnerTaskView.showTodayRecommendedData(partnerGoodsListBean == null ? null : partnerGoodsListBean.getList());
            }

            @Override
            public void onError(Exception exception) {
                iPartnerTaskView.showTodayRecommendedData(null);
            }
        });
    }

    /**
     * 热门活动（资源位）
     */
    public void getHotActivitesData() {
        JSONObject parameter = new JSONObject();
        try {
            // Produces {"otherresource":{"resourceId":"3010025"}}; JSONObject.put returns its own
            // object, so the nested put can be chained inline.
            parameter.put("otherresource", new JSONObject().put("resourceId", RESOURCE_HOT_ACTIVITE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other requests, this one goes through NetworkHelper with a path lacking the
        // leading slash, and its callback reports onSuccess, onFailed and onFinally.
        NetworkHelper.query("app/site/queryAdDeploy.htm", parameter, new NetworkCallback<AdDeploy>() {
            @Override
            public void onSuccess(@NonNull CCResult result, AdDeploy adDeploy) {
                List<PartnerHotActiviteDetailBean> list = null;
                // Only the first resource's advList is used: with two resources the second is
                // ignored, and a null or empty resource list gives the view null.
                if (adDeploy != null && adDeploy.otherResource != null && !adDeploy.otherResource.isEmpty()) {
                    list = adDeploy.otherResource.get(0).advList;
                }
                iPartnerTaskView.showHotActiviteData(list);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                iPartnerTaskView.showHotActiviteData(null);
            }

            // Nothing to do after either outcome; both paths already update the view.
            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }

    /**
     * 门店活动
     */
    public void getStoreActivitesData() {
        ApiManager.queryYkApi("/market/getStoreBenefitList.htm", storeParams(), new ApiCallback<PartnerStoreActiviteBean>() {
            @Override
            public void onSuccess(PartnerStoreActiviteBean partnerStoreActiviteBean) {
                // Passed as-is, possibly null, the same as on error.
                iPartnerTaskView.showStoreActivite(partnerStoreActiviteBean);
            }

            @Override
            public void onError(Exception exception) {
                iPartnerTaskView.showStoreActivite(null);
            }
        });
    }

    /**
     * Builds storeCode and storeType from the current store at call time; with no current store it
     * returns an empty object, so both store-scoped requests go out without store fields.
     */
    private JSONObject storeParams() {
        JSONObject parameter = new JSONObject();
        YkStoreEntity store = YkStoreUtil.getCurrentStore();
        try {
            if (store != null) {
                parameter.put("storeCode", store.getStoreCode());
                parameter.put("storeType", store.getStoreType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameter;
    }
}
