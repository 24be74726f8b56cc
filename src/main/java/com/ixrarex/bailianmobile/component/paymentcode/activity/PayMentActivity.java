/*
 * Shows the payment screen as a stack of swipeable cards, one holding rotating payment codes and
 * one holding the member's codes. It keeps their contents current from network results and reacts
 * to payment push messages. PayMentDataHelper sends the requests and reports each result to
 * onSuccess or onFailed, tagged with its request path; the matching branch fills mPayCode or
 * mPayMember and redraws the adapter. A one-minute timer started in onResume fetches fresh auth
 * codes. A push broadcast carrying order fields starts a payment-result query. Swiping the front
 * card down moves it to the back, and bringing the code card to the front triggers a
 * payment-password check.
 */
package com.ixrarex.bailianmobile.component.paymentcode.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.util.CreateCodeUtil;
import cn.com.ixrarex.bailianmobile.libs.util.NetUtil;
import cn.com.ixrarex.bailianmobile.libs.util.TimerUtils;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog;
import cn.com.ixrarex.bailianmobile.libs.widget.neterror.NeterrorLayout;
import cn.com.ixrarex.bailianmobile.libs.widget.neterror.OnNetRefresh;

import com.ixrarex.bailianmobile.component.paymentcode.R;
import com.ixrarex.bailianmobile.component.paymentcode.adapter.IPayMentOnClickEvent;
import com.ixrarex.bailianmobile.component.paymentcode.adapter.PayMentViewAdapter;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentBean;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentTypeBean;
import com.ixrarex.bailianmobile.component.paymentcode.dialog.PayBottomDialog;
import com.ixrarex.bailianmobile.component.paymentcode.dialog.PayMentPwdDialog;
import com.ixrarex.bailianmobile.component.paymentcode.dialog.PaySafetyDialog;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.AbstractPayNetCallBack;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.PayMentDataHelper;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.PayNetHelpCallBack;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;
import com.ixrarex.bailianmobile.component.paymentcode.view.PayFlingChief;
import com.ixrarex.bailianmobile.component.paymentcode.view.PayFlingChiefListener;
import com.ixrarex.bailianmobile.component.paymentcode.view.PayStackView;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款码
 */
public class PayMentActivity extends AppCompatActivity implements PayFlingChiefListener.Actions, PayNetHelpCallBack {

    private PayStackView mDeckLayout;
    private View mViTitle;
    /**
     * Backing list of the adapter; index 0 is the front card, and setAdapterItem rotates it.
     */
    private List<PayMentBean> mPayMentBeans;
    private PayMentViewAdapter mOneAdapter;
    private LoadingProgressDialog mLoadingDialog;
    private ImageView mBtback;
    private TextView mTvHelp;
    private TextView viewCoupon;
    /**
     * Stays null until the pay-type request succeeds, and the bottom dialog will not open before
     * then.
     */
    private List<PayMentTypeBean> payMethodList;
    private PayBottomDialog mBottomDialog;
    private PayMentDataHelper mMemtDataHelper;
    /**
     * Ad configuration result; the help link is taken from its jumpUrl.
     */
    private AdvListBean mResEntity;
    private PaySafetyDialog mMemtPromptDialog;

