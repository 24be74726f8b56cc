/*
 * Shows the home page header above a tab bar whose pages live in a ViewPager, one
 * RecyclerViewFragment per tab page. showPageList finds the Head and Tab modules and draws the
 * header. showTab then builds the pages and either updates the MagicIndicator navigator from an
 * earlier call or creates and binds a new one. When another page is selected, that page's vertical
 * offset is pushed to ModuleShared, so the shared offset matches the visible page. The coupon and
 * back-to-top views are registered with ModuleShared in initView and removed in onDestroyView.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabPageItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.NavigatorAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.Tab1IndicatorAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.TabFragmentAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 首页第二页填充tab数据，tab切换使用ViewPager
 */

public class Head1ViewpagerFragment extends BaseModuleFragment {

    /**
     * Bundle key for index. onCreate reads it from the fragment arguments, and onSaveInstanceState
     * writes it to the saved state.
     */
    private static final String STATE_CURR_INDEX = "state_curr_index";
    private ViewStub vsHead1;
    private MagicIndicator miViewpager;
    private ViewPager vpViewpager;
    private SimpleDraweeView sdvCoupou;
    private OnSingleClickListener rightCouponViewListener;
    private SimpleDraweeView sdvBackToTop;

    /**
     * Last Tab module seen by showPageList. As a field, it keeps its value across calls, including
     * when a later module list has no Tab module.
     */
    private ModuleItemBean tab;
    /**
     * Stays 0 when the arguments carry no value under STATE_CURR_INDEX.
     */
    private int index = 0;


