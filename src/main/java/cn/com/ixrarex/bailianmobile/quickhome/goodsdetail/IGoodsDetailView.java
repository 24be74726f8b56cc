/*
 * Callbacks the goods detail presenter uses to push each query result to the screen; some methods
 * get the data as an argument, and others make the view read cached values through the presenter's
 * getters.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhPromotionItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsHighRecommendedBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLabelAndCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPageCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsSaleInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsTextPictureDescBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.List;

public interface IGoodsDetailView extends QhBaseView {
    /**
     * Called after basic goods info loads; the data is read through the presenter.
     */
    void showProductInfo();
    /**
     * Receives null when the comment query fails.
     */
    void showComment(QhGoodsPageCommentBean data);
    void showShareGoodsDialog();
    /**
     * Called by the cart query when the user is not logged in.
     */
    void showButtonState();
    /**
     * Called after every cart parse, even a failed one; the totals and quantity are read from the
     * presenter's getters.
     */
    void showCartMoney();
    void shareGoods();
    void showHighRecommended(QhGoodsHighRecommendedBean data);
    void showTextPicture(QhGoodsTextPictureDescBean data);
    void showPromotionData(List<QhPromotionItemBean> data);
    void showProductPromotionAndCoupon(QhGoodsLabelAndCouponBean data);
    void showGoodsSaleInfoAndDeliveryInfo(QhGoodsSaleInfo qhGoodsSaleInfo);
    void showRrhShare(QhRrhShare qhRrhShare);
    void showCouponDialog(List<QhCouponBean> data);
    /**
     * Called only with a non-empty goods list and the resource that supplied its category.
     */
    void showRecommandGoodsList(YkResourceEntity resource, List<QhGoodsInfoBean> data);
}
