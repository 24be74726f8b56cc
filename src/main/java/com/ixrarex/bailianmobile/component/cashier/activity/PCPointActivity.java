/*
 * Runs the card-number and password step of a point-card payment and then checks the card balance.
 * The typemm field holds the input mode and is shared by input checks and request building. It
 * starts as password-only and changes to card number plus four-digit password only after a scan. A
 * password made only of digits goes to the point-card endpoint as a form request with an MD5 MAC
 * and an AES-encrypted password. Any other password goes to the HTC endpoint as JSON. Both calls
 * run through RMFutureTask, and a good reply opens PCPointConfirmPayActivity with the order fields
 * passed on unchanged.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.cashier.PCApiParamterList;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.util.MD5;
import com.ixrarex.bailianmobile.component.cashier.util.PCAESUtil;
import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;
import com.ixrarex.bailianmobile.component.cashier.util.RMComUtils;
import com.ixrarex.bailianmobile.component.cashier.util.RMFutureTask;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PCPointActivity extends Activity implements View.OnClickListener {
	private EditText cardNumber, fourPwd, sixteenPwd;
	private TextView title;
	private ImageView back;
	private TextView needMoney;
	private TextView next;
	private RelativeLayout layout_4;
	private LinearLayout scan_layout;
	private ImageView scan;
	private String needPay;
	private String merId;
	private String merOrderNo;
	private String tranDate;
	private String tranTime;
	private String orderEndTime;
	private String orderAmt;
	private String discountAmt;
	private String marAfterUrl;
	private String payPwd;

	/**
	 * Only "thispwd" (sixteenPwd alone) and "codenum" (cardNumber plus fourPwd) are ever assigned;
	 * isInputValid and getPointBalance both branch on it.
	 */
	private String typemm;// 明码输入，密码输入,
	private static final String TAG = "PointActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pc_point_layout);
		getIntentData();
		// Must be set before any click: if it were null, isInputValid would check nothing and
		// getPointBalance would still read sixteenPwd.
		typemm = "thispwd";// 初始化密码输入模式
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Extras absent from the launching intent stay null and are still forwarded to the confirm
	 * screen.
	 */
	private void getIntentData() {
		needPay = getIntent().getStringExtra("needPay");
		merId = getIntent().getStringExtra("merId");
		merOrderNo = getIntent().getStringExtra("merOrderNo");
		tranDate = getIntent().getStringExtra("tranDate");
		tranTime = getIntent().getStringExtra("tranTime");
		orderEndTime = getIntent().getStringExtra("orderEndTime");
		orderAmt = getIntent().getStringExtra("orderAmt");
		discountAmt = getIntent().getStringExtra("discountAmt");
		marAfterUrl = getIntent().getStringExtra("marAfterUrl");
	}

	private void initView() {
		needMoney = (TextView) findViewById(R.id.point_need_money);
		fourPwd = (EditText) findViewById(R.id.pointcard_secret1);
		sixteenPwd = (EditText) findViewById(R.id.pointcard_secret);
		cardNumber = (EditText) findViewById(R.id.pointcard_num);

		layout_4 = (RelativeLayout) findViewById(R.id.input_layout);
		scan_layout = (LinearLayout) findViewById(R.id.scan_layout);
		scan = (ImageView) findViewById(R.id.scan);

		next = (TextView) findViewById(R.id.point_next);
		back = (ImageView) findViewById(R.id.cashier_back);
		title = (TextView) findViewById(R.id.head_tv);
		title.setText("积点卡支付");
		// needPay is in cents, so "1250" becomes 12.5 before formateRate2 formats it.
		needMoney.setText(PCUtil.formateRate2("" + PCUtil.getDouble(needPay) / 100));

		back.setOnClickListener(this);
		scan.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The checks are independent ifs, each matching one view id, so one click triggers at most
		// one action.
		if (v.getId() == R.id.cashier_back) {
			finish();
		}

		if (v.getId() == R.id.scan) {
			Intent i = new Intent();
			i.setClass(PCPointActivity.this, BarCodeScannerActivity.class);
			// Request code 0 is not read later; onActivityResult tells a scan apart by
			// BarCodeScannerActivity.RESULT_CODE.
			startActivityForResult(i, 0);
		}
		if (v.getId() == R.id.point_next) {// 积点卡余额查询
			if (isInputValid()) {
				getPointBalance();
			}
		}
	}

	private void getPointBalance() {

		if ("codenum".equals(typemm)) {
			// In scan mode the credential is the card number followed by the four-digit password:
			// card "8800" and password "1234" give "88001234", which is all digits and takes the
			// point-card path.
			payPwd = cardNumber.getText().toString() + fourPwd.getText().toString();
		} else {
			payPwd = sixteenPwd.getText().toString();
			// Upper-casing does not change the routing test below, because it only looks for
			// digits.
			payPwd = payPwd.toUpperCase();
		}

		String paramtimeStamp = PCUtil.getTimeStamp();
		// The AES key and the MAC both come from this one timestamp, which is also sent as the
		// timestamp parameter.
		String aesKeyStr = paramtimeStamp + "bl";
		// MAC input order is "03", plaintext password, timestamp, then common values 41 and 42; if
		// MD5 throws, mac stays "" and the request is still sent.
		String md5StrBefore = "03" + payPwd
				+ paramtimeStamp + PCUtil.getCommonValues(41)
				+ PCUtil.getCommonValues(42);
		String md5StrAfter = "";
		try {
			md5StrAfter = MD5.encrypt(md5StrBefore).toUpperCase();
		} catch (Exception e) {
		}

		// This first argument to PCAESUtil.encrypt joins common value 42 with the last four
		// characters of the timestamp; if encryption throws, payPassword stays "".
		String encryStr = PCUtil.getCommonValues(42)
				+ PCUtil.getLast4Word(paramtimeStamp);
		String payPassword = "";
		try {
			payPassword = PCAESUtil.encrypt(encryStr, payPwd, aesKeyStr);
		} catch (Exception e) {
		}

		// 纯数字为积点卡，否则为和货通卡
		if (payPwd.matches("[0-9]*")) {
			// The logged URL shows client_secret as "***"; the real parameters come from
			// pointCardBalanceNew below.
			Logger.e("url===", PCUtil.getCommonValues(44) + "?client_id="
					+ PCUtil.getCommonValues(41) + "&client_secret="
					+ "***" + "&payMethod=03&payPwd="
					+ payPassword + "&format=json&timestamp=" + paramtimeStamp
					+ "&mac=" + md5StrAfter);

			// The parameter map gets common value 43 in the second slot, while the MAC above was
			// built with value 42.
			Map<String, String> list = PCApiParamterList.pointCardBalanceNew(
					PCUtil.getCommonValues(41), PCUtil.getCommonValues(43),
					"03", payPassword, "json",
					paramtimeStamp, md5StrAfter);
			String req;
			try {
				req = PCApiParamterList.getReqContent(list);
			} catch (IOException e) {
				// A serialization failure leaves req null, and goQueryPointBalance still runs with
				// it.
				req = null;
				e.printStackTrace();
			}
			goQueryPointBalance(PCUtil.getCommonValues(44), req);
		} else {// HTC
			// The HTC request takes the plaintext payPwd with the order's tranTime, merOrderNo and
			// tranDate; it is built without the timestamp MAC or AES step.
			String reqContent = PCApiParamterList.pointHTCCardBalance(
					tranTime, merOrderNo, tranDate, payPwd);

			goQueryHTCBalance(PCUtil.getCommonValues(45), reqContent);
		}
	}

	/**
	 * The progress dialog can't be cancelled, so the screen stays blocked until postDo runs.
	 * Because postDo may arrive off the main thread, it switches with runOnUiThread before it
	 * dismisses the dialog or touches views.
	 */
	private void goQueryHTCBalance(final String apiUrl, final String reqContent) {
		final ProgressDialog dialog = new ProgressDialog(PCPointActivity.this,
				R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在查询，请稍后...");
		dialog.show();

		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {// 后台执行方法

					@Override
					public void postDo(final String response) {// 后台方法执行之后的操作
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								dialog.dismiss();
								handleQueryHTC(response);
							}
						});
					}

					@Override
					public String doBack() {// 请求网络接口获取解析数据，耗时操作
						return NetworkHelper.queryServiceJson(apiUrl,
								reqContent);
					}
				}).post();
	}

	/**
	 * Expects header.resCode "0000" and a body.cardDetail holding Base64 of a JSON array of cards,
	 * and only the first card is used. An empty array makes get(0) throw; that is caught and
	 * printed, so the user sees no message.
	 */
	private void handleQueryHTC(String response) {
		if (response != null) {
			try {
				Logger.e("result", response);
				JSONObject object = new JSONObject(response);
				if ("0000".equals(object.getJSONObject("header").getString("resCode"))) {
					String cardDetailStr=object.getJSONObject("body").getString("cardDetail");
					// Flag 0 is Base64.DEFAULT.
					String cardDetailJsonStr = new String(Base64.decode(cardDetailStr, 0));
					JSONArray cardDetail=new JSONArray(cardDetailJsonStr);
					JSONObject pointCard=new JSONObject(cardDetail.get(0).toString());

					Intent intent = new Intent(PCPointActivity.this,
							PCPointConfirmPayActivity.class);
					String yue = pointCard.getString("balance");
					String czkh = pointCard.getString("cardNo");
					intent.putExtra("yue", yue);
					intent.putExtra("needPay", needPay);
					intent.putExtra("merId", merId);
					intent.putExtra("merOrderNo", merOrderNo);
					intent.putExtra("tranDate", tranDate);
					intent.putExtra("tranTime", tranTime);
					intent.putExtra("password", payPwd);
					intent.putExtra("orderEndTime", orderEndTime);
					intent.putExtra("czkh", czkh);
					intent.putExtra("orderAmt", orderAmt);
					intent.putExtra("discountAmt", discountAmt);
					intent.putExtra("marAfterUrl", marAfterUrl);
					// "1" here makes the confirm screen choose HTC codes and request format.
					intent.putExtra("htc", "1");

					// The confirm screen's result comes back to onActivityResult with request code
					// 5.
					startActivityForResult(intent, 5);
				} else {
					Toast.makeText(PCPointActivity.this,
							object.getJSONObject("header").getString("resMsg"),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(this, "尝试请求网络失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Same flow as goQueryHTCBalance, but the body is sent as a form via queryServiceForm.
	 */
	private void goQueryPointBalance(final String apiUrl, final String reqContent) {
		final ProgressDialog dialog = new ProgressDialog(PCPointActivity.this,
				R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在查询，请稍后...");
		dialog.show();

		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {// 后台执行方法

					@Override
					public void postDo(final String response) {// 后台方法执行之后的操作
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								dialog.dismiss();
								handleQueryPointBalance(response);
							}
						});
					}

					@Override
					public String doBack() {// 请求网络接口获取解析数据，耗时操作
						return NetworkHelper.queryServiceForm(apiUrl,
								reqContent);
					}
				}).post();
	}

	/**
	 * Success means Result_code "200"; balance and card number are read from resp_info.dye and
	 * resp_info.czkh.
	 */
	private void handleQueryPointBalance(String response) {
		if (response != null) {
			try {
				Logger.e("result", response);
				JSONObject object = new JSONObject(response);
				if ("200".equals(object.getString("Result_code"))) {
					JSONObject resp_info = object.getJSONObject("resp_info");
					String yue = resp_info.getString("dye");
					String czkh = resp_info.getString("czkh");
					Intent intent = new Intent(PCPointActivity.this,
							PCPointConfirmPayActivity.class);
					intent.putExtra("yue", yue);
					intent.putExtra("needPay", needPay);
					intent.putExtra("merId", merId);
					intent.putExtra("merOrderNo", merOrderNo);
					intent.putExtra("tranDate", tranDate);
					intent.putExtra("tranTime", tranTime);
					intent.putExtra("password", payPwd);
					intent.putExtra("orderEndTime", orderEndTime);
					intent.putExtra("czkh", czkh);
					intent.putExtra("orderAmt", orderAmt);
					intent.putExtra("discountAmt", discountAmt);
					intent.putExtra("marAfterUrl", marAfterUrl);

					startActivityForResult(intent, 5);
				} else {
					Toast.makeText(PCPointActivity.this,
							object.getString("Result_msg"),
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				// Parse failures and missing keys are only logged, and the user gets no message.
				RMComUtils.mLog(TAG, e.getMessage());
			}
		} else {
			Toast.makeText(this, "尝试请求网络失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * A scan result changes the screen to scan mode and fills the card number. Any other result
	 * that carries data is passed to this screen's caller, and this screen then closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The confirm screen's back button finishes it without data, so this returns early and the
		// user stays here.
		if (data == null || "".equals(data)) {
			return;
		}
		if (resultCode == BarCodeScannerActivity.RESULT_CODE) {
			// Hides input_layout and shows scan_layout, which holds the fields read in codenum
			// mode.
			layout_4.setVisibility(View.GONE);
			scan_layout.setVisibility(View.VISIBLE);
			typemm = "codenum";
			String code = data.getStringExtra("Code");
			cardNumber.setText(code);
		} else {
			// For example, result code 400 from a successful payment is passed on unchanged.
			setResult(resultCode, (new Intent(this, PCCashierActivity.class)));
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Checks only that the fields for the current mode are not empty; length and format are not
	 * checked.
	 */
	private boolean isInputValid() {
		if ("codenum".equals(typemm)) {// 明码
			if (TextUtils.isEmpty(cardNumber.getText().toString())) {
				Toast.makeText(PCPointActivity.this, "卡号不能为空",
						Toast.LENGTH_SHORT).show();
				return false;
			}
			if (TextUtils.isEmpty(fourPwd.getText().toString())) {
				Toast.makeText(PCPointActivity.this, "密码不能为空",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		if ("thispwd".equals(typemm)) {// 密码
			if (TextUtils.isEmpty(sixteenPwd.getText().toString())) {
				Toast.makeText(PCPointActivity.this, "密码不能为空",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}
}
