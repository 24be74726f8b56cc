package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

/**
 * 页面代理，用户所有模块视图二次回调
 */
public interface IModuleDelegate {
    /**
     * 添加商品
     *
     * @param goods
     */
    void clickGoodsAdd(QhGoodsInfoBean goods);

    /**
     * 跳转到搜索页面
     *
     * @param pageItem  模块定义的页面类型
     * @param searchKey 搜索词
     */
    void clickGotoSearch(YkResourceEntity pageItem, String searchKey);

    /**
     * 点击进入当前门店的地图
     */
    void clickCurrStoreMap();

    /**
     * 领取门店优惠券
     *
     * @param couponBean
     * @param position
     */
    void acquireCoupon(QhCouponBean couponBean, int position);

    /**
     * 点击商品图片
     *
     * @param goodsInfoBean
     */
    void clickGoodsPic(QhGoodsInfoBean goodsInfoBean);

    /**
     * 切换门店
     */
    void clickSwitchStore();

    /**
     * 扫码购
     */
    void clickScanCodeBuy();

    /**
     * 会员码
     */
    void clickMembershipCode();

    /**
     * 周边门店商品
     *
     * @param shop
     * @param goods
     */
    void clickNearbyStoreGoods(YkStoreEntity shop, QhGoodsInfoBean goods);

    /**
     * 周边门店列表
     *
     * @param shop
     */
    void clickNearbyStore(YkStoreEntity shop);

    /**
     * panner
     * 轮播
     * 图片
     * 视频
     *
     * @param resourceEntity
     */
    void clickResource(YkResourceEntity resourceEntity);

    /**
     * Tab页面切换
     *
     * @param moduleItemBean
     * @param position       tab位置
     */
    void clickTab(ModuleItemBean moduleItemBean, int position);

    /**
     * 我的优惠券
     */
    void clickMyCoupon();

    /**
     * 领券中心
     */
    void clickCouponCenter();

    /**
     * 配送地址
     */
    void clickDeliveryAddress();

    /**
     * 分类点击
     *
     * @param categoryLev3
     */
    void clickCategory(QhCategoryLev3Bean categoryLev3);

    /**
     * LHJ分类点击
     *
     * @param bean
     */
    void clickLHJCategory(OneLeveCategory bean);

}
