/*
 * Shows a full-width dialog at the bottom of the screen that lists payment types in a
 * RecyclerView. The caller constructs it with a PayMentDataHelper and then calls setData with the
 * list and the selected type; until setData is called, the query button does nothing. The query
 * walks that list and asks the helper for details on types "01", "02" and "05". Each callback
 * stores its result in a per-type field and redraws the list. Tapping a row marks it as selected
 * in the adapter and forwards the bean to the registered listener.
 */
package com.ixrarex.bailianmobile.component.paymentcode.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.bailianmobile.component.paymentcode.R;
import com.ixrarex.bailianmobile.component.paymentcode.adapter.PayMentTypeAdapyer;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentTypeBean;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.AbstractPayNetCallBack;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.PayMentDataHelper;

import java.util.List;

public class PayBottomDialog extends Dialog {

    private Context mContext;
    private RecyclerView mRecycleView;
    /**
     * Performs the per-type detail requests. It is never null-checked, so the constructor argument
     * must be non-null.
     */
    private PayMentDataHelper memtDataHelper;
    private OnItemClickListener mOnItemClickListener;
    private Button mBtnQuery;
    /**
     * Holds the last bean requested or returned for type "01". The "02" and "05" fields below work
     * the same way, and all three are written only in reqAllPayType.
     */
    private PayMentTypeBean mIntegralBean;//积分数据
    private PayMentTypeBean mCardBean;//储值数据;
    private PayMentTypeBean mECPBean;//ECP积分数据;
    private ImageView mBtnCancle;
    private PayMentTypeAdapyer mTypeAdapyer;
    /**
     * The list passed to setData. It is null until then, which makes reqAllPayType return at once.
     */
    private List<PayMentTypeBean> mMemtTypeBeans;
    private Button determine;

    /**
     * initRecycleView creates the adapter, and the adapter must exist before setData is called or
     * any button is pressed.
     */
    public PayBottomDialog(Context context, PayMentDataHelper dataHelper) {
        super(context, R.style.pm_prompt_dialog);
        mContext = context;
        memtDataHelper = dataHelper;
        initView();
        initListener();
        initRecycleView();
    }

    private void initView() {
        setContentView(R.layout.pm_bottom_dialog);
        mBtnQuery = findViewById(R.id.bt_query);
        mRecycleView = findViewById(R.id.rv_balance_style);
        mBtnCancle = findViewById(R.id.pm_cancle_dialog);
        determine = findViewById(R.id.btn_pay_type);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Uses the display width in pixels so that, combined with Gravity.BOTTOM, the dialog spans
        // the bottom edge.
        wlp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private void initListener() {

        mBtnQuery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Starts the detail requests and then switches the adapter to showing bannles;
                // each callback calls refreshAdapter to redraw.
                reqAllPayType();
                mTypeAdapyer.setShowBannles(true);
            }
        });
        mBtnCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                // Clears the bannles display after closing, so it stays hidden until the query
                // button is pressed again.
                mTypeAdapyer.setShowBannles(false);
            }
        });
        determine.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only closes the dialog, because the selection was already reported when the row
                // was tapped.
                dismiss();
            }
        });
    }

    private void initRecycleView() {

        mTypeAdapyer = new PayMentTypeAdapyer();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(mTypeAdapyer);
        mTypeAdapyer.setOnItemClickListener(new PayMentTypeAdapyer.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index, PayMentTypeBean bean) {
                // Flags the tapped bean before setEntities so the adapter receives it as the
                // selected entity. The listener is told next, and then the bannles display is
                // switched off.
                bean.isShowBannles = true;
                mTypeAdapyer.setEntities(mMemtTypeBeans, bean);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
                mTypeAdapyer.setShowBannles(false);
            }
        });

    }

    public void reqAllPayType() {
        if (mMemtTypeBeans == null) {
            return;
        }
        for (PayMentTypeBean bean : mMemtTypeBeans) {
            // payType must be non-null, because a switch on a null String throws
            // NullPointerException. Codes other than "01", "02" and "05" are skipped.
            switch (bean.payType) {
                case "01":
                    mIntegralBean = bean;
                    // The field is set before the request so that onFailed has a bean to mark. On
                    // success the field is replaced by the bean the helper returns.
                    memtDataHelper.getPayIntegralInfo(bean, new AbstractPayNetCallBack<PayMentTypeBean>() {
                        @Override
                        public void onSuccess(PayMentTypeBean payMentTypeBean) {
                            mIntegralBean = payMentTypeBean;
                            refreshAdapter();
                        }

                        @Override
                        public void onFailed(String tag) {
                            // On failure the bean stays as it is except that its bannles text
                            // becomes the timeout message, and the list is then redrawn.
                            mIntegralBean.bannles = "查询超时";
                            refreshAdapter();
                        }
                    });
                    break;
                case "02":
                    mCardBean = bean; //单独处理储值;
                    memtDataHelper.getPaySummaryInfo(bean, new AbstractPayNetCallBack<PayMentTypeBean>() {
                        @Override
                        public void onSuccess(PayMentTypeBean payMentTypeBean) {
                            mCardBean = payMentTypeBean;
                            refreshAdapter();
                        }

                        @Override
                        public void onFailed(String tag) {
                            mCardBean.bannles = "查询超时";
                            refreshAdapter();
                        }
                    });
					break;
                case "05":
                    mECPBean = bean;
                    memtDataHelper.getPayEcpInfo(bean, new AbstractPayNetCallBack<PayMentTypeBean>() {
                        @Override
                        public void onSuccess(PayMentTypeBean payMentTypeBean) {
                            mECPBean = payMentTypeBean;
                            refreshAdapter();
                        }

                        @Override
                        public void onFailed(String tag) {
                            mECPBean.bannles = "查询超时";
                            refreshAdapter();
                        }
                    });
					break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts notifyDataSetChanged to the UI thread, so callbacks may call this from any thread. The
     * constructor's context must be an Activity, or the cast throws ClassCastException.
     */
    public void refreshAdapter() {
        if (mTypeAdapyer == null) {
            return;
        }

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTypeAdapyer.notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list reference for later queries and hands it to the adapter together
     * with the current selection.
     */
    public void setData(List<PayMentTypeBean> paymentTypeBeans,PayMentTypeBean typeBean) {
        mMemtTypeBeans = paymentTypeBeans;
        mTypeAdapyer.setEntities(mMemtTypeBeans,typeBean);

    }


    /**
     * Receives the bean of the tapped row after the adapter has been updated.
     */
    public interface OnItemClickListener {
        void onItemClick(PayMentTypeBean bean);
    }
}
