/*
 * Builds a pull-to-refresh RecyclerView page with a header inflated from a ViewStub, a floating
 * coupon image and a back-to-top image. initView finds the views and hands four objects to the
 * ModuleShared singleton: the coupon view, its click listener, the back-to-top view and a
 * scroll-to-top listener. onDestroyView removes those same four objects. The page loads through
 * initOrRefreshPage on onResume and on pull-down. showPageList then turns the presenter's module
 * list into the header and the RecyclerView adapters, while a scroll listener pushes a running
 * vertical offset to ModuleShared.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab1 (banner、按钮)
 */

public class Head1RecyclerViewFragment extends BaseModuleFragment implements OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    protected RecyclerView recyclerView;
    private ViewStub vsHead1;
    private SimpleDraweeView sdvCoupou;
    private OnSingleClickListener rightCouponViewListener;
    private SimpleDraweeView sdvBackToTop;
    private View.OnClickListener clickGotoTopListener;
    /**
     * Running sum of every dy seen in onScrolled, in pixels: scrolling down 120 and then up 30
     * leaves 90. It is reset only by the back-to-top listener.
     */
    private int mOffsetY = 0;

    /**
     * The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList or the cast
     * throws ClassCastException.
     */
    public static Head1RecyclerViewFragment newInstance(List<ModuleItemBean> moduleList, ConfigBean configBean) {
        Bundle bundle = new Bundle();
        Head1RecyclerViewFragment fragment = new Head1RecyclerViewFragment();
        bundle.putParcelableArrayList("module_list_data", (ArrayList<? extends Parcelable>) moduleList);
        bundle.putParcelable("module_config_data", configBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qh_module_head_1_recyclerview, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Public because subclasses call it from their own onCreateView with a different layout. It
     * reads mPresenter for the back-to-top image, so the presenter must already exist when the
     * view is created.
     */
    public void initView(View rootView) {
        vsHead1 = (ViewStub) rootView.findViewById(R.id.vs_head_1);

        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setDebug(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        setRecyclerView(recyclerView);

        sdvCoupou = (SimpleDraweeView) rootView.findViewById(R.id.sdv_coupou);
        // ModuleShared keeps these references after this method returns, which is why
        // onDestroyView removes each object registered here.
        ModuleShared.getInstance().setRightCouponView(sdvCoupou);
        rightCouponViewListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Object data = v.getTag();
                // The tapped view's tag is passed through as the coupon data.
                clickRightCoupon(data);
            }
        };
        ModuleShared.getInstance().setRightCouponViewListener(rightCouponViewListener);

        sdvBackToTop = (SimpleDraweeView) rootView.findViewById(R.id.sdv_back_to_top);
        sdvBackToTop.setImageURI(mPresenter.getGotoTopUrl());
        ModuleShared.getInstance().setGotoTopView(sdvBackToTop);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ModuleShared.getInstance().onScrollStateChanged(newState);
            }

            /**
             * @param dx 水平方向滚动距离 正数：往右滚；负数：往左滚
             * @param dy 垂直方向滚动距离 正数：往下滚；负数：往上滚
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks distance from the top.
                mOffsetY += dy;
                ModuleShared.getInstance().setPageScrollOffset(getContextInFragment(), -1, mOffsetY);
            }
        });

        clickGotoTopListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each instance registers its own listener on the shared singleton, so only a
                // fragment that is shown and visible to the user reacts.
                if (isVisible() && getUserVisibleHint()) {
                    recyclerView.scrollToPosition(0);
                    // Reset by hand so later onScrolled deltas count from the top again.
                    mOffsetY = 0;
                }
            }
        };
        ModuleShared.getInstance().addClickGotoTopListener(clickGotoTopListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Uses the same field references that initView registered, so the matching objects are
        // removed.
        ModuleShared.getInstance().removeRightCouponView(sdvCoupou);
        ModuleShared.getInstance().removeRightCouponViewListener(rightCouponViewListener);
        ModuleShared.getInstance().removeGotoTopView(sdvBackToTop);
        ModuleShared.getInstance().removeClickGotoTopListener(clickGotoTopListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes false here and true on pull-down; this argument is the only difference between
        // the two entry points.
        initOrRefreshPage(false);
    }

    // 滑动上下刷新
    @Override
    public void onRefresh() {
        initOrRefreshPage(true);
    }

    @Override
    public void showPageList() {
        super.showPageList();

        // Stops the refresh spinner whether the reload came from onRefresh or onResume, before the
        // early return below.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        Context context = getAttachedContext();
        if (context == null || mPresenter == null || mPresenter.mModuleList == null) {
            return;
        }

        ModuleItemBean head = null;
        // The last non-null module typed Head wins; showHead1 receives null when there is none.
        for (ModuleItemBean moduleItemBean : mPresenter.mModuleList) {
            if (moduleItemBean != null && "Head".equals(moduleItemBean.getModuleType())) {
                head = moduleItemBean;
            }
        }
        showHead1(vsHead1, head);

        // Builds the RecyclerView's adapters from the whole module list plus the presenter's
        // resource maps, address and store data. Detail data is requested only after they are
        // bound.
        ModuleManager.bindAdapter(recyclerView, context, mPresenter.mModuleList, this, mPresenter.o2oResourceMap, mPresenter.b2cResourceMap, mPresenter.currAddress, mPresenter.currStoreInfoBean, mPresenter.currNearbyStores);

        mPresenter.loadPageListDetailData();
    }


}
