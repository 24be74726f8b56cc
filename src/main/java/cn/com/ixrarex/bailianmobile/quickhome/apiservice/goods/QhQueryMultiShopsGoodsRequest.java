/*
 * Fetches goods for several stores in one call. query() walks the store list and builds three
 * parallel comma-separated strings from each store's type, store code and shop code. It then sends
 * them, with a page count and a fixed channel, through ApiManager.queryMiddlewareApi. The order of
 * values in each string follows the order of the list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取多个门店的商品
 *
 */

public class QhQueryMultiShopsGoodsRequest extends QhBaseRequest {
    private List<YkStoreEntity> stores;
    private int pageCount;
    private ApiCallback<QhMultiSMRGoodsBean> apiCallback;

    public QhQueryMultiShopsGoodsRequest setStores(List<YkStoreEntity> stores) {
        this.stores = stores;
        return this;
    }

    public QhQueryMultiShopsGoodsRequest setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public QhQueryMultiShopsGoodsRequest setApiCallback(ApiCallback<QhMultiSMRGoodsBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhQueryMultiShopsGoodsRequest() {
    }

    @Override
    public ApiCall query() {
        // All three strings start empty, so a null or empty store list sends them as empty
        // strings.
        String bizId = "";
        String shopCode = "";
        String shopMerchantCode = "";
        if (stores != null && stores.size() > 0) {
            for (YkStoreEntity entity : stores) {
                // Each string uses the same join rule: while it is still empty the next value
                // replaces it, otherwise a comma and the value are appended. Empty values at the
                // front therefore vanish, while an empty value after a non-empty one leaves an
                // empty segment; for example, types "", "A", "", "B" give "A,,B".
                if (TextUtils.isEmpty(bizId)) {
                    bizId = entity.getStoreType();
                } else {
                    bizId = bizId + "," + entity.getStoreType();
                }
                if (TextUtils.isEmpty(shopCode)) {
                    shopCode = entity.getStoreCode();
                } else {
                    shopCode = shopCode + "," + entity.getStoreCode();
                }
                if (TextUtils.isEmpty(shopMerchantCode)) {
                    shopMerchantCode = entity.getShopCode();
                } else {
                    shopMerchantCode = shopMerchantCode + "," + entity.getShopCode();
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        // The key is spelled bizid, all lower case, here.
        params.put("bizid", bizId);
        params.put("channelSid", 1);
        params.put("pageCount", pageCount);
        params.put("shopCode", shopCode);
        params.put("shopMerchantCode", shopMerchantCode);
        return ApiManager.queryMiddlewareApi("/app/fmsOwnerCategory/queryShopsGoods.htm", params, apiCallback);
    }


}
