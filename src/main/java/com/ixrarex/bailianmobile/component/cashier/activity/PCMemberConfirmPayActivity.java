/*
 * Runs the second confirmation step of a member-card payment: it reads card, order and amount data
 * from the launching Intent, shows the balance, the amount due and a masked phone number, and lets
 * the user request an SMS code and then pay. Both network calls follow one path: fields are
 * encrypted with PCAESUtil under a timestamp-derived key, a signature is built, PCApiParamterList
 * packs everything into a form body, and RMFutureTask runs doBack for the request and postDo to
 * parse the reply on the UI thread. A Timer posts one message per second to this activity's
 * Handler, sharing reSendTime and isPause with handleMessage to drive a 60-second resend
 * countdown. A successful payment returns result code 400 to the caller and closes the screen.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.cashier.PCApiParamterList;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.util.MD5;
import com.ixrarex.bailianmobile.component.cashier.util.PCAESUtil;
import com.ixrarex.bailianmobile.component.cashier.util.PCSign;
import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;
import com.ixrarex.bailianmobile.component.cashier.util.RMComUtils;
import com.ixrarex.bailianmobile.component.cashier.util.RMFutureTask;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 会员卡二次确认
 */
public class PCMemberConfirmPayActivity extends Activity implements View.OnClickListener,Handler.Callback {
    private static final String TAG = "MemberConfirmPayActivity";
    private String yue;
    private String mobileNumber;
    /**
     * needPay is divided by 100 for display and sent unchanged, while orderAmt and discountAmt are
     * multiplied by 100 before sending, so needPay is carried in units one hundredth of theirs.
     */
    private String needPay;

    private String memCardNo;
    private String memCardPwd;

    private String merId;
    private String merOrderNo;
    private String tranDate;
    private String tranTime;
    private String orderEndTime;

    private String orderAmt;
    private String discountAmt;
    private String marAfterUrl;

    /**
     * Set false when a countdown starts and true when it reaches zero; MyTask posts ticks only
     * while it is false.
     */
    private boolean isPause = false;
    /**
     * Reset to WAIT_TIME on every code request and decremented once per tick in handleMessage.
     */
    private int reSendTime ;
    private final int WAIT_TIME = 60;

    /**
     * Carried in Message.arg1 so handleMessage can tell countdown ticks apart from any other
     * message.
     */
    private static final int HANDLER_TYPE_TIMER  = 0x11112;

    private TextView balance;
    private TextView needMoney;
    private EditText identify;
    private TextView phoneNumber;
    private ImageView back;
    private TextView title ;
    private Button confirm ;
    private Button get_identify ;

