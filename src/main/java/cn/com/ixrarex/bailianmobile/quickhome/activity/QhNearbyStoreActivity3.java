/*
 * Shows a list of stores to choose from. The list comes first from a "storeList" array in the
 * activity's JSON body, and from a GPS-based search request when that array is missing or empty.
 * Both paths end in showStoreList, which builds the RecyclerView from the storeInfoBeans field.
 * The nearbySearchPending flag and the apiCalls list together let onPause cancel a search in
 * flight and let onResume start it again. Picking a store saves it as current and closes the
 * screen, except for a store of type "6000", which opens a web page instead.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhNearbyStoreAdapter2;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhSearchStoreListByGDRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.FirstMedicineUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhNearbyStoreActivity3 extends QhBaseActivity implements QhNearbyStoreAdapter2.QhNearbyStoreAdapter2ItemClickListener {

    /**
     * Rows for the list, reassigned by init and by each search callback; null until one of them
     * sets it.
     */
    private List<YkStoreEntity> storeInfoBeans;

    /**
     * Requests in flight, created lazily by putApiCall and emptied by cancelAllApiCall; onResume
     * treats a null or empty list as nothing running.
     */
    private List<ApiCall> apiCalls;

    /**
     * True while the nearby search has not delivered a result, so onResume can start it again.
     */
    private boolean nearbySearchPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_nearby_store3);
        init();
    }

    /**
     * Starts the GPS search with the coordinates held in QhAppContext and records the call so
     * onPause can cancel it.
     */
    private void getNearbyStores() {
        ApiCallback<QhStoreListInfoBean> apiCallback = new ApiCallback<QhStoreListInfoBean>() {
            @Override
            public void onSuccess(QhStoreListInfoBean storeList) {
                nearbySearchPending = false;
                if (storeList != null && storeList.getList() != null) {
                    // getList() may itself return null, which falls through to an empty list.
                    storeInfoBeans = storeList.getList();
                } else {
                    storeInfoBeans = new ArrayList<>();
                }
                // An empty result falls back to the current store alone, so the screen still
                // offers the store already in use; with no current store the list stays empty.
                if (storeInfoBeans.isEmpty() && YkStoreUtil.getCurrentStore() != null) {
                    storeInfoBeans.add(YkStoreUtil.getCurrentStore());
                }
                showStoreList();
            }

            @Override
            public void onError(Exception e) {
                // On failure the list becomes just the current store when one exists; otherwise
                // storeInfoBeans keeps its previous value, which may be what init parsed.
                nearbySearchPending = false;
                e.printStackTrace();
                if (YkStoreUtil.getCurrentStore() != null) {
                    storeInfoBeans = new ArrayList<>();
                    storeInfoBeans.add(YkStoreUtil.getCurrentStore());
                }
                showStoreList();
            }
        };

        ApiCall apiCall = new QhSearchStoreListByGDRequest()
                .setGpsPosition(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                .setApiCallback(apiCallback)
                .query();

        putApiCall(apiCall);
        // Stays pending until either callback clears it. If onPause cancels the call before it
        // reports, onResume finds the flag still set and the call list empty, and searches again.
        nearbySearchPending = true;
    }

    /**
     * Rebuilds the layout manager and adapter each time it runs, so a later search result replaces
     * the rows instead of merging with them. The two header click listeners are bound here too, so
     * they stay unset until a list is shown.
     */
    private void showStoreList() {
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        QhNearbyStoreAdapter2 adapter = new QhNearbyStoreAdapter2(storeInfoBeans, this);
        adapter.setShowDistribute(true);
        list.setAdapter(adapter);
        findViewById(R.id.iv_return).setOnClickListener(listener);
        findViewById(R.id.tv_all_store).setOnClickListener(listener);
    }

    /**
     * The body's "storeList" value is an array parsed with Gson, and a non-empty array skips the
     * network search entirely. Any exception, such as one from a malformed body, is only printed,
     * so neither the list nor the search starts.
     */
    private void init() {
        try {
            JSONObject jsonObject = new JSONObject(getJsonBody());
            Type listType = new TypeToken<List<QhStoreInfoBean>>() {
            }.getType();
            Gson gson = new Gson();
            storeInfoBeans = gson.fromJson(jsonObject.optString("storeList"), listType);
            if (storeInfoBeans != null && !storeInfoBeans.isEmpty()) {
                showStoreList();
            } else {
                getNearbyStores();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View v, YkStoreEntity storeBean) {
        if (QhUtil.isSameStore(storeBean, YkStoreUtil.getCurrentStore())) {
            finish();
        } else if (TextUtils.equals("6000", storeBean.getStoreType())) {
            gotoFirstMedicine(storeBean);
        } else {
            YkStoreUtil.saveStore(storeBean);
            finish();
        }
    }

    /**
     * Needs a logged-in user, otherwise it starts login instead. The address joins province, city,
     * district and street with single spaces, so parts A, B, C, D give "A B C D". If putting the
     * url fails, navigation still runs with an empty JSON object.
     */
    private void gotoFirstMedicine(YkStoreEntity storeInfoBean) {
        if (QhAppContext.getQhUserInfo() != null) {
            String address = storeInfoBean.getProvinceName() + " " + storeInfoBean.getCityName() + " " + storeInfoBean.getDistrictName() + " " + storeInfoBean.getAddr();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("url", FirstMedicineUtils.getStoreUrl(storeInfoBean.getLongtitude(), storeInfoBean.getLatitude(), address, storeInfoBean.getStoreCode()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QhRouter.navigate(this, "map_qh_web", jsonObject.toString());
        } else {
            QhHandleMainCompnentHelper.login(this);
        }
    }

    private OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_return) {
                finish();
            } else if (v.getId() == R.id.tv_all_store) {
                QhNavigationData data = new QhNavigationData();
                data.setActivity(QhNearbyStoreActivity3.this);
                data.setDestPage("/nearbyStore");
                data.setRequestCode(6401);
                QhRouter.navigate(data);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A store chosen on the full list page (RESULT_OK for 6401) closes this screen as well;
        // other results go to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 6401) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelAllApiCall();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only when a search was started, has not reported, and no call is still tracked,
        // so a normal resume does not repeat a finished search.
        if (nearbySearchPending && (apiCalls == null || apiCalls.isEmpty())) {
            getNearbyStores();
        }
    }

    public void putApiCall(ApiCall apiCall) {
        if (apiCalls == null) {
            apiCalls = new ArrayList<>();
        }
        apiCalls.add(apiCall);
    }

    /**
     * Null entries are skipped, and the list is cleared afterwards so the next onResume sees no
     * running calls.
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
}
