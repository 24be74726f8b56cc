/*
 * Presenter for the quick-home screen: it works out which store the page is for, loads that
 * store's home template, and tells the view which page layout to show. initParams reads the launch
 * intent into a pending tab-and-store pair. startLoadPageModuleData then picks a path. An explicit
 * store code leads to a store-detail request. An ID or name only, or a known location, leads to a
 * nearby-store search that findNeabyStoresAfterLoaction handles. Otherwise the saved store is
 * used. Each path ends in loadPageModuleData, which reads a 30-minute cache or the network and
 * then runs showModulePage. Per-load state lives in StoreData, and every network call goes into
 * apiCalls so cancelAllApiCall can stop it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhSearchStoreListByGDRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhStoreDetailsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.HomeModuleBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.HomeModuleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabBarBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head1RecyclerViewAndViewpagerFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head1RecyclerViewFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head1ViewpagerFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head2RecyclerViewAndViewpagerFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head2RecyclerViewFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head2ViewpagerFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.ModuleShared;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.NoDataFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.cache.ReadCacheTask;
import cn.com.ixrarex.bailianmobile.quickhome.module.cache.SaveCacheTask;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view given to the constructor is also cast to Context for SharedPreferences and cache
 * directories, so it must be a Context.
 */
public class QuickHomePresenter implements QuickHomeContract.IPresenter {
    /**
     * Not reassigned in the shown code; when false, a fresh cache hit is still read but used only
     * as the fallback for a failed network request.
     */
    private boolean USE_CACHE = true;
    /**
     * Created lazily by putApiCall; holds each request started here until cancelAllApiCall empties
     * it.
     */
    private List<ApiCall> apiCalls;
    private QuickHomeContract.IView mView;
    private StoreData mStoreData;
    /**
     * first is the tab index and second is a JSON string of store data; set by initParams and
     * cleared when startLoadPageModuleData consumes it.
     */
    private Pair<Integer, String> tabNeedsDataPair;
    /**
     * Store ID and name from launch data that had no store code; getMatchedStore uses them to
     * prefer that store among nearby results and clears them on a match.
     */
    private String mStoreId;
    private String mStoreName;
    public QuickHomePresenter(QuickHomeContract.IView mView) {
        this.mView = mView;
        // One StoreData lives as long as the presenter; reset() clears per-load fields but keeps
        // requestedPermissions.
        mStoreData = new StoreData();
    }

    /**
     * Calls already cancelled are skipped, then the list is cleared so finished or cancelled calls
     * are not kept; safe before any call was made.
     */
    public void cancelAllApiCall() {
        if (apiCalls != null) {
            for (ApiCall apiCall : apiCalls) {
                if (!apiCall.isCanceled()) {
                    apiCall.cancel();
                }
            }
            apiCalls.clear();
        }
    }

    public void putApiCall(ApiCall apiCall) {
        if (apiCalls == null) {
            apiCalls = new ArrayList<>();
        }
        apiCalls.add(apiCall);
    }

