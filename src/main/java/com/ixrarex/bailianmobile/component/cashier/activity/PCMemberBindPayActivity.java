/*
 * Runs the member-card payment screen in three chained network steps: sending an SMS code for the
 * card and phone, binding the card with that code, and submitting the payment. Order and card data
 * arrive as Intent extras in onCreate, and a text watcher on each of the three inputs refreshes
 * the confirm button. Each request encrypts its fields and builds a form, posts it on a background
 * task under a modal progress dialog, and parses the reply on the UI thread. The pay request is
 * sent only after a bind reply with Result_code 200, and a pay reply of respCode 0000 returns
 * result code 400 and finishes. A one-second Timer runs the resend countdown through mHandler.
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
 * 会员卡---绑定会员卡和支付
 */
public class PCMemberBindPayActivity extends Activity implements View.OnClickListener, Handler.Callback {

	private static final String TAG = "MemberBindPayActivity";

	private ImageView back;
	private TextView title;
	private TextView balance;
	private TextView needMoney;
	private TextView confirm;
	private Button get_identify;
	private EditText phoneNumber;
	private EditText identify;
	private EditText renzheng;
	private String yue;
	private String needPay; // 需要支付的金额，单位：分
	private String memCardNo;
	private String merId;
	private String merOrderNo;
	private String tranDate;
	private String tranTime;
	private String memCardPwd;
	private String orderEndTime;
	private String marAfterUrl;
	private String orderAmt;
	private String discountAmt;
	private Timer mTimer;
	private MyTask mTask;
	/**
	 * Seconds left before the code button is enabled again; set to WAIT_TIME on each send and
	 * decremented once per timer message.
	 */
	private int reSendTime;
	/**
	 * Set to true once the countdown reaches zero, so MyTask stops posting messages even if a tick
	 * runs before the timer is cancelled.
	 */
	private boolean isPause = false;
	private final int WAIT_TIME = 60;
	/**
	 * Marker placed in Message.arg1 so handleMessage can tell countdown ticks apart from other
	 * messages.
	 */
	private final static int HANDLER_TYPE_TIMER = 0x11111;
	@SuppressLint("HandlerLeak")
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pc_member_bind_layout);
		// The Handler is built on the main thread with this activity as its callback, so timer
		// ticks from the Timer thread reach handleMessage on the UI thread.
		mHandler = new Handler(this);
		getIntentData();
		initView();
	}
	
	/**
	 * Reads a shared configuration string by numeric index; indexes 40, 41, 42, 46, 47 and 48
	 * supply key parts, the client id and the request paths below.
	 */
	private String configString(int resId) {
		return PCUtil.getCommonValues(resId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Every extra is read as a String and may be null if the caller did not set it; needPay is in
	 * cents, while yue, orderAmt and discountAmt are later treated as yuan values.
	 */
	private void getIntentData() {
		yue = getIntent().getStringExtra("yue");
		needPay = getIntent().getStringExtra("needPay");
		memCardNo = getIntent().getStringExtra("memCardNo");
		memCardPwd = getIntent().getStringExtra("memCardPwd");
		merId = getIntent().getStringExtra("merId");
		merOrderNo = getIntent().getStringExtra("merOrderNo");
		tranDate = getIntent().getStringExtra("tranDate");
		tranTime = getIntent().getStringExtra("tranTime");
		orderEndTime = getIntent().getStringExtra("orderEndTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		discountAmt = getIntent().getStringExtra("discountAmt");
		marAfterUrl = getIntent().getStringExtra("marAfterUrl");
	}

	/**
	 * Looks up the signing key for the current merId; requestMemberPay uses it to sign the pay
	 * request.
	 */
	String getKeyForMerid() {
		return PCUtil.getSignKeyByMchId(merId);
	}

	/**
	 * Binds the views, attaches listeners and fills in the header, balance and amount labels.
	 */
	private void initView() {
		back = (ImageView) findViewById(R.id.cashier_back);
		title = (TextView) findViewById(R.id.head_tv);
		balance = (TextView) findViewById(R.id.member_balance);
		needMoney = (TextView) findViewById(R.id.member_order_money);
		confirm = (TextView) findViewById(R.id.member_confirm_pay);
		get_identify = (Button) findViewById(R.id.get_identify);
		phoneNumber = (EditText) findViewById(R.id.mobile_number);
		identify = (EditText) findViewById(R.id.identify);
		renzheng = (EditText) findViewById(R.id.renzheng);

		// All three inputs share the same watcher logic, so any edit in one of them reevaluates
		// whether confirm can be pressed.
		phoneNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButton();
			}
		});

		identify.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButton();
			}
		});

		renzheng.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButton();
			}
		});

		title.setText("会员卡支付");
		balance.setText("¥" + PCUtil.formateRate2(yue));
		// needPay is in cents, so it is divided by 100 for display; for example "1250" becomes
		// 12.5 before formatting.
		String moneyStr = "" + PCUtil.getDouble(needPay) / 100.00;
		needMoney.setText("¥" + PCUtil.formateRate2(moneyStr));
		back.setOnClickListener(this);
		confirm.setOnClickListener(this);
		get_identify.setOnClickListener(this);

	}

	/**
	 * Enables confirm only when phone, code and the verification field are all non-empty, and
	 * switches it between the gray and the active style.
	 */
	protected void updateButton() {
		String phoneNumber = this.phoneNumber.getText().toString();
		String identify = this.identify.getText().toString();
		String renzheng = this.renzheng.getText().toString();
		if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(identify) || TextUtils.isEmpty(renzheng)) {
			confirm.setBackgroundResource(R.drawable.pc_corner_gray);
			confirm.setTextColor(Color.parseColor("#b8b8b8"));
			confirm.setEnabled(false);
		} else {
			confirm.setBackgroundResource(R.drawable.pc_corner);
			confirm.setTextColor(Color.parseColor("#ffffff"));
			confirm.setEnabled(true);
		}
	}

	/**
	 * The checks are separate ifs, but a view has only one id, so at most one branch runs per
	 * click.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cashier_back) {
			finish();
		}
		if (v.getId() == R.id.member_confirm_pay) {
			requestBindCard();
		}
		if (v.getId() == R.id.get_identify) {
			if (!TextUtils.isEmpty(phoneNumber.getText().toString())) {
				sendIdentifyCode();
			} else {
				Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Starts the resend countdown before the request is sent, so the code button stays disabled
	 * even if the request fails.
	 */
	private void sendIdentifyCode() {
		// A daemon Timer is used, so it does not keep the process alive; each send creates a new
		// Timer and task.
		mTimer = new Timer(true);
		mTask = new MyTask();
		// First tick comes after 1 s and then every 1 s; with WAIT_TIME 60 the button shows 59 on
		// the first tick and is re-enabled on the 60th.
		mTimer.schedule(mTask, 1000, 1000);
		reSendTime = WAIT_TIME;
		isPause = false;
		get_identify.setEnabled(false);
		String timeStamp = PCUtil.getTimeStamp();
		String last8Word = PCUtil.getLast8Word(timeStamp);
		// The AES key comes from the current timestamp plus a fixed suffix, and the server gets
		// the same timestamp as client_time in the form.
		String aesKey = timeStamp + "bl";
		String dsjhm = phoneNumber.getText().toString();
		// The MAC string joins a fixed prefix, card number, channel tag, timestamp and two config
		// values in a fixed order; changing that order changes the MD5 result. If MD5 throws, mac
		// stays an empty string.
		String macStr = "M002" + memCardNo + "okcard" + timeStamp + configString(41) + configString(46);
		String mac = "";
		try {
			mac = MD5.encrypt(macStr);
		} catch (Exception e1) {

		}
		// Second AES input: config value 46 plus the last eight characters of the timestamp, so it
		// changes with every request.
		String data = configString(46) + last8Word;
		String dkhzh = "";
		String merid = "";
		String sdsjhm = "";
		try {
			// If any encryption throws, the exception is swallowed and the remaining fields keep
			// their empty-string defaults.
			dkhzh = PCAESUtil.encrypt(data, memCardNo, aesKey);
			merid = PCAESUtil.encrypt(data, "M002", aesKey);
			sdsjhm = PCAESUtil.encrypt(data, dsjhm, aesKey);
		} catch (Exception e) {
		}
		// Builds the send-code form from the encrypted card, merchant and phone fields, the MAC,
		// the timestamp and the client id.
		Map<String, String> map = PCApiParamterList.sendCodeNew(merid, dkhzh, "203.0.113.11", "okcard", sdsjhm, mac, timeStamp, configString(41), "json");
		String mCharsetName = null;
		try {
			// If building the body throws IOException, mCharsetName stays null and is still passed
			// on to the request.
			mCharsetName = PCApiParamterList.getReqContent(map);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String sendCodePath = configString(47);
		goSendCode(sendCodePath, mCharsetName);
	}

	/**
	 * Shows a dialog that cannot be cancelled, runs the POST in RMFutureTask.doBack and hands the
	 * result to handleSendCode on the UI thread.
	 */
	private void goSendCode(final String sendCodePath, final String mCharsetName) {
		final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在发送...");
		dialog.show();
		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {
			@Override
			public void postDo(final String result) {
				// postDo is switched onto the UI thread because it closes the dialog and may show
				// a Toast.
				PCMemberBindPayActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.cancel();
						handleSendCode(result);
					}
				});
			}

			@Override
			public String doBack() {
				return NetworkHelper.queryServiceForm(sendCodePath, mCharsetName);
			}
		}).post();
	}

	/**
	 * A null result means the network call failed; any other result must be JSON with Result_code
	 * and Result_msg, or the parse error is only logged.
	 */
	private void handleSendCode(String result) {
		if (result != null) {
			try {
				Logger.e("result", result);
				JSONObject json = new JSONObject(result);
				String respCode = json.getString("Result_code");
				String respMsg = json.getString("Result_msg");
				// On success the message is only logged; the user then types the SMS code.
				if ("200".equals(respCode)) {
					Logger.e("result", respMsg);
				} else {
					Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				RMComUtils.mLog(TAG, e.getMessage());
			}
		} else {
			Toast.makeText(this, "尝试请求网络失败", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Handles countdown ticks from MyTask; returning false leaves the message unmarked as handled,
	 * though no other handler is shown.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.arg1 == HANDLER_TYPE_TIMER) {
			reSendTime--;
			if (reSendTime > 0) {
				isPause = false;
				get_identify.setEnabled(false);
				get_identify.setText("" + reSendTime + "秒后重新获取");
				get_identify.setTextColor(Color.parseColor("#858585"));
				get_identify.setBackgroundColor(Color.parseColor("#e2e2e2"));
			} else {
				// At zero the button returns to its active label and colors, and the timer is
				// cancelled so no further ticks arrive.
				isPause = true;
				get_identify.setEnabled(true);
				get_identify.setText("获取验证码");
				get_identify.setTextColor(Color.parseColor("#ffffff"));
				get_identify.setBackgroundColor(Color.parseColor("#e62233"));
				mTimer.cancel();
			}
		}
		return false;
	}

	// 绑定会员卡
	private void requestBindCard() {
		// Builds the bind request with a fresh timestamp and AES key, so its key differs from the
		// one used for the send-code request.
		String timeStamp = PCUtil.getTimeStamp();
		String last8Word = PCUtil.getLast8Word(timeStamp);
		String aesKey = timeStamp + "bl";
		String dsjhm = phoneNumber.getText().toString();
		String dyzm = identify.getText().toString();
		String dkhmmStr = renzheng.getText().toString();

		// Same key-material rule as the send-code request: config value 46 plus the last eight
		// timestamp characters.
		String data = configString(46) + last8Word;
		String dkhzh = "";
		String sdsjhm = "";
		String sdyzm = "";
		String dkhmm = "";
		String sdkhmm = "";
		try {
			dkhzh = PCAESUtil.encrypt(data, memCardNo, aesKey);
			sdsjhm = PCAESUtil.encrypt(data, dsjhm, aesKey);
			dkhmm = PCAESUtil.encrypt(data, memCardPwd, aesKey);
			sdkhmm = PCAESUtil.encrypt(data, dkhmmStr, aesKey);
			sdyzm = PCAESUtil.encrypt(data, dyzm, aesKey);
		} catch (Exception e) {
		}

		// The MAC covers the plaintext card number, phone, code, stored card password and entered
		// verification value, not their encrypted forms.
		String macStr = memCardNo + dsjhm + dyzm + memCardPwd + dkhmmStr + "okcard" + timeStamp + configString(41) + configString(46);
		String mac = "";
		try {
			mac = MD5.encrypt(macStr);
		} catch (Exception e) {

		}
		// This URL is only logged; the request actually sent is the form built from the same
		// values below.
		String bindCardUrl = configString(48) + "?dkhzh=" + dkhzh + "&dsjhm=" + sdsjhm + "&code=" + sdyzm + "&dkhmm=" + dkhmm + "&dkhrzm=" + sdkhmm + "&lytj=okcard&dip=192.168.3.112&mac=" + mac + "&client_id="
				+ configString(41) + "&client_time=" + timeStamp + "&format=json";
		Logger.e("url", bindCardUrl);
		Map<String, String> map = PCApiParamterList.bindCardNew(dkhzh, sdsjhm, sdyzm, dkhmm, sdkhmm, "okcard", "192.168.3.112", mac, configString(41), timeStamp, "json");
		String mCharsetName = null;
		try {
			mCharsetName = PCApiParamterList.getReqContent(map);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String bindPath = configString(48);
		goBindCard(bindPath, mCharsetName);

	}

	/**
	 * Same pattern as goSendCode, but the reply goes to handleBindCard.
	 */
	private void goBindCard(final String path, final String mCharsetName) {
		final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在绑定会员卡...");
		dialog.show();
		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {
			@Override
			public void postDo(final String result) {
				PCMemberBindPayActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.cancel();
						handleBindCard(result);
					}
				});
			}

			@Override
			public String doBack() {
				return NetworkHelper.queryServiceForm(path, mCharsetName);
			}
		}).post();
	}

	/**
	 * Bind success (Result_code 200) directly starts the payment request; any other code only
	 * shows the server message, so the user can retry with confirm.
	 */
	private void handleBindCard(String result) {
		if (result != null) {
			try {
				Logger.e("result", result);
				JSONObject json = new JSONObject(result);
				String respCode = json.getString("Result_code");
				String respMsg = json.getString("Result_msg");
				if ("200".equals(respCode)) {
					requestMemberPay();
				} else {
					Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				RMComUtils.mLog(TAG, e.getMessage());
			}
		} else {
			Toast.makeText(this, "尝试请求网络失败", Toast.LENGTH_SHORT).show();
		}
	}

	// 提交支付
	private void requestMemberPay() {
		// The SMS code goes into the pay request in plaintext, while phone, card number and
		// password are encrypted.
		String msgCode = identify.getText().toString();
		/** 接口版本 */
		String version = "20140728";
		/** 商户订单号 */
		String orderCode = merOrderNo;
		/** 交易日期 */
		String tranDate = this.tranDate;
		/** 交易时间 */
		String tranTime = this.tranTime;
		/** 客户预留手机号码 */
		String mobileNo = phoneNumber.getText().toString();
		// orderAmt is in yuan and is turned into cents; formatRate is applied to the decimal
		// string.
		double d = PCUtil.getDouble(orderAmt) * 100;
		String formatRate = PCUtil.formatRate(d + "");
		/** 交易金额 */
		double orderAmtDouble = PCUtil.getDouble(discountAmt) * 100;
		String formatRate2 = PCUtil.formatRate(orderAmtDouble + "");
		// Amount charged is order cents minus discount cents; for example, if formatRate yields
		// whole cents, orderAmt "12.50" and discountAmt "2.00" give 1250 - 200 = 1050.
		String transAmtStr = (PCUtil.getInt(PCUtil.formatRate(PCUtil.getDouble(orderAmt) * 100 + "")) - PCUtil.getInt(formatRate2)) + "";

		// The pay request uses a new timestamp-based key, separate from the ones used for the bind
		// step.
		String aesKey = PCUtil.getTimeStamp() + "bl";

		// Unlike the bind step, this key input uses config value 42 and the last four characters
		// of tranTime.
		String data = configString(42) + PCUtil.getLast4Word(tranTime);
		String encAccPin = "";
		String encPaymAcc = "";
		String encMobileNo = "";
		try {
			encAccPin = PCAESUtil.encrypt(data, memCardPwd, aesKey);
			encPaymAcc = PCAESUtil.encrypt(data, memCardNo, aesKey);
			encMobileNo = PCAESUtil.encrypt(data, mobileNo, aesKey);
		} catch (Exception e) {
		}
		// The encrypted phone replaces the plaintext one, so both the signature and the form carry
		// the encrypted value.
		mobileNo = encMobileNo;
		/** 支付账号 */
		String paymAcc = encPaymAcc;
		/** 交易币种 */
		String transCur = "1";
		/** 交易渠道 */
		String terminalId = "0016";
		/** 支付密码 */
		String accPin = encAccPin;
		/** 银行流水号 */
		String bankSeqNo = "700000000000004";
		/** 密码验证方式 */
		String paymPinFlag = "01";
		/** 短信验证码 */
		String mobileChkCode = msgCode;
		/** 算法类别 */
		String aCode = "0";
		String memberReturnUrl = marAfterUrl;

		// The signature is built from the same values in the same order as the form below, so
		// changing one list without the other breaks the match.
		String signStr = PCApiParamterList.signMemberPay(
				version,
				merId,
				orderCode,
				tranDate,
				terminalId,
				this.tranTime,
				transAmtStr,
				transCur,
				mobileNo,
				configString(41),
				memberReturnUrl,
				bankSeqNo,
				formatRate,
				needPay,
				this.orderEndTime,
				paymAcc,
				accPin,
				paymPinFlag,
				mobileChkCode,
				aCode);

		String sign_key = getKeyForMerid();
		String signature = null;
		try {
			// If signing throws, signature stays null and the form is still built and sent.
			signature = PCSign.sign(signStr, sign_key);
		} catch (Exception e1) {
			RMComUtils.mLog(TAG, e1.getMessage());
		}
		// 获取请求信息
		Map<String, String> requestForm = PCApiParamterList.memberCardPayNew(
				version,
				merId,
				orderCode,
				tranDate,
				terminalId,
				this.tranTime,
				transAmtStr,
				transCur,
				mobileNo,
				configString(41),
				memberReturnUrl,
				bankSeqNo,
				formatRate,
				needPay,
				this.orderEndTime,
				paymAcc,
				accPin,
				paymPinFlag,
				mobileChkCode,
				aCode,
				signature);

		String mCharsetName = null;
		try {
			mCharsetName = PCApiParamterList.getReqContent(requestForm);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String payAPi = configString(40);
		goMemberCardPay(payAPi, mCharsetName);
	}

	/**
	 * Same background pattern as the other requests; the reply goes to handleCard.
	 */
	private void goMemberCardPay(final String payPath, final String mCharsetName) {
		final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在支付，请稍后...");
		dialog.show();
		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {
			@Override
			public void postDo(final String result) {
				PCMemberBindPayActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.cancel();
						handleCard(result);
					}
				});
			}

			@Override
			public String doBack() {
				return NetworkHelper.queryServiceForm(payPath, mCharsetName);
			}
		}).post();
	}

	/**
	 * Payment replies use respCode and respMsg rather than the Result_code keys used by the
	 * send-code and bind replies.
	 */
	private void handleCard(String result) {
		if (result != null) {
			try {
				Logger.e("result", result);
				JSONObject json = new JSONObject(result);
				String respCode = json.getString("respCode");
				if ("0000".equals(respCode)) {
					// Result code 400 is how the caller learns the payment succeeded; the Intent
					// carries no extras.
					setResult(400, new Intent(this, PCMemberActivity.class));
					this.finish();
				} else {
					String respMsg = json.getString("respMsg");
					Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				RMComUtils.mLog(TAG, e.getMessage());
			}
		} else {
			Toast.makeText(this, "尝试请求网络失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs on the Timer thread, so it only posts a message and leaves all view changes to
	 * handleMessage.
	 */
	class MyTask extends TimerTask {

		@Override
		public void run() {
			// Stops posting once handleMessage has ended the countdown, even if one more tick runs
			// before the cancel takes effect.
			if (!isPause) {
				Message msg = new Message();
				msg.arg1 = HANDLER_TYPE_TIMER;
				mHandler.sendMessage(msg);
			}
		}
	}

}
