/*
 * Builds a store home screen whose collapsing header holds the store name, search, scan,
 * member-code and more buttons, above a tab strip bound to a ViewPager with one
 * RecyclerViewFragment per tab. showPageList picks the Tab and Head modules out of the presenter's
 * module list. Then showHead2 sizes the store name and showTab builds the pages and the indicator.
 * Scrolling is shared through the ModuleShared singleton: app-bar moves and page switches push
 * offsets into it, and its callback feeds the summed offset into animIcon, which fades and slides
 * the header icons. Views and listeners that initView registers with ModuleShared are removed
 * again in onDestroyView.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabPageItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.NavigatorAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.Tab1IndicatorAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.TabFragmentAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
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
 * mPresenter and handlers such as backPage, clickGotoSearch, clickRightCoupon and
 * initOrRefreshPage are not declared here and are inherited from the BaseModuleFragment side.
 */
public class Head2ViewpagerFragment extends BaseModuleFragment {

    /**
     * Bundle key for the current tab index; onCreate reads it from the argument bundle and
     * onSaveInstanceState writes it into the saved state.
     */
    private static final String STATE_CURR_INDEX = "state_curr_index";

    private int index = 0;

    private MagicIndicator miViewpager;
    private ViewPager vpViewpager;

    private AppBarLayout appBarLayout;
    private ImageView ivReturn;
    private ImageView ivMore;
    private ImageView ivCode;
    private ImageView ivScan;
    private ImageView ivSearch;
    private TextView tvStoreName;
    private ImageView ivDropDown;
    private TextView tvSearch;
    private TextView tvScanCode;
    private TextView tvMemberCode;
    private SimpleDraweeView sdvCoupou;
    private SimpleDraweeView sdvBackToTop;