    /**
     * Reads three sources in order: a deep-link URI, a jsonBody extra, then storeCode/storeType
     * extras. A later source overwrites tabIndex and the pair, and -1 comes back when none
     * applies. For example, a URI with path=/home and a param value returns 0 at once and skips
     * both extras.
     */
    @Override
    public int initParams(Intent intent) {
        // Cleared first so data from an earlier intent cannot survive into this one.
        tabNeedsDataPair = null;
        int tabIndex = -1;
        // Only the path and param query keys are kept; every other query key is ignored.
        Uri uri = intent.getData();
        if (uri != null) {//只处理/home的路径
            Uri data = intent.getData();
            Set<String> parameterNames = data.getQueryParameterNames();
            String path = null;
            String tabItemNeedData = null;
            if (parameterNames != null && !parameterNames.isEmpty()) {
                for (String paramName : parameterNames) {
                    String paramValue = data.getQueryParameter(paramName);
                    switch (paramName) {
                        case "path":
                            path = paramValue;
                            break;
                        case "param":
                            tabItemNeedData = paramValue;
                            break;
                    }
                }
            }
            // A URI whose path is not /home falls through to the extras below instead of
            // returning.
            if (TextUtils.equals("/home", path)) {
                tabIndex = 0;
                tabNeedsDataPair = new Pair<>(tabIndex, tabItemNeedData);
                return tabIndex;
            }
        }
        String jsonBody = intent.getStringExtra("jsonBody");
        if (!TextUtils.isEmpty(jsonBody)) {
            try{
                // A malformed body throws inside this try, and the catch below swallows it; any
                // tabIndex already set stays in effect.
                QhToQuickHomeParams qhToQuickHomeParams = new Gson().fromJson(jsonBody, QhToQuickHomeParams.class);
                tabIndex = qhToQuickHomeParams.getTabId();
                String tabItemNeedData = qhToQuickHomeParams.getTabNeedData();
                // The pair is stored only for a real tab with non-empty data, but tabIndex is
                // returned even when the data is empty.
                if (tabIndex != -1 && !TextUtils.isEmpty(tabItemNeedData)) {
                    tabNeedsDataPair = new Pair<>(tabIndex, tabItemNeedData);
                }
                YkStoreEntity storeInfoBean = qhToQuickHomeParams.getQhStoreInfoBean();
                if (storeInfoBean != null) {
                    // Persisting the store lets startLoadPageModuleData pick it up later through
                    // YkStoreUtil.getCurrentStore.
                    YkStoreUtil.saveStore(storeInfoBean);
                }
                String address = qhToQuickHomeParams.getUserAddress();
                String longitude = qhToQuickHomeParams.getLongitude();
                String latitude = qhToQuickHomeParams.getLatitude();
                // Saved when at least one of the three is present, so the others may be passed as
                // null or empty.
                if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(longitude) || !TextUtils.isEmpty(latitude)) {
                    QhAppContext.setAddress(latitude, longitude, address);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        //直接使用门店编号和门店业态，其他的为辅助
        String storeCode = intent.getStringExtra("storeCode");
        String storeType = intent.getStringExtra("storeType");
        String storeAddress = intent.getStringExtra("address");
        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");
        //storeCode和storeType参数都不为空时才使用
        if(!TextUtils.isEmpty(storeCode)&&!TextUtils.isEmpty(storeType)){
            // Uses the same keys startLoadPageModuleData parses, so both launch styles share one
            // parser. A null extra passed to put removes that key, so optString later yields an
            // empty string and the location is dropped.
            JSONObject tabItemNeedData = new JSONObject();
            try {
                tabItemNeedData.put("storeCode", storeCode);
                tabItemNeedData.put("storeType", storeType);
                tabItemNeedData.put("address", storeAddress);
                tabItemNeedData.put("latitude", latitude);
                tabItemNeedData.put("longitude", longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Overrides any tab index that came from jsonBody.
            tabIndex = 0;
            tabNeedsDataPair = new Pair<>(tabIndex, tabItemNeedData.toString());
        }
        return tabIndex;
    }

    @Override
    public Pair<Integer, String> getTabNeedData() {
        return tabNeedsDataPair;
    }

    @Override
    public void resetTabNeedData() {
        tabNeedsDataPair = null;
    }

    /**
     * 请求首页数据
     */
    @Override
    public void loadPageModuleData() {
        // Works out a cache key, looks up the template sid saved under it, then reads the sid's
        // timestamp and a file named by the MD5 of the sid. For example, store type A with code B
        // gives the key "A_B_sp_module_id".
        Context context = (Context) mView;
        String moduleId = getModuleIdKey();
        SharedPreferences preferences = context.getSharedPreferences("qh_cache", Context.MODE_PRIVATE);
        String oldModuleId = preferences.getString(moduleId, "");
        if (!TextUtils.isEmpty(oldModuleId)) {
            long oldTime = preferences.getLong(oldModuleId + "_update_time", 0L);
            long currTime = new Date().getTime();
            // 缓存30分钟内有效
            final boolean isValid = currTime - oldTime < 30 * 60 * 1000L;
            final String sid;
            final String dir;
            // getExternalCacheDir can return null when storage is unavailable; the resulting
            // exception sends the request to the network with no cached fallback.
            try {
                sid = MD5Utils.md5(oldModuleId);
                dir = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                getHomeModuleDataFromHttp(null);
                return;
            }
            ReadCacheTask task = new ReadCacheTask();
            task.setOnReadCacheListener(new ReadCacheTask.OnReadCacheListener() {
                @Override
                public void onRead(String cache) {
                    LoadPageLog.i("loadPageModuleData cache onRead");
                    HomeModuleBean moduleBean = null;
                    try {
                        moduleBean = new Gson().fromJson(cache, HomeModuleBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An unparsable cache gives a null bean, and a stale one stays as the
                    // fallback; both go to the network.
                    if (moduleBean != null && isValid && USE_CACHE) {
                        mStoreData.homeModuleBean = moduleBean;
                        showModulePage();
                    } else {
                        getHomeModuleDataFromHttp(moduleBean);
                    }
                }
            });
            task.execute(dir, sid);
        } else {
            getHomeModuleDataFromHttp(null);
        }
    }

    /**
     * Requests the template for the current store's type and code, which are both null when no
     * store is selected.
     */
    private void getHomeModuleDataFromHttp(final HomeModuleBean cacheModuleBean) {
        String storeType = null;
        String storeCode = null;
        if (mStoreData.currStoreInfoBean != null) {
            storeType = mStoreData.currStoreInfoBean.getStoreType();
            storeCode = mStoreData.currStoreInfoBean.getStoreCode();
        }
        getShoppingModuleData(storeType, storeCode, new ApiCallback<HomeModuleResponse>() {
            @Override
            public void onSuccess(HomeModuleResponse response) {
                LoadPageLog.i("loadPageModuleData http");
                // Only a response whose onOff is "Y" and which carries a template is cached and
                // used; anything else clears the template, which leads showModulePage to OldHome.
                if (response != null && "Y".equals(response.getOnOff()) && response.getTemplet() != null) {
                    HomeModuleBean templet = response.getTemplet();
                    saveHomeModuleDataToCache(templet);
                    mStoreData.homeModuleBean = templet;
                } else {
                    mStoreData.homeModuleBean = null;
                }
                showModulePage();
            }

            @Override
            public void onError(Exception e) {
                LoadPageLog.i("loadPageModuleData http error");
                e.printStackTrace();
                String message = e.getMessage();
                // An error containing the not-found-template text means no template exists, so the
                // cached bean is dropped; any other error falls back to the bean read from cache.
                if (!TextUtils.isEmpty(message) && message.contains("未查询到模版信息")) {
                    mStoreData.homeModuleBean = null;
                } else {
                    mStoreData.homeModuleBean = cacheModuleBean;
                }
                showModulePage();
            }
        });
    }

    /**
     * Writes the mapping from store key to sid and the sid's timestamp through apply(), then
     * writes the template file asynchronously.
     */
    private void saveHomeModuleDataToCache(HomeModuleBean moduleBean) {
        Context context = (Context) mView;
        String moduleId = getModuleIdKey();
        SharedPreferences preferences = context.getSharedPreferences("qh_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The timestamp is keyed by sid, so stores that share a template sid also share one cache
        // file and one timestamp.
        editor.putString(moduleId, moduleBean.getSid());
        editor.putLong(moduleBean.getSid() + "_update_time", new Date().getTime());
        editor.apply();
        String sid;
        String dir;
        try {
            sid = MD5Utils.md5(moduleBean.getSid());
            dir = context.getExternalCacheDir().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        SaveCacheTask.Param<HomeModuleBean> param = new SaveCacheTask.Param<>(dir, sid, moduleBean);
        new SaveCacheTask<HomeModuleBean>().execute(param);
    }

    /**
     * With no store the key is "lianhua_sp_module_id"; with store type T and code C it is
     * "T_C_sp_module_id".
     */
    private String getModuleIdKey() {
        StringBuilder moduleIdKey = new StringBuilder();
        if (mStoreData.currStoreInfoBean == null) {
            moduleIdKey.append("lianhua");
        } else {
            moduleIdKey.append(mStoreData.currStoreInfoBean.getStoreType());
            moduleIdKey.append("_");
            moduleIdKey.append(mStoreData.currStoreInfoBean.getStoreCode());
        }
        moduleIdKey.append("_sp_module_id");
        return moduleIdKey.toString();
    }

    /**
     * 展示首页数据
     */
    private void showModulePage() {
        // Classifies the template by its Head and Tab modules. If several Head modules exist, the
        // last one wins. Example: Head style "1" plus a Tab plus any other module gives
        // Head1RecyclerViewAndViewPager. With no Head, or a style other than "1" or "2", the type
        // stays OldHome.
        LoadPageLog.i("showModulePage");
        mStoreData.requestedModule = true;
        ModulePageType modulePageType = ModulePageType.OldHome;
        TabBarBean tabBarBean = null;
        if (mStoreData.homeModuleBean != null) {
            tabBarBean = mStoreData.homeModuleBean.getTabBar();
            List<ModuleItemBean> moduleList = mStoreData.homeModuleBean.getModuleList();
            ModuleItemBean headModuleItem = null;
            ModuleItemBean tabModuleItem = null;
            boolean hasOtherModule = false;
            if (moduleList != null && !moduleList.isEmpty()) {
                for (ModuleItemBean moduleItem : moduleList) {
                    if ("Head".equals(moduleItem.getModuleType())) {
                        headModuleItem = moduleItem;
                    } else if ("Tab".equals(moduleItem.getModuleType())) {
                        tabModuleItem = moduleItem;
                    } else {
                        hasOtherModule = true;
                    }
                }
            }
            // Without a Tab the page is a plain list; with only Head and Tab it is a pager; with
            // extra modules it is both.
            if (headModuleItem != null) {
                if ("1".equals(headModuleItem.getStyleType())) {
                    if (tabModuleItem == null) {
                        modulePageType = ModulePageType.Head1RecyclerView;
                    } else if (!hasOtherModule) {
                        modulePageType = ModulePageType.Head1ViewPager;
                    } else {
                        modulePageType = ModulePageType.Head1RecyclerViewAndViewPager;
                    }
                } else if ("2".equals(headModuleItem.getStyleType())) {
                    if (tabModuleItem == null) {
                        modulePageType = ModulePageType.Head2RecyclerView;
                    } else if (!hasOtherModule) {
                        modulePageType = ModulePageType.Head2ViewPager;
                    } else {
                        modulePageType = ModulePageType.Head2RecyclerViewAndViewPager;
                    }
                }
            }
        }
        // Stored for newFragmentIfModuleChanged and getModulePageType to read later.
        mStoreData.modulePageType = modulePageType;
        if (ModulePageType.NoModule == modulePageType) {
            mView.hideBottomBar();
        } else {
            // tabBarBean is null here when no template is loaded.
            mView.updateTabBarConfig(tabBarBean);
        }
        mView.showModulePage();
    }

    /**
     * 获取当前业态门店信息
     *
     * @param cityCode
     *         cityCode对应address字段，省市区顺序
     */
    public void loadStoreDetail(final String storeCode, final String storeType,
                                final String cityCode, final String latitude, final String longitude) {
        // A null response, or an error, restarts startLoadPageModuleData. The pending pair was
        // already cleared before this request, so the restart takes the location or saved-store
        // path instead of looping back here.
        ApiCallback apiCallback = new ApiCallback<YkStoreEntity>() {
            @Override
            public void onSuccess(YkStoreEntity response) {
                if (response == null) {
                    startLoadPageModuleData();
                    return;
                }
                LoadPageLog.i("loadStoreDetail");
                // reset also clears shownModulePageFragment, so a fragment is built again for the
                // new store.
                mStoreData.reset();
                mStoreData.currStoreInfoBean = response;
                String currAddress = cityCode;
                String lat = latitude;
                String lng = longitude;
                //currAddress为空时，取门店信息存入
                if (TextUtils.isEmpty(currAddress)) {
                    currAddress = "";
                    if (!TextUtils.isEmpty(response.getProvinceName())) {
                        currAddress += response.getProvinceName();
                    }
                    if (!TextUtils.isEmpty(response.getCityName())) {
                        currAddress += response.getCityName();
                    }
                    if (!TextUtils.isEmpty(response.getDistrictName())) {
                        currAddress += response.getDistrictName();
                    }
                    if (!TextUtils.isEmpty(response.getAddr())) {
                        currAddress += response.getAddr();
                    }
                    lat = response.getLatitude();
                    lng = response.getLongtitude();
                }
                // Updating QhAppContext keeps addressOrStoreHasChanged from reporting this same
                // address as a change later.
                QhAppContext.setAddress(lat, lng, currAddress);
                mStoreData.currAddress = currAddress;
                // Runs after currStoreInfoBean is set, because the cache key and request use this
                // store.
                loadPageModuleData();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                LoadPageLog.i("loadStoreDetail error");
                startLoadPageModuleData();
            }
        };
        QhStoreDetailsRequest request = new QhStoreDetailsRequest();
        // Registered so cancelAllApiCall can stop it.
        putApiCall(request.setStoreCode(storeCode)
                .setStoreType(storeType)
                .setApiCallback(apiCallback)
                .query());
    }

    /**
     * 获取附近门店信息
     */
    @Override
    public void findNeabyStoresAfterLoaction() {
        // With no latitude there is nothing to search by, so the template loads under the no-store
        // key.
        mStoreData.currAddress = QhAppContext.getUserAddress();
        if (TextUtils.isEmpty(QhAppContext.getLatitude())) {
            mStoreData.currStoreInfoBean = null;
            mStoreData.currStoreListInfoBean = null;
            loadPageModuleData();
            return;
        }
        ApiCallback apiCallback = new ApiCallback<QhStoreListInfoBean>() {
            @Override
            public void onSuccess(QhStoreListInfoBean currStoreListInfoBean) {
                LoadPageLog.i("findNeabyStoresAfterLoaction");
                // Can be null when the list is empty or every entry is skipped; the template then
                // loads under the no-store key.
                YkStoreEntity matchedStore = getMatchedStore(currStoreListInfoBean);
                mStoreData.currStoreInfoBean = matchedStore;
                mStoreData.currStoreListInfoBean = currStoreListInfoBean;
                YkStoreUtil.saveStore(matchedStore);
                loadPageModuleData();
            }

            @Override
            public void onError(Exception e) {
                LoadPageLog.i("findNeabyStoresAfterLoaction error");
                e.printStackTrace();
                // On failure the store is cleared, so the template loads for no store instead of a
                // stale one.
                mStoreData.currStoreInfoBean = null;
                mStoreData.currStoreListInfoBean = null;
                loadPageModuleData();
            }
        };
        QhSearchStoreListByGDRequest request = new QhSearchStoreListByGDRequest();
        putApiCall(request.setGpsPosition(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                .setApiCallback(apiCallback)
                .query());
    }

    @Override
    public ModulePageType getModulePageType() {
        return mStoreData.modulePageType;
    }


    @Override
    public boolean addressOrStoreHasChanged() {
        String address = QhAppContext.getUserAddress();
        YkStoreEntity currStoreContext = YkStoreUtil.getCurrentStore();
        return (TextUtils.isEmpty(address) && !mStoreData.requestedPermissions)
                || (!TextUtils.isEmpty(address) && !TextUtils.equals(address, mStoreData.currAddress))
                || (currStoreContext != null && !QhUtil.isSameStore(currStoreContext, mStoreData.currStoreInfoBean))
                || (currStoreContext == null && mStoreData.currStoreInfoBean != null)
                || !mStoreData.shownModulePageFragment
                ||(tabNeedsDataPair!=null&&tabNeedsDataPair.first==0);
    }

    /**
     * 开始加载页面数据
     */
    @Override
    public void startLoadPageModuleData() {
        // Pending tab-0 data with a store code and type goes straight to loadStoreDetail. Data
        // with only a store ID or name is remembered for nearby matching, and the normal flow
        // continues.
        LoadPageLog.i("startLoadPageModuleData");
        if (tabNeedsDataPair != null) {
            if (tabNeedsDataPair.first == 0 && !TextUtils.isEmpty(tabNeedsDataPair.second)) {
                try {
                    JSONObject data=new JSONObject(tabNeedsDataPair.second);
                    String storeCode = data.optString("storeCode");
                    String storeType =data.optString("storeType");
                    String address =data.optString("address");
                    String latitude =data.optString("latitude");
                    String longitude =data.optString("longitude");
                    String storeId =data.optString("storeId");
                    String storeName =data.optString("storeName");
                    // This one storeId is mapped to a fixed code and type, so it takes the
                    // store-detail path.
                    if(TextUtils.equals("000601",storeId)){
                        storeCode="000601";
                        storeType="3060";
                    }
                    // The location is used only when all three values are present and none is the
                    // literal text "null"; otherwise all three are dropped and loadStoreDetail
                    // takes them from the store.
                    if (TextUtils.isEmpty(address)||TextUtils.isEmpty(latitude)
                            ||TextUtils.isEmpty(longitude)||TextUtils.equals("null",address)
                            ||TextUtils.equals("null",latitude)||TextUtils.equals("null",longitude)) {
                        address=null;
                        latitude=null;
                        longitude=null;
                    }
                    if (!TextUtils.isEmpty(storeCode) && !TextUtils.isEmpty(storeType)) {
                        loadStoreDetail(storeCode, storeType, address,latitude,longitude);
                        // Cleared here because the return skips the clear below.
                        tabNeedsDataPair=null;
                        mStoreId=null;
                        mStoreName=null;
                        return;
                    }else {
                        // With no usable code, the ID and name carry over to getMatchedStore
                        // during the nearby search.
                        mStoreId=storeId;
                        mStoreName=storeName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tabNeedsDataPair = null;
        String address = QhAppContext.getUserAddress();
        // The first load without an address asks the view for permission once;
        // requestedPermissions blocks repeats until permissionLocation resets it.
        if (TextUtils.isEmpty(address) && !mStoreData.requestedPermissions) {
            mStoreData.requestedPermissions = true;
            mView.reuqestLocationPermissionsIfNotHas();
        } else {
            // Reset before filling in, so the template and fragment are rebuilt for the saved
            // store and address.
            mStoreData.reset();
            mStoreData.currAddress = address;
            mStoreData.currStoreInfoBean = YkStoreUtil.getCurrentStore();
            loadPageModuleData();
        }
    }


    /**
     * 创建结构
     */
    @Override
    public Fragment newFragmentIfModuleChanged() {
        // Builds a fragment only once per loaded template: shownModulePageFragment stays true
        // until reset, so later calls return null. OldHome also returns null, and any null result
        // forces the type to OldHome. ModuleShared is reset each time a choice is made.
        LoadPageLog.i("newFragmentIfModuleChanged");
        Fragment fragment = null;
        if (!mStoreData.shownModulePageFragment) {
            switch (mStoreData.modulePageType) {
                case NoModule:
                    fragment = NoDataFragment.newInstance(0);
                    break;
                case OldHome:
                    break;
                case Head1RecyclerView:
                    fragment = Head1RecyclerViewFragment.newInstance(mStoreData.homeModuleBean.getModuleList(), mStoreData.homeModuleBean.getConfig());
                    break;
                case Head1ViewPager:
                    fragment = Head1ViewpagerFragment.newInstance(mStoreData.homeModuleBean.getModuleList(), mStoreData.homeModuleBean.getConfig());
                    break;
                case Head1RecyclerViewAndViewPager:
                    fragment = Head1RecyclerViewAndViewpagerFragment.newInstance(mStoreData.homeModuleBean.getModuleList(), mStoreData.homeModuleBean.getConfig());
                    break;
                case Head2RecyclerView:
                    fragment = Head2RecyclerViewFragment.newInstance(mStoreData.homeModuleBean.getModuleList(), mStoreData.homeModuleBean.getConfig());
                    break;
                case Head2ViewPager:
                    fragment = Head2ViewpagerFragment.newInstance(mStoreData.homeModuleBean.getModuleList(), mStoreData.homeModuleBean.getConfig());
                    break;
                case Head2RecyclerViewAndViewPager:
                    fragment = Head2RecyclerViewAndViewpagerFragment.newInstance(mStoreData.homeModuleBean.getModuleList(), mStoreData.homeModuleBean.getConfig());
                    break;
            }
            // Keeps getModulePageType consistent with the fact that no module fragment was
            // created.
            if (fragment == null) {
                mStoreData.modulePageType = ModulePageType.OldHome;
            }
            ModuleShared.getInstance().reset();
            mStoreData.shownModulePageFragment = true;
        }
        return fragment;
    }

    @Override
    public void permissionLocation() {
        // Clears the flag so the next startLoadPageModuleData without an address may ask for
        // permission again.
        mStoreData.requestedPermissions = false;
    }

    /**
     * Both passes skip null entries and those with comSid "6000". The first pass runs only when
     * both mStoreId and mStoreName are set. It returns the first store whose ID, code or shop code
     * matches the ID, or whose store or shop name matches the name, and clears both on a match.
     * The second pass returns the first entry not skipped. Example: a list [null, S1, S2] with no
     * ID gives S1; an empty or null list gives null.
     */
    private YkStoreEntity getMatchedStore(QhStoreListInfoBean currStoreListInfoBean) {
        if (currStoreListInfoBean != null && currStoreListInfoBean.getList() != null && currStoreListInfoBean.getList().size() > 0) {
            List<YkStoreEntity> list = currStoreListInfoBean.getList();
            if (!TextUtils.isEmpty(mStoreId) && !TextUtils.isEmpty(mStoreName)) {
                for (int i = 0; i < list.size(); i++) {
                    YkStoreEntity store = list.get(i);
                    if (store == null) {
                        continue;
                    }
                    if (TextUtils.equals("6000", store.getComSid())) {
                        continue;
                    }
                    if (TextUtils.equals(mStoreId, store.getStoreId()) || TextUtils.equals(mStoreId, store.getStoreCode())
                            || TextUtils.equals(mStoreId, store.getShopCode())
                            || TextUtils.equals(mStoreName, store.getStoreName())
                            || TextUtils.equals(mStoreName, store.getShopName())) {
                        mStoreId = null;
                        mStoreName = null;
                        return store;
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                YkStoreEntity store = list.get(i);
                if (store == null) {
                    continue;
                }
                if (TextUtils.equals("6000", store.getComSid())) {
                    continue;
                }
                return store;
            }
        }
        return null;
    }

    /**
     * A null code or type removes that key from params, since org.json put with null removes the
     * mapping. The call is registered for cancellation.
     */
    public void getShoppingModuleData(String storeType, String storeCode, ApiCallback<HomeModuleResponse> apiCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("shopCode", storeCode);
            params.put("bizId", storeType);
            params.put("temType", "1");
            params.put("channel", "APP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String apiService = "/h5-web/kdjapp/shop/templet/query.html";
        ApiCall apiCall = ApiManager.queryQhApi2(apiService, params, apiCallback);
        putApiCall(apiCall);
    }

    @Override
    public void queryCartNumber() {
        // A logged-out user gets 0 at once without calling the cart component.
        if (!YKUserInfoUtil.isLogin()) {
            mView.updateBasketTotalGoodsNumber(0, false);
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("memberId", YKUserInfoUtil.getMemberId());
            params.put("memeber_token", YKUserInfoUtil.getMemberToken());
            // Store fields are added only when a store is known; otherwise the cart query goes
            // without them.
            if (mStoreData.currStoreInfoBean != null) {
                params.put("storeIndustrySid", mStoreData.currStoreInfoBean.getStoreType());
                params.put("kdjShopId", mStoreData.currStoreInfoBean.getStoreCode());
                params.put("merchantId", mStoreData.currStoreInfoBean.getShopCode());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CC cc = CC.obtainBuilder("CartComponent")
                .setActionName("queryCount")
                .setParams(params)
                .build();
        // The callback runs on the main thread, so it can update the view directly.
        cc.callAsyncCallbackOnMainThread(new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {
                int cartCount = 0;
                if (result.isSuccess()) {
                    try {
                        // optInt returns 0 for a missing count, and a null data object throws here
                        // and is caught, so failures show 0.
                        cartCount = result.getData().optInt("count");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mView.updateBasketTotalGoodsNumber(cartCount, false);
            }
        });
    }

    /**
     * Per-presenter state for the current store and template load, shared by the request callbacks
     * above.
     */
    public static class StoreData {
        String currAddress;
        QhStoreListInfoBean currStoreListInfoBean;
        YkStoreEntity currStoreInfoBean;
        /**
         * Kept across reset so the permission request happens only once until permissionLocation
         * clears it.
         */
        boolean requestedPermissions;
        /**
         * Set once a fragment choice is made; newFragmentIfModuleChanged builds nothing while it
         * is true.
         */
        boolean shownModulePageFragment;
        boolean requestedModule;
        HomeModuleBean homeModuleBean;

        TempletType templetType;
        ModulePageType modulePageType;

        public StoreData() {
            requestedPermissions = false;
            requestedModule = false;
            shownModulePageFragment = false;
        }

        /**
         * Leaves requestedPermissions and templetType unchanged, so only load-specific state
         * starts over.
         */
        public void reset() {
            this.currAddress = null;
            this.currStoreInfoBean = null;
            this.currStoreListInfoBean = null;
            this.modulePageType = null;
            this.homeModuleBean = null;
            this.requestedModule = false;
            this.shownModulePageFragment = false;
        }
    }

}
