/*
 * Looks up current prices for a batch of goods. The caller sets a list of goods beans, a biz id
 * and a shop id. query() joins the beans' sids into one comma-separated goodsSid and sends all
 * three values through ApiManager.queryQhApi. Results reach a callback typed as a list of
 * limit-price beans.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLimitPriceBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品限时秒杀请求
 *
 */

public class QhQueryGoodsRealPriceRequest extends QhBaseRequest {

    private ApiCallback<List<QhGoodsLimitPriceBean>> apiCallback;
    private String bizId;
    private String shopId;
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;

    public QhQueryGoodsRealPriceRequest setQhGoodsInfoBeanList(List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.qhGoodsInfoBeanList = qhGoodsInfoBeanList;
        return this;
    }

    public QhQueryGoodsRealPriceRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public QhQueryGoodsRealPriceRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhQueryGoodsRealPriceRequest setApiCallback(ApiCallback<List<QhGoodsLimitPriceBean>> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhQueryGoodsRealPriceRequest() {
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", bizId);
        params.put("shopId", shopId);
        // Starts empty, so an absent or empty list still sends goodsSid as an empty string, never
        // null.
        String goodsSid = "";
        if (qhGoodsInfoBeanList != null && qhGoodsInfoBeanList.size() > 0) {
            for (int i = 0; i < qhGoodsInfoBeanList.size(); i++) {
                QhGoodsInfoBean bean = qhGoodsInfoBeanList.get(i);
                // Null beans and beans with a null or empty sid are skipped, so they leave no
                // empty segment in the joined string.
                if (bean == null || TextUtils.isEmpty(bean.getSid())) {
                    continue;
                }
                // The first kept sid is stored without a separator and later ones are appended
                // after a comma; for example, sids "A", a null bean, "" and "B" give "A,B".
                if (TextUtils.isEmpty(goodsSid)) {
                    goodsSid = bean.getSid();
                } else {
                    goodsSid = goodsSid + "," + bean.getSid();
                }
            }
        }
        params.put("goodsSid", goodsSid);
        return ApiManager.queryQhApi("/h5-web/kdj/product/real/price.html", params, apiCallback);
    }
}