    /**
     * listData must really be an ArrayList, because the raw cast throws ClassCastException for any
     * other List; putting both values in the arguments lets them survive fragment re-creation.
     */
    public static Head2ViewpagerFragment newInstance(List<ModuleItemBean> listData, ConfigBean configData) {
        Bundle args = new Bundle();
        Head2ViewpagerFragment fragment = new Head2ViewpagerFragment();
        args.putParcelableArrayList("module_list_data", (ArrayList) listData);
        args.putParcelable("module_config_data", configData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0, and a null argument bundle leaves the field at its initial 0.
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
        View view = inflater.inflate(R.layout.fragment_qh_module_head_2_viewpager, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        miViewpager = view.findViewById(R.id.mi_viewpager);
        Tab1IndicatorAdapter.setMagicIndicatorHeight(getContext(), miViewpager);
        vpViewpager = view.findViewById(R.id.vp_viewpager);

        appBarLayout = view.findViewById(R.id.app_bar_layout);
        ivReturn = view.findViewById(R.id.iv_return);
        ivMore = view.findViewById(R.id.iv_more);
        ivCode = view.findViewById(R.id.iv_code);
        ivScan = view.findViewById(R.id.iv_scan);
        ivSearch = view.findViewById(R.id.iv_search);
        tvStoreName = view.findViewById(R.id.tv_store_name);
        ivDropDown = view.findViewById(R.id.iv_drop_down);
        tvSearch = view.findViewById(R.id.tv_search);
        tvScanCode = view.findViewById(R.id.tv_scan_code);
        tvMemberCode = view.findViewById(R.id.tv_member_code);
        // Each header control uses OnSingleClickListener, and several share an action: the icon
        // and text forms of search, scan and member code call the same handler, and both the store
        // name and the drop-down arrow go back to the store list.
        ivReturn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                backPage();
            }
        });
        ivMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showShoppingPageMore(ivMore);
            }
        });
        ivCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickMembershipCode();
            }
        });
        ivScan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickScanCodeBuy();
            }
        });
        ivSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickGotoSearch(null, "1");
            }
        });
        tvStoreName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                backShoppingPageList();
            }
        });
        ivDropDown.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                backShoppingPageList();
            }
        });
        tvSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickGotoSearch(null, "1");
            }
        });
        tvScanCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickScanCodeBuy();
            }
        });
        tvMemberCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickMembershipCode();
            }
        });
        sdvCoupou = view.findViewById(R.id.sdv_coupou);
        // The coupon view and its listener are handed to the ModuleShared singleton, which
        // outlives this view, so both must be removed again in onDestroyView.
        ModuleShared.getInstance().setRightCouponView(sdvCoupou);
        rightCouponViewListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The view's tag is forwarded as is, so whatever data was set as the tag on the
                // coupon view is what clickRightCoupon receives.
                Object tag = v.getTag();
                clickRightCoupon(tag);
            }
        };
        ModuleShared.getInstance().setRightCouponViewListener(rightCouponViewListener);
        sdvBackToTop = view.findViewById(R.id.sdv_back_to_top);
        // The image URL comes from the presenter, so mPresenter must already be set before
        // onCreateView runs.
        sdvBackToTop.setImageURI(mPresenter.getGotoTopUrl());
        ModuleShared.getInstance().setGotoTopView(sdvBackToTop);
        clickGotoTopListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while this fragment is shown and user-visible, because the listener
                // lives on the shared singleton and can be fired while this page is hidden.
                if (isVisible() && getUserVisibleHint()) {
                    // Only an AppBarLayout.Behavior is handled; setting its offset back to 0 shows
                    // the header fully expanded, and an offset already at 0 is left alone.
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                            //滑动到页面顶部
                            int topAndBottomOffset = 0;
                            appBarLayoutBehavior.setTopAndBottomOffset(topAndBottomOffset);
                        }
                    }
                }
            }
        };
        ModuleShared.getInstance().addClickGotoTopListener(clickGotoTopListener);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses; it goes out as the second argument, with -1 as the third.
                mYOffset = verticalOffset;
                ModuleShared.getInstance().setPageScrollOffset(null, mYOffset, -1);
            }
        });
        onScrollVerticalOffsetChanged = new ModuleShared.OnScrollVerticalOffsetChanged() {
            @Override
            public void onChanged(int[] srollOffsetInfo) {
                // Sums the absolute values of the first two entries, so for example {-40, 20}
                // gives 60 for animIcon.
                animIcon(Math.abs(srollOffsetInfo[0]) + Math.abs(srollOffsetInfo[1]));
            }
        };
        ModuleShared.getInstance().addOnScrollVerticalOffsetChangedList(onScrollVerticalOffsetChanged);
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Bounds-checks the position against the adapter count before getItem; when the
                // page object implements RecyclerViewScrollInfo, its stored list offset goes out
                // as the third argument with -1 as the second, the reverse of the app-bar
                // listener.
                PagerAdapter adapter = vpViewpager.getAdapter();
                if (adapter instanceof TabFragmentAdapter) {
                    TabFragmentAdapter viewPagerAdapter = (TabFragmentAdapter) adapter;
                    int count = viewPagerAdapter.getCount();
                    if (count > position && position > -1) {
                        Object object = viewPagerAdapter.getItem(position);
                        if (object instanceof ModuleShared.RecyclerViewScrollInfo) {
                            int offset = ((ModuleShared.RecyclerViewScrollInfo) object).getYOffset();
                            ModuleShared.getInstance().setPageScrollOffset(null, -1, offset);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ModuleShared.getInstance().removeRightCouponView(sdvCoupou);
        ModuleShared.getInstance().removeGotoTopView(sdvBackToTop);
        ModuleShared.getInstance().removeRightCouponViewListener(rightCouponViewListener);
        ModuleShared.getInstance().removeClickGotoTopListener(clickGotoTopListener);
        ModuleShared.getInstance().removeOnScrollVerticalOffsetChangedList(onScrollVerticalOffsetChanged);
    }

    /**
     * Maps the combined scroll offset in pixels to the header icons: at 0 only the more button
     * shows, from 33dp search, scan and member code start to appear, and past 55dp they sit at
     * full opacity with no shift.
     */
    private void animIcon(int currPositionOffset) {
        // Threshold in dp, turned into pixels below as posMorePx.
        int movePositionOffset = 33;
        if (currPositionOffset == 0) {
            ivMore.setAlpha(1.0f);
            ivMore.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.INVISIBLE);
            ivScan.setVisibility(View.INVISIBLE);
            ivCode.setVisibility(View.INVISIBLE);

            // Uses the same bounds check as onPageSelected before asking the current page for its
            // scroll state.
            PagerAdapter adapter = vpViewpager.getAdapter();
            if (adapter instanceof TabFragmentAdapter) {
                TabFragmentAdapter viewPagerAdapter = (TabFragmentAdapter) adapter;
                int currentItem = vpViewpager.getCurrentItem();
                int count = viewPagerAdapter.getCount();
                if (count > currentItem && currentItem > -1) {
                    Object object = viewPagerAdapter.getItem(currentItem);
                    if (object instanceof ModuleShared.RecyclerViewScrollInfo) {
                        int srollState = ((ModuleShared.RecyclerViewScrollInfo) object).getSrcollState();
                        if (srollState == RecyclerView.SCROLL_STATE_SETTLING) { //如果页面Fling，视为立即回到顶部，否则视为TAB标签切换，不响应回到顶部事件
                            sdvBackToTop.performClick();
                        }
                    }
                }
            }
        } else {
            Context context = getContextInFragment();
            int posMorePx = QhDisplayHelper.dp2px(context, movePositionOffset);//隐藏分享按钮偏移量
            int posLeftCouponPx = QhDisplayHelper.dp2px(context, 55);
            int posSearchPx = QhDisplayHelper.dp2px(context, 11);//会员码，扫一扫和搜索动态位置

            float visibleAlpha = 0.67f;


            //顶部菜单分享按钮
            float alpha = (visibleAlpha / posMorePx) * currPositionOffset;
            // The more button fades linearly as alpha = 1 - 0.67 * offset / posMorePx, clamped to
            // 0..1. With posMorePx at 33, offset 33 gives 0.33 and stays visible, offset 40 gives
            // about 0.19 and is set invisible, and offset 50 gives about -0.02, clamped to 0.
            float moreAlpha = 1 - alpha;
            if (moreAlpha < 0) {
                moreAlpha = 0;
            } else if (moreAlpha > 1) {
                moreAlpha = 1;
            }
            ivMore.setAlpha(moreAlpha);
            ivMore.setVisibility(moreAlpha > 0.2f ? View.VISIBLE : View.INVISIBLE);

            //搜索和扫一扫和会员码动态位置和可见性
            if (currPositionOffset < posMorePx) { //小于33dp不可见
                ivSearch.setVisibility(View.INVISIBLE);
                ivScan.setVisibility(View.INVISIBLE);
                ivCode.setVisibility(View.INVISIBLE);
            } else if (currPositionOffset <= posLeftCouponPx) {
                ivSearch.setVisibility(View.VISIBLE);
                ivScan.setVisibility(View.VISIBLE);
                ivCode.setVisibility(View.VISIBLE);

                // Between posMorePx and posLeftCouponPx the icons slide along searchY = kSearch *
                // offset + bSearch. With 33, 55 and 11 as pixel values, kSearch = 11 / (33 - 55) =
                // -0.5 and bSearch = 27.5, so offset 33 shifts them by 11 and offset 55 by 0,
                // matching the zero shift used past the band.
                float kSearch = (posSearchPx * 1.0f) / (posMorePx - posLeftCouponPx);
                float bSearch = -kSearch * posLeftCouponPx;
                float searchY = kSearch * currPositionOffset + bSearch;

                ivSearch.setTranslationY(searchY);
                ivScan.setTranslationY(searchY);
                ivCode.setTranslationY(searchY);

                // Opacity rises along a second line that reaches 1 at posLeftCouponPx. Here k =
                // 0.67 / 22 ≈ 0.0305 and b = 1 - 55k ≈ -0.675, so offset 33 gives 0.33, the same
                // value the more button has there, and offset 55 gives 1.
                float k = visibleAlpha / (posLeftCouponPx - posMorePx);
                float b = 1 - k * posLeftCouponPx;
                float alphaSearch = b + k * currPositionOffset;

                if (alphaSearch < 0) {
                    alphaSearch = 0;
                } else if (alphaSearch > 1) {
                    alphaSearch = 1;
                }
                ivSearch.setAlpha(alphaSearch);
                ivScan.setAlpha(alphaSearch);
                ivCode.setAlpha(alphaSearch);

            } else if (currPositionOffset > posLeftCouponPx) {
                ivSearch.setVisibility(View.VISIBLE);
                ivScan.setVisibility(View.VISIBLE);
                ivCode.setVisibility(View.VISIBLE);
                ivSearch.setTranslationY(0);
                ivScan.setTranslationY(0);
                ivCode.setTranslationY(0);
                ivSearch.setAlpha(1);
                ivScan.setAlpha(1);
                ivCode.setAlpha(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initOrRefreshPage(false);
    }

    /**
     * Caps the store name at the screen width minus 190dp. A name measured narrower than that
     * wraps its content; otherwise the view width is fixed at the cap. For example, on a 1080px
     * screen where 190dp is 570px, the cap is 510px. A null store leaves the header unchanged.
     */
    public void showHead2(YkStoreEntity presetEntity) {
        if (presetEntity == null) {
            return;
        }
        String storeNameStr = presetEntity.getShopName();
        float actualSize = tvStoreName.getPaint().measureText(storeNameStr);
        Context context = getContextInFragment();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int maxSize = displayMetrics.widthPixels - QhDisplays.dp2px(context, 190f);
        ViewGroup.LayoutParams layoutParams = tvStoreName.getLayoutParams();
        if (actualSize < maxSize) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = maxSize;
        }
        tvStoreName.setText(storeNameStr);
    }

    @Override
    public void showPageList() {
        super.showPageList();

        // Walks the whole list, so when several modules share a type the last one wins; tab and
        // headModule are fields, so a list without one keeps the earlier value.
        for (ModuleItemBean moduleItem : mPresenter.mModuleList) {
            if (moduleItem != null) {
                if ("Tab".equals(moduleItem.getModuleType())) {
                    tab = moduleItem;
                } else if ("Head".equals(moduleItem.getModuleType())) {
                    headModule = moduleItem;
                }
            }
        }
        // The header is filled from the presenter's current store before the tabs are built.
        showHead2(mPresenter.currStoreInfoBean);
        showTab(tab, vpViewpager, miViewpager);
    }

    /**
     * Builds one RecyclerViewFragment per tab page after filterHead is applied to that page's
     * module list; only the first page gets true as the last argument.
     */
    public void showTab(final ModuleItemBean moduleItem, ViewPager viewPager, MagicIndicator magicIndicator) {
        if (moduleItem == null) {
            return;
        }
        try {
            List<TabPageItemBean> moduleTabItemList = moduleItem.getTabItemList();
            Map<String, List<YkResourceEntity>> resourceEntityMap = new HashMap<>();
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < moduleTabItemList.size(); i++) {
                TabPageItemBean tabPageItemBean = moduleTabItemList.get(i);
                List<ModuleItemBean> moduleList = tabPageItemBean.getModuleList();
                ModuleManager.filterHead(moduleList);

                RecyclerViewFragment recyclerViewFragment = RecyclerViewFragment.newInstance(moduleList, mPresenter.mConfigBean, true, i == 0);
                fragments.add(recyclerViewFragment);

                // Resources are looked up only for pages with a resource id and stored under the
                // tab position as a string, for example "0" for the first tab; NavigatorAdapter
                // receives the map in that form.
                String resourceId = tabPageItemBean.getResourceId();
                if (!TextUtils.isEmpty(resourceId)) {
                    List<YkResourceEntity> ykResourceEntities = ModuleManager.getResourceBean(resourceId, tabPageItemBean.getModeType(), mPresenter.o2oResourceMap, mPresenter.b2cResourceMap);
                    resourceEntityMap.put(String.valueOf(i), ykResourceEntities);
                }
            }
            viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments));
            // An offscreen limit equal to the page count keeps every tab page alive, so swiping
            // back does not rebuild a list.
            viewPager.setOffscreenPageLimit(fragments.size());
            IPagerNavigator iPagerNavigator = magicIndicator.getNavigator();
            // An indicator that already has a CommonNavigator with a NavigatorAdapter is updated
            // in place. Only the first build creates the navigator, wires tab clicks to the pager
            // and binds the indicator, so repeated calls do not bind it again.
            if (iPagerNavigator instanceof CommonNavigator && ((CommonNavigator) iPagerNavigator).getAdapter() instanceof NavigatorAdapter) {
                NavigatorAdapter navigatorAdapter = (NavigatorAdapter) ((CommonNavigator) iPagerNavigator).getAdapter();
                navigatorAdapter.updateNavigator(moduleItem, resourceEntityMap);
            } else {
                CommonNavigator commonNavigator = new CommonNavigator(getContext());
                commonNavigator.setAdjustMode(true);
                NavigatorAdapter navigatorAdapter = new NavigatorAdapter(moduleItem, resourceEntityMap);
                navigatorAdapter.setOnClickTabListener(new NavigatorAdapter.OnClickTabListener() {
                    @Override
                    public void onClick(int position) {
                        vpViewpager.setCurrentItem(position);
                    }
                });
                commonNavigator.setAdapter(navigatorAdapter);
                magicIndicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //----------------------------------------------------
    private View.OnClickListener clickGotoTopListener;
    /**
     * These listeners are kept in fields so that onDestroyView can pass the same instances to
     * ModuleShared's remove methods.
     */
    private OnSingleClickListener rightCouponViewListener;
    private ModuleShared.OnScrollVerticalOffsetChanged onScrollVerticalOffsetChanged;
    //----------------------------------------------------
    private ModuleItemBean tab;
    private ModuleItemBean headModule;
    /**
     * Last app-bar vertical offset from onOffsetChanged: 0 when expanded, negative while
     * collapsed.
     */
    private int mYOffset = 0;

}
