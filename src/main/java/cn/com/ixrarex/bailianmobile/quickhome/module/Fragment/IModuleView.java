/*
 * Declares the calls a module page view receives from its data side: render the page list, show
 * toasts, categories, goods lists, store coupons, nearby stores and their promotions, a share
 * dialog and cart-count changes. It also hands out its Context and accepts the RecyclerView it
 * scrolls.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

/**
 * getContextInFragment here matches the call Head2ViewpagerFragment uses for dp-to-pixel
 * conversion and display metrics.
 */
public interface IModuleView {

    /**
     * Head2ViewpagerFragment overrides a showPageList of this shape: it calls the superclass
     * first, then builds its header and tabs from the presenter's module list.
     */
    void showPageList();

    void showToast(String tip);

    /**
     * 显示分类
     *
     * @param categoryLev3s
     * @param categoryJsdLev1s
     */
    void showCategory(List<QhCategoryLev3Bean> categoryLev3s, List<OneLeveCategory> categoryJsdLev1s);

    /**
     * 搜索推荐-热销商品
     *
     * @param moduleItem
     * @param goods
     */
    void showProductHotGoodsList(ModuleItemBean moduleItem, List<QhGoodsInfoBean> goods);

    /**
     * 搜索推荐-猜你喜欢
     *
     * @param moduleItem
     * @param goods
     */
    void showProductLikeGoodsList(ModuleItemBean moduleItem, List<QhGoodsInfoBean> goods);

    /**
     * 商品模块
     *
     * @param moduleItem
     * @param resourceItem
     * @param goods
     */
    void showResourceGoodsList(ModuleItemBean moduleItem, YkResourceEntity resourceItem, List<QhGoodsInfoBean> goods);

    /**
     * 获取上下文
     *
     * @return
     */
    Context getContextInFragment();

    /**
     * 绑定RecyclerView
     *
     * @param recyclerView
     */
    void setRecyclerView(RecyclerView recyclerView);

    /**
     * 显示门店优惠券
     *
     * @param couponBean
     * @param position
     */
    void showStoreCoupon(QhQueryCouponTemplateByScheduleResponse couponBean, int position);

    /**
     * 显示周边门店商品促销信息
     *
     * @param goodsInfo
     * @param shopEntity
     */
    void showNearbyStoreSMRGoodsPopInfos(QhGoodsPopoInfosBean goodsInfo, YkStoreEntity shopEntity);

    /**
     * 显示周边门店
     *
     * @param storeEntity
     * @param resourceEntity
     * @param dataList
     */
    void showShopNear(List<ModuleItemBean> storeEntity, List<YkStoreEntity> resourceEntity, List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> dataList);

    /**
     * 分享
     */
    void showRRHShareDialog(QhRrhShare qhRrhShareBean);

    /**
     * 更新购物车数量
     *
     * @param number
     * @param isAdd
     */
    void updateGoodsNumber(int number, boolean isAdd);

}
