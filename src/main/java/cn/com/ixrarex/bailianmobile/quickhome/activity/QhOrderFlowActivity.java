/*
 * Shows the delivery tracking for one order. The order number is read from the JSON body, shown on
 * screen, and given to the presenter, which is asked for the flow info. initData later fills the
 * list from the flow entries and reads the company and tracking number back from the presenter.
 * copy puts the order number on the clipboard.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderFlowAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhOrderFlowPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhOrderFlowActivity extends QhBaseActivity {

    private String orderNo;
    private QhOrderFlowPresenter presenter;
    private ListView flow_content;
    private TextView tvOrderNo;
    private TextView tvPostCom;
    private TextView tvPostNum;
    private QhOrderFlowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_order_flow);
        // The presenter must exist before initVariables runs, because initVariables passes it the
        // order number and starts the request.
        presenter = new QhOrderFlowPresenter(this);
        initVariables();
    }

    protected void initVariables() {
        flow_content = (ListView) findViewById(R.id.flow_content);
        tvOrderNo = (TextView) findViewById(R.id.orderNo);
        tvPostCom = (TextView) findViewById(R.id.postCom);
        tvPostNum = (TextView) findViewById(R.id.postNum);

        try {
            // If the body has no "orderNo" key, getString throws and the catch only logs it.
            // orderNo then stays null, no flow request is sent, and copy does nothing.
            JSONObject jsonObject = new JSONObject(getJsonBody());
            orderNo = jsonObject.getString("orderNo");
            tvOrderNo.setText(orderNo);
            presenter.setOrderNo(orderNo);
            presenter.getFlowInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initData(List<QhFlowInfo> list) {
        // Each call builds a new adapter that replaces the previous one. getPostCom and getPostNum
        // are read from the presenter here, so they must be set before this runs.
        adapter = new QhOrderFlowAdapter(list, this);
        flow_content.setAdapter(adapter);
        tvPostCom.setText(presenter.getPostCom());
        tvPostNum.setText(presenter.getPostNum());
    }

    public void backClick(View view) {
        finish();
    }

    public void copy(View view) {
        // A null or empty order number skips both the clipboard write and the success toast.
        if(!TextUtils.isEmpty(orderNo)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本数据设置到剪贴板对象中
            cm.setPrimaryClip(ClipData.newPlainText(null, orderNo));
            showToast(getString(R.string.qh_copy_sucess));
        }
    }

    @Override
    protected void onDestroy() {
        // Pending calls are dropped when the screen is destroyed so that results never reach a
        // screen that has gone away.
        if (presenter != null) {
            presenter.cancelAllApiCall();
        }
        super.onDestroy();
    }

}
