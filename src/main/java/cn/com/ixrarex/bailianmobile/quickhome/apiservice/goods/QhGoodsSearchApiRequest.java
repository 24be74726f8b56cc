/*
 * Sends a goods search with six string parameters to the middleware searchApi endpoint and
 * delivers the result as a QhGoodSearchBean. Callers chain the setters, then call query(), which
 * reads the fields at that moment.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：商品搜索接口
 */
public class QhGoodsSearchApiRequest extends QhBaseRequest {

    private String fl;
    /**
     * kw starts as an empty string while the other fields start as null, so kw is sent with a
     * non-null value even if setKw is never called. Passing null to setKw removes that guarantee.
     */
    private String kw = "";
    /**
     * The paging values are Strings here, not ints, so they are sent exactly as given and are null
     * when unset.
     */
    private String pageNo;
    private String pageSize;
    private String pageSort;
    private String q;
    private ApiCallback<QhGoodSearchBean> apiCallback;

    public QhGoodsSearchApiRequest setFl(String fl) {
        this.fl = fl;
        return this;
    }

    public QhGoodsSearchApiRequest setKw(String kw) {
        this.kw = kw;
        return this;
    }

    public QhGoodsSearchApiRequest setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public QhGoodsSearchApiRequest setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhGoodsSearchApiRequest setPageSort(String pageSort) {
        this.pageSort = pageSort;
        return this;
    }

    public QhGoodsSearchApiRequest setQ(String q) {
        this.q = q;
        return this;
    }

    public QhGoodsSearchApiRequest setApiCallback(ApiCallback<QhGoodSearchBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        {
            params.put("fl", fl);
            params.put("kw", kw);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("pageSort", pageSort);
            params.put("q", q);
        }
        return ApiManager.queryMiddlewareApi("/app/goods/searchApi.htm", params, apiCallback);
    }
}
