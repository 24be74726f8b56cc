/*
 * Presenter for a store's category screen. It fetches a resource slot, the store's categories,
 * paged or complete goods lists for a category, the brands under a category and a paged store
 * product list, and it also adds goods to the cart and reads the cart count. Every method that
 * reads currStore returns early while currStore is null, so setCurrStore must be called first.
 * Results go back through ApiCallbacks that callers supply, or straight to the YkCategoryFragment
 * view. Both paging flows set a busy flag on each request, but neither clears the flag or moves to
 * the next page here; callers do both through the setters.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhGoodsOfCategoryIdRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhGoodsSearchApiRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhSearchGoodsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev1Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.YkCategoryFragment;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhIndustryUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkResourceListEntity;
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

/**
 *  分类的Presenter层
 */

public class QhCategoryPresenter extends QhBasePresenter {

    /**
     * Set when getGoods starts a page request; while it is true, getGoods returns at once, and
     * only setRequestForGoods clears it.
     */
    private boolean isRequestForGoods;

    /**
     * The same object passed to super, kept with its concrete fragment type so that fragment
     * callbacks such as queryResourseAfter and setSpellListRedPoint can be called.
     */
    private YkCategoryFragment qhBaseView;

    private YkStoreEntity currStore;

    /**
     * Zero-based page sent by getGoods; page 0 also shows the loading indicator. It is never
     * advanced here, so callers move it with setPageNo.
     */
    private int pageNo = 0;

    /**
     * The latest getGoods call, kept so that a call still running can be cancelled before the next
     * one is sent.
     */
    private ApiCall getGoodsApiCall;
    private List<QhCartGoodsBean> cartlist;

    /**
     * One-based page for requestStoreManagerRecommendedPage, which callers advance through its
     * setter.
     */
    private int storeManagerRecommendedPageNo = 1;
    /**
     * Limit used by the page check. With the default of 50 and 10 goods per page, page 6 passes
     * because 5*10=50 is not greater than 50, and page 7 is refused because 60 > 50.
     */
    private int storeManagerRecommendedCount = 50;
    /**
     * Keeps requestStoreManagerRecommendedPage from starting a second request; only
     * setRequeststoreManagerRecommended clears it.
     */
    private boolean isRequeststoreManagerRecommended = false;

    public QhCategoryPresenter(YkCategoryFragment qhBaseView) {
        super(qhBaseView);
        this.qhBaseView = qhBaseView;
        cartlist = new ArrayList<>();
    }

