/*
 * Shows a paged, pull-to-refresh list of coupon templates for the current store, and lets a
 * logged-in user claim a coupon, read its usage rules or open its applicable goods. onRefresh
 * resets page to 1 and onLoadMore increments it. Both then call requestQueryCoupon, whose callback
 * hands the result to showPageCouponList. That method uses the layout's refreshing state to decide
 * whether to replace the shared datas list or append to it. Claiming goes to a separate endpoint
 * and updates the clicked row in place. Each request is recorded by putApiCall, so onStop can
 * cancel every outstanding call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhCouponCenterAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhIndustryUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhCouponCenterFragment extends QhBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private List<QhCouponBean> datas;
    private QhCouponCenterAdapter adapter;
    private LinearLayout llEmpty;
    /**
     * Created on the first putApiCall, so it stays null until a request has been made.
     */
    protected List<ApiCall> apiCalls;
    private QhCouponUseRuleFragment dialog;
    /**
     * One-based page number sent as pageNum; it is reset by onRefresh and advanced by onLoadMore.
     */
    private int page = 1;
    /**
     * Serves both as the requested page size and as the minimum item count for showPageCouponList
     * to allow another page.
     */
    private int pageSize = 15;

    public static QhCouponCenterFragment newInstance() {
        QhCouponCenterFragment fragment = new QhCouponCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Nothing is loaded here; loading starts from initView, which puts the layout into the
     * refreshing state.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_coupon_center, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        datas = new ArrayList<>();
        adapter = new QhCouponCenterAdapter(datas, getContext());
        adapter.setOnClickCouponCenterListener(new QhCouponCenterAdapter.OnClickCouponCenterAdapter() {
            @Override
            public void onClickAcquireCoupon(int position, QhCouponBean data) {
                // Without a login the user is sent to the login screen and no claim request is
                // made. The context check covers a fragment that is no longer attached.
                if (!YKUserInfoUtil.isLogin()) {
                    if (getContext() != null) YKJumpUtil.jump2Login(getContext());
                    return;
                }

                String couponTemplateId = data.getCouponTemplateId();
                receiveOneCoupon(position, couponTemplateId);
            }

            @Override
            public void onClickAcquireUseRule(int position, QhCouponBean data) {
                showUseRuleDialog(data.getCouponDesc());
            }

            @Override
            public void onClickApplicableGoods(int position, QhCouponBean data) {
                // The route argument is a JSON string such as {"couponTemplateId": "<id>"}.
                // Navigation happens only when the context is an Activity; otherwise the click
                // does nothing.
                if (YKUserInfoUtil.isLogin()) {
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("couponTemplateId", data.getCouponTemplateId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (getContext() instanceof Activity) {
                        QhRouter.navigate((Activity) getContext(), "/qh/coupongoods", jsonObject.toString());
                    }

                } else {
                    YKJumpUtil.jump2Login(getContext());
                }
            }

        });
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Besides the pull gesture, load-more is also requested when scrolling stops and the list
        // cannot scroll further down (direction 1).
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        // Load-more stays off until a response shows that another page exists. The refreshing
        // state set next is what showPageCouponList later reads to clear the list for the first
        // page.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 pairs with the refreshing state, so the response replaces the list
        // instead of being appended to it.
        page = 1;
        requestQueryCoupon();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestQueryCoupon();
    }

    public void requestQueryCoupon() {
        JSONObject params = new JSONObject();
        try {
            // Any exception while building the parameters is only printed, and the request is
            // still sent with whatever fields were already set.
            YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
            params.put("comId", currentStore.getComSid());
            params.put("shopId", currentStore.getStoreCode());
            params.put("channelId", "53");
            params.put("pageSize", pageSize);
            params.put("pageNum", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall call = ApiManager.queryQhApi2(
                "/h5-web/kdjapp/coupon/v2/list.html", params, new ApiCallback<QhQueryCouponTemplateByScheduleResponse>() {
                    @Override
                    public void onSuccess(QhQueryCouponTemplateByScheduleResponse couponBeans) {
                        showPageCouponList(couponBeans);
                    }

                    @Override
                    public void onError(Exception e) {
                        QhToastUtil.showShort(getContext(), e.getMessage());
                        showPageCouponList(null);
                    }
                });
        putApiCall(call);
    }

    public void showPageCouponList(QhQueryCouponTemplateByScheduleResponse response) {
        List<QhCouponBean> couponBeanList;
        // A null response or a null list is treated as an empty page, so the indicators below
        // always get reset.
        if (response != null && response.getList() != null) {
            couponBeanList = response.getList();
        } else {
            couponBeanList = new ArrayList<>();
        }

        // The refreshing state marks a first-page response (clear the list, then add). Any other
        // response is a load-more page and is appended.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
            datas.clear();
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }

        datas.addAll(couponBeanList);
        adapter.notifyDataSetChanged();

        // The response is non-null here, because a size of at least pageSize can only come from
        // response.getList(). For example, with pageSize 15, receiving 15 items on page 2 of 3
        // enables load-more, while 9 items, or page 3 of 3, disables it.
        if (couponBeanList.size() >= pageSize && response.getCurrentPage() < response.getPages()) {
            swipeToLoadLayout.setLoadMoreEnabled(true);
        } else {
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }

        // datas is checked, not the latest page, so an empty load-more page leaves earlier items
        // visible.
        llEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 领取优惠券
     *
     * @param templateId
     */
    public void receiveOneCoupon(final int position, String templateId) {
        // The parameters differ from the list query: comId comes from QhIndustryUtils, bizId is
        // the store type and the channel comes from QhAppConstant.
        JSONObject params = new JSONObject();
        try {
            YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
            params.put("comId", QhIndustryUtils.industrySid(currentStore));
            params.put("bizId", currentStore.getStoreType());
            params.put("shopId", currentStore.getStoreCode());
            params.put("channelId", QhAppConstant.COUPON_CHANNEL_ID);
            params.put("templateId", templateId);
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        showLoading();
        ApiCall call = ApiManager.queryQhApi2("/h5-web/kdjapp/coupon/receiveOne.html", params, new ApiCallback<QhCouponBean>() {
            @Override
            public void onSuccess(QhCouponBean couponBeans) {
                // position is the row index at click time. The existing bean is merged with the
                // server result, and only that row is redrawn.
                QhCouponBean bean = datas.get(position);
                bean.update(couponBeans);
                adapter.notifyItemChanged(position);
                QhToastUtil.showShort(getContext(), "领券成功");
                dismissLoading();
            }

            @Override
            public void onError(Exception e) {
                QhToastUtil.showShort(getContext(), e.getMessage());
                dismissLoading();
            }
        });
        putApiCall(call);
    }

    private void showUseRuleDialog(String msg) {
        // Any rule dialog that is already shown is dismissed first, so at most one is tracked in
        // the field.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = QhCouponUseRuleFragment.newInstance("使用规则", msg);
        dialog.setOnClickCouponUseRuleListener(new QhCouponUseRuleFragment.OnClickCouponUseRuleListener() {
            @Override
            public void onClickClose(Dialog dialog) {
                // Closing simply dismisses the dialog handed back by QhCouponUseRuleFragment. The
                // stop callback is left empty.
                dialog.dismiss();
            }

            @Override
            public void onDialogStop() {

            }
        });
        // The tag is taken from QhMessageDialog's class name, not from QhCouponUseRuleFragment's.
        dialog.show(getChildFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelAllApiCall();
        dismissLoading();
    }

    public void cancelAllApiCall() {
        // Calls already cancelled are skipped. The list is then cleared, so later stops do not
        // revisit the same calls.
        if (apiCalls != null) {
            for (ApiCall call : apiCalls) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
            apiCalls.clear();
        }
    }

    public void putApiCall(ApiCall call) {
        if (apiCalls == null) {
            apiCalls = new ArrayList<>();
        }
        apiCalls.add(call);
    }

}
