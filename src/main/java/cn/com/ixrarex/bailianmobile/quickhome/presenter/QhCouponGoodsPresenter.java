/*
 * Builds and sends the network requests behind a coupon's goods page: a paged list of goods usable
 * with a coupon template, the shopping-cart item count, and adding goods to the cart. Each method
 * reads the store fields it needs from the store object passed in, fills a request through chained
 * setters, and hands the result of query() to putApiCall from the base presenter. Results reach
 * the caller only through the supplied ApiCallback. The page size is shared between the goods
 * request and getPageSize.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart.QhAddShoppingCartRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart.QhQueryShoppingCartRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhCouponGoodsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

public class QhCouponGoodsPresenter extends QhBasePresenter {

    /**
     * Never changed inside this class, so every goods request asks for pages of 24 items.
     */
    private int pageSize = 24;


    public QhCouponGoodsPresenter(QhBaseView baseView) {
        super(baseView);
    }


    /**
     * 请求分页查询商品列表
     *
     * @param couponTemplateId 优惠券模板编号
     */
    public void requestGoods(String couponTemplateId, YkStoreEntity qhStoreInfoBean, int pageNumber, ApiCallback<List<QhGoodsInfoBean>> apiCallback) {
        // With no store, nothing is sent and the callback is never invoked, so the caller gets no
        // reply at all rather than an error.
        if (qhStoreInfoBean == null) {
            return;
        }
        // The store's type, company id and store code identify where the coupon goods are
        // searched; pageNumber is passed through unchanged.
        putApiCall(new QhCouponGoodsRequest()
                .setCouponTemplateId(couponTemplateId)
                .setBizId(qhStoreInfoBean.getStoreType())
                .setComId(qhStoreInfoBean.getComSid())
                .setPageNumber(pageNumber)
                .setPageSize(pageSize)
                .setShopCode(qhStoreInfoBean.getStoreCode())
                .setApiCallback(apiCallback).query());
    }

    /**
     * 获取购物车内商品数量
     */
    public void requestQueryCart(YkStoreEntity qhStoreInfoBean, String emmToken, ApiCallback<String> apiCallback) {
        if (qhStoreInfoBean == null) {
            return;
        }
        // Cart type 5 here is the same value that requestAddCart sends as the text "5"; the
        // store's province, city and district codes are sent along with its type and code.
        putApiCall(new QhQueryShoppingCartRequest()
                .setMember_token(emmToken)
                .setShoppingCartType(5)
                .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                .setKdjShopId(qhStoreInfoBean.getStoreCode())
                .setProvince(qhStoreInfoBean.getProvinceCode())
                .setCity(qhStoreInfoBean.getCityCode())
                .setDistrict(qhStoreInfoBean.getDistrictCode())
                .setSendTypeSid(0)
                .setApiCallback(apiCallback).query());
    }

    /**
     * 添加购物车
     */
    public void requestAddCart(String goodSid, int addNumber, QhStoreInfoBean qhStoreInfoBean, ApiCallback<String> apiCallback) {
        // Unlike the other two requests, this one takes a QhStoreInfoBean, whose shop code also
        // fills the merchant id; a null store again sends nothing.
        if (qhStoreInfoBean == null) {
            return;
        }
        putApiCall(new QhAddShoppingCartRequest().setShoppingCartType("5")
                .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                .setKdjShopId(qhStoreInfoBean.getStoreCode())
                .setGoodsId(goodSid)
                .setGoodsNumber(addNumber)
                .setType(25)
                .setKdjmerchantID(qhStoreInfoBean.getShopCode())
                .setApiCallback(apiCallback).query());
    }


    public int getPageSize() {
        return pageSize;
    }


}