    @SuppressLint("HandlerLeak")
    private Handler mHandler ;
    /**
     * A new Timer and MyTask are created on every code request; the Timer is cancelled when the
     * countdown reaches zero.
     */
    private Timer mTimer;
    private MyTask mTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_member_confirm_layout);
        // The Handler is bound to the main thread's looper, so handleMessage runs on the UI thread
        // even though MyTask fires on the Timer's thread.
        mHandler = new Handler(this);
        // Must run before initView, which formats yue, needPay and mobileNumber straight away.
        getIntentData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Step1 获取上一界面数据
     */
    private void getIntentData() {
        // Every extra is read as a String; an extra that was not supplied leaves its field null.
        yue = getIntent().getStringExtra("yue");
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        needPay = getIntent().getStringExtra("needPay");

        memCardNo = getIntent().getStringExtra("memCardNo");
        memCardPwd = getIntent().getStringExtra("memCardPwd");

        merId = getIntent().getStringExtra("merId");
        merOrderNo = getIntent().getStringExtra("merOrderNo");
        tranDate =getIntent().getStringExtra("tranDate");
        tranTime = getIntent().getStringExtra("tranTime");
        orderEndTime = getIntent().getStringExtra("orderEndTime");

        orderAmt = getIntent().getStringExtra("orderAmt");
        discountAmt = getIntent().getStringExtra("discountAmt");
        marAfterUrl = getIntent().getStringExtra("marAfterUrl");
    }

    /**
     * 初始化界面
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.cashier_back);
        title = (TextView) findViewById(R.id.head_tv);
        balance = (TextView) findViewById(R.id.member_binded_balance);
        needMoney = (TextView) findViewById(R.id.member_binded_order_money);
        confirm = (Button) findViewById(R.id.member_confirm_binded_pay);
        get_identify = (Button) findViewById(R.id.get_identify_binded);

        phoneNumber = (TextView) findViewById(R.id.mobile_number_binded);
        identify = (EditText) findViewById(R.id.identify_binded);

        identify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled and styled as active only while the code field is
                // non-empty, so an empty code cannot be submitted.
                if (!TextUtils.isEmpty(identify.getText().toString())) {
                    confirm.setBackgroundResource(R.drawable.pc_corner);
                    confirm.setTextColor(Color.parseColor("#ffffff"));
                    confirm.setEnabled(true);
                }else{
                    confirm.setBackgroundResource(R.drawable.pc_corner_gray);
                    confirm.setTextColor(Color.parseColor("#b8b8b8"));
                    confirm.setEnabled(false);
                }
            }
        });

        title.setText("会员卡支付");

        balance.setText("\u00A5"+PCUtil.formateRate2(yue));
        // Example: needPay "1250" becomes 12.5, and "12.5" is what formateRate2 receives.
        needMoney.setText("\u00A5"+PCUtil.formateRate2(PCUtil.getDouble(needPay) / 100 + ""));
        // Keeps characters 0–2 and 7–10, e.g. "13812345678" shows as "138****5678"; mobileNumber
        // must be non-null and at least 11 characters or substring throws.
        String mobile = mobileNumber.substring(0, 3) + "****" + mobileNumber.substring(7, 11);
        phoneNumber.setText(mobile);

        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
        get_identify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three ids are distinct, so at most one branch acts per click.
        if (v.getId() == R.id.cashier_back) {
            finish();
        }
        if (v.getId() == R.id.member_confirm_binded_pay) {
            requestMemberPay();
        }

        //发送验证码
        if (v.getId() == R.id.get_identify_binded){
            sendIdentifyCode();
        }
    }

    /**发送短信验证码**/
    private void sendIdentifyCode() {
        //开启定时任务
        mTimer = new Timer(true);
        mTask = new MyTask();
        // The first tick comes one second after scheduling and then one per second, so setting
        // reSendTime on the next line still precedes the first decrement.
        mTimer.schedule(mTask, 1000, 1000);     //开始60秒计时
        reSendTime = WAIT_TIME;
        isPause = false;
        // Disabled at once so the user cannot start overlapping countdowns while the first tick is
        // pending.
        get_identify.setEnabled(false);

        String currentTime = PCUtil.getTimeStamp();
        // The last 8 characters of the timestamp are appended to common value 46 to form the first
        // argument given to every encrypt call below.
        String last8Word = PCUtil.getLast8Word(currentTime);
        String key = currentTime + "bl";
        // The signature input is the service code, card number, a literal tag, the timestamp and
        // two common values concatenated in this fixed order; the same timestamp also goes into
        // the request.
        String temp = "M004" +memCardNo+"okcard"+currentTime+PCUtil.getCommonValues(41)+PCUtil.getCommonValues(46);
        String sign = "";
        try {
            // If hashing throws, sign stays "" and the request is still sent.
            sign = MD5.encrypt(temp);
        }catch (Exception e){

        }

        String bcardNo = PCUtil.getCommonValues(46) + last8Word;
        String bcardNo1 = "";
        String merchantId = "";
        String phone = "";
        try {
            // Card number, the "M004" code and the phone number are all encrypted with the same
            // two derived inputs; any value not reached before an exception stays "".
            bcardNo1 = PCAESUtil.encrypt(bcardNo, memCardNo, key);
            merchantId = PCAESUtil.encrypt(bcardNo, "M004", key);
            phone = PCAESUtil.encrypt(bcardNo, mobileNumber, key);
        } catch (Exception e) {
        }

        String ip = "203.0.113.11";

        Map<String, String> mMap = PCApiParamterList.sendCodeNew(merchantId, bcardNo1, ip, "okcard", phone, sign, currentTime, PCUtil.getCommonValues(41), "json");
        // 构造HttpPost的实体
        String data = null;
        try {
            // On IOException data stays null and goSendCode still posts it.
            data = PCApiParamterList.getReqContent(mMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        goSendCode(PCUtil.getCommonValues(47),data);
    }

    private void goSendCode(final String path,final String requestContent) {
        // The dialog cannot be dismissed by the user, so input is blocked until postDo cancels it.
        final ProgressDialog dialog = new ProgressDialog(PCMemberConfirmPayActivity.this,R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在发送...");
        dialog.show();

        RMFutureTask.OnResultListener onResultListener = new RMFutureTask.OnResultListener() {
            @Override
            public void postDo(final String result) {
                //在Ui线程中执行
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.cancel();
                        handleSendCode(result);
                    }
                });
            }

            @Override
            public String doBack() {
                // The form post to path with the prepared body; its return value is the result
                // that postDo passes on.
                String result = NetworkHelper.queryServiceForm(path, requestContent);
                return result;
            }
        };
        RMFutureTask.getInstance(onResultListener).post();
    }

    /**
     *处理请求返回的结果
     * @param result
     */
    private void handleSendCode(String result){
        // A null result is reported as a network failure; the countdown keeps running either way.
        if (result != null) {
            JSONObject json = null;
            try {
                Logger.e("result",result);
                json = new JSONObject(result);
                String code = json.getString("Result_code");
                String msg = json.getString("Result_msg");
                // On "200" the message is only logged; any other code shows Result_msg to the user
                // without stopping the countdown.
                if ("200".equals(code)) {
                    Logger.e("result",msg);
                } else {
                    Toast.makeText(PCMemberConfirmPayActivity.this,msg,Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A missing Result_code or Result_msg key raises JSONException, which is only
                // logged.
                RMComUtils.mLog(TAG,e.getMessage());
            }
        }else{
            Toast.makeText(PCMemberConfirmPayActivity.this,"尝试请求网络失败",Toast.LENGTH_SHORT).show();
        }
    }

    String getKeyForMerid(){
        // The signing key is looked up by the merchant id from the Intent.
        return PCUtil.getSignKeyByMchId(merId);
    }

    /**
     * 会员卡支付请求
     */
    private void requestMemberPay() {
        String cardValidNo = identify.getText().toString();
        String orderFee = PCUtil.formatRate(PCUtil.getDouble(orderAmt) * 100 + "");
        String memberOrderFee = PCUtil.formatRate(PCUtil.getDouble(discountAmt) * 100 + "");
        // discAmt is the order amount minus the discounted amount, both scaled by 100 and passed
        // through formatRate and getInt; e.g. orderAmt 12.5 and discountAmt 10 give 1250 − 1000 =
        // 250 when formatRate yields whole-number text.
        String discAmt = (PCUtil.getInt(PCUtil.formatRate(PCUtil.getDouble(orderAmt) * 100+ "")) - PCUtil.getInt(memberOrderFee))+ "";

        Logger.e("memberOrderAmt",orderFee);
        Logger.e("discAmt",discAmt);
        //付款金额
        String needPay  = this.needPay;
       /**
        * 加密
        */
        String currentTime = PCUtil.getTimeStamp();
        String key = currentTime+ "bl";
        // Unlike the code request, this encryption input is common value 42 plus the last 4
        // characters of tranTime from the Intent.
        String aesKey =PCUtil.getCommonValues(42) + PCUtil.getLast4Word(tranTime);
        String cardPwd ="";
        String cardNo ="";
        String mobileNum ="";
        try {
            cardPwd = PCAESUtil.encrypt(aesKey, memCardPwd, key);
            cardNo = PCAESUtil.encrypt(aesKey,memCardNo,key);
            mobileNum = PCAESUtil.encrypt(aesKey,mobileNumber,key);
        }catch (Exception e){
        }

        // signMemberPay and memberCardPayNew take the same arguments in the same order, with sign
        // appended to the latter; the two lists must change together or the signature will not
        // match the parameters sent.
        String signSource = PCApiParamterList.signMemberPay("20140728",merId, merOrderNo, tranDate, "0016", tranTime, discAmt, "1",mobileNum,PCUtil.getCommonValues(41),marAfterUrl,"700000000000004",orderFee,needPay,orderEndTime,cardNo,cardPwd,"01", cardValidNo, "1");
        String sign = null;
        //生成签名
        try {
            // If signing throws, sign stays null and the request is still built and sent.
            sign = PCSign.sign(signSource, getKeyForMerid());
        } catch (Exception e) {
            RMComUtils.mLog(TAG,e.getMessage());
        }
        Map<String, String> mMap = PCApiParamterList.memberCardPayNew("20140728",merId, merOrderNo, tranDate, "0016", tranTime,discAmt, "1", mobileNum,PCUtil.getCommonValues(41),marAfterUrl, "700000000000004",orderFee,needPay,orderEndTime,cardNo, cardPwd, "01", cardValidNo, "1",sign);
        // 构造HttpPost的实体
        String data = null;
        try {
            data = PCApiParamterList.getReqContent(mMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Payments go to the endpoint held in common value 40, separate from the code-request
        // endpoint.
        goMemberCardPay(PCUtil.getCommonValues(40), data);
    }

    /**
     * 请求了验证码之后点确认支付
     * @param payPath
     * @param data
     */
    private void goMemberCardPay(final String payPath,final String data){
        final ProgressDialog dialog = new ProgressDialog(PCMemberConfirmPayActivity.this,R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在支付，请稍后...");
        dialog.show();

        RMFutureTask.OnResultListener onResultListener = new RMFutureTask.OnResultListener() {
            @Override
            public void postDo(final String result) {
                //在Ui线程中执行
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.cancel();
                        handleMemberCardPay(result);
                    }
                });
            }

            @Override
            public String doBack() {
                String result = NetworkHelper.queryServiceForm(payPath, data);
                return result;
            }
        };
        RMFutureTask.getInstance(onResultListener).post();
    }

    /**
     * 会员支付结果处理
     * @param result
     */
    private void handleMemberCardPay(String result) {
        if (result != null) {
            JSONObject json;
            try {
                Logger.e("result", result);
                json = new JSONObject(result);
                String code = json.getString("respCode").toString();
                // Only respCode "0000" counts as success: result code 400 with an Intent naming
                // PCMemberActivity goes back to the caller and the screen closes; any other code
                // shows respMsg and keeps the screen open for another try.
                if ("0000".equals(code)) {
                    Intent nIntent = new Intent(this,PCMemberActivity.class);
                    setResult(400,nIntent);
                    finish();
                } else {
                    Toast.makeText(PCMemberConfirmPayActivity.this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                RMComUtils.mLog(TAG, e.getMessage());
            }
        } else {
            Toast.makeText(PCMemberConfirmPayActivity.this,"尝试请求网络失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets Handler fall through to its own handleMessage after this callback.
        if (msg.arg1 == HANDLER_TYPE_TIMER) {
            reSendTime--;
            // Example: starting from 60 the first tick shows 59, and the 60th tick reaches 0,
            // re-enabling the button about a minute after the press.
            if (reSendTime > 0) {
                isPause = false;
                get_identify.setEnabled(false);
                get_identify.setText(reSendTime+ "秒后重新获取");
                get_identify.setTextColor(Color.parseColor("#858585"));
                get_identify.setBackgroundColor(Color.parseColor("#e2e2e2"));
            } else {
                isPause = true;
                get_identify.setEnabled(true);
                get_identify.setText("获取验证码");
                get_identify.setTextColor(Color.parseColor("#ffffff"));
                get_identify.setBackgroundColor(Color.parseColor("#e62233"));
                // Cancelling stops further ticks; the next code request creates a fresh Timer.
                mTimer.cancel();
            }
        }
        return false;

    }

    /**
     * Runs on the Timer's background thread, so it only posts a Message and leaves all view
     * changes to handleMessage.
     */
    class MyTask extends TimerTask{
        @Override
        public void run() {
            // Once isPause is true no new ticks are posted, though a tick already queued is still
            // handled.
            if(!isPause){
                Message message = new Message();
                message.arg1 = HANDLER_TYPE_TIMER ;
                mHandler.sendMessage(message);
            }
        }
    }

}
