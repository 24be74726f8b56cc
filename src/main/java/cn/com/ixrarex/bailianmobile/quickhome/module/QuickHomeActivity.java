/*
 * Store home screen that shows the store's modular page itself and hands the other bottom tabs to
 * MainActivity. onCreate gives the bottom bar its default tab styles and builds the presenter.
 * handleParams then reads the intent, which may forward straight to another tab and finish this
 * screen. The presenter drives everything else through the IView callbacks. These callbacks reload
 * modules on resume when the address or store changed, swap the fragment into fl_module, restyle
 * the bar, and look up nearby stores after the location-permission result.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabBarBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabBarItemInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAmapLocation;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.NoDataFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.widget.TabView;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhLoadingRingView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店首页：按门店的模块化模板展示页面；底部导航栏的分类、购物车、我的在主页的tab里
 */
public class QuickHomeActivity extends BaseActivity implements QuickHomeContract.IView {

    /**
     * Marks the location request in handlePermissionResult; any other code goes to the base class.
     */
    private static final int REQUEST_CODE_LOCATION = 1001;

    private QuickHomePresenter mPresenter;
    private View llBottomBar;
    private SimpleDraweeView sdvBottomBarBackground;
    private TabView tabHome;
    private TabView tabCategory;
    private TabView tabBasket;
    private TabView tabMine;
    private View llLoading;
    private QhLoadingRingView lrvLoading;
    private TextView tvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qh_quick_home);
        // Reset on every creation from templet_type; a missing extra reads as -1.
        QhAppContext.setShoppingPage(getIntent().getIntExtra("templet_type", -1) == TempletType.ShoppingPage.getType());
        llBottomBar = findViewById(R.id.ll_bottom_bar);
        sdvBottomBarBackground = findViewById(R.id.sdv_bottom_bar_background);
        tabHome = findViewById(R.id.tab_home);
        tabCategory = findViewById(R.id.tab_category);
        tabBasket = findViewById(R.id.tab_basket);
        tabMine = findViewById(R.id.tab_mine);
        llLoading = findViewById(R.id.ll_loading);
        lrvLoading = findViewById(R.id.lrv_loading);
        tvLoading = findViewById(R.id.tv_loading);
        // Defaults come first so the bar looks right before updateTabBarConfig arrives.
        tabHome.setDefaultData(TabView.homeDefault());
        tabCategory.setDefaultData(TabView.categoryDefault());
        tabBasket.setDefaultData(TabView.basketDefault());
        tabMine.setDefaultData(TabView.orderDefault());
        tabHome.checkTab(true);
        // The home tab gets no listener; the other tabs open MainActivity at indexes 1 to 3.
        tabCategory.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigateMainTab(1, null);
            }
        });
        tabBasket.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigateMainTab(2, null);
            }
        });
        tabMine.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigateMainTab(3, null);
            }
        });
        mPresenter = new QuickHomePresenter(this);
        handleParams(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and the new intent is handled the same way as the
        // first.
        setIntent(intent);
        handleParams(intent);
    }

    /**
     * 首页tab在本页展示，其他tab（1 分类，2 购物车，3 我的）转到主页对应的tab
     */
    private void handleParams(Intent intent) {
        // A result of 0 or less keeps this screen; a positive index forwards to that tab and
        // closes this screen.
        int tabIndex = mPresenter.initParams(intent);
        if (tabIndex <= 0) {
            return;
        }
        Pair<Integer, String> tabNeedData = mPresenter.getTabNeedData();
        mPresenter.resetTabNeedData();
        String categoryId = null;
        if (tabNeedData != null && !TextUtils.isEmpty(tabNeedData.second)) {
            try {
                // For example, tab data {"categoryId":"12"} passes "12" to MainActivity. A missing
                // key gives an empty string, and bad JSON leaves null.
                categoryId = new JSONObject(tabNeedData.second).optString("categoryId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        navigateMainTab(tabIndex, categoryId);
        finish();
    }

    private void navigateMainTab(int tabIndex, String categoryId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.TAB_INDEX, tabIndex);
        intent.putExtra(MainActivity.CATEGORY_ID, categoryId);
        // CLEAR_TOP removes any activities that sit above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading overlay appears only when a reload starts, but the cart count is queried on
        // every resume.
        if (mPresenter.addressOrStoreHasChanged()) {
            showLoading(getString(R.string.qh_module_loading));
            mPresenter.startLoadPageModuleData();
        }
        mPresenter.queryCartNumber();
    }

    @Override
    protected void onDestroy() {
        // Pending calls are cancelled before the base teardown, so no callback arrives after
        // destroy.
        mPresenter.cancelAllApiCall();
        super.onDestroy();
    }

    @Override
    public void showModulePage() {
        hideLoading();
        // When this returns null and the page type is not OldHome, nothing is replaced and the
        // current fragment stays.
        Fragment fragment = mPresenter.newFragmentIfModuleChanged();
        // 老主页已不在本程序中，门店没有模块化页面时显示空页面
        if (fragment == null && mPresenter.getModulePageType() == ModulePageType.OldHome) {
            fragment = NoDataFragment.newInstance(0);
        }
        if (fragment != null) {
            // commitAllowingStateLoss lets the swap go through even after the state is saved, at
            // the cost of losing it on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_module, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void updateTabBarConfig(TabBarBean tabBarBean) {
        llBottomBar.setVisibility(View.VISIBLE);
        // A null bean gives null items and a null color, so every tab falls back to its default
        // style.
        List<TabBarItemInfoBean> items = tabBarBean == null ? null : tabBarBean.getTabBarInfoList();
        String cartNumColor = tabBarBean == null ? null : tabBarBean.getCartNumColor();
        // 按跳转选择对应tab：1 首页，2 购物车，3 分类，5 我的；没有配置的tab用默认样式
        tabHome.setTabData(tabData(items, "1", cartNumColor));
        tabBasket.setTabData(tabData(items, "2", cartNumColor));
        tabCategory.setTabData(tabData(items, "3", cartNumColor));
        tabMine.setTabData(tabData(items, "5", cartNumColor));
        if (tabBarBean != null && !TextUtils.isEmpty(tabBarBean.getBkPic())) {
            sdvBottomBarBackground.setImageURI(tabBarBean.getBkPic());
        } else {
            sdvBottomBarBackground.setImageURI((String) null);
        }
        String backColor = tabBarBean == null ? null : tabBarBean.getBackColor();
        // backColor must be in a form Color.parseColor accepts, such as #FF0000; other text throws
        // IllegalArgumentException.
        llBottomBar.setBackgroundColor(TextUtils.isEmpty(backColor) ? Color.WHITE : Color.parseColor(backColor));
    }

    /**
     * Returns the first non-null item whose jumpOpt equals the code, or null when the list is null
     * or has no match.
     */
    private static TabView.TabData tabData(List<TabBarItemInfoBean> items, String jumpOpt, String cartNumColor) {
        if (items != null) {
            for (TabBarItemInfoBean item : items) {
                if (item != null && TextUtils.equals(jumpOpt, item.getJumpOpt())) {
                    return TabView.tab(item, cartNumColor);
                }
            }
        }
        return null;
    }

    @Override
    public void hideBottomBar() {
        llBottomBar.setVisibility(View.GONE);
    }

    @Override
    public void updateBasketTotalGoodsNumber(int totalGoodsNumber, boolean startAnim) {
        // A count of zero or less passes null instead of a number; for example, 3 passes "3".
        tabBasket.updateCartNum(totalGoodsNumber > 0 ? String.valueOf(totalGoodsNumber) : null);
    }

    @Override
    public void showLoading(String loadingText) {
        tvLoading.setText(loadingText);
        llLoading.setVisibility(View.VISIBLE);
        lrvLoading.startAnimation();
    }

    @Override
    public void hideLoading() {
        lrvLoading.stopAnimation();
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void reuqestLocationPermissionsIfNotHas() {
        requestDangerousPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
    }

    @Override
    public boolean handlePermissionResult(boolean isAllGranted, int requestCode) {
        if (requestCode != REQUEST_CODE_LOCATION) {
            return super.handlePermissionResult(isAllGranted, requestCode);
        }
        // Without permission the nearby-store lookup still runs, just without a fresh location.
        if (!isAllGranted) {
            mPresenter.findNeabyStoresAfterLoaction();
            return true;
        }
        // The callback is registered before getFastLocation starts.
        QhAmapLocation.getInstance().setICurrentLocation(new QhAmapLocation.ICurrentLocation() {
            @Override
            public void getCurrentLocation(String locationInfo) {
                try {
                    JSONObject location = new JSONObject(locationInfo);
                    // Only errorCode "0" updates the stored address. Any other code or bad JSON
                    // leaves it as it was, and findNeabyStoresAfterLoaction runs in every case.
                    if (TextUtils.equals("0", location.optString("errorCode"))) {
                        QhAppContext.setAddress(location.optString("latitude"), location.optString("longitude"), location.optString("address"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.findNeabyStoresAfterLoaction();
            }
        });
        QhAmapLocation.getInstance().getFastLocation(this);
        return true;
    }

    @Override
    public void navigateDeliveryAddress() {
        QhRouter.navigate(this, "/selectAddr", null);
    }

    @Override
    public void backToTalnoNor() {
        QhHandleMainCompnentHelper.goTalnoNorHome(this);
    }
}
