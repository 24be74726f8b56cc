/*
 * Fetches data for the partner ranking screen through ApiManager.queryYkApi and passes each result
 * to an IPartnerListView. It makes three independent requests: the member's avatar and nickname, a
 * ranking summary for a member and time type, and a paged ranking list. The paged list keeps
 * pageNum and pageSize between calls, so a refresh resets them and each later call moves to the
 * next page. Every callback checks that the view is non-null. Failures of the summary and list
 * requests show the exception message and then pass null to the view.
 */
package com.ixrarex.yike.partner.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.partner.bean.PartnerListBean;
import com.ixrarex.yike.partner.bean.PartnerListDetailBean;
import com.ixrarex.yike.partner.bean.PersonBean;
import com.ixrarex.yike.partner.view.IPartnerListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表界面的presenter
 */
public class PartnerListPresenter {
    /**
     * Page state shared across getPartnerListTypeData calls; pageNum is one-based.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * May be null; every use below checks it first.
     */
    private IPartnerListView iPartnerListView;

    public PartnerListPresenter(IPartnerListView iPartnerListView) {
        this.iPartnerListView = iPartnerListView;
    }

    /**
     * 请求头像，昵称 memberId
     */
    public void getHeadPortrait(String memberId) {
        JSONObject parameter = new JSONObject();
        try {
            // A JSONException here only prints a stack trace, and the request is still sent with
            // whatever fields were added.
            parameter.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reaches the view only for a non-null result. Errors are ignored, so the view gets no
        // callback when this request fails.
        ApiManager.queryYkApi("/market/getLogoUrl.htm", parameter, new ApiCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean personBean) {
                if (personBean != null && iPartnerListView != null) {
                    iPartnerListView.showHeadData(personBean);
                }
            }

            @Override
            public void onError(Exception exception) {
            }
        });

    }

    /**
     * 请求排名榜数据  memberId   timeType
     */
    public void getPartListData(String memberId, String timeType) {
        if (iPartnerListView != null) {
            // showLoading is called before the request. On success showRankSalesData receives only
            // a non-null bean. On error it receives null after the toast.
            iPartnerListView.showLoading();
        }
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("memberId", memberId);
            parameter.put("timeType", timeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/ykRank/queryRankInfo.htm", parameter, new ApiCallback<PartnerListBean>() {
            @Override
            public void onSuccess(PartnerListBean partnerListBean) {
                if (partnerListBean != null && iPartnerListView != null) {
                    iPartnerListView.showRankSalesData(partnerListBean);
                }
            }

            @Override
            public void onError(Exception exception) {
                if (iPartnerListView != null) {
                    iPartnerListView.showToast(exception.getMessage());
                    iPartnerListView.showRankSalesData(null);
                }
            }
        });
    }

    /**
     * 请求排名榜列表（需要分页）
     */
    public void getPartnerListTypeData(String rankType, String timeType, boolean refesh) {
        // For example, a refresh requests page 1 with size 10, and two later calls without refresh
        // request pages 2 and 3. The page number is advanced before the request is sent, whatever
        // its outcome.
        if (refesh) {
            pageNum = 1;
            pageSize = 10;
        } else {
            pageNum++;
        }
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("rankType", rankType);
            parameter.put("timeType", timeType);
            // memberId is sent as an empty string for this request.
            parameter.put("memberId", "");
            parameter.put("pageNum", pageNum);
            parameter.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/ykRank/queryRankList.htm", parameter, new ApiCallback<PartnerListDetailBean>() {
            @Override
            public void onSuccess(PartnerListDetailBean partnerListDetailBean) {
                // A null bean, a null list and an empty list all reach the view as null, the same
                // value an error produces.
                if (partnerListDetailBean != null && partnerListDetailBean.getList() != null && partnerListDetailBean.getList().size() > 0) {
                    if (iPartnerListView != null) {
                        iPartnerListView.showRankListData(partnerListDetailBean.getList());
                    }
                } else {
                    if (iPartnerListView != null) {
                        iPartnerListView.showRankListData(null);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                if (iPartnerListView != null) {
                    iPartnerListView.showToast(exception.getMessage());
                    iPartnerListView.showRankListData(null);
                }
            }
        });
    }
}
