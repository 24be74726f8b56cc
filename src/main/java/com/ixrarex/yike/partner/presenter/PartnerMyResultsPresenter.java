/*
 * Loads the current user's point and reward records, and their totals, through
 * ApiManager.queryYkApi and delivers them to an IPartnerMyResultView. Callers choose the endpoint
 * by passing one of the URL constants: the list URLs go to getMyResultData, which pages through
 * results, and the sum URLs go to getTotalIntergle. Page state lives in the presenter and is
 * shared by every URL passed to getMyResultData. memberId is sent as an empty string in both
 * requests.
 */
package com.ixrarex.yike.partner.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.partner.bean.PartnerMyResultBean;
import com.ixrarex.yike.partner.bean.PartnerTotalIntergleBean;
import com.ixrarex.yike.partner.view.IPartnerMyResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerMyResultsPresenter {
    private IPartnerMyResultView iPartnerMyResultView;

    /**
     * 我的积分，奖励金链接
     */
    public static final String URL_MY_POINT = "/market/getProfitList.htm";
    /**
     * Each response is parsed as the bean type of the method it was passed to, whichever URL that
     * was.
     */
    public static final String URL_MY_RAWARD = "/market/getAwardList.htm";
    public static final String URL_MY_POINT_SUM = "/market/getSumProfit.htm";
    public static final String URL_MY_RAWARD_SUM = "/market/getSumAward.htm";

    public PartnerMyResultsPresenter(IPartnerMyResultView iPartnerMyResultView) {
        this.iPartnerMyResultView = iPartnerMyResultView;
    }

    /**
     * These start at page 1 with 10 per page, but each refresh switches the size to 15.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 请求我的积分/奖励金列表数据   pageNum  pageSize
     */
    public void getMyResultData(String url, boolean refesh) {
        // For example, a refresh requests page 1 with size 15, and the next call without refresh
        // requests page 2 with size 15. A call without refresh made before any refresh requests
        // page 2 with size 10.
        if (refesh) {
            pageNum = 1;
            pageSize = 15;
        } else {
            pageNum++;
        }
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("memberId", "");
            parameter.put("pageNum", pageNum);
            parameter.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi(url, parameter, new ApiCallback<PartnerMyResultBean>() {
            @Override
            public void onSuccess(PartnerMyResultBean partnerMyResultBean) {
                // A null bean is forwarded as null, the same as after an error, so the view
                // handles empty and failed loads through one method.
                if (partnerMyResultBean != null) {
                    if (iPartnerMyResultView != null) {
                        iPartnerMyResultView.setData(partnerMyResultBean);
                    }
                } else {
                    if (iPartnerMyResultView != null) {
                        iPartnerMyResultView.setData(null);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                if (iPartnerMyResultView != null) {
                    iPartnerMyResultView.showToast(exception.getMessage());
                    iPartnerMyResultView.setData(null);
                }
            }
        });
    }

    /**
     * 请求获取当前用户的累计积分/奖励金
     */
    public void getTotalIntergle(String url) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("memberId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the list request, an error here shows a toast without calling setTotalIntergle,
        // and a null result triggers no view call at all.
        ApiManager.queryYkApi(url, parameter, new ApiCallback<PartnerTotalIntergleBean>() {
            @Override
            public void onSuccess(PartnerTotalIntergleBean partnerTotalIntergleBean) {
                if (partnerTotalIntergleBean != null && iPartnerMyResultView != null) {
                    iPartnerMyResultView.setTotalIntergle(partnerTotalIntergleBean);
                }
            }

            @Override
            public void onError(Exception exception) {
                if (iPartnerMyResultView != null) {
                    iPartnerMyResultView.showToast(exception.getMessage());
                }
            }
        });
    }
}
