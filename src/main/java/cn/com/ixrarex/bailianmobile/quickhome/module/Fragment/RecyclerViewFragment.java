/*
 * One tab page of the modular page: a pull-to-refresh list of that tab's modules, whose data and
 * flags arrive as fragment arguments. onResume and pull-to-refresh both call initOrRefreshPage,
 * passing false and true. showPageList then stops the spinner, binds the adapter through
 * ModuleManager and asks mPresenter for detail data. Scrolling builds up a vertical offset, which
 * is pushed to ModuleShared while this page is visible.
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

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块化页面 Tab下的一页：该Tab的模块列表
 */
public class RecyclerViewFragment extends BaseModuleFragment implements OnRefreshListener, ModuleShared.RecyclerViewScrollInfo {

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    /**
     * Running sum of every dy this list reports; nothing in this class resets it.
     */
    private int mOffsetY = 0;

    /**
     * @param refreshEnable    可下拉刷新
     * @param showCouponDialog 可弹领券弹窗（只给第一页）
     */
    public static RecyclerViewFragment newInstance(List<ModuleItemBean> moduleList, ConfigBean configBean, boolean refreshEnable, boolean showCouponDialog) {
        Bundle bundle = new Bundle();
        // The cast requires moduleList to be an ArrayList of Parcelable items; any other List type
        // throws ClassCastException here.
        bundle.putParcelableArrayList(PARCELABLE_KEY_MODULE_LIST_DATA, (ArrayList<? extends Parcelable>) moduleList);
        bundle.putParcelable(PARCELABLE_KEY_MODULE_CONFIG_DATA, configBean);
        bundle.putBoolean(PARCELABLE_KEY_REFRESH_ENABLE, refreshEnable);
        bundle.putBoolean(PARCELABLE_KEY_SHOW_COUPON_DIALOG, showCouponDialog);
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qh_module_recycler_view, container, false);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Refresh is enabled when the argument is missing.
        swipeToLoadLayout.setRefreshEnabled(getArguments().getBoolean(PARCELABLE_KEY_REFRESH_ENABLE, true));
        swipeToLoadLayout.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        setRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every tab list forwards its scroll-state changes, so the shared coupon button
                // slides whenever any list drags.
                ModuleShared.getInstance().onScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mOffsetY += dy;
                // Only the visible page reports its offset. It passes -1 so the stored header
                // offset stays unchanged, while hidden tabs still keep their own mOffsetY current.
                if (getUserVisibleHint()) {
                    ModuleShared.getInstance().setPageScrollOffset(getContextInFragment(), -1, mOffsetY);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initOrRefreshPage(false);
    }

    @Override
    public void onRefresh() {
        initOrRefreshPage(true);
    }

    @Override
    public void showPageList() {
        super.showPageList();
        // Stops the spinner that a pull started; after a plain resume nothing is refreshing, so
        // this step is skipped.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        Context context = getAttachedContext();
        // When the fragment is detached or the module list does not exist yet, it returns early,
        // so no adapter is bound and no detail load starts.
        if (context == null || mPresenter.mModuleList == null) {
            return;
        }
        ModuleManager.bindAdapter(recyclerView, context, mPresenter.mModuleList, this, mPresenter.o2oResourceMap, mPresenter.b2cResourceMap, mPresenter.currAddress, mPresenter.currStoreInfoBean, mPresenter.currNearbyStores);
        // Detail data is requested only after the adapter is bound.
        mPresenter.loadPageListDetailData(showCouponDialog);
    }

    @Override
    public int getYOffset() {
        return mOffsetY;
    }

    @Override
    public int getSrcollState() {
        // Reports idle before the view exists.
        return recyclerView == null ? RecyclerView.SCROLL_STATE_IDLE : recyclerView.getScrollState();
    }
}
