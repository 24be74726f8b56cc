/*
 * Shows a store page: a collapsing header with store name, search, scan and member-code controls
 * above a pull-to-refresh RecyclerView of page modules. onCreateView inflates the layout, and
 * initView wires the clicks plus two scroll sources, the AppBarLayout offset and the RecyclerView
 * scroll, which both write into mOffsetY and call animIcon to fade and slide the header icons. The
 * coupon and back-to-top views and their listeners are registered with the ModuleShared singleton
 * in initView and removed again in onDestroyView. onResume and pull-to-refresh both go through
 * initOrRefreshPage, and showPageList stops the spinner, sets the store name and binds module
 * adapters before asking the presenter for detail data.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Head + RecyclerView 模式时的Fragment
 */
public class Head2RecyclerViewFragment extends BaseModuleFragment implements OnRefreshListener {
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

    /**
     * Index 0 holds the latest AppBarLayout vertical offset and index 1 a running total of
     * RecyclerView dy; animIcon adds their absolute values to get one scroll distance.
     */
    private int[] mOffsetY = new int[2];

    public RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private SimpleDraweeView sdvCoupou; // 右侧边栏中优惠券图标
    private SimpleDraweeView sdvBackToTop; // 瞄点回到顶部的icon

    private ModuleItemBean headModule;
    private OnSingleClickListener rightCouponViewListener; // 点击右侧优惠券icon
    private View.OnClickListener clickGotoTopListener; // 点击瞄点回到顶部的icon

    /**
     * mBeanList must be an ArrayList at runtime, because it is cast to ArrayList for
     * putParcelableArrayList and any other List type throws ClassCastException.
     */
    public static Head2RecyclerViewFragment newInstance(List<ModuleItemBean> mBeanList, ConfigBean mConfigBean) {
        Bundle args = new Bundle();
        Head2RecyclerViewFragment fragment = new Head2RecyclerViewFragment();
        args.putParcelableArrayList("module_list_data", (ArrayList) mBeanList);
        args.putParcelable("module_config_data", mConfigBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qh_module_head_2_recycler_view, container, false);
        initView(rootView);
        return rootView;
    }

