/*
 * Pairs the new home page's view interface with its presenter interface. IView inherits
 * updateBasketTotalGoodsNumber, so a presenter holding it can push the basket count alongside tab
 * bar config, loading state, navigation and display of the module page. IPresenter covers reading
 * the launching Intent, loading module data, reporting the ModulePageType, rebuilding the Fragment
 * when modules change, location permission, the cart count and address or store changes. Both are
 * declarations only, so the order of calls between them is set by their implementations.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;

import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabBarBean;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.IUpdateHomeBasketTotalGoodsNumber;

/**
 * <p>新主页 数据与视图 契约类</p>
 */

public interface QuickHomeContract {

    /**
     * 新主页视图接口
     */
    interface IView extends IUpdateHomeBasketTotalGoodsNumber {

        /**
         * 更新底部导航栏配置
         *
         * @param tabBarBean 底部导航栏配置
         */
        void updateTabBarConfig(TabBarBean tabBarBean);

        /**
         * 展示加载页
         *
         * @param loadingText 加载页说明文案
         */
        void showLoading(String loadingText);

        /**
         * 隐藏加载页
         */
        void hideLoading();

        /**
         * 申请位置权限，如果定位权限没有，则申请；如果有，则通知重新定位成功
         */
        void reuqestLocationPermissionsIfNotHas();

        /**
         * 跳转到 配送地址管理
         */
        void navigateDeliveryAddress();

        /**
         * 返回百联
         */
        void backToTalnoNor();

        /**
         * 成功获取模块页数据，展示模块页
         */
        void showModulePage();

        /**
         * 隐藏底部导航栏
         */
        void hideBottomBar();
    }


    /**
     * 新主页数据逻辑处理接口
     */
    interface IPresenter {

        /**
         * 获取模块化页面类型
         *
         * @return 模块化页面类型
         */
        ModulePageType getModulePageType();

        /**
         * 初始化数据参数，主要是Intent的参数
         *
         * @param intent 启动页面的Intent
         * @return TabBarConfig选中的位置
         */
        int initParams(Intent intent);

        /**
         * 加载页面模块化数据
         */
        void loadPageModuleData();

        /**
         * 如果模块配置变化，则更新对应的Fragment，并返回
         *
         * @return 新的Fragment
         */
        Fragment newFragmentIfModuleChanged();

        /**
         * 开始加载页面模块化数据
         */
        void startLoadPageModuleData();

        /**
         * 申请定位权限
         */
        void permissionLocation();

        /**
         * 定位权限同意后，调用百联定位
         */
        void findNeabyStoresAfterLoaction();

        /**
         * 查询购物车数量
         */
        void queryCartNumber();

        /**
         * 门店或地址是否已变化
         */
        boolean addressOrStoreHasChanged();

        /**
         * Has no documented contract. It shares its naming with getTabNeedData, which returns an
         * Integer and String pair.
         */
        void resetTabNeedData();

        /**
         * 需要加数据的tab页数据
         */
        Pair<Integer, String> getTabNeedData();
    }
}