    /**
     * Reads the store from YkStoreUtil, not from currStore, and passes only the first deployment
     * of the first returned entry to the view. An empty list, or an entry with no deployments,
     * calls queryResourseFailAfter instead.
     */
    public void queryResourse() {

        final JSONObject formData = new JSONObject();
        try {
            formData.put("channelId", "53");
            formData.put("resourceIds", "3010013");
            formData.put("shopId", YkStoreUtil.getCurrentStore().getStoreCode());
            formData.put("bizId", YkStoreUtil.getCurrentStore().getStoreType());
            formData.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkHelper.query("app/siteResourse/queryResourseV1.htm", formData, new NetworkCallback<List<YkResourceListEntity>>() {
            @Override
            public void onSuccess(@NonNull CCResult result, List<YkResourceListEntity> list) {
                if (list != null && list.size() > 0) {
                    YkResourceListEntity entity = list.get(0);
                    if (entity != null && entity.getOnlineDeployList() != null && entity.getOnlineDeployList().size() > 0) {
                        YkResourceEntity mYkResourceEntity = entity.getOnlineDeployList().get(0);
                        qhBaseView.queryResourseAfter(mYkResourceEntity);
                    } else {
                        qhBaseView.queryResourseFailAfter();
                    }
                } else {
                    qhBaseView.queryResourseFailAfter();
                }
            }

            // Failures and the finally hook make no view callback, so the view hears only from
            // onSuccess.
            @Override
            public void onFailed(@NonNull CCResult result) {

            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    public void getGoods(String goodsSid, String goodsCallback, String pageSort, ApiCallback<YkCategoryGoodsEntity> apiCallback) {
        // No request is made when no store is set or a goods page is already on its way.
        if (currStore == null || isRequestForGoods) {
            return;
        }
        // A live earlier call can remain only if the flag was cleared before it ended, and it is
        // cancelled so that the newer request takes its place.
        if (getGoodsApiCall != null && !getGoodsApiCall.isCanceled()) {
            getGoodsApiCall.cancel();
        }
        if (pageNo == 0) {
            qhBaseView.showLoading();
        }
        isRequestForGoods = true;
        // goodsCallback is appended right after "marketOn:1" with no separator, so a non-empty
        // value must bring its own spacing: " AND brandSid:12" gives "...marketOn:1 AND
        // brandSid:12", and an empty string leaves the query as it is.
        String q = "saleStockStatus:* AND shopCode:" + currStore.getStoreCode() + " AND storeCode:" + currStore.getShopCode() + " AND pageCat_" + goodsSid + ":* " + "AND channelSid:1 AND marketOn:1" + goodsCallback;
        // Sorts by stock status first, then by the category's page field, then by the caller's
        // pageSort, with ten goods per page.
        getGoodsApiCall = new QhSearchGoodsRequest()
                .setPageSort("saleStockStatus desc,pageCat_" + goodsSid + "," + pageSort)
                .setQ(q)
                .setKw("")
                .setPageNo(pageNo)
                .setPageSize(10)
                .setChannel(YkChannelUtil.getChannel())
                .setShopId(currStore.getStoreCode())
                .setBuid(currStore.getComSid())
                .setBizId(currStore.getStoreType())
                .setApiCallback(apiCallback)
                .query();
        putApiCall(getGoodsApiCall);
    }

    public void requestAddCart(String goodsId, int quantity) {
        if (currStore == null) {
            return;
        }
        // The quantity is sent as text, and both outcomes go to addCartAfter, with an empty
        // message on success.
        CartUtil.addCartCallbackOnMainThread(qhBaseView.getContext(), goodsId, quantity + "", new ICartImpl() {
            @Override
            public void success(CCResult result) {
                qhBaseView.addCartAfter(true, "");
            }

            @Override
            public void fail(CCResult cr) {
                qhBaseView.addCartAfter(false, cr.getErrorMessage());
            }
        });

    }

    public void getShopCartData(Context context) {
        // Reads "totalGoodsNumber" from the result data. If that key is missing,
        // setSpellListRedPoint is not called at all, while a failure resets the badge to 0.
        CartUtil.queryCartCountOnMainThread(context, "9", new ICartImpl() {
            @Override
            public void success(CCResult result) {
                if (result != null && result.getData().has("totalGoodsNumber")) {
                    int cartSize = result.getData().optInt("totalGoodsNumber");
                    qhBaseView.setSpellListRedPoint(cartSize);
                }
            }

            @Override
            public void fail(CCResult cr) {
                qhBaseView.setSpellListRedPoint(0);
            }
        });
    }

    /**
     * Posts the store's shop, biz and merchant codes, and the typed callback receives the
     * first-level category list.
     */
    public void requestStoreCategory(ApiCallback<List<QhCategoryLev1Bean>> apiCallback) {
        if (currStore == null) {
            return;
        }
        JSONObject formData = new JSONObject();
        try {
            formData.put("shopId", currStore.getStoreCode());
            formData.put("bizId", currStore.getStoreType());
            formData.put("merchantId", currStore.getShopCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall getPrivilegeReportCall = ApiManager.queryQhApi2("/h5-web/kdjapp/shop/category.html", formData, apiCallback);
        putApiCall(getPrivilegeReportCall);
    }

    public void requestGoodsOfCategoryId(String goodsSid, ApiCallback<String> apiCallback) {
        if (currStore == null) {
            return;
        }
        ApiCall getGoodsOfCategoryId = new QhGoodsOfCategoryIdRequest()
                .setBizid(currStore.getStoreType())
                .setGoodsSid(goodsSid)
                .setShopCode(currStore.getStoreCode())
                .setShopMerchantCode(currStore.getShopCode())
                .setApiCallback(apiCallback)
                .query();
        putApiCall(getGoodsOfCategoryId);
    }

    /**
     * Loads a whole category in one request (page 0, size 999). Unlike getGoods, it neither checks
     * nor sets isRequestForGoods, and it never cancels an earlier call.
     */
    public void getAllGoods(String goodsSid, ApiCallback<YkCategoryGoodsEntity> apiCallback) {
        if (currStore == null) {
            return;
        }
        String pageSort = "saleStockStatus desc,pageCat_" + goodsSid + ",goodsScore desc";
        String q = "shopCode:" + currStore.getStoreCode() + " AND storeCode:" + currStore.getShopCode() + " AND pageCat_" + goodsSid + ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        ApiCall getGoodsApiCall = new QhSearchGoodsRequest()
                .setPageSort(pageSort)
                .setQ(q)
                .setKw("")
                .setPageNo(0)
                .setPageSize(999)
                .setChannel(YkChannelUtil.getChannel())
                .setShopId(currStore.getStoreCode())
                .setBuid(currStore.getComSid())
                .setBizId(currStore.getStoreType())
                .setApiCallback(apiCallback)
                .query();
        putApiCall(getGoodsApiCall);
    }

    /**
     * Asks the search API for brand fields only, across up to 999 goods of one category. An empty
     * cate1Sid or a missing store returns with no request.
     */
    public void getCategoryIdBrands(String cate1Sid, ApiCallback<QhGoodSearchBean> apiCall) {
        if (TextUtils.isEmpty(cate1Sid)) {
            return;
        }
        if (currStore == null) {
            return;
        }

        String fl = "brandSid,brandCnName,brandEnName";
        String start = "0";
        String rows = "999";
        String sort = "pageCat_" + cate1Sid;

        String q = "shopCode:" + currStore.getStoreCode() + " AND storeCode:" + currStore.getShopCode() + " AND pageCat_" + cate1Sid + ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        putApiCall(new QhGoodsSearchApiRequest()
                .setFl(fl)
                .setPageNo(start)
                .setPageSize(rows)
                .setPageSort("saleStockStatus desc," + sort)
                .setQ(q)
                .setApiCallback(apiCall)
                .query());
    }

    /**
     * 请求门店商品列表
     */
    public void requestStoreManagerRecommendedPage(ApiCallback<QhSMRPageGoodsBean> apiCall) {
        // Returns when there is no store, when a request is already on its way, or when the page
        // is past the count limit; the page arithmetic is worked through at
        // storeManagerRecommendedCount.
        if (currStore == null || isRequeststoreManagerRecommended || (storeManagerRecommendedPageNo - 1) * 10 > storeManagerRecommendedCount) {
            return;
        }
        // Set before the request is built and never cleared here, so the caller must reset it
        // through setRequeststoreManagerRecommended once the page is handled.
        isRequeststoreManagerRecommended = true;

        JSONObject formData = new JSONObject();
        try {
            formData.put("bizid", currStore.getStoreType());
            formData.put("channelSid", 1);
            formData.put("shopCode", currStore.getStoreCode());
            formData.put("shopMerchantCode", currStore.getShopCode());
            formData.put("comSid", QhIndustryUtils.industrySid(currStore));
            formData.put("currentPage", storeManagerRecommendedPageNo);
            formData.put("pageSize", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiManager.queryQhApi2("/h5-web/kdjapp/product/queryGoodsPage.html", formData, apiCall);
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

    public int getStoreManagerRecommendedPageNo() {
        return storeManagerRecommendedPageNo;
    }

    public void setStoreManagerRecommendedPageNo(int storeManagerRecommendedPageNo) {
        this.storeManagerRecommendedPageNo = storeManagerRecommendedPageNo;
    }

    public boolean isRequeststoreManagerRecommended() {
        return isRequeststoreManagerRecommended;
    }

    public void setRequeststoreManagerRecommended(boolean requeststoreManagerRecommended) {
        isRequeststoreManagerRecommended = requeststoreManagerRecommended;
    }

    public int getStoreManagerRecommendedCount() {
        return storeManagerRecommendedCount;
    }

    public void setStoreManagerRecommendedCount(int storeManagerRecommendedCount) {
        this.storeManagerRecommendedCount = storeManagerRecommendedCount;
    }

    public boolean isRequestForGoods() {
        return isRequestForGoods;
    }

    public void setRequestForGoods(boolean requestForGoods) {
        isRequestForGoods = requestForGoods;
    }

    /**
     * Builds a fresh map from cartlist on each call, keyed by goods id and skipping null entries;
     * when two entries share an id, the later one wins.
     */
    public Map<String, QhCartGoodsBean> getCartInfo() {
        Map<String, QhCartGoodsBean> cart = new HashMap<>();
        for (int i = 0; i < cartlist.size(); i++) {
            if (cartlist.get(i) != null) {
                cart.put(cartlist.get(i).getGoodsId(), cartlist.get(i));
            }
        }
        return cart;
    }

}
