/*
 * Drives a goods listing screen: it searches a store's goods by category, keyword, filter and
 * sort, lists the brands in a category, and adds goods to the cart while showing the cart count on
 * the activity. Every request method depends on the store held in bean, read once at construction
 * and replaceable through setQhStoreInfoBean; while it is null they all return without doing
 * anything. Cart counts and adds go through CartUtil and report straight to the activity, while
 * searches go through putApiCall and report to the caller's ApiCallback. analysisCart fills a
 * local list of cart goods that getCartGoodsNum then reads, so it must run first for counts to be
 * non-zero.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhGoodsSearchApiRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhSearchGoodsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.impl.ICartImpl;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QhFavourablePresenter extends QhBasePresenter {

    /**
     * Fixed at 24 and sent with every goods search.
     */
    private int pageSize = 24;
    /**
     * Filled only by analysisCart and read only by getCartGoodsNum.
     */
    private List<QhCartGoodsBean> cartGoodsBeanList;//购物车中商品信息
    private QhFavourableActivity qhBaseView;
    private YkStoreEntity bean;

    public QhFavourablePresenter(QhFavourableActivity qhBaseView) {
        super(qhBaseView);
        this.qhBaseView = qhBaseView;

        // The current store is captured here only, so a store switched later is not seen until
        // setQhStoreInfoBean is called.
        bean = YkStoreUtil.getCurrentStore();

        cartGoodsBeanList = new ArrayList<>();

    }

    /**
     * 请求查询购物车商品数量
     *
     */
    public void requestQueryCart() {
        if (bean == null) {
            return;
        }

        // On success, the totalGoodsNumber entry of the result data is shown as text; on failure,
        // nothing is done and the displayed count keeps its old value.
        CartUtil.queryCartCountOnMainThread(this.qhBaseView.getContext(), new ICartImpl() {
            @Override
            public void success(CCResult result) {
                String number = result.getData().opt("totalGoodsNumber").toString();
                qhBaseView.showCartNum(number);
            }

            @Override
            public void fail(CCResult result) {

            }
        });
    }

    public void requestAddCart(String goodSid) {
        if (bean == null) {
            return;
        }

        // The quantity added is always "1"; both outcomes go to addCartAfter, with an empty
        // message on success and the result's error message on failure.
        CartUtil.addCartCallbackOnMainThread(this.qhBaseView.getContext(), goodSid, "1", new ICartImpl() {
            @Override
            public void success(CCResult result) {
                qhBaseView.addCartAfter(true, "");
            }

            @Override
            public void fail(CCResult result) {
                qhBaseView.addCartAfter(false, result.getErrorMessage());
            }
        });
    }

    public void searchGoods(String firstCategory, String keyword, String filter, String sort, int pageNo, ApiCallback<YkCategoryGoodsEntity> apiCallback) {
        if (bean == null) {
            return;
        }


        // The caller's filter is appended directly after "saleStockStatus:*" with no separator, so
        // it must carry its own joining text; for example, firstCategory "c1" and filter " AND
        // brandSid:b1" end with "... AND pageCat_c1:* ... AND saleStockStatus:* AND brandSid:b1".
        if (!TextUtils.isEmpty(firstCategory)) {
            filter = "shopCode:" + bean.getStoreCode()
                    + " AND storeCode:" + bean.getShopCode()
                    + " AND pageCat_" + firstCategory + ":*"
                    + " AND channelSid:1"
                    + " AND marketOn:1"
                    + " AND saleStockStatus:*"
                    + filter;
        }

        // Applied only when no category is set, since the category query already carries these
        // store conditions.
        if (TextUtils.isEmpty(firstCategory) && !TextUtils.isEmpty(keyword)) {
            filter = "shopCode:" + bean.getStoreCode()
                    + " AND storeCode:" + bean.getShopCode()
                    + " AND channelSid:1"
                    + " AND marketOn:1"
                    + " AND saleStockStatus:*"
                    + filter;
        }

        // The caller's sort is likewise appended straight after "saleStockStatus desc", so stock
        // status is always the first sort key. When both category and keyword are empty, the
        // filter is sent exactly as the caller gave it.
        putApiCall(new QhSearchGoodsRequest()
                .setPageSort("saleStockStatus desc" + sort)
                .setQ(filter)
                .setKw(keyword)
                .setPageNo(pageNo)
                .setPageSize(pageSize)
                .setChannel(YkChannelUtil.getChannel())
                .setShopId(bean.getStoreCode())
                .setBuid(bean.getComSid())
                .setBizId(bean.getStoreType())
                .setApiCallback(apiCallback).query());
    }


    /**
     * 获取当前类目下的品牌
     */
    public void getBrands(String firstCategory, String keyword, ApiCallback<QhGoodSearchBean> apiCallback) {

        if (bean == null) {
            return;
        }

        // Both branches require a sale price and the same store, channel and market conditions;
        // only the category clause differs.
        String q;
        if (TextUtils.isEmpty(firstCategory)) {
            q = "shopCode:" + bean.getStoreCode()
                    + " AND storeCode:" + bean.getShopCode()
                    + " AND channelSid:1"
                    + " AND marketOn:1"
                    + " AND saleStockStatus:*"
                    + " AND salePrice:*";
        } else {
            q = "shopCode:" + bean.getStoreCode()
                    + " AND storeCode:" + bean.getShopCode()
                    + " AND pageCat_" + firstCategory + ":*"
                    + " AND channelSid:1"
                    + " AND marketOn:1"
                    + " AND saleStockStatus:*"
                    + " AND salePrice:*";
        }

        // Page 0 with size 999 fetches up to 999 matches in one call, and the field list asks for
        // only the brand id and its two names.
        putApiCall(new QhGoodsSearchApiRequest()
                .setFl("brandSid,brandCnName,brandEnName")
                .setKw(keyword)
                .setPageNo("0")
                .setPageSize("999")
                .setPageSort("saleStockStatus desc")
                .setQ(q)
                .setApiCallback(apiCallback).query());
    }


    /**
     * Keeps the first item for each non-empty brand id and removes every later duplicate and every
     * item with an empty id, working on the passed list itself and returning it; for example,
     * brand ids [b1, "", b1, b2] leave [b1, b2].
     */
    public List<QhGoodsInfoBean> onFilterDuplication(List<QhGoodsInfoBean> resultBean) {
        Map<String, String> brandsMap = new HashMap<>();/**过滤不同的品牌*/
        for (int i = 0; i < resultBean.size(); i++) {
            String sid = resultBean.get(i).getBrandSid();
            if (!TextUtils.isEmpty(sid)) {
                if (brandsMap.get(sid) == null) {
                    brandsMap.put(sid, sid);
                } else {
                    resultBean.remove(i);
                    // The removal shifts later items down by one, so the index steps back to check
                    // the item that moved into this slot.
                    i--;
                }
            } else {
                resultBean.remove(i);
                i--;
            }
        }
        return resultBean;
    }

    /**
     * Replaces the store used by every later request, including with null, which turns them all
     * into no-ops.
     */
    public void setQhStoreInfoBean(YkStoreEntity qhStoreInfoBean) {
        this.bean = qhStoreInfoBean;
    }

    public int getPageSize() {
        return pageSize;
    }


    /**
     * 商品信息预处理
     */
    public void analysisCart(String jsonStr) {
        // Cleared before parsing, so a failed parse leaves no stale goods from an earlier cart.
        cartGoodsBeanList.clear();

        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(jsonStr, JsonObject.class);
        JsonObject resultInfoObj = jsonObject.getAsJsonObject("resultInfo");
        JsonArray goodsGroupListArr = null;
        try {
            // Goods from every group are merged into one flat list; an exception part-way leaves
            // the groups already read and is only printed.
            goodsGroupListArr = resultInfoObj.getAsJsonArray("goodsGroupList");
            if (goodsGroupListArr != null && goodsGroupListArr.size() > 0) {
                for (int i = 0; i < goodsGroupListArr.size(); i++) {
                    JsonObject obj = goodsGroupListArr.get(i).getAsJsonObject();
                    JsonArray jsonArray = obj.getAsJsonArray("goodsList");
                    //获取商品
                    List<QhCartGoodsBean> beanList = gson.fromJson(jsonArray, new TypeToken<List<QhCartGoodsBean>>() {
                    }.getType());
                    if (beanList != null && beanList.size() > 0) {
                        cartGoodsBeanList.addAll(beanList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据商品信息获取该商品在购物车的数量
     */
    public int getCartGoodsNum(String goodsSid) {
        // Returns the quantity of the first cart entry whose goods id matches, so a goods item
        // listed in two groups reports only its first entry; an unknown id, or an empty list,
        // gives 0.
        for (int i = 0; i < cartGoodsBeanList.size(); i++) {
            if (TextUtils.equals(goodsSid, cartGoodsBeanList.get(i).getGoodsId())) {
                return cartGoodsBeanList.get(i).getGoodsNumber();
            }
        }
        return 0;
    }
}
