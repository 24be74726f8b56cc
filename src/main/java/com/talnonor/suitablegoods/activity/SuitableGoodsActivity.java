/*
 * Hosts the applicable-goods list. onCreate clears the saved search conditions and starts
 * preloading with the page's param. It then shares the returned key with the presenter and with
 * the coupon, filter and cart managers. Scrolling to the bottom asks the presenter for the next
 * page. The presenter reports back through the SuitableRefreshLoadMore methods, which clear the
 * in-flight flag, record whether paging is done, and show or hide the empty view.
 */
package com.talnonor.suitablegoods.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.billy.android.preloader.PreLoader;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableReqSearchBean;
import com.talnonor.suitablegoods.constant.SuitableRefreshLoadMore;
import com.talnonor.suitablegoods.presenter.SuitablePresenter;
import com.talnonor.suitablegoods.uimanager.SuitableGoodsCouponManager;
import com.talnonor.suitablegoods.uimanager.SuitableGoodsFilterManager;
import com.talnonor.suitablegoods.uimanager.SuitableGoodsShopCartManager;
import com.talnonor.suitablegoods.utils.SuitableDraftBox;

/**
 * 适用商品页：优惠券 / 促销活动（extra "param"：activityId、ruleId、type、des、time）下的商品，
 * 可搜索、排序、按分类品牌属性筛选，单列 / 双列切换，滑到底加载下一页
 */
public class SuitableGoodsActivity extends AppCompatActivity implements SuitableRefreshLoadMore {

    private int mKey;
    private SuitablePresenter mPresenter;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private boolean mLoadComplete;
    private boolean mLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suitable_goods_activity);
        String params = getIntent().getStringExtra("param");
        // 每次打开都从空的搜索条件开始
        new SuitableDraftBox(this).putCreateSearchInfo(new SuitableReqSearchBean());
        // The empty conditions are written before preLoad, so loaders, which request goods by the
        // draft box's conditions, start from an empty set rather than one left over from an
        // earlier visit.
        mKey = SuitablePresenter.preLoad(params, this);

        mRecyclerView = findViewById(R.id.recycler);
        mEmptyView = findViewById(R.id.tv_empty);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only while scrolling down (dy > 0) with no room left below. mLoadingMore
                // blocks a second request until stopLoadMore runs, and mLoadComplete stops paging
                // once the presenter says every page is in.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mLoadComplete && !mLoadingMore) {
                    mLoadingMore = true;
                    mPresenter.loadMore();
                }
            }
        });

        // The scroll listener above reads mPresenter only when a scroll happens, and by then this
        // assignment has run.
        mPresenter = new SuitablePresenter(mKey);
        new SuitableGoodsCouponManager(this, mKey).bindView(params);
        new SuitableGoodsFilterManager(this, mKey).bindView(mPresenter, params);
        new SuitableGoodsShopCartManager(this, mKey).bindView(params);
        mPresenter.attachUI(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 没有商品
     */
    @Override
    public void showInfo() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoadMore(boolean success) {
        // Cleared on failure too, so the next scroll to the bottom can retry the page.
        mLoadingMore = false;
        if (success) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadComplete(boolean iscomp) {
        mLoadComplete = iscomp;
        mEmptyView.setVisibility(View.GONE);
    }

    /**
     * 加入购物车后刷新底部购物车
     */
    @Override
    public void refreshShopCart() {
        PreLoader.refresh(mKey, "SuitableShopGoodsDataLoader");
    }
}