    /**
     * Order fields from the last payment push, passed on when the payment query returns.
     */
    private String mPayOrderNo;
    private String mMerOrderNo;
    private String mQueryId;
    private PayMentPwdDialog mMemtPwdDialog;
    /**
     * Cards looked up in the adapter by tag "code" and "member"; the network results write into
     * these objects.
     */
    private PayMentBean mPayCode;
    private PayMentBean mPayMember;
    /**
     * True only after the "member" card was swiped away; it gates the password check in
     * queryPayPwd.
     */
    private boolean mIsCodeTag = false;
    /**
     * Must be true for the safety prompt to appear; opening the enlarged barcode or receiving a
     * payment result sets it false.
     */
    private boolean mShowDialog = true;
    private NeterrorLayout mNetError;
    private TimerUtils timer;
    private MyPaysReceiver mMyPayReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on so the codes stay visible while being scanned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.pm_activity_main);

        mBtback = (ImageView) findViewById(R.id.bt_back);
        mNetError = (NeterrorLayout) findViewById(R.id.neterror);
        mBtback.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        mNetError.setOnNetRefresh(new OnNetRefresh() {
            @Override
            public void onNetRefresh() {
                // Retrying re-runs the whole setup, not just the requests.
                initData();
            }
        });
        timer = TimerUtils.createTimer();
        initData();
    }

    private void initData() {
        // With no network only the error layout is shown; views, listeners, the receiver and the
        // helper are not set up.
        if (!NetUtil.checkNet(this)) {
            mNetError.onTimeoutError();
            PayMentUtils.showToast(this, "未连接网络");
            return;
        }

        mNetError.onConnected();

        // The helper reports to this activity, so results arrive in onSuccess or onFailed keyed by
        // request path.
        mMemtDataHelper = new PayMentDataHelper(this);
        mMemtDataHelper.getRequestAll();
        onShowDialog();
        // Order matters: views and dialogs must exist before initStatckView binds the adapter and
        // initListener attaches to the adapter and dialogs.
        initView();
        initOtherInfo();
        initStatckView();
        initListener();
        registerReciver();
    }

    /**
     * 显示加载框
     */
    private void onShowDialog() {
        // Shows the loading dialog only if it exists and is not already visible; onCancelDialog
        // hides it when auth codes arrive or fail.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        mViTitle = findViewById(R.id.vi_title);
        mTvHelp = (TextView) findViewById(R.id.tv_help);
        mDeckLayout = (PayStackView) findViewById(R.id.decklayout);
        viewCoupon = (TextView) findViewById(R.id.view_coupon);
    }

    /**
     * 初始化其他信息
     */
    private void initOtherInfo() {
        mLoadingDialog = LoadingProgressDialog.createDialog(this);
        // Raises window brightness to 200 so the codes scan more easily.
        CreateCodeUtil.setWindowBrightness(this, 200);

        mMemtPwdDialog = new PayMentPwdDialog(this);
        mMemtPromptDialog = new PaySafetyDialog(this);
        mBottomDialog = new PayBottomDialog(this, mMemtDataHelper);
    }

    /**
     * 初始化StackView
     */
    private void initStatckView() {
        mPayMentBeans = PayMentUtils.getPayMentBeans();
        mOneAdapter = new PayMentViewAdapter(this, mPayMentBeans);
        mDeckLayout.setAdapter(mOneAdapter);
        mDeckLayout.setActionsListener(this);
        // Cards can only be flung downward.
        mDeckLayout.setDirections(new PayFlingChief.Direction[]{PayFlingChief.Direction.BOTTOM});
        // Needs mOneAdapter, so it must run after the adapter is created.
        getPayCode();
        getPayMember();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        mTvHelp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mShowDialog = true;
                // Does nothing until the ad configuration has loaded with a non-empty jumpUrl.
                if (mResEntity != null && !TextUtils.isEmpty(mResEntity.jumpUrl)) {
                    PayMentUtils.openWebUrl(PayMentActivity.this, mResEntity.jumpUrl);
                }
            }
        });

        mViTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the title dismisses the front card downward, just as a fling would.
                mDeckLayout.onClickDismissView(PayFlingChief.Direction.BOTTOM);
            }
        });

        mBottomDialog.setOnItemClickListener(new PayBottomDialog.OnItemClickListener() {

            @Override
            public void onItemClick(PayMentTypeBean mPayTypeBean) {
                // Picking another pay method fetches new auth codes and makes the chosen bean
                // current, its banner text following its isShowBannles flag.
                mMemtDataHelper.getAuthCodeInfo();
                if (mPayTypeBean.isShowBannles) {
                    mPayTypeBean.mbannlesInfo = PayMentUtils.showPayName(mPayTypeBean);
                } else {
                    mPayTypeBean.mbannlesInfo = PayMentUtils.closeNameAdapter(mPayTypeBean);
                }
                mPayCode.mPayTypeBean = mPayTypeBean;
            }
        });

        mOneAdapter.setMentOnClickEvent(new IPayMentOnClickEvent() {
            /**
             * 点击底部按钮事件
             */
            @Override
            public void onClickDialogView(PayMentBean mPayBean) {
                // Pay types not loaded yet, so there is nothing to choose from.
                if (payMethodList == null) {
                    return;
                }
                mBottomDialog.setData(payMethodList, mPayCode.mPayTypeBean);
                if (!mBottomDialog.isShowing()) {
                    mBottomDialog.show();
                }
            }

            /**
             * 点击一维码按钮
             */
            @Override
            public void onClickOneCode(PayMentBean mPayMentBean) {
                if (mPayMentBean == null) {
                    return;
                }
                // Cleared so that returning from the enlarged barcode does not pop the safety
                // prompt in onResume.
                mShowDialog = false;
                if (TextUtils.equals(mPayMentBean.mTag, "code")) {
                    // For the code card the value shown is the current auth code with the pay type
                    // appended, e.g. "1234" and "01" give "123401"; the member card uses its own
                    // mOneCode.
                    if (TextUtils.isEmpty(mPayMentBean.mOneTWoCode) || mPayMentBean.mPayTypeBean == null || TextUtils.isEmpty(mPayMentBean.mPayTypeBean.payType)) {
                        PayMentUtils.showToast(PayMentActivity.this, "一维码为空");
                        return;
                    }
                    PayMentUtils.startBarCodeLarge(PayMentActivity.this, mPayMentBean.mOneTWoCode + mPayMentBean.mPayTypeBean.payType);
                } else {
                    if (TextUtils.isEmpty(mPayMentBean.mOneCode)) {
                        PayMentUtils.showToast(PayMentActivity.this, "一维码为空");
                        return;
                    }
                    PayMentUtils.startBarCodeLarge(PayMentActivity.this, mPayMentBean.mOneCode);
                }
            }

            /**
             * 展示二维码点击事件
             */
            @Override
            public void onClickTwoCode(PayMentBean mPayMentBean) {
                if (mPayMentBean == null) {
                    return;
                }
                // Same value rule as the barcode, but mShowDialog is left unchanged here.
                if (TextUtils.equals(mPayMentBean.mTag, "code")) {
                    if (TextUtils.isEmpty(mPayMentBean.mOneTWoCode) || mPayMentBean.mPayTypeBean == null || TextUtils.isEmpty(mPayMentBean.mPayTypeBean.payType)) {
                        PayMentUtils.showToast(PayMentActivity.this, "二维码为空");
                        return;
                    }
                    PayMentUtils.startQRCode(PayMentActivity.this, mPayMentBean.mOneTWoCode + mPayMentBean.mPayTypeBean.payType);
                } else {
                    if (TextUtils.isEmpty(mPayMentBean.mTwoCode)) {
                        PayMentUtils.showToast(PayMentActivity.this, "二维码为空");
                        return;
                    }
                    PayMentUtils.startQRCode(PayMentActivity.this, mPayMentBean.mTwoCode);
                }
            }

            /**
             * 点击面板上支付方式图标展示文字信息
             */
            @Override
            public void onClickShowCode(boolean isShow, PayMentTypeBean mPayTypeBean) {
                if (mPayTypeBean != null) {
                    if (isShow) {
                        mPayTypeBean.mbannlesInfo = PayMentUtils.showPayName(mPayTypeBean);
                    } else {
                        mPayTypeBean.mbannlesInfo = PayMentUtils.closeNameAdapter(mPayTypeBean);
                    }
                    // Stores the new state so a later selection in the bottom dialog keeps it.
                    mPayTypeBean.isShowBannles = isShow;
                    notifyData();
                }
            }

            /**
             * 点击刷新一维码事件
             */
            @Override
            public void onClickRefreshCode(PayMentBean mPayMentBean) {
                if (mPayMentBean == null || mPayMentBean.mCodes == null) {
                    return;
                }
                // Steps through the locally held codes, e.g. [A, B, C] showing A becomes [B, C]
                // showing B; when only one code is left, the list is emptied and a new batch is
                // requested.
                if (mPayMentBean.mCodes.size() > 1) {
                    mPayMentBean.mCodes.remove(mPayMentBean.mOneTWoCode);
                    mPayMentBean.mOneTWoCode = mPayMentBean.mCodes.get(0);
                    notifyData();
                } else {
                    mPayMentBean.mCodes.clear();
                    mPayMentBean.mOneTWoCode = "";
                    //本地码已用完，重新获取支付一维码
                    mMemtDataHelper.getAuthCodeInfo();
                }
            }
        });

        mMemtPwdDialog.setOnButtonCallBack(new PayMentPwdDialog.OnButtonCallBack() {
            @Override
            public void onCancle() {
                // Cancelling the password dialog swipes the code card away.
                mDeckLayout.onClickDismissView(PayFlingChief.Direction.BOTTOM);
            }
        });

        viewCoupon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                YKJumpUtil.jump2MyCoupons(PayMentActivity.this);
            }
        });
    }

    /**
     * 注册推送
     */
    private void registerReciver() {
        mMyPayReceiver = new MyPaysReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the push action at priority 1000; MyPaysReceiver acts only on pushes that
        // carry order fields.
        intentFilter.setPriority(1000);
        intentFilter.addAction("com.ego.jpush.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMyPayReceiver, intentFilter);
    }

    /**
     * Time of the last pause or data refresh, first set at construction; onResume measures the
     * next auth-code fetch from it.
     */
    long current = System.currentTimeMillis();

    /**
     * 获取PayTypeCode
     */
    private void getPayCode() {
        if (mPayCode == null) {
            mPayCode = mOneAdapter.getPayMentBean("code");
        }
    }

    /**
     * 获取payMember
     */
    private void getPayMember() {
        if (mPayMember == null) {
            mPayMember = mOneAdapter.getPayMentBean("member");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        current = System.currentTimeMillis();
        if (timer != null) {
            // Stops the minute timer while the screen is not visible.
            timer.stopTimer();
        }
    }

    private void notifyData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread whichever thread calls it, so network callbacks can use it
                // directly.
                mOneAdapter.notifyDataSetInvalidated();
            }
        });
        // Counts as a refresh, which pushes back the next timed fetch.
        current = System.currentTimeMillis();
    }

    final long DelayUnit = 60 * 1000;

    @Override
    protected void onDestroy() {
        if (mMyPayReceiver != null) {
            // The receiver exists only if setup got past the network check.
            unregisterReceiver(mMyPayReceiver);
        }
        if (mMemtDataHelper != null) {
            // Detaches this activity from the helper so its results stop coming here.
            mMemtDataHelper.setmPayNetHelpCallBack(null);
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryPayPwd();
        // Waits out the rest of the minute since the last pause or refresh, e.g. resuming 20 s
        // later gives 40000 ms; after 90 s the value is negative and is clamped to 0, so codes are
        // fetched at once.
        long deleyed = DelayUnit - (System.currentTimeMillis() - current);
        if (deleyed <= 0) {
            deleyed = 0;
        }
        timer.startLoopTimer(deleyed, DelayUnit, new Runnable() {
            @Override
            public void run() {
                if (mMemtDataHelper != null) {
                    //每分钟获取支付一维码
                    mMemtDataHelper.getAuthCodeInfo();
                }
            }
        });
    }

    private void queryPayPwd() {
        // Runs only when the code card has just come to the front and setup completed.
        if (mIsCodeTag && mMemtDataHelper != null) {
            PayMentDataHelper.requestPayPwd(new AbstractPayNetCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // A result of "0" leads to the safety prompt; any other result opens the
                    // password dialog if the code card is still in front.
                    if (TextUtils.equals("0", s)) {
                        showPromptDialog();
                    } else if (mIsCodeTag && !mMemtPwdDialog.isShowing()) {
                        mMemtPwdDialog.show();
                    }
                }

                @Override
                public void onFailed(String msg) {
                }

            });
        }
    }

    public void showPromptDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences("spDialog", Context.MODE_PRIVATE);
        // The prompt shows unless the "isShow" flag in "spDialog" is false, and only while
        // mShowDialog is true.
        boolean isShow = sharedPreferences.getBoolean("isShow", true);
        if (isShow && mShowDialog && !mMemtPromptDialog.isShowing()) {
            mMemtPromptDialog.show();
        }
    }

    @Override
    public void onSuccess(Object object, String type) {
        // Each response is matched to its request by path; null results fall through unhandled.
        if (object != null && TextUtils.equals("app/myInformation/queryMemberLevelPoints.htm", type)) {
            mPayMember.memberInfo = (String) object;
            // Also refreshes the avatar from stored user info along with the points text.
            mPayMember.avatarUrl = YKUserInfoUtil.getMemberInfoByTag("avatarUrl");
            notifyData();
        } else if (object != null && TextUtils.equals("app/myInformation/generateTwoDimensionalCode.htm", type)) {
            String memberId = YKUserInfoUtil.getMemberId();
            // The member barcode is the member ID, while the QR content comes from the server.
            mPayMember.mOneCode = memberId;
            mPayMember.mTwoCode = (String) object;
            notifyData();
        } else if (object != null && TextUtils.equals("/payment/getAuthCode.htm", type)) {
            // The "authCodes" field is decoded by PayMentUtils.decodeStr, then parsed as a JSON
            // array of strings.
            String strBody = PayMentUtils.decodeStr(new Gson().fromJson((String) object, JsonObject.class).get("authCodes").getAsString());
            JsonArray asJsonArray = new Gson().fromJson(strBody, JsonArray.class);
            List<String> code = new ArrayList<>();
            for (int i = 0; i < asJsonArray.size(); i++) {
                code.add(asJsonArray.get(i).getAsString());
            }
            // The first code becomes the visible one, and the whole list backs onClickRefreshCode.
            mPayCode.mOneTWoCode = code.get(0);
            mPayCode.mCodes = code;
            notifyData();
            // Auth codes are the only result that closes the loading dialog.
            onCancelDialog();
        } else if (object != null && TextUtils.equals("app/blpay/queryPayType/v2.htm", type)) {
            payMethodList = (List<PayMentTypeBean>) object;
            // The first pay type becomes the default, shown with its name collapsed.
            PayMentTypeBean mPayTypeBean = payMethodList.get(0);
            mPayTypeBean.mbannlesInfo = PayMentUtils.closeNameAdapter(mPayTypeBean);
            mPayCode.mPayTypeBean = mPayTypeBean;
            mPayCode.mMemtTypeBeans = payMethodList;
            notifyData();
        } else if (object != null && TextUtils.equals("/payment/queryPays.htm", type)) {
            // Stops the safety prompt, then hands the result plus the stored order numbers to
            // PayMentUtils.setPayStatus.
            mShowDialog = false;
            PayMentUtils.setPayStatus(this, (String) object, mPayOrderNo, mMerOrderNo);
        } else if (object != null && TextUtils.equals("app/site/queryAdDeploy.htm", type)) {
            mResEntity = (AdvListBean) object;
        }
    }

    @Override
    public void onFailed(String msg, String type) {
        if (TextUtils.equals("app/myInformation/queryMemberLevelPoints.htm", type)) {
            PayMentUtils.showToast(this, msg);
        } else if (TextUtils.equals("app/myInformation/generateTwoDimensionalCode.htm", type)) {
            PayMentUtils.showToast(this, msg);
        } else if (TextUtils.equals("/payment/getAuthCode.htm", type)) {
            PayMentUtils.showToast(this, msg);
            // A failed code fetch also closes the loading dialog; every other failure only shows
            // its message.
            onCancelDialog();
        } else if (TextUtils.equals("app/blpay/queryPayType/v2.htm", type)) {
            PayMentUtils.showToast(this, msg);
        } else if (TextUtils.equals("/payment/queryPays.htm", type)) {
            PayMentUtils.showToast(this, msg);
        } else if (TextUtils.equals("app/site/queryAdDeploy.htm", type)) {
            PayMentUtils.showToast(this, msg);
        }
    }

    /**
     * 收到推送消息处理
     */
    public class MyPaysReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ego.jpush.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String string = intent.getStringExtra("extras");
                // Pushes with missing extras or missing order fields are ignored.
                JsonObject asJsonObject = new Gson().fromJson(string, JsonObject.class);
                // 非支付结果的推送不带订单字段，忽略
                if (asJsonObject == null || !asJsonObject.has("merOrderNo")
                        || !asJsonObject.has("payOrderNo") || !asJsonObject.has("queryId")) {
                    return;
                }
                mMerOrderNo = asJsonObject.get("merOrderNo").getAsString();//商户订单号
                mPayOrderNo = asJsonObject.get("payOrderNo").getAsString();//支付订单号
                mQueryId = asJsonObject.get("queryId").getAsString();//支付流水号
                // The answer arrives in onSuccess under "/payment/queryPays.htm", which reads the
                // stored mPayOrderNo and mMerOrderNo.
                mMemtDataHelper.getQueryPaysInfo(mMerOrderNo, mQueryId);
            }
        }
    }

    private void onCancelDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    /**
     * 向下滑出
     */
    @Override
    public boolean onDismissed(@NonNull View view) {
        // Allows the safety prompt again, then rotates the dismissed card to the back.
        mShowDialog = true;
        setAdapterItem();
        return true;
    }

    /**
     * 设置adapter滑出第二个码
     */
    private void setAdapterItem() {
        // With [code, member], dismissing code leaves [member] and re-adds code 100 ms later,
        // giving [member, code]; dismissing member sets mIsCodeTag and runs the password check.
        PayMentBean mPayMentBean = mPayMentBeans.get(0);
        mPayMentBeans.remove(0);
        mOneAdapter.notifyDataSetChanged();
        if (TextUtils.equals("code", mPayMentBean.mTag)) {
            newItemWithDelay(mPayCode);
            mIsCodeTag = false;
        } else {
            newItemWithDelay(mPayMember);
            mIsCodeTag = true;
            queryPayPwd();
        }
    }

    private void newItemWithDelay(final PayMentBean payMentBean) {
        // The Handler is made on the UI thread, so the card is re-added there after 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPayMentBeans.add(payMentBean);
                mOneAdapter.notifyDataSetChanged();
            }
        }, 100);
    }

    @Override
    public boolean onDismiss(@NonNull PayFlingChief.Direction direction, @NonNull View view) {
        return true;
    }
}