    /**
     * The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList or the cast
     * throws ClassCastException.
     */
    public static Head1ViewpagerFragment newInstance(List<ModuleItemBean> moduleList, ConfigBean configBean) {
        Bundle bundle = new Bundle();
        Head1ViewpagerFragment fragment = new Head1ViewpagerFragment();
        bundle.putParcelableArrayList("module_list_data", (ArrayList<? extends Parcelable>) moduleList);
        bundle.putParcelable("module_config_data", configBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt(STATE_CURR_INDEX, 0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_CURR_INDEX, index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qh_module_head_1_viewpager, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        vsHead1 = (ViewStub) rootView.findViewById(R.id.vs_head_1);
        miViewpager = (MagicIndicator) rootView.findViewById(R.id.mi_viewpager);
        // Sizes the indicator with Tab1IndicatorAdapter's static helper before any navigator is
        // attached.
        Tab1IndicatorAdapter.setMagicIndicatorHeight(getContext(), miViewpager);
        vpViewpager = (ViewPager) rootView.findViewById(R.id.vp_viewpager);

        sdvCoupou = (SimpleDraweeView) rootView.findViewById(R.id.sdv_coupou);
        ModuleShared.getInstance().setRightCouponView(sdvCoupou);

        // Same coupon wiring as the RecyclerView variants: the tapped view's tag goes to
        // clickRightCoupon.
        rightCouponViewListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Object data = v.getTag();
                clickRightCoupon(data);
            }
        };
        ModuleShared.getInstance().setRightCouponViewListener(rightCouponViewListener);

        sdvBackToTop = (SimpleDraweeView) rootView.findViewById(R.id.sdv_back_to_top);
        sdvBackToTop.setImageURI(mPresenter.getGotoTopUrl());
        ModuleShared.getInstance().setGotoTopView(sdvBackToTop);

        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PagerAdapter adapter = vpViewpager.getAdapter();
                if (adapter instanceof TabFragmentAdapter) {
                    TabFragmentAdapter tabFragmentAdapter = (TabFragmentAdapter) adapter;
                    // The range check guards getItem: with four pages, only positions 0 to 3 read
                    // a fragment. Pages that do not implement RecyclerViewScrollInfo leave the
                    // shared offset unchanged.
                    if (tabFragmentAdapter.getCount() > position && position > -1) {
                        Fragment fragment = tabFragmentAdapter.getItem(position);
                        if (fragment instanceof ModuleShared.RecyclerViewScrollInfo) {
                            int offset = ((ModuleShared.RecyclerViewScrollInfo) fragment).getYOffset();
                            // Passes a null context and -1, unlike the RecyclerView fragments,
                            // which pass their own context.
                            ModuleShared.getInstance().setPageScrollOffset(null, -1, offset);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the three objects registered in initView; this variant registers no back-to-top
        // click listener.
        ModuleShared.getInstance().removeRightCouponView(sdvCoupou);
        ModuleShared.getInstance().removeRightCouponViewListener(rightCouponViewListener);
        ModuleShared.getInstance().removeGotoTopView(sdvBackToTop);
    }

    @Override
    public void onResume() {
        super.onResume();

        initOrRefreshPage(false);
    }

    @Override
    public void showPageList() {
        // The loop below dereferences mPresenter and its module list without checks, so both must
        // be set after super.showPageList.
        super.showPageList();

        ModuleItemBean head = null;
        // One pass keeps the last Head and the last Tab module and skips null entries.
        for (ModuleItemBean moduleItemBean : mPresenter.mModuleList) {
            if (moduleItemBean == null) {
                continue;
            } else if ("Head".equals(moduleItemBean.getModuleType())) {
                head = moduleItemBean;
            } else if ("Tab".equals(moduleItemBean.getModuleType())) {
                tab = moduleItemBean;
            }
        }
        showHead1(vsHead1, head);

        showTab(tab, vpViewpager, miViewpager);
    }

    /**
     * Does nothing for a null tab. Any exception while building pages or the navigator is caught
     * and printed, so the pager and indicator keep whatever was set before the failure.
     */
    public void showTab(ModuleItemBean tab, ViewPager vpViewpager, MagicIndicator miViewpager) {
        if (tab == null) {
            return;
        }

        try {
            List<TabPageItemBean> tabItemList = tab.getTabItemList();
            Map<String, List<YkResourceEntity>> tabResourceMap = new HashMap<>();

            List<Fragment> pages = new ArrayList<>();
            List<ModuleItemBean> moduleList;

            for (int i = 0; i < tabItemList.size(); i++) {
                TabPageItemBean pageItemBean = tabItemList.get(i);
                moduleList = pageItemBean.getModuleList();
                // Each tab page's modules are filtered through filterHead before becoming a
                // RecyclerViewFragment. The last newInstance argument is true only for page 0.
                ModuleManager.filterHead(moduleList);

                Fragment fragment = RecyclerViewFragment.newInstance(moduleList, mPresenter.mConfigBean, true, i == 0);
                pages.add(fragment);

                // tab按钮背景图 获取背景图资源配置
                if (TextUtils.isEmpty(pageItemBean.getResourceId())) {
                    continue;
                }
                // Only pages with a non-empty resource id get an entry, keyed by page index as a
                // string. If pages 0 and 2 have ids, the map holds "0" and "2", and page 1 has no
                // entry.
                List<YkResourceEntity> resourceBeanList = ModuleManager.getResourceBean(pageItemBean.getResourceId(), pageItemBean.getModeType(), mPresenter.o2oResourceMap, mPresenter.b2cResourceMap);
                tabResourceMap.put(String.valueOf(i), resourceBeanList);
            }

            // Uses the child fragment manager because the pages are nested inside this fragment.
            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), pages);
            vpViewpager.setAdapter(tabFragmentAdapter);
            // The limit equals the page count. With five pages the limit is 5, enough to keep
            // every page alive from any current position.
            vpViewpager.setOffscreenPageLimit(pages.size());

            // A navigator from an earlier call is reused and only given the new tab and resource
            // map, so ViewPagerHelper.bind runs only on the first build.
            IPagerNavigator iPagerNavigator = miViewpager.getNavigator();
            if (iPagerNavigator instanceof CommonNavigator && ((CommonNavigator) iPagerNavigator).getAdapter() instanceof NavigatorAdapter) {
                NavigatorAdapter navigatorAdapter = (NavigatorAdapter) ((CommonNavigator) iPagerNavigator).getAdapter();
                navigatorAdapter.updateNavigator(tab, tabResourceMap);
            } else {
                // First build: adjust mode spreads the titles evenly, a tab click moves the pager,
                // and bind makes the indicator follow pager swipes.
                CommonNavigator commonNavigator = new CommonNavigator(getContext());
                // 间距等分
                commonNavigator.setAdjustMode(true);

                NavigatorAdapter navigatorAdapter = new NavigatorAdapter(tab, tabResourceMap);
                navigatorAdapter.setOnClickTabListener(new NavigatorAdapter.OnClickTabListener() {
                    @Override
                    public void onClick(int index) {
                        // Uses the field rather than the shadowing parameter, so clicks move this
                        // fragment's own pager.
                        Head1ViewpagerFragment.this.vpViewpager.setCurrentItem(index);
                    }
                });
                commonNavigator.setAdapter(navigatorAdapter);
                miViewpager.setNavigator(commonNavigator);

                ViewPagerHelper.bind(miViewpager, vpViewpager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
