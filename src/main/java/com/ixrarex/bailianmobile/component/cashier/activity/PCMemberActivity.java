/*
 * Lets a cashier user pay with a member card: it shows the amount due, takes a card number (typed
 * or scanned) and a payment password, and queries the card balance from the server. onCreate
 * copies the order fields from the launching intent into fields, and the next button runs
 * isInputValid, requestMemberBalance, goQueryMemBalance and handleBalance in that order. Depending
 * on whether the balance reply holds a phone number, the order fields go on to either a confirm
 * page or a bind page. Results from those pages are passed back to the caller and this screen
 * closes.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;
import com.ixrarex.bailianmobile.component.cashier.util.RMComUtils;
import com.ixrarex.bailianmobile.component.cashier.util.RMFutureTask;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class PCMemberActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "MemberActivity";
	private ImageView back;
	private TextView title, next;
	private TextView needMoney;// 需要支付的金额
	private EditText memberCard_num;// 会员卡号
	private EditText memberCard_secret;// 支付密码
	/**
	 * Amount due as received from the intent; initView divides it by 100 for display, and it is
	 * forwarded unchanged to the next page.
	 */
	private String needPay;
	private ImageView scan;
	/**
	 * These order fields are only read from the intent and copied into the confirm or bind intent;
	 * this class never changes them.
	 */
	private String merId;
	private String merOrderNo;
	private String tranDate;
	private String tranTime;
	private String orderEndTime;
	private String orderAmt;
	private String discountAmt;
	private String marAfterUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pc_member_layout);
		// Must run before initView, because initView parses needPay.
		getIntentData();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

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
		scan = (ImageView) findViewById(R.id.member_scan);
		needMoney = (TextView) findViewById(R.id.member_need_money);
		memberCard_num = (EditText) findViewById(R.id.membercard_num);
		memberCard_secret = (EditText) findViewById(R.id.membercard_secret);
		next = (TextView) findViewById(R.id.member_next);
		back = (ImageView) findViewById(R.id.cashier_back);
		title = (TextView) findViewById(R.id.head_tv);
		title.setText("会员卡支付");
		// Example: if getDouble yields 1250 for needPay, k / 100 is 12.5, so s is "12.5" before
		// formateRate2 reformats it.
		double k = PCUtil.getDouble(needPay);
		String s = k / 100 + "";
		// 设置金额的小数点格式
		String sNew = PCUtil.formateRate2(s);
		needMoney.setText(sNew);
		back.setOnClickListener(this);
		next.setOnClickListener(this);
		scan.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		// The ids are tested one after another, but a view has only one id, so at most one branch
		// runs per click.
		if (arg0.getId() == R.id.cashier_back) {
			finish();
		}
		if (arg0.getId() == R.id.member_next) {
			if (isInputValid()) {
				requestMemberBalance();
			}
		}
		if (arg0.getId() == R.id.member_scan) {
			Intent mIntent = new Intent();
			mIntent.setClass(PCMemberActivity.this, BarCodeScannerActivity.class);
			startActivityForResult(mIntent, 0);
		}
	}

	// 会员卡支付 -- 余额查询
	private void requestMemberBalance() {
		// 支付密码
		String secret = memberCard_secret.getText().toString();
		// 支付账户
		String cardNum = memberCard_num.getText().toString();
		// 时间戳
		String timeStamp = PCUtil.getTimeStamp();
		// The timestamp also sets the AES IV, so the server can rebuild the IV from the timestamp
		// sent with the request.
		String iv = timeStamp + "bl";
		// mac字段md5
		String wstrMd5 = cardNum + "01" + secret + "02" + timeStamp
				+ PCUtil.getCommonValues(41)
				+ PCUtil.getCommonValues(42); // 支付账号 + 支付账号类型 + 支付密码 +
												// 密码类型 + 时间戳 + CLIENT_ID +
												// MD5_KEY
		String mac = "";
		try {
			// If encrypt throws, mac stays empty and the request is still sent with that value.
			mac = MD5.encrypt(wstrMd5).toUpperCase();
		} catch (Exception e) {
		}

		// AES加密key：MD5秘钥 + 时间戳后四位
		String key = PCUtil.getCommonValues(42) + PCUtil.getLast4Word(timeStamp);
		// The AES key is the same common value 42 used in the mac string, plus the last four
		// characters of this timestamp, so the key changes with each request.
		String payPwdEnc = "";
		String payAcctIdCodeEnc = "";

		try {
			// Both fields use the same key and IV; on an exception, the empty strings set above
			// are sent instead.
			payPwdEnc = PCAESUtil.encrypt(key, secret, iv);// 支付密码加密
			payAcctIdCodeEnc = PCAESUtil.encrypt(key, cardNum, iv); // 支付账户加密
		} catch (Exception e) {
		}
		// The password, account and mac are shown as *** in this log; only the endpoint, client id
		// and timestamp appear.
		Logger.e("url===", PCUtil.getCommonValues(44) + "?client_id="
				+ PCUtil.getCommonValues(41) + "&payMethod="
				+ "01" + "&payQstate=" + "02" + "&payPwd="
				+ "***" + "&payAccount="
				+ "***" + "&format=json&timestamp=" + timeStamp
				+ "&mac=" + "***");
		// The plain values in wstrMd5 and the encrypted ones sent here must use the same "01" and
		// "02" codes and timestamp, or the mac would not match.
		Map<String, String> mList = PCApiParamterList.memberCardBalanceNew(
				PCUtil.getCommonValues(41), "01", "02", payPwdEnc,
				payAcctIdCodeEnc, "json", timeStamp, mac);
		String msg = null;
		try {
			msg = PCApiParamterList.getReqContent(mList);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If getReqContent threw, msg is still null here and is passed on as it is.
		goQueryMemBalance(PCUtil.getCommonValues(44), msg);
	}

	// 发起请求
	private void goQueryMemBalance(final String string, final String msg) {
		// The dialog cannot be cancelled, so the user waits until postDo dismisses it.
		final ProgressDialog dialog = new ProgressDialog(this,
				R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在查询，请稍后...");
		dialog.show();
		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {
			@Override
			public String doBack() {
				// Runs as the task's background work; its return value is the result that postDo
				// receives.
				return NetworkHelper.queryServiceForm(string, msg);
			}

			@Override
			public void postDo(final String result) {
				// Dismissing the dialog and starting activities touch the UI, so they are posted
				// to the main thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						handleBalance(result);
					}
				});
			}
		}).post();
	}

	// 解析json数据
	private void handleBalance(String result) {
		// A null result is treated as a network failure and shown as a toast.
		if (result != null) {
			try {
				Logger.e("result", result);
				JSONObject json = new JSONObject(result);
				String code = json.getString("Result_code");
				// Only "200" continues; any other code shows Result_msg, and a missing key throws
				// into the catch below.
				if ("200".equals(code)) {
					JSONObject resp_info =json.getJSONObject("resp_info");
					String yue = resp_info.getString("dye");
					String mobile = resp_info.getString("dsjhm");
					// With org.json, getString returns the text "null" for a JSON null, so a card
					// with no phone number goes to the bind branch.
					if (!"null".equals(mobile)) { // 跳转到确认支付页面
						Intent intent = new Intent(PCMemberActivity.this,
								PCMemberConfirmPayActivity.class);
						intent.putExtra("yue", yue);
						intent.putExtra("mobileNumber", mobile);
						intent.putExtra("needPay", needPay);
						intent.putExtra("memCardNo", memberCard_num.getText().toString());
						intent.putExtra("memCardPwd", memberCard_secret.getText().toString());
						
						intent.putExtra("merId", merId);
						intent.putExtra("merOrderNo", merOrderNo);
						intent.putExtra("tranDate", tranDate);
						intent.putExtra("tranTime", tranTime);
						intent.putExtra("orderEndTime", orderEndTime);
						intent.putExtra("orderAmt", orderAmt);
						intent.putExtra("discountAmt", discountAmt);
						intent.putExtra("marAfterUrl", marAfterUrl);
						// Request code 6 marks the confirm page; onActivityResult does not check
						// request codes and forwards any non-scanner result.
						startActivityForResult(intent, 6);
					} else { // 去绑定
						Intent intent = new Intent(PCMemberActivity.this,
								PCMemberBindPayActivity.class);
						intent.putExtra("yue", yue);
						intent.putExtra("needPay", needPay);
						intent.putExtra("memCardNo", memberCard_num.getText().toString());
						intent.putExtra("memCardPwd", memberCard_secret.getText().toString());
						intent.putExtra("merId", merId);
						intent.putExtra("merOrderNo", merOrderNo);
						intent.putExtra("tranDate", tranDate);
						intent.putExtra("tranTime", tranTime);
						intent.putExtra("orderEndTime", orderEndTime);
						intent.putExtra("orderAmt", orderAmt);
						intent.putExtra("discountAmt", discountAmt);
						intent.putExtra("marAfterUrl", marAfterUrl);
						// Request code 7 marks the bind page; apart from the missing mobileNumber,
						// it gets the same extras as the confirm branch.
						startActivityForResult(intent, 7);
					}
				} else {
					Toast.makeText(PCMemberActivity.this,
							json.getString("Result_msg"), Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				// Parse errors only reach the log, so the user sees no toast in that case.
				RMComUtils.mLog(TAG, e.getMessage());
			}
		} else {
			Toast.makeText(PCMemberActivity.this, "尝试请求网络失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Checks only for empty input; the format and length of the card number and password are left
	 * to the server.
	 */
	private boolean isInputValid() {
		String memCardNum = memberCard_num.getText().toString();
		String memCardSecret = memberCard_secret.getText().toString();
		if (TextUtils.isEmpty(memCardNum)) {
			Toast.makeText(PCMemberActivity.this, "卡号不能为空", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		if (TextUtils.isEmpty(memCardSecret)) {
			Toast.makeText(PCMemberActivity.this, "支付密码不能为空",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When no data intent comes back, nothing is forwarded and this screen stays open.
		if (data == null || "".equals(data)) {
			return;
		}
		// A scanner result only fills in the card number; the user still has to press next.
		if (resultCode == BarCodeScannerActivity.RESULT_CODE) {
			String result = data.getStringExtra("Code");
			memberCard_num.setText(result);
		} else {
			// Any other result code, such as one returned by the confirm or bind page, is passed
			// on to the caller and this screen closes.
			setResult(resultCode, new Intent(PCMemberActivity.this,
					PCCashierActivity.class));
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
