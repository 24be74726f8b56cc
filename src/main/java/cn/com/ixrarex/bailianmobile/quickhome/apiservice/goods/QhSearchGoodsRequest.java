/*
 * Searches goods by sending a JSON body built from the caller's fields through
 * ApiManager.queryYkApi. Before building it, query() normalizes the sort string: it collapses
 * doubled commas, lowercases ASC and DESC, and, when a price sort is present, strips empty and
 * category entries. The merchant id is not a field but is read from the current store when query()
 * runs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品搜索
 *
 */

public class QhSearchGoodsRequest extends QhBaseRequest {

    private String pageSort;
    private String q;
    private String kw;
    private int pageNo;
    private int pageSize;
    private String channel;
    private String shopId;
    private String buid;
    private String bizId;

    private ApiCallback<YkCategoryGoodsEntity> apiCallback;

    public QhSearchGoodsRequest setApiCallback(ApiCallback<YkCategoryGoodsEntity> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhSearchGoodsRequest setPageSort(String pageSort) {
        this.pageSort = pageSort;
        return this;
    }

    public QhSearchGoodsRequest setQ(String q) {
        this.q = q;
        return this;
    }

    public QhSearchGoodsRequest setKw(String kw) {
        this.kw = kw;
        return this;
    }

    public QhSearchGoodsRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public QhSearchGoodsRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhSearchGoodsRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public QhSearchGoodsRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhSearchGoodsRequest setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhSearchGoodsRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public QhSearchGoodsRequest() {
    }

    @Override
    public ApiCall query() {
        JSONObject object = new JSONObject();

        if (!TextUtils.isEmpty(pageSort)) {
            // The result is written back into the pageSort field, so a second query() call works
            // on the already normalized string.
            pageSort = pageSort.replaceAll(",,", ",");//处理pageSort为",,pageCat_16,salePrice,ASC"的情况
            // Only the exact upper-case words are lowered; other mixes of case are left as given.
            pageSort = pageSort.replaceAll("DESC", "desc").replaceAll("ASC", "asc");
            // Category entries are removed only for price sorts; other sort strings keep them,
            // leading comma included. For example, ",,pageCat_16,salePrice,ASC" becomes
            // ",pageCat_16,salePrice,asc", splits into "", "pageCat_16", "salePrice" and "asc",
            // and is rejoined as "salePrice,asc".
            if (pageSort.contains("salePrice")) {
                String[] dataSort = pageSort.split(",");
                String sId = "";
                for (String str : dataSort) {
                    if (!TextUtils.isEmpty(str) && !str.contains("pageCat_")) {
                        if (TextUtils.isEmpty(sId)) {
                            sId = sId + str;
                        } else {
                            sId = sId + "," + str;
                        }
                    }
                }
                pageSort = sId;
            }
        }

        // If a put throws, the exception is only printed and the request is still sent with the
        // keys added before the failure.
        try {
            object.put("pageSort", pageSort);
            object.put("q", q);
            object.put("kw", kw);
            object.put("pageNo", pageNo);
            object.put("pageSize", pageSize);
            object.put("channel", channel);
            object.put("shopId", shopId);
            object.put("buid", buid);
            object.put("bizId", bizId);
            // Requires a current store when query() runs, since its shop code is read directly.
            object.put("merchantId", YkStoreUtil.getCurrentStore().getShopCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ApiManager.queryYkApi("/search/goodsList.htm", object, apiCallback);
    }
}
