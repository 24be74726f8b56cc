/*
 * Shows the member's coupons for one status tab as a paged list with pull-to-refresh and
 * load-more. Each refresh or load-more sends a page request carrying the member token and the
 * current store. The reply is posted to the UI thread, reordered so matching coupons come first,
 * and added to the datas list that the adapter shares. For status 0, integer header markers are
 * mixed in among the coupon beans. The page number, isHasOtherStoreType and the layout's
 * refreshing state together decide whether a reply replaces the list or extends it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhMyCouponAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhLazyLoadFragmentForViewPager;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的优惠券tab fragment
 *
 */
public class QhMyCouponTabFragment extends QhLazyLoadFragmentForViewPager implements OnRefreshListener, OnLoadMoreListener{

    /**
     * Bundle key that carries the tab's status code from newInstance to onCreate.
     */
    private static final String COUPON_TATUS = "COUPON_TATUS";
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private QhMyCouponAdapter adapter;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore raises it before sending, and a
     * failed load-more lowers it back.
     */
    private int page = 1;
    private int pageSize = 15;
    private int status;
    /**
     * Holds QhMyCouponBean items and, for status 0, Integer header markers; the adapter gets this
     * same list object, so it is only cleared and refilled, never reassigned.
     */
    private List<Object> datas;
    /**
     * Reset on each refresh so that marker 3 is inserted at most once per refresh cycle.
     */
    private boolean isHasOtherStoreType = false;//是否已经添加本店无列表类型
    /**
     * Kept so onDestroyView can cancel the latest request.
     */
    private ApiCall apiCallMyCoupon;
    private LinearLayout llEmpty;
    private QhCouponUseRuleFragment dialog;

