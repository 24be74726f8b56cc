/*
 * Adds tab switching to the Head2RecyclerViewFragment page, where the tab bar is one adapter
 * inside the RecyclerView and choosing a tab replaces only the adapters below it. A full load goes
 * through the parent's showPageList and then calls clickTab for page 0 of the Tab module. A call
 * with loadingTab set finds the page at tabPosition, builds its adapters through ModuleManager and
 * swaps them into the existing DelegateAdapter after the Tab1IndicatorAdapter. It then asks the
 * presenter for detail data for that page only.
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
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.Tab1IndicatorAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带tab的recyclerView
 */
public class Head2RecyclerViewAndViewpagerFragment extends Head2RecyclerViewFragment{

    /**
     * The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList or the cast
     * throws ClassCastException.
     */
    public static Head2RecyclerViewAndViewpagerFragment newInstance(List<ModuleItemBean> moduleList, ConfigBean configBean) {
        Bundle bundle = new Bundle();
        Head2RecyclerViewAndViewpagerFragment fragment = new Head2RecyclerViewAndViewpagerFragment();
        bundle.putParcelableArrayList("module_list_data", (ArrayList<? extends Parcelable>) moduleList);
        bundle.putParcelable("module_config_data", configBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inherited initView is run on this variant's own layout, which must carry the views
        // that initView looks up.
        View rootView = inflater.inflate(R.layout.fragment_qh_module_head_2_recyclerview_and_viewpager, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void showPageList() {
        // Cleared first, so a call that returns early still leaves the next call doing a full
        // rebuild.
        if (loadingTab) {
            loadingTab = false;
            Context context = getAttachedContext();

            ModuleItemBean tab = null;
            for (ModuleItemBean moduleItemBean : mPresenter.mModuleList) {
                // The last module typed Tab wins when several are present.
                if ("Tab".equals(moduleItemBean.getModuleType())) {
                    tab = moduleItemBean;
                }
            }

            List<ModuleItemBean> moduleList = null;
            // Only an index inside the tab page list passes: for two pages, 0 and 1. Otherwise
            // moduleList stays null and nothing changes.
            if (tab != null && tab.getTabItemList() != null && tab.getTabItemList().size() > tabPosition && tabPosition > -1) {
                moduleList = tab.getTabItemList().get(tabPosition).getModuleList();
                ModuleManager.filterHead(moduleList);
            }

            if (context == null || mPresenter == null || moduleList == null) {
                return;
            }

            List<DelegateAdapter.Adapter> adapterList = ModuleManager.getModuleAdapters(context, moduleList, this, mPresenter.o2oResourceMap, mPresenter.b2cResourceMap, mPresenter.currAddress, mPresenter.currStoreInfoBean, mPresenter.currNearbyStores);

            List<DelegateAdapter.Adapter> allAdapterList = new ArrayList<>();
            RecyclerView.Adapter visibleAdapter = recyclerView.getAdapter();
            if (visibleAdapter instanceof DelegateAdapter) {
                DelegateAdapter delegateAdapter = (DelegateAdapter) visibleAdapter;

                List<DelegateAdapter.Adapter> tabChildAdapterList = new ArrayList<>();
                boolean loadTabAdapter = false;

                int count = delegateAdapter.getAdaptersCount();
                // Adapters up to and including the first Tab1IndicatorAdapter are kept, and
                // everything after it is collected for removal. For [head, indicator, X], X is
                // removed. Without an indicator, nothing is removed and the new adapters follow
                // all existing ones.
                for (int position = 0; position < count; position++) {
                    DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByIndex(position);
                    if (adapter == null) {
                        continue;
                    }

                    if (loadTabAdapter) {
                        tabChildAdapterList.add(adapter);
                    } else {
                        allAdapterList.add(adapter);

                        if (adapter instanceof Tab1IndicatorAdapter) {
                            loadTabAdapter = true;
                        }
                    }
                }

                allAdapterList.addAll(adapterList);

                // Heights are computed for the kept adapters plus the new ones, matching the order
                // the DelegateAdapter has after the swap.
                ModuleManager.calculateHeight(getContextInFragment(), allAdapterList, false);
                delegateAdapter.removeAdapters(tabChildAdapterList);
                delegateAdapter.addAdapters(adapterList);
                delegateAdapter.notifyDataSetChanged();

                // Detail data is loaded for the chosen tab page's modules only.
                mPresenter.loadPageListDetailData(moduleList, false);
            }
        } else {
            // After the full build, page 0 of the last Tab module is selected through clickTab.
            super.showPageList();

            if (mPresenter.mModuleList == null) {
                return;
            }

            ModuleItemBean tab = null;
            for (ModuleItemBean module : mPresenter.mModuleList) {
                if ("Tab".equals(module.getModuleType())) {
                    tab = module;
                }
            }

            if (tab != null) {
                clickTab(tab, 0);
            }
        }
    }

}
