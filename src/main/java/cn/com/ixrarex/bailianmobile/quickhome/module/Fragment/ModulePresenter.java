/*
 * Presenter that assembles a configurable home page from a list of module descriptors and feeds
 * the results to an IModuleView. Page loading runs in two phases: loadResources collects O2O and
 * B2C resource ids from the modules, fetches them in batches through a 30-minute file cache or the
 * network, and fills two lookup maps. loadPageListDetailData then reads those maps, and flags set
 * from the module types decide which category, nearby-store, product-list and coupon requests are
 * sent. Parallel requests share small Boolean arrays; each callback marks its own slot, and
 * whichever callback finds every slot true triggers the matching view method. Every ApiCall handed
 * to putApiCall is kept so that cancelAllApiCall can cancel the outstanding work.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.coupon.QhMyCouponListRequest2;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhGoodsPopinfosRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhQueryMultiShopsGoodsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhSearchStoreListByGDRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhAddCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev1Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev2Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhPageProduct;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.CategoryInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabPageItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhAdDeployBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhOtherResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.module.LoadPageLog;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;
import cn.com.ixrarex.bailianmobile.quickhome.module.cache.ReadCacheTask;
import cn.com.ixrarex.bailianmobile.quickhome.module.cache.SaveCacheTask;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhIndustryUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class ModulePresenter {
    /**
     * Cache lifetime in milliseconds: 30 × 60 × 1000 = 1,800,000, so a cached resource batch
     * counts as fresh for half an hour after its timestamp was saved.
     */
    private static final long CACHE_TIME = 30 * 60 * 1000;//缓存时间
    /**
     * When false, cached resource data is never shown directly and a network request is always
     * sent, but a parsed cache entry is still passed along as the fallback for a failed request.
     */
    private boolean USE_CACHE = true;

    /**
     * Receives every result; its context is also used for SharedPreferences and the external cache
     * directory, so the view must still be attached whenever a cache method runs.
     */
    IModuleView mView;
    /**
     * Default module list used by the no-argument load methods and passed to showShopNear.
     */
    List<ModuleItemBean> mModuleList;
    /**
     * Snapshot of the current store taken in the constructor; most request builders read this
     * field, so a later store change is not seen unless a new presenter is built.
     */
    YkStoreEntity currStoreInfoBean;
    String currAddress;
    ConfigBean mConfigBean;

    /**
     * Lazily created list of every request registered through putApiCall; cancelAllApiCall empties
     * it.
     */
    private List<ApiCall> apiCalls;

    /*O2O资源池map
     * List 转换 map 方便查找
     * Map<resourceId, QhResourceListBean>*/
    Map<String, QhResourceListBean> o2oResourceMap;
    /*B2C 资源池数组 Map<resourceId, QhOtherResourceBean>*/
    Map<String, QhOtherResourceBean> b2cResourceMap;

    /*O2O分类*/
    List<QhCategoryLev3Bean> categoryList;
    /*B2C分类*/
    List<OneLeveCategory> oneLeveCategoryList;

    /**
     * Nearby-store result kept across calls so attemptLoadNearbyStore can reuse it while it still
     * contains the current store.
     */
    QhStoreListInfoBean currNearbyStores;

    /**
     * Latest store coupon template response, or null after a failed request; showStoreCoupon reads
     * it.
     */
    QhQueryCouponTemplateByScheduleResponse couponTemplateByScheduleResponse;

    /**
     * Latest personal coupon list, or null after a failed request; showStoreCoupon takes only its
     * count from it.
     */
    QhMyCouponListResponse myCouponListResponse;

    public ModulePresenter(IModuleView view, List<ModuleItemBean> moduleList, ConfigBean configBean) {
        // The view, module list and config are stored as given; the current store and user address
        // are read once here from the shared store and app context helpers.
        mView = view;
        mModuleList = moduleList;
        currStoreInfoBean = YkStoreUtil.getCurrentStore();
        currAddress = QhAppContext.getUserAddress();
        mConfigBean = configBean;
    }

    /*========================= 请求 ========================*/

    public void loadResources() {
        // Runs the resource load for the list given to the constructor.
        loadResources(mModuleList);
    }

    public void loadResources(List<ModuleItemBean> moduleList) {
        // The ids go into sorted sets, so duplicates across modules are requested once and batch
        // contents are stable between runs, which keeps the cache keys stable too.
        LoadPageLog.i("fragment loadResources start");
        TreeSet<String> o2oIds = new TreeSet<>();
        TreeSet<String> b2cIds = new TreeSet<>();
        togetherResourceId(moduleList, o2oIds, b2cIds);
        // Batches hold at most 20 ids each and end with a trailing comma, which is cut off below
        // before each batch is used as a request parameter or cache key.
        List<String> o2oSplitIds = splitResources(o2oIds, 20);
        List<String> b2cSplitIds = splitResources(b2cIds, 20);
        // With no B2C batch, and no O2O batch or no current store to query them for, there is
        // nothing to wait for, so the page is shown at once.
        if ((o2oSplitIds.isEmpty() || currStoreInfoBean == null) && b2cSplitIds.isEmpty()) {
            onRequestedResources();
            return;
        }
        // One completion slot per batch: O2O batches take indexes 0..n−1 and B2C batches follow
        // from n. For example, 25 O2O ids and 3 B2C ids give 2 + 1 = 3 slots.
        Boolean[] isSuccess = new Boolean[o2oSplitIds.size() + b2cSplitIds.size()];
        if (currStoreInfoBean != null) {
            for (int i = 0; i < o2oSplitIds.size(); i++) {
                String resourceStr = o2oSplitIds.get(i);
                // Removes the trailing comma, so "a,b," becomes "a,b".
                final String realResourceIds = (resourceStr).substring(0, resourceStr.length() - 1);
                getO2oResourcesFromCache(currStoreInfoBean.getStoreCode(), currStoreInfoBean.getStoreType(), currStoreInfoBean.getShopCode(), realResourceIds, isSuccess, i);
            }
        } else {
            // Without a store the O2O batches can't be requested, so their slots are marked done
            // in advance and only the B2C callbacks decide when the page is shown.
            if (!o2oSplitIds.isEmpty()) {
                for (int i = 0; i < o2oSplitIds.size(); i++) {
                    isSuccess[i] = true;
                }
            }
        }
        for (int i = 0; i < b2cSplitIds.size(); i++) {
            String resourceStr = b2cSplitIds.get(i);
            String realResourceIds = resourceStr.substring(0, resourceStr.length() - 1);
            // The B2C slot index is offset by the O2O batch count so the two kinds never write the
            // same slot.
            getB2cResourcesFromCache(realResourceIds, isSuccess, o2oSplitIds.size() + i);
        }
    }

    /**
     * 把O2O和B2C的资源ID合并为两个集合对象
     *
     * @param moduleList
     * @param o2oIds
     * @param b2cIds
     */
    public void togetherResourceId(List<ModuleItemBean> moduleList, Set<String> o2oIds, Set<String> b2cIds) {
        // Null or empty module lists add nothing, and modules with no type are skipped; module
        // types not listed below add no ids.
        if (moduleList == null || moduleList.isEmpty()) {
            return;
        }
        for (ModuleItemBean item : moduleList) {
            if (item == null || TextUtils.isEmpty(item.getModuleType())) {
                continue;
            }
            switch (item.getModuleType()) {
                case "Slide":
                case "Search":
                case "Promotion":
                case "Notify":
                case "Timer":
                case "Product":
                case "Picture":
                    // For these module types the module's own mode type chooses the set: "1" goes
                    // to O2O, "2" to B2C, and any other value is dropped in addResourceId.
                    addResourceId(item.getModeType(), item.getResourceId(), o2oIds, b2cIds);
                    break;
                case "Head":
                    // Each header picture adds its resource id only when its jump type is "1", and
                    // each picture uses its own mode type.
                    if ("1".equals(item.getPic1JumpType())) {
                        addResourceId(item.getPic1ModeType(), item.getPic1ResourceId(), o2oIds, b2cIds);
                    }
                    if ("1".equals(item.getPic2JumpType())) {
                        addResourceId(item.getPic2ModeType(), item.getPic2ResourceId(), o2oIds, b2cIds);
                    }
                    break;
                case "Tab":
                    List<TabPageItemBean> tabItemList = item.getTabItemList();
                    if (tabItemList != null && !tabItemList.isEmpty()) {
                        for (TabPageItemBean tabItemBean : tabItemList) {
                            if (tabItemBean != null && !TextUtils.isEmpty(tabItemBean.getResourceId())) {
                                // Tab pages carry their own mode type, so the tabs of one module
                                // can mix O2O and B2C ids.
                                addResourceId(tabItemBean.getModeType(), tabItemBean.getResourceId(), o2oIds, b2cIds);
                            }
                        }
                    }
                    break;
                case "Category":
                    List<CategoryInfoBean> categoryInfoList = item.getCategoryInfoList();
                    if (categoryInfoList != null && !categoryInfoList.isEmpty()) {
                        for (CategoryInfoBean categoryInfoBean : categoryInfoList) {
                            if (categoryInfoBean != null) {
                                // Category entries all use the enclosing module's mode type rather
                                // than a value of their own.
                                addResourceId(item.getModeType(), categoryInfoBean.getResourceId(), o2oIds, b2cIds);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 把ids分组
     *
     * @param ids
     * @param splitSize 分组大小
     * @return
     */
    public List<String> splitResources(Set<String> ids, int splitSize) {
        // Returns comma-terminated strings with up to splitSize ids each, in set iteration order.
        // With ids {a, b, c} and size 2, index 0 starts "a,", index 1 gives "a,b,", and index 2
        // (group 1) starts "c,", so the result is ["a,b,", "c,"]. An empty set gives an empty
        // list.
        List<String> splitIds = new ArrayList<>();
        int index = 0;
        for (String id : ids) {
            int splitIndex = index / splitSize;
            // The group already exists, so the id is appended by replacing the stored string in
            // place at the same index.
            if (splitIndex <= splitIds.size() - 1) {
                String str = splitIds.get(splitIndex) + id + ",";
                splitIds.remove(splitIndex);
                splitIds.add(splitIndex, str);
            } else {
                splitIds.add(id + ",");
            }
            index++;
        }
        return splitIds;
    }

    /**
     * Empty ids are ignored; mode type "1" selects O2O, "2" selects B2C, and anything else is
     * silently dropped.
     */
    public void addResourceId(String modeType, String resourceId, Set<String> o2oIds, Set<String> b2cIds) {
        if (!TextUtils.isEmpty(resourceId)) {
            if (TextUtils.equals("1", modeType)) {
                o2oIds.add(resourceId);
            } else if (TextUtils.equals("2", modeType)) {
                b2cIds.add(resourceId);
            }
        }
    }

    public void getO2oResourcesFromCache(String storeCode, String storeType, String shopCode, String resourceId, Boolean[] isSuccess, int index) {
        // The cache key is the MD5 of store code + store type + joined ids, so each store/batch
        // pair has its own entry. Its save time sits in the "qh_cache" preferences under key +
        // "_update_time", and the data sits in a file of the same name in the external cache
        // directory.
        final Context context = mView.getContextInFragment();
        SharedPreferences preferences = context.getSharedPreferences("qh_cache", Context.MODE_PRIVATE);
        String key = MD5Utils.md5(storeCode + storeType + resourceId);
        // A missing timestamp reads as 0, which is always older than CACHE_TIME, so a never-saved
        // batch is treated as stale.
        long updateTime = preferences.getLong(key + "_update_time", 0);
        // Freshness is decided here, before the file is read, and the result is captured by the
        // listener.
        final boolean valid = new Date().getTime() - updateTime < CACHE_TIME;
        ReadCacheTask readCacheTask = new ReadCacheTask();
        readCacheTask.setOnReadCacheListener(new ReadCacheTask.OnReadCacheListener() {
            @Override
            public void onRead(String value) {
                List<QhResourceListBean> cacheResourceList = null;
                try {
                    // A missing or unparsable cache value leaves the list null; the exception is
                    // only logged.
                    cacheResourceList = new Gson().fromJson(value, new TypeToken<List<QhResourceListBean>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cacheResourceList != null && valid && USE_CACHE) {
                    // Fresh cache is used without a request. Otherwise the network is queried, and
                    // any stale list parsed here is handed on as the fallback for a request error.
                    onLoadedO2oResources(cacheResourceList, isSuccess, index);
                } else {
                    loadO2oResources(storeCode, storeType, shopCode, resourceId, isSuccess, index, cacheResourceList);
                }
            }
        });
        try {
            readCacheTask.execute(context.getExternalCacheDir().getAbsolutePath(), key);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the cache directory path or the task start throws; the network is then
            // tried with no fallback.
            loadO2oResources(storeCode, storeType, shopCode, resourceId, isSuccess, index, null);
        }
    }

    /**
     * Writes the timestamp first, through apply(), and then starts an asynchronous file write
     * under the same MD5 key used by getO2oResourcesFromCache, so the two methods must build the
     * key the same way.
     */
    private void saveO2oResourcesToCache(String storeCode, String storeType, String resourceId, List<QhResourceListBean> list) {
        Context context = mView.getContextInFragment();
        SharedPreferences.Editor editor = context.getSharedPreferences("qh_cache", Context.MODE_PRIVATE).edit();
        String key = MD5Utils.md5(storeCode + storeType + resourceId);
        editor.putLong(key + "_update_time", new java.util.Date().getTime());
        editor.apply();
        try {
            String path = context.getExternalCacheDir().getAbsolutePath();
            // Cache path lookup and the save task are wrapped so a missing external cache
            // directory only logs.
            SaveCacheTask.Param param = new SaveCacheTask.Param<List<QhResourceListBean>>(path, key, list);
            new SaveCacheTask<List<QhResourceListBean>>().execute(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cache scheme as the O2O version, but the key is the MD5 of the joined B2C ids alone, so
     * the entry is shared across stores.
     */
    public void getB2cResourcesFromCache(String resourceId, Boolean[] isSuccess, int index) {
        final Context context = mView.getContextInFragment();
        String key = MD5Utils.md5(resourceId);
        SharedPreferences preferences = context.getSharedPreferences("qh_cache", Context.MODE_PRIVATE);
        long updateTime = preferences.getLong(key + "_update_time", 0);
        final boolean valid = new Date().getTime() - updateTime < CACHE_TIME;
        ReadCacheTask readCacheTask = new ReadCacheTask();
        readCacheTask.setOnReadCacheListener(new ReadCacheTask.OnReadCacheListener() {
            @Override
            public void onRead(String value) {
                QhAdDeployBean cacheAdDeployBean = null;
                try {
                    // The cached value is parsed as one QhAdDeployBean; parse errors leave it null
                    // and force a network request.
                    cacheAdDeployBean = new Gson().fromJson(value, QhAdDeployBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cacheAdDeployBean != null && valid && USE_CACHE) {
                    onLoadedB2cResources(cacheAdDeployBean, isSuccess, index);
                } else {
                    // The stale bean, if any, becomes the fallback when the network request fails.
                    loadB2cResources(resourceId, isSuccess, index, cacheAdDeployBean);
                }
            }
        });
        try {
            readCacheTask.execute(context.getExternalCacheDir().getAbsolutePath(), key);
        } catch (Exception e) {
            e.printStackTrace();
            loadB2cResources(resourceId, isSuccess, index, null);
        }
    }

    /**
     * Stores the B2C response under MD5(resourceIds); the timestamp is written through apply()
     * before the asynchronous file save starts.
     */
    private void saveB2cResourcesToCache(String resourceId, QhAdDeployBean adDeployBean) {
        Context context = mView.getContextInFragment();
        SharedPreferences.Editor editor = context.getSharedPreferences("qh_cache", Context.MODE_PRIVATE).edit();
        String key = MD5Utils.md5(resourceId);
        editor.putLong(key + "_update_time", new java.util.Date().getTime());
        editor.apply();
        try {
            String path = context.getExternalCacheDir().getAbsolutePath();
            SaveCacheTask.Param param = new SaveCacheTask.Param<QhAdDeployBean>(path, key, adDeployBean);
            new SaveCacheTask<QhAdDeployBean>().execute(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries one O2O batch of resource ids for the given store. On success the list is applied
     * and then cached; on failure the stale cached list (possibly null) is applied, so the batch
     * slot is filled either way.
     */
    private void loadO2oResources(final String storeCode, final String storeType, final String shopCode, final String resourceId,
                                  final Boolean[] isSuccess, final int index, final List<QhResourceListBean> cacheResourceList) {
        ApiCallback<List<QhResourceListBean>> callback = new ApiCallback<List<QhResourceListBean>>() {
            @Override
            public void onSuccess(List<QhResourceListBean> list) {
                onLoadedO2oResources(list, isSuccess, index);
                // Saving comes after applying, so the page update does not wait on cache writes.
                saveO2oResourcesToCache(storeCode, storeType, resourceId, list);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                onLoadedO2oResources(cacheResourceList, isSuccess, index);
            }
        };
        JSONObject params = new JSONObject();
        // JSONObject.put only throws for invalid values here, and a failure just logs and sends
        // whatever parameters were already set.
        try {
            params.put("channelId", "1");
            params.put("resourceIds", resourceId);
            params.put("shopId", storeCode);
            params.put("bizId", storeType);
            params.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered so cancelAllApiCall can stop it.
        ApiCall apiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/shop/resourse.html", params, callback);
        putApiCall(apiCall);
    }

    /**
     * Merges one O2O batch into o2oResourceMap after QhResourceHelper filtering, keyed by the
     * resource id converted to a String, then marks this batch done.
     */
    private void onLoadedO2oResources(List<QhResourceListBean> body, Boolean[] isSuccess, int index) {
        List<QhResourceListBean> list = QhResourceHelper.filterResourcesList(body);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                QhResourceListBean resourceListBean = list.get(i);
                if (resourceListBean != null) {
                    if (o2oResourceMap == null) {
                        o2oResourceMap = new HashMap<>();
                    }
                    o2oResourceMap.put(String.valueOf(resourceListBean.getResourceId()), resourceListBean);
                }
            }
        }
        // The slot is marked even for a null or empty list, so failed batches still count as
        // finished.
        isSuccess[index] = true;
        // A null slot means a batch is still pending; only the callback that finds every slot true
        // shows the page. With slots [true, null, true] nothing happens until the middle batch
        // reports.
        for (Boolean b : isSuccess) {
            if (b == null || !b) {
                return;
            }
        }
        onRequestedResources();
    }

    /**
     * Sends one B2C batch to the middleware ad-deploy endpoint. Success applies and caches the
     * bean; an error applies the stale cached bean (possibly null), so this batch's slot is always
     * marked.
     */
    public void loadB2cResources(final String resourceId, final Boolean[] isSuccess, final int index, final QhAdDeployBean cacheAdDeployBean) {
        JsonObject params = new JsonObject();
        params.addProperty("resourceId", resourceId);
        try {
            String loginId = SensorsDataAPI.sharedInstance().getLoginId();
            // cookieId is the analytics login id, or the anonymous id when no login id is set.
            params.addProperty("cookieId", TextUtils.isEmpty(loginId) ? SensorsDataAPI.sharedInstance().getAnonymousId() : loginId);
        } catch (Throwable e) {
        }
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("otherresource", params);
        // An empty activity array is sent with every request.
        queryParams.put("activity", new JsonArray());
        ApiCall apiCall = ApiManager.queryMiddlewareApi("app/site/queryAdDeploy.htm", queryParams, new ApiCallback<QhAdDeployBean>() {
            @Override
            public void onSuccess(QhAdDeployBean body) {
                onLoadedB2cResources(body, isSuccess, index);
                saveB2cResourcesToCache(resourceId, body);
            }

            @Override
            public void onError(Exception e) {
                onLoadedB2cResources(cacheAdDeployBean, isSuccess, index);
            }
        });
        putApiCall(apiCall);
    }

    /**
     * Adds each non-null otherResource entry to b2cResourceMap under its own resource id; a null
     * body or empty list adds nothing but still completes the slot.
     */
    private void onLoadedB2cResources(QhAdDeployBean body, Boolean[] isSuccess, int index) {
        if (body != null && body.getOtherResource() != null && body.getOtherResource().size() > 0) {
            List<QhOtherResourceBean> otherResourceList = body.getOtherResource();
            for (int i = 0; i < otherResourceList.size(); i++) {
                QhOtherResourceBean otherResourceBean = otherResourceList.get(i);
                if (otherResourceBean != null) {
                    if (b2cResourceMap == null) {
                        b2cResourceMap = new HashMap<>();
                    }
                    b2cResourceMap.put(otherResourceBean.getResourceId(), otherResourceBean);
                }
            }
        }
        isSuccess[index] = true;
        // Same completion rule as the O2O path: any null or false slot means another batch is
        // still pending.
        for (Boolean b : isSuccess) {
            if (b == null || !b) {
                return;
            }
        }
        onRequestedResources();
    }

    /*========================= 购物车 ========================*/

    /**
     * 加入购物车，数量为1
     */
    public void addCart(QhGoodsInfoBean goodsInfoBean) {
        // Always adds quantity 1. The two branches build different payloads: one for goods where
        // isLH() is true (cart type "1", member token) and one for the current store's goods (cart
        // type "5", store and merchant fields).
        Map<String, Object> params = new HashMap<>();
        if (goodsInfoBean.isLH()) {
            JsonArray goodsList = new JsonArray();
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsId", goodsInfoBean.getSid());
            goods.addProperty("goodsNumber", 1);
            goodsList.add(goods);
            params.put("member_token", YKUserInfoUtil.getMemberToken());
            params.put("orderSourceCode", YkChannelUtil.getChannel());
            params.put("shoppingCartType", "1");
            params.put("goodsList", goodsList);
        } else {
            // Store goods need a current store; without one the method returns with no request and
            // no toast.
            if (currStoreInfoBean == null) {
                return;
            }
            JsonArray goodsList = new JsonArray();
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsId", goodsInfoBean.getSid());
            goods.addProperty("goodsNumber", 1);
            goods.addProperty("type", "25");
            goods.addProperty("kdjmerchantID", currStoreInfoBean.getShopCode());
            goodsList.add(goods);
            params.put("orderSourceCode", YkChannelUtil.getChannel());
            params.put("shoppingCartType", "5");
            params.put("storeIndustrySid", currStoreInfoBean.getStoreType());
            params.put("kdjShopId", currStoreInfoBean.getStoreCode());
            params.put("useNewSearch", true);
            params.put("goodsList", goodsList);
        }
        ApiCall apiCall = ApiManager.queryMiddlewareApi("/app/search/addCartV3v2.htm", params, new ApiCallback<QhAddCartResponse>() {
            @Override
            public void onSuccess(QhAddCartResponse body) {
                // Only a non-null response with result code "200" counts as success; anything else
                // shows the failure toast.
                if (body != null && TextUtils.equals("200", body.getResultCode())) {
                    mView.showToast("加入购物车成功");
                    // The cart count is refreshed with the animation flag set.
                    queryCartNumber(true);
                    return;
                }
                mView.showToast("加入购物车失败");
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.showToast("加入购物车失败");
            }
        });
        putApiCall(apiCall);
    }

    /**
     * 查询购物车商品数量
     */
    public void queryCartNumber(final boolean startAnim) {
        // Not logged in means no query and no view update.
        if (!YKUserInfoUtil.isLogin()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("memberId", YKUserInfoUtil.getMemberId());
            params.put("memeber_token", YKUserInfoUtil.getMemberToken());
            // Store fields are added only when a current store exists; otherwise the count is
            // queried without them.
            if (currStoreInfoBean != null) {
                params.put("storeIndustrySid", currStoreInfoBean.getStoreType());
                params.put("kdjShopId", currStoreInfoBean.getStoreCode());
                params.put("merchantId", currStoreInfoBean.getShopCode());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The count comes from the "CartComponent" component's "queryCount" action. The callback
        // runs on the main thread, so it can update the view directly.
        CC.obtainBuilder("CartComponent")
                .setActionName("queryCount")
                .setParams(params)
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // A failed call or unreadable data yields 0, and the view is updated in
                        // every case.
                        int count = 0;
                        if (result.isSuccess()) {
                            try {
                                count = result.getData().optInt("count");
                            } catch (Exception e) {
                                e.printStackTrace();
                                count = 0;
                            }
                        }
                        mView.updateGoodsNumber(count, startAnim);
                    }
                });
    }

    /*========================= 查询商品列表 ========================*/

    public void loadPageListDetailData() {
        // Loads with store coupons included.
        loadPageListDetailData(true);
    }

    public void loadPageListDetailData(boolean loadCoupon) {
        // Uses the presenter's own module list.
        loadPageListDetailData(mModuleList, loadCoupon);
    }

    public void loadPageListDetailData(List<ModuleItemBean> modules, boolean loadCoupon) {
        // Flag slots: 0 O2O category, 1 B2C category, 2 nearby shops, 3 hot products, 4 liked
        // products, 5 coupon module. analyzeModuleDataForRequest sets them from the module types.
        Boolean[] sotreFlags = {false, false, false, false, false, false};
        List<CategoryId> categoryIds = new ArrayList<>();
        analyzeModuleDataForRequest(modules, sotreFlags, categoryIds);

        // Category slots start true and are set false only for requests actually sent, so the last
        // of the sent requests calls onRequestedCategory. With only a B2C category module the
        // array is [true, false], and the B2C callback completes it. When neither is sent,
        // onRequestedCategory is not called.
        Boolean[] isCategorySuccess = {true, true};
        if (sotreFlags[0] && currStoreInfoBean != null) {
            isCategorySuccess[0] = false;
            loadO2oCategory(isCategorySuccess);
        }
        if (sotreFlags[1]) {
            isCategorySuccess[1] = false;
            loadB2cCategory(isCategorySuccess);
        }

        if (sotreFlags[2] && currStoreInfoBean != null) {
            attemptLoadNearbyStore();
        }

        ModuleItemBean productHotModuleItemBean = null;
        ModuleItemBean productLikeModuleItemBean = null;
        // When several modules share a type, the last one found is the one used.
        for (ModuleItemBean item : modules) {
            if (item.getModuleType() == null) {
                continue;
            }
            switch (item.getModuleType()) {
                case "ProductHot":
                    productHotModuleItemBean = item;
                    break;
                case "ProductLike":
                    productLikeModuleItemBean = item;
                    break;
            }
        }
        if (sotreFlags[3]) {
            loadProductHotGoodsList(productHotModuleItemBean);
        }
        if (sotreFlags[4]) {
            loadProductLikeGoodsList(productLikeModuleItemBean);
        }

        /*请求 O2O 和 B2C 商品列表*/
        for (CategoryId categoryId : categoryIds) {
            // Mode type "1" sends the product module to the O2O search; any other mode type uses
            // the B2C search.
            if (TextUtils.equals("1", categoryId.moduleItemBean.getModeType())) {
                loadO2oResourcesGoods(categoryId);
            } else {
                loadB2cResourcesGoods(categoryId);
            }
        }

        // Coupons are loaded only when there is a current store.
        if (currStoreInfoBean != null) {
            /*查询优惠券列表*/
            Boolean[] isCouponSuccess = {true, true};
            // With a coupon module, the personal list is requested only for a logged-in user
            // (otherwise its slot stays true) and the store list is always requested. Without one,
            // only store coupons are loaded, and only when loadCoupon is true.
            if (sotreFlags[5]) {
                if (YKUserInfoUtil.isLogin()) {
                    isCouponSuccess[0] = false;
                    loadMyCouponList(isCouponSuccess);
                }
                isCouponSuccess[1] = false;
                loadStoreCoupon(isCouponSuccess);
            } else if (loadCoupon) {
                isCouponSuccess[1] = false;
                loadStoreCoupon(isCouponSuccess);
            }
        }
    }

    /**
     * 分析需要请求网络的方法
     *
     * @param modules
     * @param categoryIds
     */
    public void analyzeModuleDataForRequest(List<ModuleItemBean> modules, Boolean[] sotreFlags, List<CategoryId> categoryIds) {
        // Sets flags and collects Product requests. Product entries are resolved through the
        // resource maps, so loadResources must have filled them first or those modules produce no
        // request.
        if (modules == null || modules.isEmpty()) {
            return;
        }
        for (int i = 0; i < modules.size(); i++) {
            ModuleItemBean item = modules.get(i);
            if (item.getModuleType() == null) {
                continue;
            }
            switch (item.getModuleType()) {
                case "Category":
                    // Category mode type "1" selects O2O; any other value, including null, selects
                    // B2C.
                    if ("1".equals(item.getModeType())) {
                        sotreFlags[0] = true;
                    } else {
                        sotreFlags[1] = true;
                    }
                    break;
                case "ShopNear":
                    sotreFlags[2] = true;
                    break;
                case "ProductHot":
                    sotreFlags[3] = true;
                    break;
                case "ProductLike":
                    sotreFlags[4] = true;
                    break;
                case "Product":
                    // Only the first resolved resource of a Product module is used. An empty
                    // result continues the outer loop and skips the module.
                    List<YkResourceEntity> qhResourceBeans1 = ModuleManager.getResourceBean(item, o2oResourceMap, b2cResourceMap);
                    if (qhResourceBeans1 == null || qhResourceBeans1.isEmpty()) {
                        continue;
                    }
                    YkResourceEntity rrhResourceBean = qhResourceBeans1.get(0);
                    if (rrhResourceBean != null) {
                        categoryIds.add(new CategoryId(rrhResourceBean, item));
                    }
                    break;
                case "Coupon":
                    sotreFlags[5] = true;
                    break;
            }
        }
    }

    /**
     * O2O 分类详情
     */
    private void loadO2oCategory(final Boolean[] isSuccess) {
        // Builds the O2O navigation category list from the store's category tree. Only the first
        // level-1 node is read, and level-3 children are gathered from the level-2 nodes whose
        // name contains the fixed marker text.
        ApiCallback<List<QhCategoryLev1Bean>> callback = new ApiCallback<List<QhCategoryLev1Bean>>() {
            @Override
            public void onSuccess(List<QhCategoryLev1Bean> body) {
                List<QhCategoryLev3Bean> categoryLev3List = new ArrayList<>();
                if (body != null && body.size() > 0) {
                    QhCategoryLev1Bean categoryLev1 = body.get(0);
                    if (categoryLev1 != null) {
                        List<QhCategoryLev2Bean> list = categoryLev1.getChildNode();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                QhCategoryLev2Bean categoryLev2Bean = list.get(i);
                                if (categoryLev2Bean != null && categoryLev2Bean.getName() != null && categoryLev2Bean.getName().contains("导航")) {
                                    List<QhCategoryLev3Bean> qhCategoryLev3Bean = categoryLev2Bean.getChildNode();
                                    if (qhCategoryLev3Bean != null && qhCategoryLev3Bean.size() > 0) {
                                        categoryLev3List.addAll(qhCategoryLev3Bean);
                                    }
                                }
                            }
                        }
                    }
                }
                // An empty result keeps the previous categoryList instead of clearing it.
                if (categoryLev3List.size() > 0) {
                    categoryList = categoryLev3List;
                }
                // This request's slot is set, and the view is told only if the B2C slot is also
                // done.
                isSuccess[0] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    onRequestedCategory();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Errors still complete the slot, so the category view is shown with whatever
                // lists are held.
                isSuccess[0] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    onRequestedCategory();
                }
            }
        };
        JSONObject params = new JSONObject();
        try {
            // Assumes currStoreInfoBean is non-null; loadPageListDetailData calls this only when a
            // store exists.
            params.put("shopId", currStoreInfoBean.getStoreCode());
            params.put("bizId", currStoreInfoBean.getStoreType());
            params.put("merchantId", currStoreInfoBean.getShopCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall queryCall = ApiManager.queryQhApi2("/h5-web/kdjapp/shop/category.html", params, callback);
        putApiCall(queryCall);
    }

    /**
     * B2C 分类
     */
    private void loadB2cCategory(final Boolean[] isSuccess) {
        // The response arrives as a raw String. Its "resultInfo" field is read as a string and
        // parsed with Gson into the B2C level-one categories.
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", "9999401536");
        params.put("channelSid", "1");
        ApiCall queryCall = ApiManager.queryMiddlewareApi("/app/goodSearch/getCategoryLevOne.htm", params, new ApiCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (!jsonObject.isNull("resultInfo")) {
                        Type type = new TypeToken<List<OneLeveCategory>>() {
                        }.getType();
                        List<OneLeveCategory> list = new Gson().fromJson(jsonObject.optString("resultInfo"), type);
                        // Parse failures or an empty list leave oneLeveCategoryList as before.
                        if (list != null && list.size() > 0) {
                            oneLeveCategoryList = list;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isSuccess[1] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    onRequestedCategory();
                }
            }

            @Override
            public void onError(Exception e) {
                // An error still completes the B2C slot.
                isSuccess[1] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    onRequestedCategory();
                }
            }
        });
        putApiCall(queryCall);
    }

    /**
     * 缓存的附近门店中包含当前门店则使用缓存，否则重新查询附近门店
     */
    private void attemptLoadNearbyStore() {
        // True means a fresh nearby-store query is needed: there is no cached list, or the list
        // has no entry whose store code and type both match the current store.
        boolean isExitNewStore = currNearbyStores == null || currNearbyStores.getList() == null || currNearbyStores.getList().size() <= 0;

        if (!isExitNewStore) {
            // Assume a refetch until a matching store is found; the loop does not stop at the
            // first match.
            isExitNewStore = true;
            List<YkStoreEntity> list = currNearbyStores.getList();
            for (int i = 0; i < list.size(); i++) {
                YkStoreEntity storeInfoBean = list.get(i);
                if (storeInfoBean != null) {
                    if (TextUtils.equals(currStoreInfoBean.getStoreCode(), storeInfoBean.getStoreCode())
                            && TextUtils.equals(currStoreInfoBean.getStoreType(), storeInfoBean.getStoreType())) {
                        isExitNewStore = false;
                    }
                }
            }
        }
        if (isExitNewStore) {
            // The old list is cleared before the request, so a failed query leaves no nearby
            // stores cached.
            currNearbyStores = null;
            ApiCallback<QhStoreListInfoBean> callback = new ApiCallback<QhStoreListInfoBean>() {
                @Override
                public void onSuccess(QhStoreListInfoBean body) {
                    currNearbyStores = body;
                    // Only stores other than the current one, and not of store type "6000", are
                    // used to request goods; if none remain, the nearby-shop view is not updated.
                    List<YkStoreEntity> nearbyStores = getNearbyStoresExcludeDYYYAndCurr();
                    if (nearbyStores == null || nearbyStores.isEmpty()) {
                        return;
                    }
                    loadNearbyStoresSMRGoods(nearbyStores);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            };
            // The query uses the app context's latitude and longitude.
            ApiCall apiCall = new QhSearchStoreListByGDRequest()
                    .setGpsPosition(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                    .setApiCallback(callback)
                    .query();
            putApiCall(apiCall);
        } else {
            List<YkStoreEntity> nearbyStores = getNearbyStoresExcludeDYYYAndCurr();
            if (nearbyStores == null || nearbyStores.isEmpty()) {
                return;
            }
            loadNearbyStoresSMRGoods(nearbyStores);
        }
    }

    /**
     * 过滤掉当前门店和业态为6000的门店
     *
     * @return
     */
    public List<YkStoreEntity> getNearbyStoresExcludeDYYYAndCurr() {
        // Returns null, not an empty list, when there are no cached stores or every store is
        // filtered out; callers check for both.
        List<YkStoreEntity> nearbyStores = null;
        if (currNearbyStores != null
                && currNearbyStores.getList() != null
                && currNearbyStores.getList().size() > 0) {
            List<YkStoreEntity> list = currNearbyStores.getList();
            for (YkStoreEntity store : list) {
                // Store identity is decided by QhUtil.isSameStore; the store-type check uses the
                // literal "6000".
                if (!QhUtil.isSameStore(currStoreInfoBean, store) && !TextUtils.equals("6000", store.getStoreType())) {
                    if (nearbyStores == null) {
                        nearbyStores = new ArrayList<>();
                    }
                    nearbyStores.add(store);
                }
            }
        }
        return nearbyStores;
    }

    /**
     * 获取附近门店的关联商品
     */
    public void loadNearbyStoresSMRGoods(final List<YkStoreEntity> nearbyStores) {
        // Requests up to 5 goods per store for the given stores. The view is shown on both success
        // and failure; failure passes null goods so the shops still appear.
        ApiCallback<QhMultiSMRGoodsBean> callback = new ApiCallback<QhMultiSMRGoodsBean>() {
            @Override
            public void onSuccess(QhMultiSMRGoodsBean body) {
                List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> list = body == null ? null : body.getList();
                showNearbyStores(nearbyStores, list);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showNearbyStores(nearbyStores, null);
            }
        };
        ApiCall apiCall = new QhQueryMultiShopsGoodsRequest()
                .setStores(nearbyStores)
                .setPageCount(5)
                .setApiCallback(callback)
                .query();
        putApiCall(apiCall);

    }

    /**
     * 查询附近门店商品的促销信息
     *
     * @param storeInfoBean
     * @param list
     */
    public void loadNeabyStoresSMRGoodsPopInfos(final YkStoreEntity storeInfoBean, List<QhGoodsInfoBean> list) {
        // Loads promotion info for one nearby store's goods. Success passes the result to the
        // view; errors are only logged and the view gets no call.
        ApiCallback<QhGoodsPopoInfosBean> callback = new ApiCallback<QhGoodsPopoInfosBean>() {
            @Override
            public void onSuccess(QhGoodsPopoInfosBean body) {
                showNearbyStoreSMRGoodsPopInfos(body, storeInfoBean);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        };
        ApiCall apiCall = new QhGoodsPopinfosRequest()
                .setList(list)
                .setBuid(storeInfoBean.getComSid())
                .setShopid(storeInfoBean.getStoreCode())
                .setApiCallback(callback)
                .query();
        putApiCall(apiCall);
    }

    /*========================= 查询网络视图开始 ========================*/

    /**
     * 查询热销商品
     *
     * @param moduleItemBean
     */
    private void loadProductHotGoodsList(final ModuleItemBean moduleItemBean) {
        // Needs both a current store and a logged-in user; otherwise no request is sent and the
        // view gets no result for the module.
        if (currStoreInfoBean == null || !YKUserInfoUtil.isLogin()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("bizId", currStoreInfoBean.getStoreType());
            params.put("comId", currStoreInfoBean.getComSid());
            params.put("storeCode", currStoreInfoBean.getStoreCode());
            params.put("merchantId", currStoreInfoBean.getShopCode());
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
            params.put("picType", "10006");
            // The first page is requested, with page size set to the module's configured product
            // count.
            params.put("pageNum", "0");
            params.put("pageSize", moduleItemBean.getProductNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall apiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/product/hot.html", params, new ApiCallback<QhPageProduct>() {
            @Override
            public void onSuccess(QhPageProduct body) {
                // The goods list is read from body directly.
                showProductHotGoodsList(moduleItemBean, body.getGoodsInfoList());
            }

            @Override
            public void onError(Exception e) {
                // Errors give the view a null list.
                showProductHotGoodsList(moduleItemBean, null);
            }
        });
        putApiCall(apiCall);
    }

    /**
     * 查询猜你喜欢商品
     *
     * @param moduleItemBean
     */
    private void loadProductLikeGoodsList(final ModuleItemBean moduleItemBean) {
        // Same store and login requirement and the same parameters as the hot list, but sent to
        // the liked-products endpoint.
        if (currStoreInfoBean == null || !YKUserInfoUtil.isLogin()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("bizId", currStoreInfoBean.getStoreType());
            params.put("comId", currStoreInfoBean.getComSid());
            params.put("storeCode", currStoreInfoBean.getStoreCode());
            params.put("merchantId", currStoreInfoBean.getShopCode());
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
            params.put("picType", "10006");
            params.put("pageNum", "0");
            params.put("pageSize", moduleItemBean.getProductNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall apiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/product/like.html", params, new ApiCallback<QhPageProduct>() {
            @Override
            public void onSuccess(QhPageProduct body) {
                // The goods list is read from body directly.
                showProductLikeGoodsList(moduleItemBean, body.getGoodsInfoList());
            }

            @Override
            public void onError(Exception e) {
                // Errors give the view a null list.
                showProductLikeGoodsList(moduleItemBean, null);
            }
        });
        putApiCall(apiCall);
    }

    /**
     * Biz=1 O2O
     * 查询某个分类下一组商品
     */
    private void loadO2oResourcesGoods(final CategoryId categoryId) {
        // Without a current store the module gets a null list at once.
        final YkResourceEntity rrhResourceBean = categoryId.qhResourceBean;
        final ModuleItemBean moduleItemBean = categoryId.moduleItemBean;
        if (currStoreInfoBean == null) {
            showCategoryGoodsList(moduleItemBean, rrhResourceBean, null);
            return;
        }
        // The resource's jump id names the sort and filter field. Jump id 123 gives
        // "saleStockStatus desc,pageCat_123,goodsScore desc".
        String pageSort = "saleStockStatus desc,pageCat_" + rrhResourceBean.getJumpId() + ",goodsScore desc";
        // The store code goes into the shopCode filter and the shop code into the storeCode
        // filter. With store code S, shop code M and jump id 123 the query starts "shopCode:S AND
        // storeCode:M AND pageCat_123:* …".
        String q = "shopCode:" + currStoreInfoBean.getStoreCode() + " AND storeCode:" + currStoreInfoBean.getShopCode() +
                " AND pageCat_" + rrhResourceBean.getJumpId() + ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:*" +
                " AND salePrice:*";
        Map<String, Object> params = new HashMap<>();
        params.put("pageSort", pageSort);
        params.put("q", q);
        params.put("kw ", "");
        // O2O search pages start at 0, unlike the B2C search below, which starts at "1".
        params.put("pageNo", 0);
        params.put("pageSize", moduleItemBean.getProductNum());
        params.put("channel", YkChannelUtil.getChannel());
        params.put("shopId", currStoreInfoBean.getStoreCode());
        params.put("buid", currStoreInfoBean.getComSid());
        params.put("bizId", currStoreInfoBean.getStoreType());
        ApiCall apiCall = ApiManager.queryQhApi("/h5-web/kdjapp/goods/searchApi.html", params, new ApiCallback<List<QhGoodsInfoBean>>() {
            @Override
            public void onSuccess(List<QhGoodsInfoBean> list) {
                showCategoryGoodsList(moduleItemBean, rrhResourceBean, list);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showCategoryGoodsList(moduleItemBean, rrhResourceBean, null);
            }
        });
        putApiCall(apiCall);
    }

    /**
     * Biz=2 B2C
     * 查询某个分类下一组商品
     */
    private void loadB2cResourcesGoods(final CategoryId categoryId) {
        // B2C category goods search; it needs no current store.
        final YkResourceEntity rrhResourceBean = categoryId.qhResourceBean;
        final ModuleItemBean moduleItemBean = categoryId.moduleItemBean;
        Map<String, Object> params = new HashMap<>();
        params.put("keyWord", "");
        // The prefix "9999" is joined to the jump id as text, so jump id 123 gives "9999123".
        params.put("categorySid", "9999" + rrhResourceBean.getJumpId());
        params.put("comSid", "2000");
        params.put("resourcesId", "10496");
        params.put("pageNo", "1");
        params.put("pageSize", moduleItemBean.getProductNum());
        params.put("PicNorm", "10006");
        params.put("memberToken", YKUserInfoUtil.getMemberToken());
        ApiCall queryCall = ApiManager.queryQhApi("/h5-web/kdjapp/shop/searchForLHApi.html", params, new ApiCallback<QhPageProduct>() {
            @Override
            public void onSuccess(QhPageProduct pageProduct) {
                // A null page object becomes a null list for the view.
                showCategoryGoodsList(moduleItemBean, rrhResourceBean, pageProduct == null ? null : pageProduct.getGoodsInfoList());
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showCategoryGoodsList(moduleItemBean, rrhResourceBean, null);
            }
        });
        putApiCall(queryCall);
    }

    /*========================= 查询优惠券列表 ========================*/

    public void loadMyCouponList(final Boolean[] isSuccess) {
        // Fills slot 0 of the coupon flags. An error clears the stored response so the count falls
        // back to 0, and either path shows coupons once slot 1 is also done.
        loadMyCouponList(new ApiCallback<QhMyCouponListResponse>() {
            @Override
            public void onSuccess(QhMyCouponListResponse body) {
                myCouponListResponse = body;
                isSuccess[0] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    showStoreCoupon();
                }
            }

            @Override
            public void onError(Exception e) {
                myCouponListResponse = null;
                isSuccess[0] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    showStoreCoupon();
                }
            }
        });
    }

    /**
     * 查询我的优惠券
     */
    public void loadMyCouponList(ApiCallback<QhMyCouponListResponse> callback) {
        // Reads the current store again rather than using the snapshot field. With no store, comId
        // and shopId are passed as null.
        YkStoreEntity currStore = YkStoreUtil.getCurrentStore();
        String comId = null;
        String shopId = null;
        if (currStore != null) {
            comId = currStore.getComSid();
            shopId = currStore.getStoreCode();
        }
        // Asks for status 0 coupons in one page of up to 999 items. The returned call is not
        // stored, so cancelAllApiCall does not cancel this request.
        new QhMyCouponListRequest2()
                .setStatus(0)
                .setToken(YKUserInfoUtil.getMemberToken())
                .setPageNum(1)
                .setPageSize(999)
                .setComId(comId)
                .setShopId(shopId)
                .setApiCallback(callback)
                .query();
    }

    /**
     * 查询门店的优惠券
     */
    public void loadStoreCoupon(final Boolean[] isSuccess) {
        // Fills slot 1 of the coupon flags. Success or failure stores the response (null on
        // error), marks the slot, and shows coupons once slot 0 is also done.
        ApiCallback<QhQueryCouponTemplateByScheduleResponse> callback = new ApiCallback<QhQueryCouponTemplateByScheduleResponse>() {
            @Override
            public void onSuccess(QhQueryCouponTemplateByScheduleResponse body) {
                couponTemplateByScheduleResponse = body;
                isSuccess[1] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    showStoreCoupon();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                couponTemplateByScheduleResponse = null;
                isSuccess[1] = true;
                if (isSuccess[0] && isSuccess[1]) {
                    showStoreCoupon();
                }
            }
        };
        String comId = "";
        String shopId = "";
        // If reading the store throws, for example when currStoreInfoBean is null, comId and
        // shopId stay empty strings and the request still goes out.
        try {
            comId = QhIndustryUtils.industrySid(currStoreInfoBean);
            shopId = currStoreInfoBean.getStoreCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject params = new JSONObject();
        try {
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
            params.put("comId", comId);
            params.put("shopId", shopId);
            params.put("channelId", QhAppConstant.COUPON_CHANNEL_ID);
            params.put("pageSize", 20);
            params.put("pageNum", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall apiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/coupon/v2/list.html", params, callback);
        putApiCall(apiCall);
    }

    /**
     * 通知优惠券数量
     */
    public void showStoreCoupon() {
        // With no personal coupon list the count is 0; the template response is passed on even
        // when null.
        int count = myCouponListResponse != null ? myCouponListResponse.getCount() : 0;
        mView.showStoreCoupon(couponTemplateByScheduleResponse, count);
    }

    /**
     * Claims one coupon template for the current store, read again from YkStoreUtil. The result
     * goes straight to the caller's callback, and parameter errors only log, so the request is
     * sent with whatever was set.
     */
    public void receiveOneCoupon(String id, final ApiCallback<QhCouponBean> callback) {
        JSONObject params = new JSONObject();
        try {
            YkStoreEntity storeInfoBean = YkStoreUtil.getCurrentStore();
            params.put("comId", QhIndustryUtils.industrySid(storeInfoBean));
            params.put("bizId", storeInfoBean.getStoreType());
            params.put("shopId", storeInfoBean.getStoreCode());
            params.put("channelId", QhAppConstant.COUPON_CHANNEL_ID);
            params.put("templateId", id);
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall apiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/coupon/receiveOne.html", params, callback);
        putApiCall(apiCall);
    }


    /*========================= 接口会回调函数 ========================*/

    public void putApiCall(ApiCall apiCall) {
        // The list is created on first use; null calls are stored too and skipped when cancelling.
        if (apiCalls == null) {
            apiCalls = new ArrayList<>();
        }
        apiCalls.add(apiCall);
    }

    /**
     * Cancels every stored call and empties the list, which is reused by later requests.
     */
    public void cancelAllApiCall() {
        if (apiCalls != null) {
            for (ApiCall apiCall : apiCalls) {
                if (apiCall != null) {
                    apiCall.cancel();
                }
            }
            apiCalls.clear();
        }
    }

    /**
     * Final step of the resource phase; called once when all batch slots are true, or directly
     * when there were no batches.
     */
    public void onRequestedResources() {
        LoadPageLog.i("fragment onRequestedResources");
        mView.showPageList();
    }

    public void onRequestedCategory() {
        // Either list can be null if it was never loaded.
        mView.showCategory(categoryList, oneLeveCategoryList);
    }

    /**
     * Shows the nearby shops first, then for each store finds the goods groups whose bizid equals
     * its store type, shopCode equals its store code and shopMerchantCode equals its shop code,
     * and sends one promotion request per match.
     */
    private void showNearbyStores(List<YkStoreEntity> list, List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> sotreSMRGoods) {
        mView.showShopNear(mModuleList, list, sotreSMRGoods);
        if (list == null) {
            return;
        }
        for (YkStoreEntity storeInfoBean : list) {
            // Without any goods groups no promotion requests are sent.
            if (sotreSMRGoods == null || sotreSMRGoods.isEmpty()) {
                continue;
            }
            for (QhMultiSMRGoodsBean.QhStoreSMRGoodsBean storeSMRGoodsBean : sotreSMRGoods) {
                if (storeSMRGoodsBean == null || storeSMRGoodsBean.getGoods() == null || storeSMRGoodsBean.getGoods().isEmpty()) {
                    continue;
                }
                if (TextUtils.equals(storeSMRGoodsBean.getBizid(), storeInfoBean.getStoreType())
                        && TextUtils.equals(storeSMRGoodsBean.getShopCode(), storeInfoBean.getStoreCode())
                        && TextUtils.equals(storeSMRGoodsBean.getShopMerchantCode(), storeInfoBean.getShopCode())) {
                    loadNeabyStoresSMRGoodsPopInfos(storeInfoBean, storeSMRGoodsBean.getGoods());
                }
            }
        }
    }

    private void showNearbyStoreSMRGoodsPopInfos(QhGoodsPopoInfosBean infosBean, YkStoreEntity storeInfoBean) {
        mView.showNearbyStoreSMRGoodsPopInfos(infosBean, storeInfoBean);
    }

    private void showProductHotGoodsList(ModuleItemBean moduleItemBean, List<QhGoodsInfoBean> goodsInfoBeans) {
        mView.showProductHotGoodsList(moduleItemBean, goodsInfoBeans);
    }

    private void showProductLikeGoodsList(ModuleItemBean moduleItemBean, List<QhGoodsInfoBean> goodsInfoBeans) {
        mView.showProductLikeGoodsList(moduleItemBean, goodsInfoBeans);
    }

    private void showCategoryGoodsList(ModuleItemBean moduleItemBean, YkResourceEntity rrhResourceBean, List<QhGoodsInfoBean> goodsInfoBeans) {
        mView.showResourceGoodsList(moduleItemBean, rrhResourceBean, goodsInfoBeans);
    }

    /*========================= Adapter 方法 ========================*/

    public String getGotoTopUrl() {
        if (mConfigBean != null && !TextUtils.isEmpty(mConfigBean.getBkTopPic())) {
            return mConfigBean.getBkTopPic();
        }
        return "res://quickhome/" + R.drawable.icon_qh_return_top;
    }

    /**
     * Sends the member token to the share endpoint; the dialog is shown with the body on success
     * or with null on failure.
     */
    public void queryShopRRH() {
        JSONObject params = new JSONObject();
        try {
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCall queryCall = ApiManager.queryQhApi2("/h5-web/kdjapp/shop/rrhShare.html", params, new ApiCallback<QhRrhShare>() {
            @Override
            public void onSuccess(QhRrhShare body) {
                mView.showRRHShareDialog(body);
            }

            @Override
            public void onError(Exception e) {
                mView.showRRHShareDialog(null);
            }
        });
        putApiCall(queryCall);
    }

    /**
     * Pairs the first resolved resource of a Product module with that module so the goods search
     * callback can report results against both.
     */
    public static class CategoryId {
        YkResourceEntity qhResourceBean;    //资源对象
        ModuleItemBean moduleItemBean;          //该资源的所绑定的视图对象

        public CategoryId(YkResourceEntity qhResourceBean, ModuleItemBean moduleItemBean) {
            this.qhResourceBean = qhResourceBean;
            this.moduleItemBean = moduleItemBean;
        }

        public YkResourceEntity getQhResourceBean() {
            return qhResourceBean;
        }

        public void setQhResourceBean(YkResourceEntity qhResourceBean) {
            this.qhResourceBean = qhResourceBean;
        }

        public ModuleItemBean getModuleItemBean() {
            return moduleItemBean;
        }

        public void setModuleItemBean(ModuleItemBean moduleItemBean) {
            this.moduleItemBean = moduleItemBean;
        }
    }
}