    public static QhMyCouponTabFragment newInstance(int status) {
        Bundle args = new Bundle();
        QhMyCouponTabFragment fragment = new QhMyCouponTabFragment();
        args.putInt(COUPON_TATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        datas = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, status stays 0, which is the value that turns on the header
            // markers.
            status = bundle.getInt(COUPON_TATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_my_coupon_tab, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QhMyCouponAdapter(datas, status, getContext());
        adapter.setOnClickCouponListener(new QhMyCouponAdapter.OnClickMyCouponListener() {
            @Override
            public void onClickCouponDetail(int position, QhMyCouponBean data) {
                showUseRuleDialog(data.getCouponDesc());
            }
        });
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot scroll further down, the layout is put into its
        // load-more state, so reaching the bottom asks for the next page as well as pulling up
        // does.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (!ViewCompat.canScrollVertically(recyclerView,1)) {// 判断是否滚动到底部
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        return view;
    }

    private void showUseRuleDialog(String desc) {
        dialog = QhCouponUseRuleFragment.newInstance("使用规则", desc);
        dialog.setOnClickCouponUseRuleListener(new QhCouponUseRuleFragment.OnClickCouponUseRuleListener() {
            @Override
            public void onClickClose(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDialogStop() {

            }
        });
        // The use-rule dialog is added to the child fragment manager under QhMessageDialog's
        // simple name as its tag.
        dialog.show(getChildFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    @Override
    public void lazyLoad() {
        // Load-more stays off until a reply shows there is another page; the first request comes
        // from the refresh started here, since getMyCouponData is called only from onRefresh and
        // onLoadMore.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; resetSwipeToLoadLayout undoes this if the request fails,
        // so the next attempt asks for the same page.
        page++;
        getMyCouponData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing the flag lets the reply to this refresh insert marker 3 again into the rebuilt
        // list.
        isHasOtherStoreType = false;
        getMyCouponData();
    }

    private void getMyCouponData() {
        String buId = null;
        String shopCode = null;
        // With no current store, buId and shopCode stay null, and org.json's put with a null value
        // drops the key, so the request is sent without them.
        YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
        if (currentStore != null) {
            buId = currentStore.getComSid();
            shopCode = currentStore.getStoreCode();
        }
        JSONObject param = new JSONObject();
        try {
            param.put("memberToken", YKUserInfoUtil.getMemberToken());
            param.put("status", status);
            param.put("channelId", "53");
            param.put("pageNum", page);
            param.put("pageSize", pageSize);
            param.put("buId", buId);
            param.put("shopCode", shopCode);
        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent with whatever fields were
            // put before it.
            e.printStackTrace();
        }
        // Both callbacks hand off to methods that post to the view, so the list and layout are
        // touched only on the UI thread.
        apiCallMyCoupon = ApiManager.queryYkApi("/coupon/myCouponList.htm", param, new ApiCallback<QhMyCouponListResponse>() {
            @Override
            public void onSuccess(QhMyCouponListResponse response) {
                afterGetMyCouponData(response);
            }

            @Override
            public void onError(Exception e) {
                resetSwipeToLoadLayout(e.getMessage());
            }
        });
    }

    private void afterGetMyCouponData(final QhMyCouponListResponse response) {
        getView().post(new Runnable() {
            @Override
            public void run() {
                List<QhMyCouponBean> list;
                if (response != null && response.getList() != null && !response.getList().isEmpty()) {
                    list = response.getList();
                    //重排，把小市单不可用的放在后面
                    List<QhMyCouponBean> enableList = new ArrayList<>();
                    List<QhMyCouponBean> disableList = new ArrayList<>();
                    // The split keeps the order within each group, e.g. Y1, N1, Y2, N2 becomes Y1,
                    // Y2, N1, N2; the response's own list is reordered in place.
                    for (QhMyCouponBean couponBean : list) {
                        if (TextUtils.equals(couponBean.getIsMatch(), "Y")) {
                            enableList.add(couponBean);
                        } else {
                            disableList.add(couponBean);
                        }
                    }
                    list.clear();
                    list.addAll(enableList);
                    list.addAll(disableList);
                } else {
                    list = new ArrayList<>();
                }
                // The refreshing state tells a refresh reply from a load-more reply: a refresh
                // replaces datas, a load-more appends to it.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                    datas.clear();
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                datas.addAll(list);
                if (status == 0 && datas.size() > 0) {//特殊处理可用券加上可用本店与不可用本店标题
                    // On a first page, datas holds at most pageSize beans, so the head marker is
                    // added once per refresh; e.g. with pageSize 15, a first page of 15 beans
                    // gives 16 entries with the marker, and a second page of 10 gives 26, which
                    // goes straight to addOtherStoreType.
                    if (datas.size() <= pageSize) {//第一页,有一种情况本店可用的只有一张，此时判断有误，留待后面统一处理
                        // Marker 2 goes first when the page's first coupon is "Y"; marker 1 goes
                        // first otherwise, which after the reorder means the page has no "Y"
                        // coupon.
                        if (TextUtils.equals(list.get(0).getIsMatch(), "Y")) {
                            datas.add(0, 2);
                        } else {
                            datas.add(0, 1);
                        }
                        addOtherStoreType();
                    } else {
                        addOtherStoreType();
                    }
                }
                adapter.notifyDataSetChanged();
                // An empty or null response gives a list of size 0, which is below pageSize, so
                // the short-circuit never reads response; load-more turns off on a short page or
                // once the current page reaches the page count.
                if (list.size() < pageSize || response.getCurrentPage() >= response.getPages()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                }
                llEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 添加不可用的本店标题
     */
    private void addOtherStoreType() {
        if (isHasOtherStoreType) {
            return;
        }
        // Runs after a head marker is already at index 0; when that marker is 1 and the next bean
        // is "N", marker 3 goes right after it, so [1, N, N] becomes [1, 3, N, N].
        if ((Integer) datas.get(0) == 1 && TextUtils.equals("N", ((QhMyCouponBean)datas.get(1)).getIsMatch())) {//本店可用只有一张
            datas.add(1, 3);
            isHasOtherStoreType = true;
            return;
        }
        // Otherwise this finds the first "Y" bean followed by an "N" bean and puts marker 3
        // between them, e.g. [2, Y, Y, N] becomes [2, Y, Y, 3, N]; with no such pair, nothing is
        // inserted and the flag stays false, so a later page can still add the marker.
        for (int i = 1; i < datas.size() - 1; i++) {
            QhMyCouponBean current = (QhMyCouponBean) datas.get(i);
            QhMyCouponBean next = (QhMyCouponBean) datas.get(i + 1);
            if (TextUtils.equals(current.getIsMatch(), "Y") && TextUtils.equals(next.getIsMatch(), "N")) {
                datas.add(i + 1, 3);
                isHasOtherStoreType = true;
                return;
            }
        }
    }

    private void resetSwipeToLoadLayout(final String msg) {
        getView().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                // A failed refresh keeps page at 1 and the old datas; a failed load-more steps
                // page back so the next load-more asks for the same page again.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                    page--;
                }
                llEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request when the view goes away, since both callbacks post to
        // getView().
        if (apiCallMyCoupon != null) {
            apiCallMyCoupon.cancel();
        }
        super.onDestroyView();
    }
}
