/*
 * Shows the logistics detail for one order. onCreate sets up the views and then starts a request
 * that posts the orderNo intent extra to the logistics endpoint. On success the returned bean is
 * passed to showList. On error a bean holding only the order number and the recipient extras is
 * shown instead, along with a toast of the error message. showList turns the bean into adapter
 * rows: a header, then one timeline row per history entry, or a placeholder row when there is
 * none. onStop cancels the request handle, and onRestart issues it again if no list has been set
 * yet.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.orderdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderLogisticsBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ScOrderDetailActivity extends QhBaseActivity {

    /**
     * Its adapter stays null until showList runs. onRestart relies on that to tell whether
     * anything has been shown.
     */
    private RecyclerView recyclerView;
    /**
     * Handle for the most recent request. Each initData call replaces it, and onStop cancels it.
     */
    private ApiCall apiCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 白色状态栏
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_sc_order_detail);
        // initView must run first because showList, which the request callbacks reach, uses
        // recyclerView.
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.iv_return).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerview);
    }

    private void initData() {
        final String orderNo = getIntent().getStringExtra("orderNo");

        // These three extras are not sent with the request. They are used only to fill the header
        // when the request fails.
        final String receptName = getIntent().getStringExtra("receptName");
        final String receptPhone = getIntent().getStringExtra("receptPhone");
        final String receptAddressDetail = getIntent().getStringExtra("receptAddressDetail");

        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiCall = ApiManager.queryQhApi2(
                "/h5-web/kdjapp/smg/logistics.html",
                obj,
                new ApiCallback<ScOrderLogisticsBean>() {

                    @Override
                    public void onSuccess(ScOrderLogisticsBean scOrderLogisticsBean) {
                        showList(scOrderLogisticsBean);
                    }

                    @Override
                    public void onError(Exception e) {
                        // The fallback bean has no logistics object and no history list. The
                        // header therefore shows 暂无信息 for carrier and waybill, and showList adds
                        // the placeholder row.
                        ScOrderLogisticsBean scOrderLogisticsBean = new ScOrderLogisticsBean();
                        scOrderLogisticsBean.setOrderNo(orderNo);
                        scOrderLogisticsBean.setReceptName(receptName);
                        scOrderLogisticsBean.setReceptPhone(receptPhone);
                        scOrderLogisticsBean.setReceptAddressDetail(receptAddressDetail);
                        showList(scOrderLogisticsBean);
                        showToast(e.getMessage());
                    }
                }
        );
    }

    /**
     * For history entries A, B and C, the rows are: the header, then A with lastestInTime true,
     * then B with both flags false, then C with firstInTime true. The server's order is kept as
     * given.
     */
    private void showList(ScOrderLogisticsBean scOrderLogisticsBean) {
        List<ScDetailAdapter.ItemData> datas = new ArrayList<>();
        ScDetailAdapter.ItemData headData = new ScDetailAdapter.ItemData();
        headData.type = ScDetailAdapter.TYPE_HEAD;
        headData.scOrderLogisticsBean = scOrderLogisticsBean;
        datas.add(headData);

        List<ScOrderLogisticsBean.LogisticsHisListBean> infoList = scOrderLogisticsBean.getLogisticsHisList();
        if (infoList != null && infoList.size() > 0) {
            boolean latestInTime = true;
            Iterator<ScOrderLogisticsBean.LogisticsHisListBean> iterator = infoList.iterator();
            while (iterator.hasNext()) {
                ScDetailAdapter.ItemData itemData = new ScDetailAdapter.ItemData();
                itemData.type = ScDetailAdapter.TYPE_DELIVERY;
                itemData.lastestInTime = latestInTime;
                itemData.logisticsHisListBean = iterator.next();
                // Checked after next(), so it is true only for the element just taken when it is
                // the final one.
                itemData.firstInTime = !iterator.hasNext();
                datas.add(itemData);
                // Cleared after the first pass, so only the first entry is marked as latest.
                latestInTime = false;
            }
        } else {
            ScDetailAdapter.ItemData itemData = new ScDetailAdapter.ItemData();
            itemData.type = ScDetailAdapter.TYPE_NO_DELIVERY;
            datas.add(itemData);
        }

        // A new layout manager and a new adapter are set on each call, so the adapter is built
        // over this call's list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ScDetailAdapter adapter = new ScDetailAdapter(this, datas);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A request cancelled in onStop before any list was shown is issued again.
        if (recyclerView.getAdapter() == null) {
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Called on every stop, even after the response has arrived. onRestart reissues the
        // request only when no adapter was ever set.
        if (apiCall != null) {
            apiCall.cancel();
        }
    }
}
