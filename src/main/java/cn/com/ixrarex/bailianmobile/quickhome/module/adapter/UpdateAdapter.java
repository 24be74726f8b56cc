/*
 * Declares callbacks through which data is handed to list adapters, one for each kind of content:
 * categories, resource goods lists, hot products, liked products, goods of a nearby store, and
 * coupons. Most update calls pass the module item or entity that the data belongs to along with
 * the data itself. UpdateCoupon also has calls that take only a coupon id or a list position, for
 * changing a single coupon entry.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

public interface UpdateAdapter {
    interface UpdateCategory {
        void update(List<QhCategoryLev3Bean> qhCategoryLev3List,List<OneLeveCategory>oneLevelList);
    }


    interface UpdateResourceGoodsList {
        void update(ModuleItemBean itemBean, YkResourceEntity resourceEntity, List<QhGoodsInfoBean> list);
    }

    interface UpdateProductHot {
        void update(ModuleItemBean itemBean, List<QhGoodsInfoBean> list);
    }

    interface UpdateProductLike {
        void update(ModuleItemBean itemBean, List<QhGoodsInfoBean> list);
    }

    interface UpdateShopNearGoods {
        void update(YkStoreEntity storeEntity, QhGoodsPopoInfosBean bean);
    }


    interface UpdateCoupon {
        void update(QhQueryCouponTemplateByScheduleResponse queryCouponTemplateByScheduleResponse, int position);
        void updateAcquiredCouponItem(int couponId);

        void updateMyAcquiredCoupon(int position);
    }
}
