/*
 * Shows a store's details page: the store comes either embedded as JSON in the launch body or
 * fetched by store code and type. Next it looks up which poster and carousel resource ids apply to
 * that store, fetches those resources and hands them to a vertical list adapter. The work is a
 * chain of three callbacks (store details, then resource-id config, then site resources), and each
 * later step reads currentStore set before it. poster_id and carousel_id are kept as fields so the
 * last callback can send each returned list to the carousel or poster slot. Requests still pending
 * are cancelled whenever the page pauses.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhStoreDetailsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreType;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStroeResourceIdBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhStoreDetailsPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * qh门店详情页面
 */
public class QhStoreDetailsActivity extends QhBaseActivity {

    /**
     * Created in onCreate before initVariables, because initVariables may start a request through
     * it at once.
     */
    private QhStoreDetailsPresenter presenter;

    /**
     * Click filter that handles only the back view, turning it into normal back navigation.
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {

        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.back) {
                onBackPressed();
            }
        }
    };

    /**
     * Store being shown. It is set from the launch body or by storeDetailsapiCallback, and read by
     * the later callbacks to pick resource ids and tag resource items.
     */
    private YkStoreEntity currentStore;

    private QhStoreDetailsAdapter adapter;

    private SimpleDraweeView logo;

    /**
     * Resource code chosen for this store, kept so resourceApiCallback can recognise the poster
     * list among the returned resources.
     */
    private String poster_id;

    /**
     * Resource code chosen for this store, kept so resourceApiCallback can recognise the carousel
     * list.
     */
    private String carousel_id;

    /**
     * Used only when the launch body had no embedded store. It stores the response, starts the
     * resource-id lookup, then updates the logo and the adapter.
     */
    private ApiCallback<YkStoreEntity> storeDetailsapiCallback = new ApiCallback<YkStoreEntity>() {
        @Override
        public void onSuccess(YkStoreEntity response) {
            currentStore = response;
            // The lookup can start before the adapter gets the store, since its callback reads
            // currentStore, which is assigned just above.
            presenter.queryStoreDetailsResourceId(storeDetailsResourceIdapiCallback);
            logo.setImageURI(currentStore.getLogo());
            adapter.setCurrentStore(currentStore);
        }

        @Override
        public void onError(Exception e) {
        }
    };