    public void initView(View rootView) {
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        ivReturn = rootView.findViewById(R.id.iv_return);
        ivMore = rootView.findViewById(R.id.iv_more);
        ivCode = rootView.findViewById(R.id.iv_code);
        ivScan = rootView.findViewById(R.id.iv_scan);
        ivSearch = rootView.findViewById(R.id.iv_search);
        tvStoreName = rootView.findViewById(R.id.tv_store_name);
        ivDropDown = rootView.findViewById(R.id.iv_drop_down);
        tvSearch = rootView.findViewById(R.id.tv_search);
        tvScanCode = rootView.findViewById(R.id.tv_scan_code);
        tvMemberCode = rootView.findViewById(R.id.tv_member_code);
        // Search, scan and member code each have both an icon and a text control wired to the same
        // action, so the action stays reachable whichever set animIcon is showing.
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

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Assigned rather than added, because the listener reports the bar's current total
                // offset, not a delta.
                mOffsetY[0] = verticalOffset;
                animIcon();
            }
        });

        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        // Only pull-to-refresh is enabled, and this fragment is the listener, so a pull lands in
        // onRefresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        setRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ModuleShared.getInstance().onScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Unlike index 0 this is a sum of deltas; only the back-to-top listener resets it
                // to 0.
                mOffsetY[1] += dy;
                animIcon();
            }
        });

        sdvCoupou = rootView.findViewById(R.id.sdv_coupou);
        ModuleShared.getInstance().setRightCouponView(sdvCoupou);
        rightCouponViewListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The coupon to open is whatever tag was put on the clicked view, passed through
                // unchanged.
                Object tag = v.getTag();
                clickRightCoupon(tag);
            }
        };
        ModuleShared.getInstance().setRightCouponViewListener(rightCouponViewListener);
        sdvBackToTop = rootView.findViewById(R.id.sdv_back_to_top);
        // mPresenter must already be set here, since it is dereferenced during view creation.
        sdvBackToTop.setImageURI(mPresenter.getGotoTopUrl());
        ModuleShared.getInstance().setGotoTopView(sdvBackToTop);
        clickGotoTopListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is handed to the shared singleton, so a fragment that is hidden or
                // not user-visible ignores the back-to-top action.
                if (! isVisible() || ! getUserVisibleHint()) {
                    return;
                }
                recyclerView.scrollToPosition(0);
                // Resets the accumulated list offset to match the jump to position 0.
                mOffsetY[1] = 0;
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                // Scrolling the list alone leaves a collapsed header collapsed, so the behavior's
                // offset is set back to 0 to expand the bar too.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottom = appBarBehavior.getTopAndBottomOffset(); // Gets the top and bottom offset of this behavior's layout
                    if (topAndBottom != 0) {
                        appBarBehavior.setTopAndBottomOffset(0);
                    }
                }
            }
        };
        ModuleShared.getInstance().addClickGotoTopListener(clickGotoTopListener);
    }

    /** 上下滑动时的图标动画 */
    private void animIcon() {
        Context context = getContextInFragment();
        // The shared singleton receives both offsets separately before they are combined below.
        ModuleShared.getInstance().setPageScrollOffset(context, Math.abs(mOffsetY[0]),
                Math.abs(mOffsetY[1]));
        int offsetY = Math.abs(mOffsetY[0]) + Math.abs(mOffsetY[1]);
        // At rest the more icon is fully shown and the three compact icons are hidden.
        if (offsetY == 0) {
            ivMore.setAlpha(1);
            ivMore.setVisibility(View.VISIBLE);

            ivSearch.setVisibility(View.INVISIBLE);
            ivScan.setVisibility(View.INVISIBLE);
            ivCode.setVisibility(View.INVISIBLE);

            // State 2 is SCROLL_STATE_SETTLING: if a fling brings the total back to zero, a tap on
            // the back-to-top icon is simulated so its click handler runs.
            if (recyclerView.getScrollState() == 2) {  //0:停止,1:拖动,2:滚动
                sdvBackToTop.performClick();
            }
            return;
        }
        // Thresholds in pixels; at density 3 they are 99, 165 and 33. The more icon's alpha is 1 -
        // 0.67/99 × offsetY, for example 0.33 at offsetY 99 and 0 from about 148 on.
        int offsetTopToCenter = QhDisplayHelper.dp2px(context, 33);
        int offsetCenter = QhDisplayHelper.dp2px(context, 55);
        int offsetCenterToBottom = QhDisplayHelper.dp2px(context, 11);
        float alphaRange = 0.67f;
        float alpha = 1 - (alphaRange / offsetTopToCenter) * offsetY;
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        ivMore.setAlpha(alpha);
        // With the numbers above, the icon hides once alpha drops to 0.2, that is from about
        // offsetY 119.
        ivMore.setVisibility(alpha > 0.2f ? View.VISIBLE : View.INVISIBLE);
        // Three zones: below offsetTopToCenter the compact icons stay hidden, between the two
        // thresholds they animate in, and past offsetCenter they are fixed in place.
        if (offsetY < offsetTopToCenter) {
            ivSearch.setVisibility(View.INVISIBLE);
            ivScan.setVisibility(View.INVISIBLE);
            ivCode.setVisibility(View.INVISIBLE);
        } else if (offsetY <= offsetCenter) {
            ivSearch.setVisibility(View.VISIBLE);
            ivScan.setVisibility(View.VISIBLE);
            ivCode.setVisibility(View.VISIBLE);
            // Line through (offsetTopToCenter, offsetCenterToBottom) and (offsetCenter, 0). At
            // density 3, k1 = 33 / (99 - 165) = -0.5 and b1 = 82.5, so translationY is 33 at
            // offsetY 99 and 0 at 165, sliding the icons up 11dp into place.
            float k1 = (offsetCenterToBottom * 1.0f) / (offsetTopToCenter - offsetCenter);
            float b1 = (0 - offsetCenter) * k1;
            float translationY = k1 * offsetY + b1;
            ivSearch.setTranslationY(translationY);
            ivScan.setTranslationY(translationY);
            ivCode.setTranslationY(translationY);
            // Line through (offsetTopToCenter, 0.33) and (offsetCenter, 1). At density 3, k2 ≈
            // 0.01015 and b2 ≈ -0.675, so alpha is 0.33 at 99 and 1 at 165, starting where the
            // more icon's fade reached at the same offset.
            float k2 = alphaRange / (offsetCenter - offsetTopToCenter);
            float b2 = (1 - offsetCenter * k2);
            alpha = b2 + (k2 * offsetY);
            if (alpha < 0) {
                alpha = 0;
            } else if (alpha > 1) {
                alpha = 1;
            }
            ivSearch.setAlpha(alpha);
            ivScan.setAlpha(alpha);
            ivCode.setAlpha(alpha);
        } else if (offsetY > offsetCenter) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters everything added in initView so the singleton keeps no views or listeners of
        // a destroyed view hierarchy.
        ModuleShared.getInstance().removeRightCouponView(sdvCoupou);
        ModuleShared.getInstance().removeRightCouponViewListener(rightCouponViewListener);
        ModuleShared.getInstance().removeGotoTopView(sdvBackToTop);
        ModuleShared.getInstance().removeClickGotoTopListener(clickGotoTopListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume passes false and a pull-to-refresh passes true to the same loader.
        initOrRefreshPage(false);
    }

    @Override
    public void onRefresh() {
        initOrRefreshPage(true);
    }

    public void showHead2(YkStoreEntity currStoreInfoBean) {
        // With no store info the header keeps its previous name and width.
        if (currStoreInfoBean == null) {
            return;
        }
        String shopName = currStoreInfoBean.getShopName();
        // The name's pixel width is compared with the screen width minus 190dp. For example,
        // 1080px at density 3 leaves 510px, so a 600px name gets a fixed 510px width, while a
        // shorter one wraps its content.
        int removeWidth = (int)tvStoreName.getPaint().measureText(shopName);
        Context context = getContextInFragment();
        int width = context.getResources().getDisplayMetrics().widthPixels
                - QhDisplays.dp2px(context, 190F);
        ViewGroup.LayoutParams layoutParams = tvStoreName.getLayoutParams();
        if (removeWidth < width) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = width;
        }
        tvStoreName.setText(shopName);
    }

    @Override
    public void showPageList() {
        super.showPageList();

        // Ends the pull-to-refresh spinner whether or not the data below can be bound.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        Context context = getAttachedContext();
        // Nothing is bound while detached, without a presenter or without a module list.
        if (context == null || mPresenter == null || mPresenter.mModuleList == null) {
            return;
        }
        // Null entries are skipped; if several modules have type Head, the last one is kept.
        for (ModuleItemBean bean : mPresenter.mModuleList) {
            if (bean == null) {
                continue;
            }
            if ("Head".equals(bean.getModuleType())) {
                headModule = bean;
            }
        }
        showHead2(mPresenter.currStoreInfoBean);
        // Store info and module list go both to the header and to the adapters, so the header is
        // updated before binding.
        ModuleManager.bindAdapter(recyclerView, context, mPresenter.mModuleList, this,
                mPresenter.o2oResourceMap, mPresenter.b2cResourceMap,
                mPresenter.currAddress, mPresenter.currStoreInfoBean,
                mPresenter.currNearbyStores);
        // Detail data is requested only after the adapters are bound to the current module list.
        mPresenter.loadPageListDetailData();
    }
}
