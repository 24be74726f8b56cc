/*
 * Builds category goods, specification and cart requests for a category screen and reports results
 * through the IYkSpellCategory view or a caller callback. It does not extend the base presenter
 * and does not register calls with putApiCall. setCurrStore must be called first, because every
 * store-based request returns silently while the store is null. getGoods uses pageNo and the
 * isRequestForGoods flag as a one-request-at-a-time guard. The caller advances the page with
 * setPageNo and clears the flag with setRequestForGoods(false) once the response is handled.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhSearchGoodsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev1Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.GoodsSpecification;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.utils.SpecificationConvert;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.impl.ICartImpl;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YkSpellCategoryPresenter {

    private IYkSpellCategory qhBaseView;
    private YkStoreEntity currStore;
    private int pageNo = 0;
    private boolean isRequestForGoods;
    /**
     * Read from the app context at construction and replaceable through setUserInfo; requestCart
     * and requestAddCart do nothing while it is null.
     */
    private QhUserInfo userInfo;

    public YkSpellCategoryPresenter(IYkSpellCategory qhBaseView) {
        this.qhBaseView = qhBaseView;
        userInfo = QhAppContext.getQhUserInfo();
    }

    //获取站点商品列表
    public void getGoods(String categoryCode1, String query, String pageSortType,ApiCallback<YkCategoryGoodsEntity> apiCallback) {
        // While isRequestForGoods is true, further calls are ignored, so a caller that never
        // resets the flag blocks every later page.
        if (currStore==null || isRequestForGoods){
            return ;
        }
        // The flag is set before the request is sent and is never cleared anywhere in this class.
        isRequestForGoods = true;
        // query is appended after "marketOn:1", so any extra clause must start with " AND ".
        String newQuery ="saleStockStatus:* AND shopCode:" + currStore.getStoreCode() + " AND storeCode:" + currStore.getShopCode() + " AND pageCat_" + categoryCode1 + ":* AND channelSid:1 AND marketOn:1" + query;
        // Example: category "12" with type "goodsScore desc" gives "saleStockStatus
        // desc,pageCat_12,goodsScore desc".
        String pageSort = "saleStockStatus desc,pageCat_"+categoryCode1+","+pageSortType;
        new QhSearchGoodsRequest()
                .setPageSort(pageSort)
                .setQ(newQuery)
                .setKw("")
                .setPageNo(pageNo)
                .setPageSize(10)
                .setChannel(YkChannelUtil.getChannel())
                .setShopId(currStore.getStoreCode())
                .setBuid(currStore.getComSid())
                .setBizId(currStore.getStoreType())
                .setApiCallback(apiCallback).query();
    }

    /**
     * 获取城市下购物车数量
     */
    public void requestCartCount(Context context){
        // "9" is passed as the cart type here and in the other CartUtil calls of this class.
        CartUtil.queryCartCountOnMainThread(context ,"9", new ICartImpl() {
            @Override
            public void success(CCResult ccResult) {
                // The count falls back to "0" when the result is null or has no totalGoodsNumber
                // key, and the fail path also reports "0", so the view always receives a string.
                String noneCartData = "0";
                if(ccResult != null && ccResult.getData().has("totalGoodsNumber")){
                    noneCartData = ccResult.getData().opt("totalGoodsNumber").toString();
                }
                qhBaseView.queryCartCountAfter(noneCartData);
            }

            @Override
            public void fail(CCResult ccResult) {
                qhBaseView.queryCartCountAfter("0");
            }
        });

    }

    /**
     * 获取购物车商品数量
     */
    public void requestCart(Context context) {
        if (currStore == null || userInfo == null ){
            return;
        }
        //获取购物车
        CartUtil.queryCartOnMainThread(context, "9", new ICartImpl() {
            @Override
            public void success(CCResult ccResult) {
                // The count is taken from resultInfo, unlike requestCartCount, which reads
                // totalGoodsNumber from the top level of the data.
                JSONObject jsonObject = ccResult.getData().optJSONObject("resultInfo");
                qhBaseView.queryCartCountAfter(jsonObject.optString("totalGoodsNumber"));
                JSONArray array = jsonObject.optJSONArray("goodsGroupDtoList");
                // The loop stops at the first group whose memberId equals the current member's id,
                // and a group that cannot be read is printed and skipped.
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject js = array.getJSONObject(i);
                        if (YKUserInfoUtil.getMemberId().equals(js.optString("memberId"))) {
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(CCResult ccResult) {
            }
        });

    }

    /**
     * 获取商品规格
     *
     * @param goodsId
     */
    public void queryGoodsSpecification(final String goodsId) {
        if (currStore == null){
            return ;
        }
        Map<String, String> map = new HashMap<>();
        // bizId and channelSid are fixed values here, while store and merchant come from the
        // current store.
        map.put("bizId", "3110");
        map.put("channelSid", "1");
        map.put("goodsSid", goodsId);
        map.put("shopSid", currStore.getStoreCode());
        map.put("merchantId", currStore.getShopCode());
        String api = "/pcmBus/goods/queryYIKEGoodsPropInfo.htm";
        ApiManager.queryYkApi(api, new JSONObject(map), new ApiCallback<GoodsSpecification>() {
            @Override
            public void onSuccess(GoodsSpecification value) {
                // goodsId is final so the callback can pass it to SpecificationConvert alongside
                // the returned product.
                qhBaseView.queryGoodsSpecAfter(SpecificationConvert.convert(value.getProduct(),goodsId));
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }




    /**
     * 请求添加购物车（多规格商品）
     */
    public void requestAddCart(Context context ,String skuId, int cartNum) {
        if (currStore == null || userInfo == null ){
            return;
        }

        // The quantity is sent as its decimal string, for example 3 becomes "3". The result
        // reaches the view's addCartAfter, with an empty message on success.
        CartUtil.addCartCallbackOnMainThread(context, skuId,cartNum+"",null,"9", new ICartImpl() {
            @Override
            public void success(CCResult ccResult) {
                qhBaseView.addCartAfter(true, "");
            }

            @Override
            public void fail(CCResult ccResult) {
                qhBaseView.addCartAfter(false, ccResult.getErrorMessage());
            }
        });

    }




    /**
     * 获取店铺分类
     *
     * @param apiCallback
     */
    public void requestStoreCategory(ApiCallback<List<QhCategoryLev1Bean>> apiCallback) {
        if (currStore == null ){
            return;
        }
        String api = "/h5-web/kdjapp/shop/category.html";
        JSONObject jsonObject = new JSONObject();
        try {
            // bizId is taken from the store type, the same field used as bizId in the goods
            // searches.
            jsonObject.put("shopId", currStore.getStoreCode());
            jsonObject.put("bizId",currStore.getStoreType());
            jsonObject.put("merchantId",currStore.getShopCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call is not kept or tracked, and the caller's callback receives the result directly.
        ApiManager.queryQhApi2(api, jsonObject, apiCallback);
    }

    public void getAllGoods(String  categoryCode1,ApiCallback<YkCategoryGoodsEntity> apiCallback){
        if (currStore == null){
            return;
        }
        // This request does not check or set isRequestForGoods and ignores pageNo. It fetches one
        // page of up to 999 rows.
        String query = "shopCode:" + currStore.getStoreCode() + " AND storeCode:" + currStore.getShopCode() + " AND pageCat_" + categoryCode1 + ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        String pageSort = "saleStockStatus desc,pageCat_"+categoryCode1+",goodsScore desc";
        new QhSearchGoodsRequest()
                .setPageSort(pageSort)
                .setQ(query)
                .setKw("")
                .setPageNo(0)
                .setPageSize(999)
                .setChannel(YkChannelUtil.getChannel())
                .setShopId(currStore.getStoreCode())
                .setBuid(currStore.getComSid())
                .setBizId(currStore.getStoreType())
                .setApiCallback(apiCallback).query();

    }

    public void setCurrStore(YkStoreEntity currStore) {
        this.currStore = currStore;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public boolean isRequestForGoods() {
        return isRequestForGoods;
    }

    public void setRequestForGoods(boolean requestForGoods) {
        isRequestForGoods = requestForGoods;
    }


    public void setUserInfo(QhUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
