/*
 * Shows the card balance and the amount due, then sends the payment request when the user
 * confirms. The htc extra chooses between the point-card and HTC variants, each with its own goods
 * code, pay mode, product id and signed parameter set. The password and card number are
 * AES-encrypted with a key built from tranTime, and the signature uses the merchant's key. The
 * request goes as a form to common value 40, and respCode "0000" ends the screen with result 400,
 * which PCPointActivity forwards.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.pay.ByteUtil;
import cn.com.ixrarex.bailianmobile.libs.pay.DatagramUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.cashier.PCApiParamterList;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.util.PCAESUtil;
import com.ixrarex.bailianmobile.component.cashier.util.PCSign;
import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;
import com.ixrarex.bailianmobile.component.cashier.util.RMComUtils;
import com.ixrarex.bailianmobile.component.cashier.util.RMFutureTask;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class PCPointConfirmPayActivity extends Activity implements
		View.OnClickListener {
	private TextView title;
	private TextView balance;
	private TextView needMoney;
	private TextView confirm;
	private ImageView back;
	private String yue;
	private String orderAmt;
	private String discountAmt;
	private String needPay;
	private String merId;
	private String merOrderNo;
	private String tranDate;
	private String tranTime;
	private String password;
	private String orderEndTime;
	private String czkh;
	private String marAfterUrl;
	/**
	 * Only "1" chooses HTC; null or any other value chooses point card.
	 */
	private String htc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pc_point_confirm_layout);

		getIntentData();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void getIntentData() {
		yue = getIntent().getStringExtra("yue");
		needPay = getIntent().getStringExtra("needPay");
		merId = getIntent().getStringExtra("merId");
		merOrderNo = getIntent().getStringExtra("merOrderNo");
		tranDate = getIntent().getStringExtra("tranDate");
		tranTime = getIntent().getStringExtra("tranTime");
		password = getIntent().getStringExtra("password");
		orderEndTime = getIntent().getStringExtra("orderEndTime");
		czkh = getIntent().getStringExtra("czkh");
		orderAmt = getIntent().getStringExtra("orderAmt");
		discountAmt = getIntent().getStringExtra("discountAmt");
		marAfterUrl = getIntent().getStringExtra("marAfterUrl");
		htc = getIntent().getStringExtra("htc");
	}

	/**
	 * 根据商铺号获取签名key
	 */
	String getKeyForMerid() {
		// The same merchant key signs both payment variants.
		return PCUtil.getSignKeyByMchId(merId);
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.cashier_back);
		title = (TextView) findViewById(R.id.head_tv);
		balance = (TextView) findViewById(R.id.point_balance);
		needMoney = (TextView) findViewById(R.id.order_money);
		confirm = (TextView) findViewById(R.id.confirm_pay);

		title.setText("积点卡支付");
		// yue is shown as received, while needPay is divided by 100 first, so needPay "1250" shows
		// as 12.5.
		balance.setText("¥" + PCUtil.formateRate2(yue));
		needMoney
				.setText("¥"
						+ PCUtil.formateRate2(""
								+ PCUtil.getDouble(needPay)
								/ 100));
		back.setOnClickListener(this);
		confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cashier_back) {
			finish();
		}
		if (v.getId() == R.id.confirm_pay) {
			requestPointPay();
		}

	}

	private void requestPointPay() {
		// orderAmt and discountAmt are multiplied by 100, and formatNeedPay is their difference
		// after getInt. If formatRate gives "2000" and "250", the result is "1750".
		String formatOrderAmt = PCUtil.formatRate(""
				+ PCUtil.getDouble(orderAmt) * 100);
		String formatDiscountAmt = PCUtil.formatRate(""
				+ PCUtil.getDouble(discountAmt) * 100);
		String formatNeedPay = ""
				+ (PCUtil.getInt(PCUtil.formatRate(""
						+ PCUtil.getDouble(orderAmt) * 100)) - PCUtil
						.getInt(formatDiscountAmt));

		String paramtimeStamp = PCUtil.getTimeStamp();
		String aesKeyStr = paramtimeStamp + "bl";
		// The password key ends with the last four characters of tranTime, not of the timestamp as
		// in the balance query.
		String payPwdKeyStr = PCUtil.getCommonValues(42)
				+ PCUtil.getLast4Word(tranTime);
		String payPwdWord = "";
		String czkhStr = "";
		try {
			// If either encryption throws, both values remain "" or partly set, and the request is
			// still built.
			payPwdWord = PCAESUtil.encrypt(payPwdKeyStr, password, aesKeyStr);
			czkhStr = PCAESUtil.encrypt(payPwdKeyStr, czkh, aesKeyStr);
		} catch (Exception e) {
		}
		String goodsCode = "0016";// 0016积点卡支付，0035和货通支付
		String payMode = "0";// 支付类型：0，积点卡支付，2，和货通支付
		String productId = "700000000000004";
		// The same test is made again below to choose the parameter set, so both must stay in
		// step.
		if (TextUtils.equals(htc, "1")) {
			goodsCode = "0035";
			payMode = "2";
			productId = "700000000000017";
		}
		Map<String, String> parameter;
		String reqHtcContent = null;
		if (TextUtils.equals(htc, "1")) {
			try {
				// The password is encrypted with DatagramUtil and put in a one-element JSON array
				// with needPay as the amount, and the whole array is Base64-encoded. reqHtcContent
				// stays null if encryptAES throws.
				reqHtcContent = DatagramUtil.encryptAES(password.getBytes(),
						ByteUtil.getKey(), "1", "0000", "1");
				StringBuilder sb = new StringBuilder();
				sb.append("[{\"amount\":\"").append(needPay)
						.append("\",\"goodsTypeId\":\"defauleNo\",\"barCodePin\":\"")
						.append(reqHtcContent)
						.append("\",\"businessNo\":\"defaultNo\",\"cardMerId\":\"defauleNo\"}]");
				reqHtcContent = sb.toString();
				Logger.i("BLBL", "CardTranData=" + reqHtcContent);
				reqHtcContent = new String(Base64.encode(
						reqHtcContent.getBytes(), 0));

				Logger.i("BLBL", "Base64=" + reqHtcContent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The HTC signature covers the plaintext czkh plus reqHtcContent, while the point-card
			// signature uses the encrypted czkhStr.
			String reqContentSign = PCApiParamterList.signHTCPointPay("20140728",
					merId, merOrderNo, tranDate, goodsCode,
					tranTime, formatNeedPay, "1", marAfterUrl, productId, czkh,
					formatOrderAmt, needPay, orderEndTime, payPwdWord,
					"03", payMode, reqHtcContent);

			String reqContentSigned;
			try {
				reqContentSigned = PCSign
						.sign(reqContentSign, getKeyForMerid());
			} catch (Exception e) {
				// A signing failure leaves the signature null, and it is still put into the
				// parameters.
				reqContentSigned = null;
				e.printStackTrace();
			}

			parameter = PCApiParamterList.pointHTCPayNew("20140728", merId, merOrderNo,
					tranDate, goodsCode, tranTime, formatNeedPay, "1",
					marAfterUrl, productId, czkh, formatOrderAmt,
					needPay, orderEndTime, payPwdWord,
					"03", payMode, reqContentSigned,
					reqHtcContent);
		} else {
			String reqContentSign = PCApiParamterList.signPointPay("20140728",
					merId, merOrderNo, tranDate, goodsCode,
					tranTime, formatNeedPay, "1", marAfterUrl, productId, czkhStr, formatOrderAmt,
					needPay, orderEndTime, payPwdWord,
					"03", payMode);

			String reqContentSigned;
			try {
				reqContentSigned = PCSign
						.sign(reqContentSign, getKeyForMerid());
			} catch (Exception e) {
				reqContentSigned = null;
				e.printStackTrace();
			}
			// The parameters mirror the signed values above, so any change to one list must also
			// be made to the other.
			parameter = PCApiParamterList.pointCardPayNew("20140728", merId, merOrderNo,
					tranDate, goodsCode, tranTime, formatNeedPay, "1",
					marAfterUrl, productId, czkhStr, formatOrderAmt,
					needPay, orderEndTime, payPwdWord,
					"03", payMode, reqContentSigned);

		}

		// Both variants post to the same endpoint.
		goPointPay(PCUtil.getCommonValues(40), parameter);
	}

	/**
	 * Form serialization happens inside doBack, so getReqContent runs with the network call rather
	 * than on the click.
	 */
	private void goPointPay(final String payPath, final Map<String, String> parameter) {
		final ProgressDialog dialog = new ProgressDialog(this,
				R.style.blc_MyDialog);
		dialog.setCancelable(false);
		dialog.setMessage("正在支付，请稍后...");
		dialog.show();

		RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {// 后台执行方法

			@Override
			public void postDo(final String response) {// 后台方法执行之后的操作
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dialog.dismiss();
						handlePay(response);
					}
				});
			}

			@Override
			public String doBack() {// 请求网络接口获取解析数据，耗时操作
				String reqContent;
				try {
					reqContent = PCApiParamterList.getReqContent(parameter);
				} catch (IOException e) {
					reqContent = null;
					e.printStackTrace();
				}
				return NetworkHelper.queryServiceForm(payPath, reqContent);
			}
		}).post();
	}

	/**
	 * Any respCode other than "0000" shows respMsg and keeps the screen open for a retry; JSON
	 * errors are only logged.
	 */
	private void handlePay(String response) {
		if (response != null) {
			try {
				Logger.e("result", response);
				JSONObject obj = new JSONObject(response);
				if ("0000".equals(obj.getString("respCode"))) {
					setResult(400, new Intent(this,
							PCPointActivity.class));
					finish();
				} else {
					Toast.makeText(
							PCPointConfirmPayActivity.this,
							obj.getString("respMsg"),
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				RMComUtils.mLog("PointConfirmPayActivity", e.getMessage());
			}
		} else {
			Toast.makeText(this, "尝试请求网络失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
