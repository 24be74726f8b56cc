/*
 * Runs a quick card payment for an order. The launching Intent supplies amounts, merchant and
 * order fields plus a packed list of bound cards, which is parsed into listMap before the views
 * are filled from the selected card. Requesting an SMS code stores the returned orderId and starts
 * a 60-second resend countdown. Paying sends the code with that orderId and finishes with result
 * 800 on success. Adding a card opens PCSafepassWebActivity and forwards its result 900 to this
 * activity's caller. Each request is signed with the merchant's key, posted in the background and
 * handled on the main thread through mHandler.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.cashier.PCApiParamterList;
import com.ixrarex.bailianmobile.component.cashier.PCSafepassPopWindow;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.util.PCSign;
import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;
import com.ixrarex.bailianmobile.component.cashier.util.RMFutureTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PCSafepassActivity extends Activity implements View.OnClickListener,
		PCSafepassPopWindow.OnAddClickListener, PCSafepassPopWindow.onListItemClickListener, Handler.Callback {
	// 所需余额
	private TextView needMoney;
	// 所用银行
	private RelativeLayout bank;
	// 短信验证
	private Button getCode;
	// 电话号码
	private TextView phoneNo;
	// 输入验证码
	private EditText code;
	// 确认支付
	private TextView pay;

	// 所需金额
	private String needPay;
	// 银行卡列表
	private String bankList;
	// 商户号
	private String merId;
	// 商户订单号
	private String merOrderNo;
	// 用户ID
	private String memberId;
	// 交易日期
	private String tranDate;
	// 交易时间
	private String tranTime;
	// 限制时间
	private String orderEndTime;
	// 交易金额
	private String orderAmt;
	// 抵用价格
	private String discountAmt;
	// 通知url
	private String marAfterUrl;
	// 渠道ID
	private String channelId;
	// 已支付的部分
	private String hasPay;
	// title
	private TextView title;

	// 返回
	private ImageView back;
	// PopupWindow
	private PCSafepassPopWindow popWidow;

	// 存储listMap数据
	List<Map<String, String>> listMap = new ArrayList<Map<String, String>>();
	// 选择的银行卡位置
	private int selectPosition = 0;
	// 银行卡号
	private TextView bankCard;
	// 获取到的orderId
	private String orderId = null;

	// 定时器
	private Timer mTimer;
	// 定时器任务
	private MyTask mTask;

	/**
	 * Countdown length in seconds; the timer ticks once per second, so the button stays disabled
	 * for this many ticks.
	 */
	private final int WAIT_TIME = 60;// 壹次等待时间
	/**
	 * Seconds left before a new SMS code may be requested; reset to WAIT_TIME on each successful
	 * send and decremented in handleMessage.
	 */
	private int reSendTime;// 剩余时间

	/**
	 * Set once the countdown reaches zero so that MyTask stops posting tick messages.
	 */
	private boolean isPause = false;
	/**
	 * Marker that MyTask puts in Message.arg1 and handleMessage matches; only messages carrying it
	 * advance the countdown.
	 */
	private static final int HANDLER_TYPE_TIMER = 69907;// handler更新页面处理事件
	/**
	 * Created in onCreate with this activity as its callback, so it is bound to the main thread
	 * and every posted Runnable and timer message runs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler;

	/**
	 * Order matters: the Intent fields must be read before changeToMap parses bankList. listMap
	 * must be filled before initView reads the card at selectPosition and before the popup is
	 * given the same list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pc_safepass_layout);
		mHandler = new Handler(this);
		getIntentData();
		changeToMap(bankList);
		initView();
		popWidow = new PCSafepassPopWindow(PCSafepassActivity.this, listMap);
		popWidow.setOnAddClickListener(this);
		popWidow.setOnListItemClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 根据商户号去获取对应签名的key
	 * */
	String getKeyForMerid() {
		// Looks up the signing key for merId; the SMS, payment and add-card requests all sign
		// their payload with it.
		String signKey = PCUtil.getSignKeyByMchId(merId);
		return signKey;
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.cashier_back);
		title = (TextView) findViewById(R.id.head_tv);
		// 所需余额
		needMoney = (TextView) findViewById(R.id.safepass_need_money);
		// 所用银行
		bank = (RelativeLayout) findViewById(R.id.safepass_bank);
		// 短信验证
		getCode = (Button) findViewById(R.id.identify_code);
		// 电话号码
		phoneNo = (TextView) findViewById(R.id.phonenum);
		// 输入验证码
		code = (EditText) findViewById(R.id.safepass_code);
		// 确认支付
		pay = (TextView) findViewById(R.id.safepass_pay);
		// 银行卡号
		bankCard = (TextView) findViewById(R.id.bankcard);
		title.setText("快捷支付");

		// needPay is in hundredths, so it is divided by 100 for display; for example "1050"
		// becomes 10.5 before formateRate2 formats it.
		needMoney.setText(PCUtil.formateRate2("" + PCUtil.getDouble(needPay) / 100));
		// listMap must hold at least one card, because position 0 is read right after parsing.
		String bankCardNo = listMap.get(selectPosition).get("bankCard");
		// The card number needs at least four characters, or substring gets a negative start and
		// throws.
		String last4Str = bankCardNo.substring(bankCardNo.length() - 4);// 取后4位
		String cardType = PCSafepassPopWindow.getCardType(listMap.get(selectPosition).get("cardType"));
		// The label shows the bank name matched from its abbreviation, the card type and the last
		// four digits; onListClick later replaces it with text built by the popup.
		bankCard.setText(PCSafepassPopWindow.matchBank(listMap.get(selectPosition).get("bankAbbr")) + " " + cardType
				+ "  (" + last4Str + ")");
		phoneNo.setText(listMap.get(selectPosition).get("mobileNo"));
		back.setOnClickListener(this);
		getCode.setOnClickListener(this);
		pay.setOnClickListener(this);
		bank.setOnClickListener(this);
	}

	/**
	 * bankList and channelId must be present, because changeToMap and getNeedMoney call methods on
	 * them directly.
	 */
	private void getIntentData() {
		needPay = getIntent().getStringExtra("needPay");
		bankList = getIntent().getStringExtra("bankList");
		merId = getIntent().getStringExtra("merId");
		merOrderNo = getIntent().getStringExtra("merOrderNo");
		memberId = getIntent().getStringExtra("memberId");
		tranDate = getIntent().getStringExtra("tranDate");
		tranTime = getIntent().getStringExtra("tranTime");
		orderEndTime = getIntent().getStringExtra("orderEndTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		discountAmt = getIntent().getStringExtra("discountAmt");
		marAfterUrl = getIntent().getStringExtra("marAfterUrl");
		channelId = getIntent().getStringExtra("channelId");
		hasPay = getIntent().getStringExtra("hasPay");
	}

	@Override
	public void onClick(View v) {
		// The ids are distinct, so at most one branch runs per click even though the checks are
		// not chained with else.
		if ((v.getId() == R.id.cashier_back)) {
			finish();
		}
		if (v.getId() == R.id.identify_code) {
			getIdentifyCode();
		}
		if (v.getId() == R.id.safepass_bank) {
			popWidow.showAsDropDown(v);
		}
		// Paying needs a six-character code and an orderId, which only a successful SMS request
		// sets; without the orderId the user is told to fetch a code first.
		if (v.getId() == R.id.safepass_pay) {
			if (isInputValid()) {
				if (orderId != null) {
					requestSafepassPay();
				} else {
					Toast.makeText(PCSafepassActivity.this, "请获取验证码", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/** 确认支付 */
	private void requestSafepassPay() {
		// 订单总金额(交易金额*100)
		String orderAmt100fen = PCUtil.formatRate("" + PCUtil.getDouble(orderAmt) * 100);
		// 抵用价格*100
		String discount100fen = PCUtil.formatRate("" + PCUtil.getDouble(discountAmt) * 100);
		// Net amount in hundredths: both values are scaled by 100 before subtracting, so orderAmt
		// 12.5 and discountAmt 2 give 1250 minus 200, that is 1050.
		String netAmt = ""
				+ (PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(orderAmt) * 100)) - PCUtil
						.getInt(discount100fen));
		// 所需余额
		String needPayNew = getNeedMoney();
		// 选中银行卡的payAgrno
		String payAgrno = listMap.get(selectPosition).get("payAgrno");
		// The code is read at send time; isInputValid has already checked its length.
		String smsCode = code.getText().toString();
		// The signed source and the request map below take the same values, plus the orderId and
		// SMS code that only the payment request sends.
		String source = PCApiParamterList.signSafePay(merId, merOrderNo, memberId, tranDate, tranTime, marAfterUrl,
				netAmt, orderAmt100fen, needPayNew, orderEndTime, payAgrno, orderId, smsCode);

		String sign = null;
		try {
			// Signs with the key from getKeyForMerid; the result is passed as the last argument of
			// the request map.
			sign = PCSign.sign(source, getKeyForMerid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = PCApiParamterList.safePayListNew(merId, merOrderNo, memberId, tranDate, tranTime,
				marAfterUrl, netAmt, orderAmt100fen, needPayNew, orderEndTime, payAgrno, orderId, smsCode, sign);
		String pstr = null;
		try {
			pstr = PCApiParamterList.getReqContent(params);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The SMS, payment and add-card requests all post to the path returned for this same
		// index.
		String payPath = PCUtil.getCommonValues(40);
		goSafePassPay(payPath, pstr);
	}

	private void goSafePassPay(final String payPath, final String reqContent) {
		// The user cannot dismiss the dialog, so it covers the screen until postDo cancels it.
		final ProgressDialog dialog = new ProgressDialog(PCSafepassActivity.this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在支付，请稍后...");
		dialog.show();
		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {
			@Override
			public String doBack() {
				// Performs the form POST; handleSafePassPay treats a null result as a network
				// failure.
				return NetworkHelper.queryServiceForm(payPath, reqContent);
			}

			@Override
			public void postDo(final String object) {
				// Re-posting through mHandler makes the dialog and the views be touched on the
				// main thread, whatever thread postDo runs on.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						dialog.cancel();
						handleSafePassPay(object);
					}
				});
			}
		}).post();
	}

	/**确认支付的handler*/
	private void handleSafePassPay(String object) {
		if (object != null) {
			try {
				Logger.e("result", object);
				JSONObject jo = new JSONObject(object);
				// Only respCode "0000" counts as success; it returns result 800 to the caller and
				// closes this screen, while any other code shows respMsg.
				if ("0000".equals(jo.getString("respCode"))) {
					Intent intent = new Intent(PCSafepassActivity.this, PCCashierActivity.class);
					setResult(800, intent);
					finish();
				} else {
					Toast.makeText(PCSafepassActivity.this, jo.getString("respMsg"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// A reply that is not JSON or lacks respCode is only logged, and the user sees no
				// message.
				e.printStackTrace();
			}
		} else {
			Toast.makeText(PCSafepassActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	/** 点击获取短信验证码的请求网络*/
	private void getIdentifyCode() {
		// 订单总金额(交易金额*100)
		String orderAmt100fen = PCUtil.formatRate("" + PCUtil.getDouble(orderAmt) * 100);
		// 抵用价格*100
		String discount100fen = PCUtil.formatRate("" + PCUtil.getDouble(discountAmt) * 100);
		// Same amount derivation as in requestSafepassPay; this request carries no orderId or
		// code, because the orderId comes back in its reply.
		String netAmt = ""
				+ (PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(orderAmt) * 100)) - PCUtil
						.getInt(discount100fen));
		// 所需余额
		String needPayNew = getNeedMoney();
		// 选中银行卡的payAgrno
		String payAgrno = listMap.get(selectPosition).get("payAgrno");

		// Signs and sends the payAgrno of the card selected when the button was pressed.
		String source = PCApiParamterList.signSafeSendCode(merId, merOrderNo, memberId, tranDate, tranTime, marAfterUrl,
				netAmt, orderAmt100fen, needPayNew, orderEndTime, payAgrno);

		String sign = null;
		try {
			sign = PCSign.sign(source, getKeyForMerid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = PCApiParamterList.safeSendListNew(merId, merOrderNo, memberId, tranDate, tranTime,
				marAfterUrl, netAmt, orderAmt100fen, needPayNew, orderEndTime, payAgrno, sign);
		String pstr = null;
		try {
			pstr = PCApiParamterList.getReqContent(params);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String payPath = PCUtil.getCommonValues(40);
		goIdentifyCode(payPath, pstr);
	}

	/** 获取验证码的网络请求*/
	private void goIdentifyCode(final String payPath, final String reqContent) {
		// Same pattern as goSafePassPay: a dialog the user cannot dismiss, the POST in doBack, and
		// handling on the main thread.
		final ProgressDialog dialog = new ProgressDialog(PCSafepassActivity.this, R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在发送...");
		dialog.show();
		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {

			@Override
			public String doBack() {
				return NetworkHelper.queryServiceForm(payPath, reqContent);
			}

			@Override
			public void postDo(final String object) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						dialog.cancel();
						handleIdentifyCode(object);
					}
				});
			}
		}).post();
	}
	
	/**获取验证码的handler处理*/
	private void handleIdentifyCode(String result) {
		if (result != null) {
			try {
				Logger.e("result", result);
				JSONObject jo = new JSONObject(result);
				// On success the returned orderId is kept for requestSafepassPay, and the
				// countdown starts with the first tick after one second, then one every second.
				if ("0000".equals(jo.getString("respCode"))) {
					// 获取orderId
					orderId = jo.getString("orderId");
					// 开始倒计时
					mTimer = new Timer(true);
					mTask = new MyTask();
					// Timer(true) runs MyTask on a daemon thread; reSendTime is set right after
					// scheduling, which is early enough because the first tick waits one second.
					mTimer.schedule(mTask, 1000, 1000);
					reSendTime = WAIT_TIME;
					isPause = false;
					// The button stays disabled until handleMessage counts reSendTime down to
					// zero.
					getCode.setEnabled(false);
				} else {
					Toast.makeText(PCSafepassActivity.this, jo.getString("respMsg"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(PCSafepassActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
		}
	}

	/** 添加银行卡 请求*/
	protected void requestSafeBindPay() {
		// 订单总金额(交易金额*100)
		String orderAmt100fen = PCUtil.formatRate("" + PCUtil.getDouble(orderAmt) * 100);
		// 抵用价格*100
		String discount100fen = PCUtil.formatRate("" + PCUtil.getDouble(discountAmt) * 100);
		// Adding a card sends no payAgrno, orderId or code, only the order amounts, dates and
		// member.
		String netAmt = ""
				+ (PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(orderAmt) * 100)) - PCUtil
						.getInt(discount100fen));
		// 所需余额
		String needPayNew = getNeedMoney();

		// Argument order differs from the other two requests: memberId comes after the amounts.
		String source = PCApiParamterList.signSafeBindPay(merId, merOrderNo, tranDate, tranTime, marAfterUrl, netAmt,
				orderAmt100fen, needPayNew, memberId, orderEndTime);

		String sign = null;
		try {
			sign = PCSign.sign(source, getKeyForMerid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = PCApiParamterList.safeBindPayListNew(merId, merOrderNo, tranDate, tranTime,
				marAfterUrl, netAmt, orderAmt100fen, needPayNew, memberId, orderEndTime, sign);
		String pstr = null;
		try {
			pstr = PCApiParamterList.getReqContent(params);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String payPath = PCUtil.getCommonValues(40);

		goSafeBindPay(payPath, pstr);

	}

	/** 添加银行卡 网络请求*/
	private void goSafeBindPay(final String payPath, final String reqContent) {
		// No progress dialog is shown here; the reply either opens the web page or shows a
		// message.
		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {

			@Override
			public String doBack() {
				return NetworkHelper.queryServiceForm(payPath, reqContent);
			}

			@Override
			public void postDo(final String object) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						handleSafeBindPay(object);
					}
				});
			}
		}).post();
	}

	/**添加银行卡请求返回后的handler处理*/
	private void handleSafeBindPay(String object) {
		if (object != null) {
			try {
				Logger.e("result===", object);
				JSONObject jo = new JSONObject(object);
				if ("0000".equals(jo.getString("respCode"))) {
					// The reply carries a redirect URL and a JSON ParamData string. ParamData is
					// turned into a map, pageReturnUrl is taken from it, and split flattens the
					// map into the form body that the web screen posts.
					String redirectUrl = jo.getString("RedirectUrl");
					String ParamData = jo.getString("ParamData");
					Map<String, Object> pmap = PCApiParamterList.getMapForJson(ParamData);
					// 获取支付完成后的回调
					String pageReturnUrl = (String) pmap.get("pageReturnUrl");
					String params = PCApiParamterList.split(pmap);
					Intent intent = new Intent(this, PCSafepassWebActivity.class);

					intent.putExtra("url", redirectUrl);
					intent.putExtra("param", params);
					intent.putExtra("pageReturnUrl", pageReturnUrl);// 当跳转此界面的时候传过去从而以后可以判断
					// from "safepass" makes the web screen finish with result 900, which
					// onActivityResult forwards.
					intent.putExtra("from", "safepass");
					// Request code 10 is not checked on return; only the result code matters.
					startActivityForResult(intent, 10);

				} else {
					Toast.makeText(PCSafepassActivity.this, jo.getString("respMsg"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(PCSafepassActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**判断短信验证码的位数*/
	private boolean isInputValid() {
		// Any input that is not exactly six characters is refused; true means the code is usable.
		if (code.getText().toString().length() != 6) {
			Toast.makeText(PCSafepassActivity.this, "请输入6位短信验证码", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**pop添加银行卡点击事件*/
	@Override
	public void onClickAddCard() {
		requestSafeBindPay();
	}

	/** pop选择银行卡*/
	@Override
	public void onListClick(String order, int position) {
		// position indexes listMap, so the next SMS and payment requests use this card's payAgrno;
		// order is the label the popup built.
		selectPosition = position;
		bankCard.setText(order);
		phoneNo.setText(listMap.get(selectPosition).get("mobileNo"));
	}

	/**添加银行卡回调*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result 900 from the add-card page is acted on: it is passed unchanged to this
		// activity's caller and this screen closes.
		if (resultCode == 900) {
			Intent intent = new Intent(PCSafepassActivity.this, PCCashierActivity.class);
			setResult(resultCode, intent);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**返回的银行卡集合转化成集合形式*/
	private void changeToMap(String bankList2) {
		// Parses the packed list; for example "a=1&b=2|a=3" gives two maps, {a=1, b=2} and {a=3}.
		// A pair without "=" makes infos[1] throw, and text after a second "=" in a value is
		// dropped.
		String[] banks = bankList2.split("\\|");
		for (int i = 0; i < banks.length; i++) {
			String[] bankInfo = banks[i].split("&");
			Map<String, String> map = new HashMap<String, String>();
			for (int j = 0; j < bankInfo.length; j++) {
				String[] infos = bankInfo[j].split("=");
				map.put(infos[0], infos[1]);
			}
			listMap.add(map);
		}

	}

	/**
	 * 计算所需余额：渠道91111114按订单金额，其他按抵用金额，再减去已支付的部分
	 */
	private String getNeedMoney() {
		// hasPay is already in hundredths and is subtracted as is; for example, orderAmt 12.5 on
		// that channel with hasPay "250" gives 1250 minus 250, that is 1000.
		if (channelId.equals("91111114")) {
			return ""
					+ (PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(orderAmt) * 100)) - PCUtil
							.getInt(hasPay));
		} else {
			return ""
					+ (PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(discountAmt) * 100)) - PCUtil
							.getInt(hasPay));
		}

	}

	/**定时器任务*/
	class MyTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the Timer thread, so it only posts a message and leaves view changes to
			// handleMessage.
			if (!isPause)// 判断是否暂停更新页面
			{
				Message msg = new Message();
				msg.arg1 = HANDLER_TYPE_TIMER;
				mHandler.sendMessage(msg);
			}
		}
	}

	/**handler的回调*/
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.arg1) {
		case HANDLER_TYPE_TIMER: // 按时器处理事件
			// Decrementing first makes the first tick show 59s. The tick that reaches 0 restores
			// the button, cancels the timer and sets isPause so no later tick is posted.
			reSendTime--;
			if (reSendTime > 0) {
				isPause = false;
				getCode.setEnabled(false);
				getCode.setText(reSendTime + "s");
			} else {
				isPause = true;
				getCode.setEnabled(true);
				getCode.setText("获取验证码");
				mTimer.cancel();
				break;
			}
			break;
		default:
			break;
	}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
