/*
 * Builds goods, brand and cart requests for a promotion screen from the store that is current when
 * the presenter is created. Most methods return early when no store was current then. Search
 * requests are passed to putApiCall from the base presenter. The activity-goods, full-cut cart and
 * add-to-cart calls go through ApiManager or CartUtil directly, and their results reach either a
 * caller callback or the activity's addCartAfter and showCartInfo methods. Search queries are
 * written in a field:value syntax joined with AND, and callers may append more clauses to them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.quickhome.activity.YkFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhGoodsSearchApiRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhSearchGoodsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.YkFullCutCartEntity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.impl.ICartImpl;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YkFavourablePresenter extends QhBasePresenter {
    private YkFavourableActivity qhBaseView;
    /**
     * The store is read once in the constructor and never refreshed, so a store change afterwards
     * is only seen by queryGoodsListByActivity, which reads the current store again.
     */
    private YkStoreEntity bean;
    /**
     * Page size shared by searchGoods and getPageSize; queryGoodsListByActivity sends the same
     * number as a literal string.
     */
    private int pageSize = 24;
    private List<QhCartGoodsBean> cartGoodsBeanList;

    public YkFavourablePresenter(YkFavourableActivity qhBaseView) {
        super(qhBaseView);
        this.qhBaseView = qhBaseView;
        bean = YkStoreUtil.getCurrentStore();
        cartGoodsBeanList = new ArrayList<>();
    }

    /**
     * Filters the given list in place, keeping the first item for each brandSid and dropping items
     * whose brandSid is empty or already seen. The same list object is returned. After each
     * removal, i is decremented so the item that shifts into that slot is checked too. Example:
     * brands [A, "", A, B] becomes [A, B], with both removals handled at index 1.
     */
    public List<QhGoodsInfoBean> onFilterDuplication(List<QhGoodsInfoBean> beanList) {
        Map<String, String> filterMap = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            String brandId = beanList.get(i).getBrandSid();
            if (!TextUtils.isEmpty(brandId) && filterMap.get(brandId) == null) {
                filterMap.put(brandId, brandId);
            } else {
                beanList.remove(i);
                i--;
            }
        }
        return beanList;
    }


    /**
     * 获取品牌筛选
     *
     * @param apiCallback
     */
    public void getBrands(String categoryId, String pageSize, ApiCallback<QhGoodSearchBean> apiCallback) {
        // Without a current store no query can be built, so the call returns and the callback is
        // never invoked.
        if (bean == null) {
            return;
        }
        String q = "";
        if (TextUtils.isEmpty(categoryId)) {
            // The shopCode clause takes the entity's store code and the storeCode clause takes its
            // shop code. The same mapping is used in searchGoods.
            q = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode() + " AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        } else {
            q = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode() + " AND pageCat_" + categoryId + ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        }
        QhGoodsSearchApiRequest request = new QhGoodsSearchApiRequest();
        // Only the brand fields are requested, from page 0 with up to 999 rows. The pageSize
        // argument is passed to setKw, not to setPageSize.
        putApiCall(request.setFl("brandSid,brandCnName,brandEnName").setKw(pageSize).setPageNo("0").setPageSize("999").setPageSort("saleStockStatus desc").setQ(q).setApiCallback(apiCallback).query());
    }

    /**
     * 请求添加购物车
     */
    public void requestAddCart(String spuId) {
        if (bean == null) {
            return;
        }
        // Adds one unit of the given spu, and the activity receives addCartAfter with an empty
        // message on success or the CCResult error message on failure.
        CartUtil.addCartCallbackOnMainThread(qhBaseView.getContext(), spuId, "1", new ICartImpl() {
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
     * 获取专场分类商品接口
     *
     * @param keyword
     * @param brandId
     * @param sort
     * @param activityId
     * @param typeId
     * @param pageNum
     * @param highRebate
     * @param rebateRatioSort
     * @param goodsType
     * @param apiCallback
     */
    public void queryGoodsListByActivity(String keyword, String brandId, String sort, String activityId, String typeId, int pageNum, String highRebate, String rebateRatioSort, String goodsType, ApiCallback<YkCategoryGoodsEntity> apiCallback) {
        String api = "/category/goodsList.htm";
        JSONObject jsonObject = new JSONObject();
        try {
            // The current store is read again here instead of using the field.
            YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
            jsonObject.put("ruleId", activityId);
            jsonObject.put("ruleType", typeId);
            // shopCode is overwritten further down with the field store's code, and the later put
            // wins.
            jsonObject.put("shopCode", currentStore.getStoreCode());
            jsonObject.put("orgId", currentStore.getComSid());
            jsonObject.put("bizId", currentStore.getBizId());
            jsonObject.put("merchantId", currentStore.getShopCode());
            jsonObject.put("channelId", YkChannelUtil.getChannel());
            jsonObject.put("pageNum", pageNum + "");
            jsonObject.put("pageSize", "24");
            jsonObject.put("shopCode", bean.getStoreCode());
            jsonObject.put("keyWord", keyword);
            jsonObject.put("goodsScoreSort", sort);
            jsonObject.put("brandIds", brandId);
            jsonObject.put("salePriceRange", highRebate);
            jsonObject.put("salePriceSort", rebateRatioSort);
            jsonObject.put("promotion", goodsType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is not passed to putApiCall, unlike the search requests.
        ApiManager.queryYkApi(api, jsonObject, apiCallback);
    }


    /**
     * 查询满减购物车
     */
    public void queryFullCutCart(String activityId, String ruleId) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            // Fixed order source and cart type identify this as the full-cut cart query, and
            // ruleId is sent under the lowercase key "ruleid".
            jsonObject.put("activityId", activityId);
            jsonObject.put("kdjShopId", bean.getStoreCode());
            jsonObject.put("kdjmerchantID", bean.getShopCode());
            jsonObject.put("orderSourceCode", "53");//写死
            jsonObject.put("shoppingCartType", "8");
            jsonObject.put("ruleid", ruleId);
            jsonObject.put("storeIndustrySid", bean.getStoreType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/ykShopCart/queryFullCutCart.htm", jsonObject, new ApiCallback<YkFullCutCartEntity>() {
            @Override
            public void onSuccess(YkFullCutCartEntity value) {
                // A successful result goes straight to the activity, and errors are dropped with
                // no callback to the view.
                qhBaseView.showCartInfo(value);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * 搜索商品列表
     *
     * @param categoryId
     * @param kw          输入的关键字
     * @param query
     * @param pageSort
     * @param pageNo
     * @param apiCallback
     */
    public void searchGoods(String categoryId, String kw, String query, String pageSort, int pageNo, ApiCallback<YkCategoryGoodsEntity> apiCallback) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(categoryId)) {
            // query is appended directly after the built clauses, so any extra clause it carries
            // must start with its own " AND ".
            query = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode() + " AND pageCat_" + categoryId + ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:*" + query;
        }
        if (!TextUtils.isEmpty(kw)) {
            // A non-empty keyword rebuilds the query without the category clause, replacing the
            // line above. If both categoryId and kw are empty, query is sent unchanged.
            query = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode() + " AND channelSid:1 AND marketOn:1 AND saleStockStatus:*" + query;
        }
        // pageSort is appended directly to "saleStockStatus desc", so it needs its own leading
        // comma. For example, ",salePrice asc" gives "saleStockStatus desc,salePrice asc".
        putApiCall(new QhSearchGoodsRequest()
                .setPageSort("saleStockStatus desc" + pageSort)
                .setQ(query)
                .setKw(kw)
                .setPageNo(pageNo)
                .setPageSize(pageSize)
                .setChannel(YkChannelUtil.getChannel())
                .setShopId(bean.getStoreCode())
                .setBuid(bean.getComSid())
                .setBizId(bean.getStoreType())
                .setApiCallback(apiCallback).query());
    }

    public int getPageSize() {
        return pageSize;
    }

}