    /**
     * The response is a JSON object whose "value" string holds an HTML-escaped JSON array of
     * QhStroeResourceIdBean entries; a missing object, value or empty array ends the chain
     * quietly.
     */
    private ApiCallback<String> storeDetailsResourceIdapiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String response) {
            try {
                Gson gson = new Gson();
                JsonObject resultJson = gson.fromJson(response, JsonObject.class);
                if (resultJson == null || resultJson.get("value") == null) {
                    return;
                }
                // Unescapes the quotes so the text parses as JSON, e.g.
                // [{&quot;poster_id&quot;:...}] becomes [{"poster_id":...}].
                String value = resultJson.get("value").getAsString()
                        .replaceAll("&quot;", "\"");
                List<QhStroeResourceIdBean> listResourceId = gson.fromJson(value,
                        new TypeToken<List<QhStroeResourceIdBean>>() {
                        }.getType());
                if (listResourceId == null || listResourceId.size() <= 0) {
                    return;
                }
                // Picks the first entry whose industry list matches this store's comSid and store
                // type. If nothing matches, no resources are requested.
                QhStroeResourceIdBean stroeResourceIdBean = getStroeResourceIdBean(listResourceId, currentStore.getStoreType(),
                        currentStore.getComSid());
                if (stroeResourceIdBean == null) {
                    return;
                }
                poster_id = stroeResourceIdBean.getPoster_id();
                carousel_id = stroeResourceIdBean.getCarousel_id();
                // Joins the non-empty ids with a comma: both set gives "poster,carousel", one set
                // gives just that id, and neither leaves null, which is still passed on.
                String resourceIds = null;
                if (!TextUtils.isEmpty(poster_id)) {
                    resourceIds = poster_id;
                }
                if (!TextUtils.isEmpty(carousel_id)) {
                    if (!TextUtils.isEmpty(resourceIds)) {
                        resourceIds = resourceIds + "," + carousel_id;
                    } else {
                        resourceIds = carousel_id;
                    }
                }
                presenter.requestSiteResource(resourceIds, currentStore.getStoreCode(),currentStore.getStoreType(), resourceApiCallback);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Sends each returned resource list to the adapter by matching its resource code against
     * carousel_id or poster_id. Null beans, empty lists and codes matching neither are skipped.
     */
    private ApiCallback<List<QhResourceListBean>> resourceApiCallback = new ApiCallback<List<QhResourceListBean>>() {
        @Override
        public void onSuccess(List<QhResourceListBean> response) {
            if (response == null)
                return;
            for (QhResourceListBean bean : response) {
                if (bean == null
                        || bean.getOnlineDeployList() == null
                        || bean.getOnlineDeployList().size() <= 0) {
                    continue;
                }
                List<YkResourceEntity> onlineDeployList = bean.getOnlineDeployList();
                if(onlineDeployList!=null){
                    for (int i = 0; i < onlineDeployList.size(); i++) {
                        // Every item gets the current store attached, so the adapter's items carry
                        // store info.
                        onlineDeployList.get(i).setStoreInfoBean(currentStore);
                    }
                }

                // The carousel is checked first, so if both ids were equal the list would go only
                // to the carousel.
                if (TextUtils.equals(carousel_id,bean.getResourceCode())) {//轮播--楼层，根据此id和资源返回的id对应，映射，赋值
                    adapter.setCarousel(onlineDeployList);
                } else if (TextUtils.equals(poster_id,bean.getResourceCode())) {//海报
                    adapter.setPoster(onlineDeployList);
                }
            }
        }
        @Override
        public void onError(Exception e) {
        }
    };

    /**
     * Nested linear search over entries, their industries and each industry's store types. It
     * returns the first entry having an industry whose comSid equals comSid and whose store-type
     * list contains storeType, else null. TextUtils.equals treats two nulls as equal. Example:
     * comSid "A" and type "1" match an entry with industry {comSid "A", storeType ["1","2"]}.
     */
    public QhStroeResourceIdBean getStroeResourceIdBean(List<QhStroeResourceIdBean> listResourceId, String storeType, String comSid) {
        if (listResourceId == null)
            return null;
        for (int i = 0; i < listResourceId.size(); i++) {
            QhStroeResourceIdBean resourceIdBean = listResourceId.get(i);
            List<QhStoreType.QhIndustry> industry = resourceIdBean.getIndustry();
            for (int j = 0, len = industry.size(); j < len; j++) {
                QhStoreType.QhIndustry qhIndustry = industry.get(j);
                if (TextUtils.equals(comSid,qhIndustry.getComSid())) {
                    for (int k = 0; k < qhIndustry.getStoreType().size(); k++) {
                        if (TextUtils.equals(storeType,qhIndustry.getStoreType().get(k))){
                            return resourceIdBean;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qh_store_details);
        logo = (SimpleDraweeView) findViewById(R.id.logo);
        presenter = new QhStoreDetailsPresenter(this);
        initVariables();//初始化
    }

    /**
     * Puts business and flag type ids from string resources, together with the store type and
     * code, into a JSON object. A JSONException only logs.
     */
    private void doAnalytics(String storeCode, String storeType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("businessType", getString(R.string.qh_store_id));
            jsonObject.put("flagType", getString(R.string.qh_format_id));
            jsonObject.put("flagValue", storeType);
            jsonObject.put("businessValue", storeCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An embedded "bean" takes priority: the store is parsed locally and the chain starts at the
     * resource-id step. Otherwise both storeCode and storeType must be non-empty to fetch the
     * store first. With neither, no request is made and the list stays empty.
     */
    protected void initVariables() {
        try {
            JSONObject jsonObject = new JSONObject(getJsonBody());
            String bean = jsonObject.optString("bean");
            String storeCode = jsonObject.optString("storeCode");
            String storeType = jsonObject.optString("storeType");
            if (!TextUtils.isEmpty(bean)) {
                Gson gson = new Gson();
                currentStore = gson.fromJson(bean, YkStoreEntity.class);
                presenter.queryStoreDetailsResourceId(storeDetailsResourceIdapiCallback);
                logo.setImageURI(currentStore.getLogo());
                doAnalytics(currentStore.getStoreCode(), currentStore.getStoreType());
            } else if (!TextUtils.isEmpty(storeCode) && !TextUtils.isEmpty(storeType)) {
                presenter.requestStoreDetails(storeCode, storeType, storeDetailsapiCallback);
                doAnalytics(storeCode,storeType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(noDoubleClickListener);
        // Built after the requests start, with currentStore still null on the fetch path until
        // storeDetailsapiCallback sets it. The item width is the screen width minus 20dp, e.g.
        // 1080 - 60 = 1020px at density 3.
        adapter = new QhStoreDetailsAdapter(currentStore,
                getResources().getDisplayMetrics().widthPixels - QhDisplays.dp2px(this, 20));
        RecyclerView view = (RecyclerView) findViewById(R.id.list);
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        view.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Carousel data is cleared on the adapter before the activity tears down.
        adapter.setCarousel(null);
        adapter.notifyItemChanged(2);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels every request still pending through the presenter each time the page pauses.
        if(presenter!=null){
            presenter.cancelAllApiCall();
        }
    }
}
