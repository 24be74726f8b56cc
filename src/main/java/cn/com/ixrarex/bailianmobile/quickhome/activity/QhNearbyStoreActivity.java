/*
 * Pages through stores near the location held in QhAppContext and lets the user choose one.
 * onCreate sets up the list and requests page 1. A scroll listener requests the next page whenever
 * the list cannot scroll further down and the adapter says more pages exist. Each successful page
 * is appended to storeList, the adapter's "more" flag is set from currentPage versus pages, and
 * pageNumber advances. Choosing a store either closes the page, opens a web page for type "6000"
 * stores (logging in first if needed), or saves the store as current; closing returns RESULT_OK.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhNearbyStoreAdapter2;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhNearbyStorePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.FirstMedicineUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部门店：定位附近的门店，分页，滑到底加载下一页；选中门店的方式同附近门店页
 */
public class QhNearbyStoreActivity extends QhBaseActivity implements QhNearbyStoreAdapter2.QhNearbyStoreAdapter2ItemClickListener {

    private QhNearbyStorePresenter presenter;
    /**
     * Shared by reference with the adapter. Pages are appended, never replaced.
     */
    private final List<YkStoreEntity> storeList = new ArrayList<>();
    private QhNearbyStoreAdapter2 adapter;
    /**
     * The next page to request. It starts at 1 and is incremented only after a response parses, so
     * a page that fails is requested again on the next scroll to the bottom.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_nearby_store);
        presenter = new QhNearbyStorePresenter(this);
        setQhBasePresenter(presenter);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QhNearbyStoreAdapter2(storeList, this);
        adapter.setShowDistribute(true);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到底、还有下一页时加载
                if (adapter.isMore() && !recyclerView.canScrollVertically(1)) {
                    // canScrollVertically(1) false means the list is at its bottom.
                    // adapter.isMore() stops requests once the last page has loaded.
                    requestStore();
                }
            }
        });
        findViewById(R.id.iv_return).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        requestStore();
    }

    private void requestStore() {
        // Latitude comes before longitude in this call, and no third argument is passed. The
        // callback parses the raw JSON string itself.
        presenter.requestStore(QhAppContext.getLatitude(), QhAppContext.getLongitude(), null, pageNumber, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Clears the presenter's request-for-store flag on success and on error alike, so
                // neither path leaves it set.
                presenter.setRequestForStore(false);
                try {
                    // The response is parsed twice: as a JSONObject for the paging fields and by
                    // Gson for the store list.
                    JSONObject result = new JSONObject(response);
                    QhStoreListInfoBean page = new Gson().fromJson(response, QhStoreListInfoBean.class);
                    if (page.getList() != null) {
                        storeList.addAll(page.getList());
                    }
                    // For example, currentPage 2 with pages 3 leaves more true, while 3 with 3
                    // sets it false. Missing fields read as 0, giving 0 < 0, which is false.
                    adapter.setMore(result.optInt("currentPage") < result.optInt("pages"));
                    adapter.notifyDataSetChanged();
                    // Incremented only after the page has been appended.
                    pageNumber++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                presenter.setRequestForStore(false);
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 同附近门店页：选中当前门店只关闭；"6000" 类门店打开其网页；其他门店设为当前门店。
     * 关闭时回 RESULT_OK，附近门店页随之关闭
     */
    @Override
    public void onItemClick(View v, YkStoreEntity storeBean) {
        // Choosing the store that is already current saves nothing and only closes with RESULT_OK.
        if (QhUtil.isSameStore(storeBean, YkStoreUtil.getCurrentStore())) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (TextUtils.equals("6000", storeBean.getStoreType())) {
            // Opening the web page requires a logged-in user. Otherwise the login flow is started
            // and this page stays open.
            if (QhAppContext.getQhUserInfo() != null) {
                // The full address is province, city, district and street joined by single spaces.
                String address = storeBean.getProvinceName() + " " + storeBean.getCityName() + " " + storeBean.getDistrictName() + " " + storeBean.getAddr();
                JSONObject jsonObject = new JSONObject();
                try {
                    // On a JSONException the object stays empty, and "{}" is still passed to the
                    // router.
                    jsonObject.put("url", FirstMedicineUtils.getStoreUrl(storeBean.getLongtitude(), storeBean.getLatitude(), address, storeBean.getStoreCode()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Opens the web page through the router with a JSON argument of the form {"url":
                // ...}. This page is not closed and no result is set.
                QhRouter.navigate(this, "map_qh_web", jsonObject.toString());
            } else {
                QhHandleMainCompnentHelper.login(this);
            }
        } else {
            // Any other store becomes the current store before the page closes with RESULT_OK.
            YkStoreUtil.saveStore(storeBean);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
