/*
 * Runs a checkout screen that lists the payment channels for one merchant order and hands the
 * payment to the channel the user picks. getIntentData loads the order from Intent extras.
 * onCreate then sends two requests, the channel list (what 12) and the order state (what 13). Each
 * request puts a url and urlParm into a Message for sendState, and replyMessage dispatches the
 * reply to a handle* method by the same what code. Each get*Pay builder converts yuan amounts to
 * fen, signs the fields with PCSign and sends them; its handler starts an SDK, app or web activity
 * and sets a go* flag. Returning through onActivityResult, onResume or okCardReceiver leads to
 * requestOrderInfo, whose reply either finishes the screen with result code 20 or refreshes the
 * shown amounts.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.PatternMatcher;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.OtherResourceBean;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.sp.SpUtil;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.alipay.sdk.app.PayTask;
import com.ixrarex.bailianmobile.component.cashier.IAction;
import com.ixrarex.bailianmobile.component.cashier.PCApiParamterList;
import com.ixrarex.bailianmobile.component.cashier.PCCashierActivityPresenter;
import com.ixrarex.bailianmobile.component.cashier.PCPayResult;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.adapter.AntInstallmentAdapter;
import com.ixrarex.bailianmobile.component.cashier.adapter.PCAdapter;
import com.ixrarex.bailianmobile.component.cashier.base.RMBaseActivity;
import com.ixrarex.bailianmobile.component.cashier.bean.InstallmentBean;
import com.ixrarex.bailianmobile.component.cashier.bean.PayGroup;
import com.ixrarex.bailianmobile.component.cashier.bean.PayMethod;
import com.ixrarex.bailianmobile.component.cashier.floor.moremethod.MoreMethodFloor;
import com.ixrarex.bailianmobile.component.cashier.util.BlcBizUtil;
import com.ixrarex.bailianmobile.component.cashier.util.GroupSplitUtilKt;
import com.ixrarex.bailianmobile.component.cashier.util.InstallmentUtil;
import com.ixrarex.bailianmobile.component.cashier.util.MD5;
import com.ixrarex.bailianmobile.component.cashier.util.PCSign;
import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;
import com.ixrarex.bailianmobile.component.cashier.util.RMComUtils;
import com.ixrarex.bailianmobile.component.cashier.util.TimeUtil;
import com.galtaria.app.PaymentTask;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements IAction so the pay-list floors can reach call() and open(); replies to sendState
 * requests come back through replyMessage and update.
 */
public class PCCashierActivity extends RMBaseActivity implements View.OnClickListener,IAction{
	/**
	 * Interval in milliseconds between bulletin rotations in looperResurce, also used as the delay
	 * before the first rotation.
	 */
	public static final long DELAY_NOTICE_TIME = 3000;
	public static final String tag = "PCCashierActivity";
	private String merId; //商户号
	private String merOrderNo; //商户订单号
	private String tranDate; //交易日期
	private String tranTime; //交易时间
	private String orderEndTime; //订单截至时间
	private String orderAmt; //订单金额
	private String marAfterUrl; //订单回调地址
	private String industry_reflux_info;  //alipay
	/**
	 * Channel templates to exclude, split from the comma-separated excludeTemplate extra; stays
	 * null when the extra is empty, which requestNewPayMethod sends as an empty array.
	 */
	private String [] templates;

	private ImageView back;
	private ProgressDialog dialog;
	/**
	 * Shown by showPayDialog while a channel request is in flight and closed by each handle*Pay;
	 * kept apart from dialog, which covers the order-info and credit requests.
	 */
	private ProgressDialog dialogPay;
	private RecyclerView payContent;
	/**
	 * Parsed with Gson from the noPaymentMethod extra; null when the extra is absent, and read
	 * only in handlePayList.
	 */
	private List<Integer> noPaymentMethod;
	private TextView orderMoneyTv;
	private TextView needPayTv;
	private LinearLayout bulletin_board; //公告栏
	private String memberId; //会员号
	private String memberToken; //ok  会员卡
	private String subId;
	private String goodsTag;//第三方支付时：商品的标记，代金券或立减优惠功能的参数
	private String serviceCharge; //服务费
	private String discountAmt; //订单折扣
	/**
	 * Set to true once an external channel has been launched; onResume uses these flags to decide
	 * whether to re-query the order, and handleOrderInfo clears them on its 3441 and failure
	 * paths.
	 */
	private boolean goWechat = false;
	private boolean goBill = false;
	private boolean goTenpay = false;
	/**
	 * Marks a hand-off to an in-app screen; while any of these is set, onResume skips its re-query
	 * and clears the flags instead.
	 */
	private boolean goMember = false;
	private boolean goPoint = false;
	private boolean goSafe = false;
	private boolean goYinLian = false;
	private boolean goAnfubao = false;
	private boolean goABPay = false;
	private boolean goEPay = false;
	/**
	 * Cleared by closeTopAd; the bulletin runnable checks it on each tick and stops reposting
	 * itself once it is false.
	 */
	private boolean closeLooper = true;

	/**
	 * Tick counter for the bulletin rotation; the ad shown is this counter modulo the ad count.
	 */
	private int Bulletin_board_now = 0;

	/**
	 * Amount still owed, in fen, as a string. handleOrderInfo sets it to the order in fen minus
	 * PayAmt, or to the whole order in fen on the 3441 path. It is null until the first order
	 * reply.
	 */
	private String needPay;
	
	/**
	 * Single PayReq, filled by handleWechatPay and sent by sendPayReq.
	 */
	private PayReq req;
	
	/**
	 * Receives a copy of every sign string that genAppSign builds.
	 */
	private StringBuffer sb;
	
	private IWXAPI api;
	
	private boolean isInstallOkApp = false;
	/**
	 * Last intent caught by okCardReceiver; onResume reads it once and sets it back to null, so
	 * each callback is handled a single time.
	 */
	private Intent okCallBackIntent;

	private TextView content;

	/**
	 * Installment chooser popup; onBackPressed dismisses it first, before offering to leave.
	 */
	private PopupWindow antInstallmentWindow;

	/**
	 * Default goods description sent as CommodityMsg; a non-empty CommodityMsg extra replaces it
	 * in getIntentData.
	 */
	private String CommodityMsg = "逸刻商品";
	
	  // 第三方微信参数  
    private  String kBLCashierWeChatAPP_id ;//微信APP_ID   
    /**
     * The merchant id becomes PayReq.partnerId, and the partner key ends genAppSign's sign string;
     * both are read in getIntentData, with fixed fallbacks.
     */
    private  String kBLCashierWeChatMCH_id ;//微信商户号
    private  String kBLCashierWeChatPARTNER_id ;// wxKey
	/**
	 * what code used to post the PayTask result back to this screen; replyMessage tests it before
	 * the 18/23 branch.
	 */
	private static final int SDK_PAY_FLAG = 0x01;
	/**
	 * Anchor for the ABC installment popup. call() stores it before requestABCreditInfo, because
	 * the popup opens only when the what 24 reply arrives.
	 */
	private View clickView;

	/**
	 * Gson-shaped entry holding tranType, bankId and desc; ListPayFunctionType below is the token
	 * for a list of them.
	 */
	private class PayFunctionBin{
		public String tranType; //指令类型
		public String bankId; // 银行id
		public String desc; //展示描述
	}
	private class ListPayFunctionType extends TypeToken<ArrayList<PayFunctionBin>> {}
	/**
	 * One name=value pair for genAppSign; pairs are kept in a List, so the signing order is the
	 * insertion order.
	 */
	private class KeyAndValue{
		public String name;
		public String value;
		
		public KeyAndValue(String name,String value){
			this.name = name;
			this.value = value;
		}
	}

	
	/**
	 * Order matters. initView creates the dialogs and views that later calls show. getIntentData
	 * must fill merId, the amounts and the WeChat app id before init parses the amounts and
	 * registers the id. Both requests need merId.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Must run before setContentView, which is why it comes before super.onCreate and the
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pc_new_main_content);
		SensorsDataAnalysis.trackPageView(this, "APP_收银台页", "APP_Payment", UserInfoUtil.getMemberId());
		initView();
		getIntentData();
		setListener();
		init();
		
		// The what 34 request goes out only when the package name equals this value;
		// handleResource fills the bulletin board from its reply.
		if(TextUtils.equals("cn.com.ixrarex.bailianmobile", getPackageName())){
			sendState(getMsgObj(34,"3040199"));
		}
		requestNewPayMethod();
		requestOrderInfo();
		// Registered last; onDestroy unregisters it unconditionally, so every instance that is
		// destroyed must have reached this line.
		initOkCardBroadCast();

	}
	
	/**
	 * Both progress dialogs are non-cancelable, so only closeDialog and closePayDialog can hide
	 * them.
	 */
	private void initView() {
		payContent = (RecyclerView) findViewById(R.id.pc_pay_content);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		payContent.setLayoutManager(layoutManager);
		
		back = (ImageView) findViewById(R.id.cashier_back);
		content = (TextView) findViewById(R.id.content);
		bulletin_board = (LinearLayout) findViewById(R.id.bulletin_board);
		needPayTv = (TextView) findViewById(R.id.ready_pay);
		orderMoneyTv = (TextView) findViewById(R.id.order_money);
		
		dialog = new ProgressDialog(this,R.style.blc_MyDialog);
		dialog.setCancelable(false);
		
		dialogPay = new ProgressDialog(this,R.style.blc_MyDialog);
		dialogPay.setCancelable(false);
	}

	/**
	 * Builds a full-screen popup that lists installmentBeanList. Confirming dismisses it and pays
	 * with the first bean whose isSelected is set, routed by type ("ant" or "abc"). If no bean is
	 * selected, confirming only closes the popup. Any other type leaves the title as the layout
	 * sets it.
	 */
	private void showInstalments(View clickView, final List<InstallmentBean> installmentBeanList, final String type) {
		View popView =  LayoutInflater.from(this).inflate(R.layout.blc_ant_installment_popup,null);
		//取消与确认按钮
		TextView cancel = (TextView) popView.findViewById(R.id.tv_cancel);
		TextView payTv = (TextView) popView.findViewById(R.id.tv_confirm_pay);
		//分期期数列表
		RecyclerView rvInstallment = (RecyclerView)popView.findViewById(R.id.rv_installment);
		rvInstallment.setLayoutManager(new LinearLayoutManager(clickView.getContext()));

		AntInstallmentAdapter adapter = new AntInstallmentAdapter(installmentBeanList);
		rvInstallment.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		cancel.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if (antInstallmentWindow != null) {
					antInstallmentWindow.dismiss();
				}
			}
		});

		payTv.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if (antInstallmentWindow != null) {
					antInstallmentWindow.dismiss();
				}
				//获取选择的
				if (installmentBeanList != null && installmentBeanList.size() > 0) {
					for (InstallmentBean bean : installmentBeanList) {
						if (bean.isSelected) {
							instalmentsPay(bean,type);
							break;
						}
					}
				}
			}
		});

		// MATCH_PARENT in both directions, so the popup covers the screen when shown at 0,0 in
		// clickView's window.
		antInstallmentWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		TextView textView = (TextView) (antInstallmentWindow.getContentView().findViewById(R.id.title));
		if (TextUtils.equals(type,"ant")) {
			textView.setText("花呗分期");
		}else if (TextUtils.equals(type,"abc")) {
			textView.setText("农行分期");
		}
		antInstallmentWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, 0, 0);
		antInstallmentWindow.setOutsideTouchable(true);
		antInstallmentWindow.setFocusable(true);

	}

	//分期付款
	private void instalmentsPay(InstallmentBean bean, String type) {
		// Types other than "ant" and "abc" do nothing.
		if (TextUtils.equals(type,"ant")) {
			getAntPay(bean.installmentPeriod);
		}else if (TextUtils.equals(type,"abc")) {
			getABCPay(bean.installmentPeriod);
		}
	}

	/**
	 * Builds and signs the ABC installment request and sends it as what 25, which replyMessage
	 * gives to handleABPay, as it does 15. Amounts are in fen: transAmt is the order, payRefund is
	 * order minus discount, and deductionAmt comes from getNeedMoney. E.g. orderAmt 12.50 and
	 * discountAmt 10.00 start from 1250.0 and 1000.0 before formatRate, giving a payRefund of 250.
	 * If signing throws, the signature stays null and the request is still sent.
	 */
	private void getABCPay(String installmentNum) {

		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;

		//转为分
		String transAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		String payRefund = ""+(PCUtil.getInt(transAmt)-PCUtil.getInt(disCountAmt));
		String deductionAmt = getNeedMoney();  //实付



		String shopId = "700000000000028";
		String appSchema = "blmodule://talnoNor/cashier";

		String payType = "0060";

		//加密参数
		String orderInfo = PCApiParamterList.signABPay(merId, merOrderNo, tranDate, tranTime, marAfterUrl, payRefund, transAmt, deductionAmt, memberId, orderEndTime, payType, shopId, appSchema, installmentNum);

		String signature = null;
		try {
			signature = PCSign.sign(orderInfo, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> param= PCApiParamterList.ABPayList(merId,merOrderNo,tranDate,tranTime,marAfterUrl,payRefund,transAmt,deductionAmt,memberId,orderEndTime,signature,payType,shopId,appSchema, installmentNum);



		showPayDialog("正在进入农行分期...");
		Message message = getMsgObj(25, null);
		Bundle bundle = new Bundle();
		bundle.putString("url",PCUtil.getCommonValues(40));
		// Uses the getReqContent2 form, like most channel requests; getWechatPay sends JSON and
		// getABPay uses getReqContent.
		bundle.putString("urlParm", PCApiParamterList.getReqContent2(param));
		message.setData(bundle);
		sendState(message);
	}

	/**
	 * Unlike the ABC path, the periods are computed locally by InstallmentUtil from getNeedMoney,
	 * with no server round trip.
	 */
	private void showAntInstallment(View clickView) {
		List<InstallmentBean> installmentData = InstallmentUtil.getInstallmentData(getNeedMoney());
		showInstalments(clickView,installmentData,"ant");
	}

	/**
	 * Re-queries the order after an external channel returns, unless an in-app screen (goMember,
	 * goPoint, goSafe) was launched. In that case the flags are reset instead, and the re-query
	 * has already come from onActivityResult, which Android calls before onResume. A pending
	 * okCardReceiver intent is read here and then cleared.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(goWechat || goBill || goTenpay || goYinLian || goAnfubao || goABPay || goEPay){
			if(!goMember && !goPoint && !goSafe)
			  requestOrderInfo();
		}
		
		if(goMember || goPoint || goSafe){
			// goBill and goTenpay are not reset here; handleOrderInfo clears those two.
			goSafe = goMember = goPoint = goWechat = goYinLian = goAnfubao = goABPay = goEPay = false;
		}
		
		if(okCallBackIntent != null ){
			getAnfubaoStatus();
			getABPayStatus();
			okCallBackIntent = null;
		}

	}

	/**
	 * Only logs the from_bankabc_param extra; a missing extra logs null, and any exception is
	 * swallowed.
	 */
	private void getABPayStatus() {
		try {
			String paramCallbackString = okCallBackIntent.getStringExtra("from_bankabc_param");
			RMComUtils.mLog(tag, "农行返回参数==" + paramCallbackString);

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Reads the status query parameter of the callback URI. CANCEL shows a toast, SUCCESS only
	 * logs, and any other value is ignored. A null data URI throws inside the try and is
	 * swallowed.
	 */
	private void getAnfubaoStatus() {
		try {
			Uri uri = okCallBackIntent.getData();
			String status = uri.getQueryParameter("status");
			if("CANCEL".equals(status)){
				BLToast.showToast(PCCashierActivity.this, "ok支付交易取消");
	        }else if("SUCCESS".equals(status)){//支付成功
	        	RMComUtils.mLog(tag, "ok支付成功");
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Closes both dialogs so neither window outlives the activity. It unregisters the
	 * initOkCardBroadCast receiver and removes every pending callback and message on
	 * getRepHandler, which also stops the bulletin loop.
	 */
	@Override
	protected void onDestroy() {
		closePayDialog();
		closeDialog();
		unregisterReceiver(okCardReceiver);
		getRepHandler().removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Handles the result of every child activity. A pay_result extra goes to handleUnionResult, a
	 * PaymentTask result extra is handled by handleEPayCallBack, and otherwise the order is
	 * re-queried. A null data intent makes both extra reads throw inside their try blocks, so str
	 * stays null and requestOrderInfo runs.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String str=null;
       try {
       	str = data.getExtras().getString("pay_result");
		Logger.i(tag,"银联返回标识=="+str);
	} catch (Exception e) {
		e.printStackTrace();
	}

		// Runs for every result, not only PaymentTask ones; it returns early when the result extra
		// is null.
		handleEPayCallBack(resultCode,data);
		if(str!=null){
			handleUnionResult(str);
		}else{
			requestOrderInfo();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows a toast for resultCode 0 or 1 when a result extra exists; any other code shows
	 * nothing.
	 */
	private void handleEPayCallBack(int resultCode, Intent data) {
		String msg = "";

		try {
			msg = data.getStringExtra("result");
			if (msg == null) {
				return;
			}
			switch (resultCode) {
				case 0:
					Toast.makeText(PCCashierActivity.this,"取消支付",Toast.LENGTH_SHORT).show();
					break;

				case 1:
				Toast.makeText(PCCashierActivity.this,"支付失败",Toast.LENGTH_SHORT).show();

				default:
					break;
			}



		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点击返回键
	 */
	@Override
	public void onBackPressed() {
		// A showing installment popup consumes the back press; otherwise the leave dialog asks
		// before finishing.
		if (antInstallmentWindow != null && antInstallmentWindow.isShowing()) {
			antInstallmentWindow.dismiss();
		}else {
			goBackDialog();
		}
	}

	/**银联处理回调
	 * @param paramStr
	 */
	private void handleUnionResult(String paramStr){
		// Only "success" re-queries the order. "fail" and "cancel" show a toast, and any other
		// string does nothing, so the amounts stay as they were.
		switch (paramStr) {
			case "success":
					requestOrderInfo();
				break;
			case "fail":
				Toast.makeText(PCCashierActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
				break;
			case "cancel":
				Toast.makeText(PCCashierActivity.this, "用户取消支付", Toast.LENGTH_SHORT).show();
				break;
		}
	}
	
	/**
	 * Only stores the intent; onResume does the processing, once the activity is back in front.
	 */
	private BroadcastReceiver okCardReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			RMComUtils.mLog(tag, "okCardReceiver onreceive" +intent);
			okCallBackIntent = intent;
		}
	};
	
	/**
	 * Matches VIEW intents with scheme blmodule, host talnoNor and a path starting with /cashier.
	 * These are the same parts that the channel requests pass as appSchema and pageReturnUrl.
	 */
	private void initOkCardBroadCast(){
		IntentFilter okCardFilter = new IntentFilter();
		okCardFilter.addAction("android.intent.action.VIEW");
		okCardFilter.addDataAuthority("talnoNor", null);
		okCardFilter.addDataScheme("blmodule");
		okCardFilter.addDataPath("/cashier", PatternMatcher.PATTERN_PREFIX);  
		registerReceiver(okCardReceiver, okCardFilter);
	}
	
	/**
	 * Guarded so repeated calls neither stack nor throw; requestOrderInfo and requestABCreditInfo
	 * show this dialog, and their handlers close it.
	 */
	private void showDialog(){
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
	private void closeDialog(){
		if(dialog.isShowing()){
			dialog.cancel();
		}
	}
	
	/**
	 * Only what 14, the code handlePreOrder sends, is handled here, and its reply is just logged.
	 */
	@Override
	public void update(Message message) {
		
		RMComUtils.mLog(tag, getClass().getSimpleName()+" update 接受消息===="+message.what+"==="+message.arg1+"==="+message.obj);
		if(message.what == 14){
			handlePreOrderLast(message.obj);
		}
	}

	/**
	 * Asks for the order's payment state as what 13; the blocking dialog stays up until
	 * handleOrderInfo closes it. Called on start, after channels return, and after PayTask results
	 * of 9000 or 8000. If signing fails, the request is sent with a null signature.
	 */
	private void requestOrderInfo() {
		try {

			String paramCmd = "0502";
			// A fixed version value, not the order date; the order's tranDate is passed
			// separately.
			String paramTransDate = "20140728";

			String signOrder = PCApiParamterList.signOrderInfo(merId, merOrderNo, tranDate, paramCmd, paramTransDate);

			String signature = null;
			try {
				signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
			} catch (Exception e) {
				e.printStackTrace();
			}

			Map<String, String> mapParam= PCApiParamterList.OrderInfoListNew(paramTransDate,merId,merOrderNo,tranDate,paramCmd,signature);

			String url = PCUtil.getCommonValues(38);
			String urlParm = PCApiParamterList.getReqContent(mapParam);
			Message message = getMsgObj(13,null);
			Bundle bundle = new Bundle();
			bundle.putString("url",url);
			bundle.putString("urlParm", urlParm);
			
			message.setData(bundle);
			showDialog();
			sendState(message);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sends the same url and what 12 as requestNewPayMethod, so its reply would also reach
	 * handlePayList. The body is a signed JSON of MerId, TranDate and SubId, with a null subId
	 * sent as "".
	 */
	private void requestPayMethod() { //merId, tranDate, subId
		JSONObject param = new JSONObject();

		String paramSubId = subId;
		if(paramSubId == null)
			paramSubId = "";
		String singParam = PCApiParamterList.signPayMethod(merId, tranDate, paramSubId);

		String signature = null;
		try {
			signature = PCSign.sign(singParam, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			param.put("MerId",merId);
			param.put("TranDate",tranDate);
			param.put("SubId",paramSubId);
			param.put("Signature",signature);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Message message = getMsgObj(12, null);
		Bundle bundle = new Bundle();
		bundle.putString("url",PCUtil.getCommonValues(37));
		bundle.putString("urlParm", param.toString());
		message.setData(bundle);
		sendState(message);
	}

	 /**
	  * Static, so it outlives this activity. requestNewPayMethod overwrites it only with a
	  * non-empty stored value, and handleAndroidPay launches nothing while it is empty.
	  */
	 private static String seType = "";
    // excludeTemplate 排除支付渠道，可多选
    private void requestNewPayMethod() {
    	// Builds the unsigned channel-list request (what 12) from the stored androidSeType when
    	// present, the non-blank excludeTemplate entries and fixed client fields. E.g. the extra
    	// "a,,b" splits into a, "", b and is sent as ["a","b"].
    	JsonObject obj = new JsonObject();

		String androidSeType = SpUtil.getAndroidSeType(PCCashierActivity.this);
		if (!TextUtils.isEmpty(androidSeType)) {
			seType = androidSeType;
			obj.addProperty("androidSeType", androidSeType);
		}
		JsonArray array = new JsonArray();
		if (null != templates) {
			for (String str : templates) {
				if (!TextUtils.isEmpty(str)) {
					array.add(str);
				}
			}
		}
    	obj.add("excludeTemplate", array);
    	obj.addProperty("version", "4.10.0");
   	 obj.addProperty("blchannelId", "1");
   	 obj.addProperty("busiType", "0001");
   	 obj.addProperty("merId", merId);
   	 obj.addProperty("supportAfbApp", "Y");
   	 obj.addProperty("supportApplePay",  "N");

		Message message = getMsgObj(12, null);
		Bundle bundle = new Bundle();
		
		bundle.putString("url",PCUtil.getCommonValues(37));
		bundle.putString("urlParm", obj.toString());

		message.setData(bundle);
		
		sendState(message);
	}

	private void init() {

        // serviceCharge holds an HTML fragment for orderAmt minus discountAmt. E.g. 12.50 - 10.00
        // gives 2.5, shown as ￥2.5 in the fragment. A zero difference leaves it null, and so does
        // a null or unparseable amount, whose exception is swallowed. handlePayList passes it to
        // methodSplit.
        try {
        	BigDecimal orderAmtBigDecimal = new BigDecimal(orderAmt);
        	BigDecimal discountAmtBigDecimal = new BigDecimal(discountAmt);
    		double serviceChargeDouble = orderAmtBigDecimal.subtract(discountAmtBigDecimal).doubleValue();
			if(serviceChargeDouble !=  0){
				serviceCharge = "需收取："+"<font color='#e62233'>￥"+serviceChargeDouble+"</font> 服务费";
			}
        } catch (Exception e) {
        	
        }

	        // The WeChat client created here needs kBLCashierWeChatAPP_id from getIntentData;
	        // sendPayReq registers the same id again before each send.
	        api = WXAPIFactory.createWXAPI(this, null);
			req = new PayReq(); 
	        sb = new StringBuffer();

	        api.registerApp(kBLCashierWeChatAPP_id);
	}

	/**
	 * Only the back arrow and the bulletin close icon use onClick; channel taps arrive through
	 * call().
	 */
	private void setListener() {
		back.setOnClickListener(this);
		findViewById(R.id.cancel_img).setOnClickListener(this);
	}
	
	  /**
	   * The message is set only when the dialog is hidden, so a second tap during a request keeps
	   * the first text.
	   */
	  private void showPayDialog(String str){
	    	if(!dialogPay.isShowing()){
	    		dialogPay.setMessage(str);
	    		dialogPay.show();
	    	}
	    }
	    
	    private void closePayDialog(){
	    	if(dialogPay.isShowing()){
	    		dialogPay.cancel();
	    	}
	    }

	@Override
	public Object createPresenter() {
		return new PCCashierActivityPresenter();
	}

	/**
	 * Builds the signed bill request, sent as what 20, which handleBillPay receives. It uses the
	 * same fen arithmetic as the other builders: PayAmt is order minus discount in fen, and
	 * DeductionAmt comes from getNeedMoney.
	 */
	private void getBillPay() {

		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;

		String Ver = "20140728";
		String MerId = merId;
		String MerOrderNo = merOrderNo;
		String CommodityMsg = PCCashierActivity.this.CommodityMsg;
		String PlatForm = "APP"; // 平台 默认APP

		String TransType = "0018";
		String MerOrderTime_D = tranDate;
		String MerOrderTime_T = tranTime;
		
		String CallbackUrl = marAfterUrl;// 默认URL
		String Charset = "1"; // 默认1
		String ShopId = "700000000000006";
		String OrderEndTime = orderEndTime;
		String TranAmt;
		String PayAmt;
		String DeductionAmt;

		//orderAmt (订单金额 部分)
		//discountAmt 优惠金额 (商家折扣,红包 ,logo 相加)
		
		// *100 单位转换为分
		TranAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		PayAmt = ""+(PCUtil.getInt(TranAmt)-PCUtil.getInt(disCountAmt));
		DeductionAmt = getNeedMoney();

		String signOrder = PCApiParamterList.signBillPay(Ver, MerId, MerOrderNo, MerOrderTime_D, TransType, MerOrderTime_T,
				CallbackUrl, PayAmt, Charset, CommodityMsg, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime);

		String signature = null;
		try {
			signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map<String,String> mapParam = PCApiParamterList.BillPayListNew(Ver, MerId, MerOrderNo, MerOrderTime_D, TransType, MerOrderTime_T,
				CallbackUrl, PayAmt, Charset, CommodityMsg, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime, signature);
		showPayDialog("正在进入快钱支付...");

		Message message = getMsgObj(20, null);
		Bundle bundle = new Bundle();
		
		bundle.putString("url", PCUtil.getCommonValues(40));
		bundle.putString("urlParm", PCApiParamterList.getReqContent2(mapParam));

		message.setData(bundle);
		
		sendState(message);
	}
	
	/**
	 * Hides the board and stops the rotation at its next tick; the runnable already posted stays
	 * queued until then.
	 */
	private void closeTopAd() {
		bulletin_board.setVisibility(View.GONE);
		closeLooper = false;
	}
	
	/**
	 * Shows the time left before orderEndTime when TimeUtil returns a value, and a generic prompt
	 * otherwise. Confirming returns result code 20 with PayStatue "2", the same shape
	 * handleOrderInfo uses for failures. Cancel only dismisses the dialog.
	 */
	private void goBackDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		String timeDif = "";

		timeDif = TimeUtil.INSTANCE.gainRestTime(tranDate, tranTime, orderEndTime);
		String message;
		if (!TextUtils.isEmpty(timeDif)){
			message = String.format("您的订单在%s内未完成支付将会被取消，请尽快完成支付。", timeDif);
		}else{
			message = "订单还没完成，稍后可以继续支付，确定离开么？";
		}
		builder.setMessage(message);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
            	Intent intent = new Intent(PCCashierActivity.this,PCMainActivity.class);
    			intent.putExtra("PayStatue", "2");
    			intent.putExtra("Message", "取消支付");
    			PCCashierActivity.this.setResult(20, intent);
    			PCCashierActivity.this.finish();
            }
        });
		builder.setNegativeButton("取消",null);
		builder.show();
	}
	
  /**
   * Builds a signed request, sent as what 19, that also carries memberId and memberToken;
   * handleAnfubaoPay opens the returned page in PCSafepassWebActivity.
   */
  private void getAnfubaoPay(){

	  String paramerAmt = orderAmt;
	  String paramDisCountAmt = discountAmt;


	  String payType = "0043";
	  String cmbStr = CommodityMsg;


	  String transAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
	  String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
	  String payRefund = ""+(PCUtil.getInt(transAmt)-PCUtil.getInt(disCountAmt));
	  String deductionAmt = getNeedMoney();

	  String singParam = PCApiParamterList.signOKCard(merId, merOrderNo, tranDate, tranTime, marAfterUrl, payRefund, transAmt, deductionAmt, memberId, orderEndTime, payType, cmbStr, memberToken);
	  String signature = null;
	  try {
		  signature = PCSign.sign(singParam, PCUtil.getSignKeyByMchId(merId));
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
	  
	  Map<String, String> mapParam = PCApiParamterList.okCardPayListNew(merId, merOrderNo, tranDate, tranTime, marAfterUrl, payRefund, transAmt, deductionAmt, memberId, orderEndTime, signature, payType, cmbStr, memberToken);
		showPayDialog("正在进入ok支付...");
		
		Message message = getMsgObj(19, null);
		Bundle bundle = new Bundle();
		
		bundle.putString("url",PCUtil.getCommonValues(40));
		bundle.putString("urlParm", PCApiParamterList.getReqContent2(mapParam));

		message.setData(bundle);
		
		sendState(message);
	  }
	/**
	 * payType comes from the floor's subType, and an empty value falls back to the fixed default
	 * code. The signed request goes out as what 18, and the reply reaches handleAlipay(String).
	 * CommodityMsg fills two slots in both builders, and industry_reflux_info is appended.
	 */
	private void getAliPay(String payType) {

		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;

		String Ver = "20140728";
		String MerId = merId;
		String MerOrderNo = merOrderNo;
		String CommodityMsg = PCCashierActivity.this.CommodityMsg;
		String PlatForm = "APP"; // 平台 默认APP
		String AliPayType;
		if (TextUtils.isEmpty(payType))
			AliPayType = "0024";
		else
			AliPayType = payType;
		String MerOrderTime_D = tranDate;
		String MerOrderTime_T = tranTime;
		
		String ServerCallbackUrl = marAfterUrl;// 默认URL
		String Charset = "1"; // 默认1
		String ShopId = "700000000000010";
		String OrderEndTime = orderEndTime;
		String TranAmt;
		String PayAmt;
		String DeductionAmt;

		//orderAmt (订单金额 部分)
		//discountAmt 优惠金额 (商家折扣,红包 ,logo 相加)
		
		// *100 单位转换为分
		
		TranAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		PayAmt = ""+(PCUtil.getInt(TranAmt)-PCUtil.getInt(disCountAmt));
		DeductionAmt = getNeedMoney();
		
		
		String signOrder = PCApiParamterList.signAliPay(Ver, MerId, MerOrderNo, MerOrderTime_D, AliPayType, MerOrderTime_T, ServerCallbackUrl, PayAmt, Charset,
				                                        CommodityMsg, CommodityMsg, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime,industry_reflux_info);

		String signature = null;
		try {
			signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map<String,String> mapParam=PCApiParamterList.AliPayListNew(Ver,MerId,MerOrderNo,MerOrderTime_D,AliPayType, MerOrderTime_T,
				ServerCallbackUrl,PayAmt,Charset,CommodityMsg,CommodityMsg,PlatForm,ShopId,TranAmt,DeductionAmt,OrderEndTime,signature,industry_reflux_info);
		
		showPayDialog("正在进入支付宝...");

		Message message = getMsgObj(18, null);
		Bundle bundle = new Bundle();
		
		bundle.putString("url",PCUtil.getCommonValues(40));
		bundle.putString("urlParm", PCApiParamterList.getReqContent2(mapParam));

		message.setData(bundle);
		
		sendState(message);
	}
	
	/**
	 * 花呗分期
	 * @param installmentNum 分期期数
	 */
	private void getAntPay(String installmentNum) {

		// Sent as what 23, which replyMessage routes to handleAlipay(String) together with 18, so
		// installments launch through the same PayTask flow.
		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;

		String Ver = "20140728";
		String MerId = merId;
		String MerOrderNo = merOrderNo;
		// Read before the local CommodityMsg below hides the field; both resolve to the same field
		// value.
		String Remark=CommodityMsg;
		String CommodityMsg = PCCashierActivity.this.CommodityMsg;
		String PlatForm = "APP"; // 平台 默认APP
		String AliPayType;
		AliPayType = "0056";
		String MerOrderTime_D = tranDate;
		String MerOrderTime_T = tranTime;
		
		String ServerCallbackUrl = marAfterUrl;// 默认URL
		String Charset = "1"; // 默认1
		String ShopId = "700000000000010";
		String OrderEndTime = orderEndTime;
		String TranAmt;
		String PayAmt;
		String DeductionAmt;

		//orderAmt (订单金额 部分)
		//discountAmt 优惠金额 (商家折扣,红包 ,logo 相加)
		
		// *100 单位转换为分
		
		TranAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		PayAmt = ""+(PCUtil.getInt(TranAmt)-PCUtil.getInt(disCountAmt));
		DeductionAmt = getNeedMoney();
		
		
		String signOrder = PCApiParamterList.signAntInstallmentPay(Ver, MerId, MerOrderNo, MerOrderTime_D, AliPayType, MerOrderTime_T, ServerCallbackUrl, PayAmt, Charset,
				                                        CommodityMsg, Remark, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime,installmentNum);

		String signature = null;
		try {
			signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map<String,String> mapParam=PCApiParamterList.antInstallmentPayListNew(Ver,MerId,MerOrderNo,MerOrderTime_D,AliPayType, MerOrderTime_T,
				ServerCallbackUrl,PayAmt,Charset,CommodityMsg,Remark,PlatForm,ShopId,TranAmt,DeductionAmt,OrderEndTime,signature,installmentNum);

		showPayDialog("正在进入花呗分期...");

		Message message = getMsgObj(23, null);
		Bundle bundle = new Bundle();

		bundle.putString("url",PCUtil.getCommonValues(40));
		bundle.putString("urlParm", PCApiParamterList.getReqContent2(mapParam));

		message.setData(bundle);

		sendState(message);
	}

	
	/**
	 * Sets goMember so the next onResume skips its own re-query. PCMemberActivity receives the
	 * order fields and needPay in fen, and its return triggers requestOrderInfo through
	 * onActivityResult.
	 */
	private void getMemberPay() {
		
		goMember = true;
		
		Intent intent = new Intent(PCCashierActivity.this,PCMemberActivity.class);
		
		intent.putExtra("needPay", needPay);
		
		intent.putExtra("merId", merId);
		intent.putExtra("merOrderNo", merOrderNo);
    	intent.putExtra("tranDate", tranDate);
    	intent.putExtra("tranTime", tranTime);
    	intent.putExtra("orderEndTime", orderEndTime);
    	intent.putExtra("orderAmt", orderAmt);
    	intent.putExtra("discountAmt", discountAmt);
    	intent.putExtra("marAfterUrl", marAfterUrl);
		
		startActivityForResult(intent, 2);
	}
	
	/**
	 * Same hand-off as getMemberPay, but to PCPointActivity, with request code 3 and goPoint.
	 */
	private void getPointPay() {
		
		goPoint = true;
		
		Intent intent = new Intent(PCCashierActivity.this,PCPointActivity.class);
		intent.putExtra("needPay", needPay);
		
		intent.putExtra("merId", merId);
		intent.putExtra("merOrderNo", merOrderNo);
    	intent.putExtra("tranDate", tranDate);
    	intent.putExtra("tranTime", tranTime);
    	intent.putExtra("orderEndTime", orderEndTime);
    	intent.putExtra("orderAmt", orderAmt);
    	intent.putExtra("discountAmt", discountAmt);
    	intent.putExtra("marAfterUrl", marAfterUrl);
		
		startActivityForResult(intent, 3);
    	
	}
	
	/**
	 * Unlike the other builders, the signed map goes out as a JSON object rather than
	 * getReqContent2. goodsTag is part of both the signed string and the map. The what 16 reply
	 * reaches handleWechatPay.
	 */
	private void getWechatPay() {

		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;

		String Ver = "20140728";
		String MerId = merId;
		String MerOrderNo = merOrderNo;
		String CommodityMsg = PCCashierActivity.this.CommodityMsg;
		String PlatForm = "APP"; // 平台 默认APP

		String  WeChatType = "0006";

		String MerOrderTime_D = tranDate;
		String MerOrderTime_T = tranTime;
		
		String ServerCallbackUrl = marAfterUrl;// 默认URL
		String Charset = "1"; // 默认1
		String ShopId = "700000000000003";
		String OrderEndTime = orderEndTime;
		String TranAmt;
		String PayAmt;
		String DeductionAmt;

		String RequestIp = "192.168.36.63";

		//orderAmt (订单金额 部分)
		//discountAmt 优惠金额 (商家折扣,红包 ,logo 相加)
		
		// *100 单位转换为分
		
		TranAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		PayAmt = ""+(PCUtil.getInt(TranAmt)-PCUtil.getInt(disCountAmt));
		DeductionAmt = getNeedMoney();
		
		
		String signOrder = PCApiParamterList.signWechatPay(Ver, MerId, MerOrderNo, MerOrderTime_D, WeChatType, MerOrderTime_T, ServerCallbackUrl, PayAmt, Charset,
				    RequestIp, CommodityMsg, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime,goodsTag);
		
		String signature = null;
		try {
			signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map<String,String> mapParam = PCApiParamterList.WechatPayListNew(Ver,MerId,MerOrderNo,MerOrderTime_D,WeChatType,MerOrderTime_T,
				ServerCallbackUrl,PayAmt,Charset,RequestIp,CommodityMsg,PlatForm,ShopId,TranAmt,DeductionAmt,OrderEndTime,signature,goodsTag);
		
		try {
			String url = PCUtil.getCommonValues(40);
			
			JSONObject jOb = new JSONObject(mapParam);
			
			String param = "";
			param = jOb.toString(); 

			showPayDialog("正在进入微信支付...");

			Message message = getMsgObj(16, null);
			Bundle bundle = new Bundle();
			
			bundle.putString("url", url);
			bundle.putString("urlParm", param);
			
			message.setData(bundle);
			
			sendState(message);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reuses the ABC builders with its own pay type, its own shop id and an empty installment
	 * number; the what 21 reply starts PaymentTask in handleEPay.
	 */
	private void getEPay() {

		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;


		String shopId = "700000000000030";
		String appSchema = "blmodule://talnoNor/cashier";

		String payType = "0054";

		//转为分
		String transAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		String payRefund = ""+(PCUtil.getInt(transAmt)-PCUtil.getInt(disCountAmt));
		String deductionAmt = getNeedMoney();  //实付

		//加密参数
		String orderInfo = PCApiParamterList.signABPay(merId, merOrderNo, tranDate, tranTime, marAfterUrl, payRefund, transAmt, deductionAmt, memberId, orderEndTime, payType, shopId, appSchema, "");

		String signature = null;
		try {
			signature = PCSign.sign(orderInfo, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> param= PCApiParamterList.ABPayList(merId,merOrderNo,tranDate,tranTime,marAfterUrl,payRefund,transAmt,deductionAmt,memberId,orderEndTime,signature,payType,shopId,appSchema, "");

		String url = PCUtil.getCommonValues(40);
		String urlParm = PCApiParamterList.getReqContent2(param);

		showPayDialog("正在进入翼支付...");

		Message message = getMsgObj(21, null);
		Bundle bundle = new Bundle();

		bundle.putString("url",url);
		bundle.putString("urlParm", urlParm);

		message.setData(bundle);

		sendState(message);

	}
	
	/**
	 * Shares the WeChat builders, pay type and shop id with getAndroidPay. The two differ only in
	 * what code, 17 here and 22 there, which decides between startPay and startSEPay in the
	 * handler.
	 */
	private void getUnionPay() {

		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;

		String Ver = "20140728";
		String MerId = merId;
		String MerOrderNo = merOrderNo;
		String CommodityMsg = PCCashierActivity.this.CommodityMsg;
		String PlatForm = "APP"; // 平台 默认APP

		String  WeChatType = "0042";

		String MerOrderTime_D = tranDate;
		String MerOrderTime_T = tranTime;
		
		String ServerCallbackUrl = marAfterUrl;// 默认URL
		String Charset = "1"; // 默认1
		String ShopId = "700000000000022";
		String OrderEndTime = orderEndTime;
		String TranAmt;
		String PayAmt;
		String DeductionAmt;

		String RequestIp = "192.168.36.63";

		//orderAmt (订单金额 部分)
		//discountAmt 优惠金额 (商家折扣,红包 ,logo 相加)
		
		// *100 单位转换为分
		
		TranAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		PayAmt = ""+(PCUtil.getInt(TranAmt)-PCUtil.getInt(disCountAmt));
		DeductionAmt = getNeedMoney();
		
		
		String signOrder = PCApiParamterList.signWechatPay(Ver, MerId, MerOrderNo, MerOrderTime_D, WeChatType, MerOrderTime_T, ServerCallbackUrl, PayAmt, Charset,
				    RequestIp, CommodityMsg, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime,goodsTag);
		
		String signature = null;
		try {
			signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map<String,String> mapParam = PCApiParamterList.WechatPayListNew(Ver,MerId,MerOrderNo,MerOrderTime_D,WeChatType,MerOrderTime_T,
				ServerCallbackUrl,PayAmt,Charset,RequestIp,CommodityMsg,PlatForm,ShopId,TranAmt,DeductionAmt,OrderEndTime,signature,goodsTag);
			
			String url = PCUtil.getCommonValues(40);
			String urlParm = PCApiParamterList.getReqContent2(mapParam);

			showPayDialog("正在进入银联支付...");

			Message message = getMsgObj(17, null);
			Bundle bundle = new Bundle();
			
			bundle.putString("url", url);
			bundle.putString("urlParm", urlParm);
			
			message.setData(bundle);
			
			sendState(message);
	}
	
	/**
	 * Sent as what 22, so handleAndroidPay starts the SE variant with seType.
	 */
	private void getAndroidPay() {

		String paramerAmt = orderAmt;
		String paramDisCountAmt = discountAmt;

		String Ver = "20140728";
		String MerId = merId;
		String MerOrderNo = merOrderNo;
		String CommodityMsg = PCCashierActivity.this.CommodityMsg;
		String PlatForm = "APP"; // 平台 默认APP

		String  WeChatType = "0042";

		String MerOrderTime_D = tranDate;
		String MerOrderTime_T = tranTime;
		
		String ServerCallbackUrl = marAfterUrl;// 默认URL
		String Charset = "1"; // 默认1
		String ShopId = "700000000000022";
		String OrderEndTime = orderEndTime;
		String TranAmt;
		String PayAmt;
		String DeductionAmt;

		String RequestIp = "192.168.36.63";

		//orderAmt (订单金额 部分)
		//discountAmt 优惠金额 (商家折扣,红包 ,logo 相加)
		
		// *100 单位转换为分
		
		TranAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		PayAmt = ""+(PCUtil.getInt(TranAmt)-PCUtil.getInt(disCountAmt));
		DeductionAmt = getNeedMoney();
		
		
		String signOrder = PCApiParamterList.signWechatPay(Ver, MerId, MerOrderNo, MerOrderTime_D, WeChatType, MerOrderTime_T, ServerCallbackUrl, PayAmt, Charset,
				    RequestIp, CommodityMsg, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime,goodsTag); 
		
		String signature = null;
		try {
			signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Map<String,String> mapParam = PCApiParamterList.WechatPayListNew(Ver,MerId,MerOrderNo,MerOrderTime_D,WeChatType,MerOrderTime_T,
				ServerCallbackUrl,PayAmt,Charset,RequestIp,CommodityMsg,PlatForm,ShopId,TranAmt,DeductionAmt,OrderEndTime,signature,goodsTag);
			
			String url = PCUtil.getCommonValues(40);
			String urlParm = PCApiParamterList.getReqContent2(mapParam);

			showPayDialog("正在进入银联支付...");

			Message message = getMsgObj(22, null);
			Bundle bundle = new Bundle();
			
			bundle.putString("url", url);
			bundle.putString("urlParm", urlParm);
			
			message.setData(bundle);
			
			sendState(message);
	}
	
	/**
	 * ABC quick-pay request, sent as what 15. Its body uses getReqContent, while getABCPay uses
	 * getReqContent2 for the same url. Any exception is swallowed, and one thrown before sendState
	 * means nothing is sent.
	 */
	private void getABPay() {
		try {
			String paramerAmt = orderAmt;
			String paramDisCountAmt = discountAmt;


			String shopId = "700000000000028";
			String appSchema = "blmodule://talnoNor/cashier";
			String payType = "0052";

		//转为分
		String transAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
		String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
		String payRefund = ""+(PCUtil.getInt(transAmt)-PCUtil.getInt(disCountAmt));
		String deductionAmt = getNeedMoney();  //实付

		//加密参数
		String orderInfo = PCApiParamterList.signABPay(merId, merOrderNo, tranDate, tranTime, marAfterUrl, payRefund, transAmt, deductionAmt, memberId, orderEndTime, payType, shopId, appSchema, "");

		String signature = null;
			try {
				signature = PCSign.sign(orderInfo, PCUtil.getSignKeyByMchId(merId));
			} catch (Exception e) {
				e.printStackTrace();
			}
			Map<String, String> param= PCApiParamterList.ABPayList(merId,merOrderNo,tranDate,tranTime,marAfterUrl,payRefund,transAmt,deductionAmt,memberId,orderEndTime,signature,payType,shopId,appSchema, "");

			String url = PCUtil.getCommonValues(40);
			String urlParm = PCApiParamterList.getReqContent(param);

			showPayDialog("正在进入农行快e付...");

			Message message = getMsgObj(15, null);
			Bundle bundle = new Bundle();

			bundle.putString("url",url);
			bundle.putString("urlParm", urlParm);

			message.setData(bundle);

			sendState(message);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 处理农行支付结果
	 * @param result ： 结果
	 * @param fromSource: 来源，15 为农行快e付，25 为农行分期
	 */
	private void handleABPay(String result,int fromSource){
		// goABPay is set before the respCode check, so any parsed reply makes onResume re-query.
		// On respCode "0000", the TOKEN from the ParamData JSON is appended to RedirectUrl; e.g.
		// RedirectUrl R and TOKEN T give R?TOKEN=T.
		closePayDialog();
		Logger.e(tag, "农行支付json=="+result);
		if(result != null){
			try {
				goABPay = true;
				JSONObject json = new JSONObject(result);
				if("0000".equals(json.getString("respCode"))){
					String paramData = json.getString("ParamData");
					String redirectUrl = json.getString("RedirectUrl");
					JSONObject paramDataJSON=new JSONObject(paramData);
					String token =paramDataJSON.getString("TOKEN");

					String urlFin=redirectUrl+"?TOKEN="+token;
					Logger.e(tag, "农行支付url=="+urlFin+"===="+token);

					// The bank app is used when BankABCCaller reports it available, with
					// PCCashierProxy named as the class to return to. Otherwise the token URL
					// opens in PCSafepassWebActivity, whose pageReturnUrl matches the
					// okCardReceiver filter.
					if (BankABCCaller.isBankABCAvaiable(this)){
						BankABCCaller.startBankABC(this, getPackageName(),PCCashierProxy.class.getName(),"pay", token);
					}
					else{
						Intent intent = new Intent(PCCashierActivity.this,PCSafepassWebActivity.class);
						intent.putExtra("url", urlFin);
						intent.putExtra("param", "");
						intent.putExtra("pageReturnUrl", "blmodule://talnoNor/cashier");
						intent.putExtra("from","ABPay");
						if(fromSource == 15){
							intent.putExtra("title_font","农行快e付");
						}else if(fromSource == 25){
							intent.putExtra("title_font","农行分期");
						}
						startActivityForResult(intent, 14);
					}
				}else{
					Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * On respCode "1018", orderInfo is the tn passed to UPPayAssistEx.startPay. mode is "01" when
	 * PCUtil.isSitEnvType() is true and "00" otherwise. The outcome returns through
	 * onActivityResult as the pay_result extra. Here a parse failure also shows the network toast.
	 */
	private void handleUnionPay(String result){
		closePayDialog();
		if(result!=null){
			try {
				  
						Logger.i(tag,"银联支付吊起报文=="+result);
					JSONObject json = new JSONObject(result);
					
					if("1018".equals(json.getString("respCode"))){
						
						goYinLian = true;
						
				    String tn = json.getString("orderInfo");
					if(TextUtils.isEmpty(tn)){
						Toast.makeText(this, "没有订单号", Toast.LENGTH_SHORT).show();
					}else{
						String mode = "00";
						if(PCUtil.isSitEnvType()){
					 	  mode = "01";
						}
						 Logger.i(tag,"测试标志位===="+mode);	
						UPPayAssistEx.startPay(this, null,null, tn, mode);
					}
				  
				}else{
					Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				
				Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		}else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Same flow as handleUnionPay, but it calls startSEPay with the static seType. When seType is
	 * empty nothing is launched, yet goYinLian is already true, so the next onResume still
	 * re-queries.
	 */
	private void handleAndroidPay(String result){
		closePayDialog();
		if(result!=null){
			try {
						Logger.i(tag,"android支付吊起报文=="+result);
					JSONObject json = new JSONObject(result);
					
					if("1018".equals(json.getString("respCode"))){
						
						goYinLian = true;
						
				    String tn = json.getString("orderInfo");

					if(TextUtils.isEmpty(tn)){
						Toast.makeText(this, "没有订单号", Toast.LENGTH_SHORT).show();
					}else{
					    String mode = "00";
		                if(PCUtil.isSitEnvType()){
					 	 mode = "01";
					     }
						 Logger.i(tag,"测试标志位===="+mode);
						if(!TextUtils.isEmpty(seType)) {
                          	UPPayAssistEx.startSEPay(this, null, null, tn, mode, seType);
                          }
					}
				  
				}else{
					Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				
				Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		}else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * On respCode "0000", ParamData goes to PayTask.pay on a new thread. sendStateSelf posts the
	 * result string back as SDK_PAY_FLAG, and it lands in handleAlipay(Message). No go* flag is
	 * set, so this channel relies on that posted result rather than onResume to re-query.
	 */
	private void handleAlipay(String result){
		closePayDialog();
		if(result!=null){
			 try {
				 Logger.e("result", result);
					JSONObject json = new JSONObject(result);
					
					if("0000".equals(json.getString("respCode"))){
						
						String param = json.getString("ParamData");
						Runnable payRunnable = new Runnable() {
							
							@Override
							public void run() {
								
								PayTask alipay = new PayTask(PCCashierActivity.this);
								String result = alipay.pay(param, true); 
								
								Logger.i("alipay", "param="+param);
								
								sendStateSelf(getMsgObj(SDK_PAY_FLAG, result));
								
							}
						};
						
						// 必须异步调用
						Thread payThread = new Thread(payRunnable);
						payThread.start();
						
					}else{
						Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				} 
		}else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}

	
	/**
	 * Dispatches on message.what. 15 and 25 share handleABPay, which uses the code to pick a
	 * title, and 18 and 23 share the PayTask path. Codes not listed here, including 14, are
	 * ignored.
	 */
	@Override
	public void replyMessage(Message message) {
		
		RMComUtils.mLog(tag, getClass().getSimpleName()+" replyMessage 接受消息===="+message.what+"==="+message.arg1+"==="+message.obj);
		
		 if( message.what == 34){
			handleResource(message);
		}
		 else if(message.what == 12){
        	handlePayList(message.obj);
        }
		 else if(message.what == 13){
        	handleOrderInfo(message.obj);
        }
		else if(message.what == 15 || message.what == 25){
			handleABPay((String) message.obj,message.what);
		}
		else if(message.what == 16){
			handleWechatPay((String) message.obj);
		}
		else if(message.what == 17){
			handleUnionPay((String) message.obj);
		}
		else if(message.what == SDK_PAY_FLAG){
			handleAlipay(message);
		}
		else if(message.what == 18 || message.what == 23){
			handleAlipay((String) message.obj);
		}
		else if(message.what == 19){
			handleAnfubaoPay((String) message.obj);
		}
		else if(message.what == 20){
			handleBillPay((String) message.obj);
		}
		else if(message.what == 21){
			handleEPay((String)message.obj);
		}
		else if(message.what == 22){
			handleAndroidPay((String) message.obj);
		}
		else if (message.what == 24) {
			handleABCreditInfo((String) message.obj);

		}

	}

	/**
	 * Reply to requestABCreditInfo. On resCode "00100000", the obj array becomes InstallmentBeans
	 * shown at clickView; any other code shows msg in a toast. A missing obj array reaches
	 * InstallmentUtil as null.
	 */
	private void handleABCreditInfo(String str) {
		closeDialog();
		if (str == null) {
			Toast.makeText(PCCashierActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(str);
			String resCode = jsonObject.optString("resCode");
			String msg = jsonObject.optString("msg");
			if (TextUtils.equals(resCode,"00100000")) {
				JSONArray pramArray = jsonObject.optJSONArray("obj");
				List<InstallmentBean> installmentData = InstallmentUtil.getInstallmentData(pramArray);
				showInstalments(clickView,installmentData,"abc");
			}else {
				Toast.makeText(PCCashierActivity.this, msg, Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On "0000", sets goEPay and hands ParamData to PaymentTask.pay; the result comes back through
	 * onActivityResult into handleEPayCallBack.
	 */
	private void handleEPay(String result){
		closePayDialog();
		if(result!=null){
			try {
					Logger.e("result", result);
					JSONObject json = new JSONObject(result);

					if("0000".equals(json.getString("respCode"))){
						goEPay = true;
						String param = json.getString("ParamData");
						RMComUtils.mLog(param);
						PaymentTask paymentTask = new PaymentTask(this);
						paymentTask.pay(param);

					}else{
						Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
		}else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * On "0000", getMapForJson and split turn ParamData into a query string, which is appended to
	 * url 51. The same string is also passed as param to PCBillWebviewActivity, opened with
	 * request code 4.
	 */
	private void handleBillPay(String result){
		closePayDialog();
		if(result!=null){
			try {
					Logger.e("result", result);
					JSONObject json = new JSONObject(result);
					
					if("0000".equals(json.getString("respCode"))){
						goBill = true;
					json.getString("RedirectUrl");
					String urlParm = json.getString("ParamData");
					Map<String,Object> urlParms = PCApiParamterList.getMapForJson(urlParm);
					String param = PCApiParamterList.split(urlParms);
					
					String url = PCUtil.getCommonValues(51);
					String urlParam = url+"?"+param;
					
						Intent intent = new Intent(PCCashierActivity.this,PCBillWebviewActivity.class);
						intent.putExtra("url", urlParam);
			    		intent.putExtra("param", param);
			    		startActivityForResult(intent, 4);
					}
					else {
						Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
		}else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * goAnfubao is set before parsing, so any non-null reply leads to a re-query on resume.
	 * pageReturnUrl is taken from ParamData when it parses to a map. splitToGbk encodes the fields
	 * for PCSafepassWebActivity, opened with request code 1.
	 */
	private void handleAnfubaoPay(String result){
		closePayDialog();
		if(result!=null){
			try {
				goAnfubao = true;
					Logger.e("result===", result);
					JSONObject json = new JSONObject(result);
					
					if("0000".equals(json.getString("respCode"))){
						
				String redirectUrl = json.getString("RedirectUrl");
				String urlParm = json.getString("ParamData");
				
				String pageReturnUrl = null;
					Map<String,Object> paramsObject = PCApiParamterList.getMapForJson(urlParm);
					if(paramsObject != null)
						pageReturnUrl = (String) paramsObject.get("pageReturnUrl");
					
					String param = PCApiParamterList.splitToGbk(paramsObject);//解决中文编码问题
				
						RMComUtils.mLog(tag,"使用ok 卡 h5支付");
						
						Intent intent = new Intent(PCCashierActivity.this,PCSafepassWebActivity.class);
						intent.putExtra("url", redirectUrl);
			    		intent.putExtra("param", param);
			    		intent.putExtra("pageReturnUrl", pageReturnUrl);
			    		intent.putExtra("from", "cashier");
			    		intent.putExtra("title_font", "OK支付");
			    		startActivityForResult(intent, 1);
					}
					else {
						Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
		}else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Builds a blemall deep link with signStr, the cashier notify scheme and a fixed appId.
	 * Uri.Builder encodes the values, while the first log line formats them unencoded.
	 * startActivity throws ActivityNotFoundException when no installed app handles the link.
	 */
	private void requestInstallOkApp(String signStr){
		Intent intent = new Intent();

		Uri uri = Uri.parse("blemall://okcardpay/checkstand").buildUpon()
				.appendQueryParameter("signStr",signStr)
				.appendQueryParameter("notifyUrl","blmodule://talnoNor/cashier")
				.appendQueryParameter("appId","00001")
				.build();
		RMComUtils.mLog(tag,"ok card request uri==="+String.format("blemall://okcardpay/checkstand?signStr=%s&notifyUrl=%s&appId=%s", signStr,"blmodule://talnoNor/cashier","00001"));
		RMComUtils.mLog(tag,"new uri ==="+uri.toString());
		intent.setData(uri);

		startActivity(intent);
	}


	/**
	 * PCPayResult parses the raw PayTask string. Both 9000 and 8000 lead to requestOrderInfo, so
	 * the server's order state decides the final outcome. Codes not listed do nothing.
	 */
	private void handleAlipay(Message msg){
		PCPayResult payResult = new PCPayResult((String) msg.obj);
		// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
		payResult.getResult();
		String resultStatus = payResult.getResultStatus();
		// 判断resultStatus 为9000则代表支付成功
		if (TextUtils.equals(resultStatus, "9000")) {
			requestOrderInfo();
		}else if(TextUtils.equals(resultStatus, "8000")){
			// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
			requestOrderInfo();
		}else if(TextUtils.equals(resultStatus, "4000")){
			Toast.makeText(PCCashierActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.equals(resultStatus, "6001")){
			// 用户取消，不提示
		}else if(TextUtils.equals(resultStatus, "6002")){
			Toast.makeText(PCCashierActivity.this, "网络连接出错", Toast.LENGTH_SHORT).show();
		}
	}

  /**
   * On respCode "1018", fills the shared PayReq with the configured app and merchant ids, the
   * server's prepay_id, a new nonce and a timestamp in seconds, then signs and sends it. optString
   * turns a missing code into "", which falls to the toast branch; a missing prepay_id throws and
   * is swallowed.
   */
  private void handleWechatPay(String result){
	  closePayDialog();
	  
	    if(!TextUtils.isEmpty(result)){
			try {
					Logger.e("result", result);
					JSONObject json = new JSONObject(result);
					
				     String respCodeWX = json.optString("respCode");
				     String respMsg = json.optString("respMsg");

					if("1018".equals(respCodeWX)){
						
						goWechat = true;
						
						String appId = kBLCashierWeChatAPP_id;
				        String partnerId = kBLCashierWeChatMCH_id;
				        String prepayId = json.getString("prepay_id");
				        String nonceStr = this.genNonceStr();
				        String timeStamp = String.valueOf(this.genTimeStamp());
						
						req.appId = appId;
				        req.partnerId = partnerId;
				        req.prepayId = prepayId;
				        req.packageValue = "Sign=WXPay";
				        req.nonceStr = nonceStr;
				        req.timeStamp =timeStamp;
				        
				        // genAppSign joins the pairs in list order without sorting, so the order
				        // of these adds sets the order of the signed string.
				        List<KeyAndValue> signParams = new LinkedList<KeyAndValue>();
				        signParams.add(new KeyAndValue("appid", req.appId));
				        signParams.add(new KeyAndValue("noncestr", req.nonceStr));
				        signParams.add(new KeyAndValue("package", req.packageValue));
				        signParams.add(new KeyAndValue("partnerid", req.partnerId));
				        signParams.add(new KeyAndValue("prepayid", req.prepayId));
				        signParams.add(new KeyAndValue("timestamp", req.timeStamp));
				        
				        req.sign = genAppSign(signParams);
				        
				        sendPayReq();  
						
					}else{
						Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	  }else {
		Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
	}
    }
  
  /**
   * Joins name=value& for each pair, ends with key= and the partner key, then uppercases the MD5
   * digest. E.g. pairs appid=A and noncestr=N with key K hash the string
   * "appid=A&noncestr=N&key=K".
   */
  private String genAppSign(List<KeyAndValue> params) {
      StringBuilder sb1 = new StringBuilder();
      for (int i = 0; i < params.size(); i++) {
          sb1.append(params.get(i).name).append('=').append(params.get(i).value).append('&');
      }
      sb1.append("key=").append(kBLCashierWeChatPARTNER_id);

      sb.append("sign str\n"+sb1.toString()+"\n\n");
      String appSign = MD5.getMessageDigest(sb1.toString().getBytes()).toUpperCase();
      return appSign;
  }
  
  /**
   * Seconds since the epoch by integer division; e.g. 5999 ms gives 5.
   */
  private long genTimeStamp() {
      return System.currentTimeMillis() / 1000;
  }

  /**
   * MD5 digest of a random integer from 0 to 9999 written in decimal, e.g. the digest of "42".
   */
  private String genNonceStr() {
      Random random = new Random();
      return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
  }
  
  /**
   * Registers the app id again before sending the PayReq.
   */
  protected void sendPayReq() {
  	
      api.registerApp(kBLCashierWeChatAPP_id);
      api.sendReq(req);
      
  }
	
	private void handlePreOrderLast(Object result){
		
		if(result!=null){
			RMComUtils.mLog(tag, "预备下单成功=="+result.toString());
		}
	}
	
	/**
	 * Closes the order dialog and acts on respCode. "0000" refreshes the amounts and, when
	 * OrderStatus is also "0000", returns PayStatue "1" with result code 20 and finishes. "3441"
	 * resets the channel flags, shows the discounted amount and calls handlePreOrder. Any other
	 * code, a null reply or an exception returns PayStatue "2" and finishes.
	 */
	private void handleOrderInfo(Object result){
		closeDialog();
		
		if(result != null){
			try {
					Logger.e(tag, "[order state info]==="+result.toString());
					JSONObject json = new JSONObject(result.toString());
					 String respCode = json.getString("respCode");
				     String respMsg = json.getString("respMsg");
				     
				     if("0000".equals(respCode)){
				    	 
				    	  String TransAmt = "";
					        String DiscountAmt = "";
					        String ChlDiscountAmt = "";

					        String orderStatus = json.getString("OrderStatus");
					        String payAmt = json.getString("PayAmt");
					        
					      // Each ReturnResv entry overwrites TransAmt, DiscountAmt and
					      // ChlDiscountAmt when it has them, so the last entry that carries a
					      // field wins.
					      if(PCUtil.getDouble(payAmt)>0){
					        
					 			String returnResv = json.getString("ReturnResv");
					 			JSONArray returnArray = new JSONArray(returnResv);
					 			 
					 			List<String> transListFinal = new ArrayList<String>();
					 			for(int i=0;i<returnArray.length();i++){
					 				
					 				JSONObject eachChar = returnArray.getJSONObject(i);

					 				String chanelType = eachChar.getString("ChannelId").trim();
									 if ("0000".equals(eachChar.getString("TranStat"))) {
										 transListFinal.add(chanelType);
									 }

									 if(eachChar.has("TransAmt")){
										 TransAmt = eachChar.getString("TransAmt");
									 }

									 if(eachChar.has("DiscountAmt")){
										 DiscountAmt = eachChar.getString("DiscountAmt");
									 }

									 if(eachChar.has("ChlDiscountAmt")){
										 ChlDiscountAmt = eachChar.getString("ChlDiscountAmt");
									 }
					 			
					 			}
					 			
					 		}
					        
					        goBill = false;
					        goTenpay = false;
					        
					        // needPay is the order in fen minus PayAmt; e.g. orderAmt 12.50 and
					        // PayAmt 300 give 1250 - 300 = 950.
					        needPay=""+(PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(orderAmt)*100))-PCUtil.getInt(payAmt));
							// With nothing paid and a discount below the order, both labels show
							// discountAmt. Otherwise they show needPay/100 and orderAmt; e.g.
							// needPay 950 becomes 9.5 before formateRate2.
							if(PCUtil.getDouble(payAmt)==0.0&&PCUtil.getDouble(discountAmt)<PCUtil.getDouble(orderAmt)){
								needPayTv.setText("¥"+PCUtil.formateRate2(""+PCUtil.getDouble(discountAmt)));
								orderMoneyTv.setText("¥"+PCUtil.formateRate2(discountAmt));
							}
							else{
								needPayTv.setText("¥"+PCUtil.formateRate2(""+PCUtil.getDouble(needPay)/100));
								orderMoneyTv.setText("¥"+PCUtil.formateRate2(orderAmt));
							}
				     
				    	if("0000".equals(orderStatus)){
					    		Intent intent = new Intent(PCCashierActivity.this,PCMainActivity.class);  

					    		// Result amounts are divided by 100; e.g. PayAmt 1250 becomes
					    		// "12.5". DiscountAmt 100 plus ChlDiscountAmt 50 gives PriceOff
					    		// 150, sent as "1.5". TransAmt is added only when present, and
					    		// DiscountAmt only when PriceOff is non-zero.
					    		String payAmt_str =""+new BigDecimal(payAmt).doubleValue()/100;
					        	if(BlcBizUtil.getTranType(json)!=null)
						    								intent.putExtra("userPayType", BlcBizUtil.getTranType(json)); //获取具体支付方式

					             if(!TransAmt.equals(""))
						        	    intent.putExtra("TransAmt", ""+new BigDecimal(TransAmt).doubleValue()/100);
						        
					              double PriceOff = 0.0;
					              if(!DiscountAmt.equals(""))
					            	  PriceOff = PriceOff + new BigDecimal(DiscountAmt).doubleValue();

					              if(!ChlDiscountAmt.equals(""))
					            	  PriceOff = PriceOff + new BigDecimal(ChlDiscountAmt).doubleValue();

					             if(PriceOff!=0.0)
						        	    intent.putExtra("DiscountAmt", ""+PriceOff/100);
					             
					             RMComUtils.mLog(getClass().getSimpleName(), "amt price =="+PriceOff);
					             
					             RMComUtils.mLog("[call back intent]==="+TransAmt+"==="+DiscountAmt+"==="+ChlDiscountAmt);
					
					        	intent.putExtra("payAmt",payAmt_str );
					        	
					        	intent.putExtra("PayStatue", "1");
								intent.putExtra("Message", "支付成功");
								
								
								setResult(20, intent);
								PCCashierActivity.this.finish();
								
								RMComUtils.mLog(getClass().getSimpleName(), "finsh end ===");
								
						 }
				    
					} else if("3441".equals(respCode)){ //未支付 检查是否需要预下单进行重新下单请求
						goWechat = false;
				        goBill = false;
				        goYinLian = false;
				        goAnfubao = false;
						goABPay = false;
						goEPay = false;
				        goTenpay = false;
				        
				        needPayTv.setText("¥"+PCUtil.formateRate2(discountAmt));
						orderMoneyTv.setText("¥"+PCUtil.formateRate2(discountAmt));
						
						// needPay is reset to the whole order in fen, so getNeedMoney now returns
						// the discounted amount.
						needPay = PCUtil.formatRate("" + PCUtil.getDouble(orderAmt)*100);
				    	
				    	handlePreOrder();

					} else{
						
						goWechat = false;
				        goBill = false;
				        goYinLian = false;
				        goAnfubao = false;
						goABPay = false;
						goEPay = false;
				        goTenpay = false;
				        
				        Intent intent = new Intent(PCCashierActivity.this,PCMainActivity.class);
						intent.putExtra("PayStatue", "2");
				    	intent.putExtra("Message", respMsg);
				    	
				    	setResult(20, intent);
						PCCashierActivity.this.finish();
					}
			} catch (Exception e) {
				e.printStackTrace();
				
				Intent intent = new Intent(PCCashierActivity.this,PCMainActivity.class);
				intent.putExtra("PayStatue", "2");
		    	intent.putExtra("Message", "获取支付信息失败");
		    	
		    	setResult(20, intent);
				PCCashierActivity.this.finish();
			}
		}else{
			
			Intent intent = new Intent(PCCashierActivity.this,PCMainActivity.class);
			intent.putExtra("PayStatue", "2");
	    	intent.putExtra("Message", "获取支付信息失败");
	    	
	    	setResult(20, intent);
			PCCashierActivity.this.finish();
		}
		
	}
	
    /**
     * Returns the fen amount still to pay. While needPay equals the whole order in fen (nothing
     * paid yet), it returns the discounted amount in fen; otherwise it returns needPay. E.g.
     * orderAmt 12.50 and discountAmt 10.00: needPay 1250 gives "1000", and needPay 950 gives
     * "950".
     */
    private String getNeedMoney(){  //真正支付金额
    	String amt = needPay;
    	
    	int orderAmtInt = PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(orderAmt)*100));
    	int discountAmtInt = PCUtil.getInt(PCUtil.formatRate("" + PCUtil.getDouble(discountAmt)*100));
    	int needPayInt  = PCUtil.getInt(needPay);
    	
    	if(orderAmtInt == needPayInt)
		      amt = ""+discountAmtInt;
		else
			  amt = needPay;
    	
    	return amt;
    }

	/**
	 * Sends the order to the pre-order url (39) as what 14, using the WeChat builders with a fixed
	 * type and an empty ShopId. The map is copied key by key into a JSON object, and the reply
	 * reaches update, which only logs it.
	 */
	private void handlePreOrder(){
		try {

			String paramerAmt = orderAmt;
			String paramDisCountAmt = discountAmt;

			String Ver = "20140728";
			String MerId = merId;
			String MerOrderNo = merOrderNo;
			String CommodityMsg = PCCashierActivity.this.CommodityMsg;
			String PlatForm = "APP"; // 平台 默认APP

			String  WeChatType = "0039";

			String MerOrderTime_D = tranDate;
			String MerOrderTime_T = tranTime;
			String CallbackUrl = marAfterUrl;// 默认URL
			String Charset = "1"; // 默认1
			String ShopId = "";
			String OrderEndTime = orderEndTime;
			String TranAmt;
			String PayAmt;
			String DeductionAmt;

			String RequestIp = "192.168.36.63";

			//orderAmt (订单金额 部分)
			//discountAmt 优惠金额 (商家折扣,红包 ,logo 相加)

			// *100 单位转换为分

			TranAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramerAmt)*100);
			String disCountAmt = PCUtil.formatRate("" + PCUtil.getDouble(paramDisCountAmt)*100); //优惠
			PayAmt = ""+(PCUtil.getInt(TranAmt)-PCUtil.getInt(disCountAmt));
			DeductionAmt = getNeedMoney();


			String signOrder = PCApiParamterList.signWechatPay(Ver, MerId, MerOrderNo, MerOrderTime_D, WeChatType, MerOrderTime_T, CallbackUrl, PayAmt, Charset,
					RequestIp, CommodityMsg, PlatForm, ShopId, TranAmt, DeductionAmt, OrderEndTime, goodsTag);

			String signature = null;
			try {
				signature = PCSign.sign(signOrder, PCUtil.getSignKeyByMchId(merId));
			} catch (Exception e) {
				e.printStackTrace();
			}

			Map<String,String> mapParam = PCApiParamterList.WechatPayListNew(Ver,MerId,MerOrderNo,MerOrderTime_D,WeChatType,MerOrderTime_T,
					CallbackUrl,PayAmt,Charset,RequestIp,CommodityMsg,PlatForm,ShopId,TranAmt,DeductionAmt,OrderEndTime,signature,goodsTag);

			JSONObject jOb = new JSONObject();

			for(String key:mapParam.keySet()){

				jOb.put(key, mapParam.get(key));
			}

			// 请求预备下单
			String url = PCUtil.getCommonValues(39);
			String param = jOb.toString();

			Message message = getMsgObj(14, null);
			Bundle bundle = new Bundle();

			bundle.putString("url", url);
			bundle.putString("urlParm", param);
			message.setData(bundle);
			sendState(message);
		}
		catch (Exception e){
			e.printStackTrace();
			
			Logger.i("pre_order",""+e.getMessage());
		}
		
	}
	
	/**
	 * Parses the reply as a List<PayGroup> with Gson, builds the exclusion list, and lets
	 * methodSplit turn the groups into floors for a new PCAdapter. A null reply shows the network
	 * toast.
	 */
	private void handlePayList(Object result){
		
		if(result!=null){

			String msg = result.toString();

			List<PayGroup> payGroupList = new Gson().fromJson(msg, new TypeToken<List<PayGroup>>() {
			}.getType());

			List<String> noMethodPayList = GroupSplitUtilKt.ignoreTransformation(noPaymentMethod);
			// When checkAmount rejects discountAmt, both installment channels are hidden.
			// Otherwise ABC installments are hidden only when compareTo returns 1, i.e. strictly
			// above 20000: 25000 is hidden and 20000 is shown.
			if (!InstallmentUtil.checkAmount(discountAmt)) {
				noMethodPayList.add("huabei");
				noMethodPayList.add("abcinstalpay");
			} else {
				//超过20000不显示农行分期
				if (new BigDecimal(discountAmt).compareTo(new BigDecimal(20000)) == 1) {
					noMethodPayList.add("abcinstalpay");
				}
			}
			List<KotlinFloor<?>> showList = GroupSplitUtilKt.methodSplit(payGroupList, noMethodPayList, serviceCharge, orderAmt, this);
			if (showList != null) {
				adapter = new PCAdapter(showList, this);
				payContent.setAdapter(adapter);
			}
		}else
			Toast.makeText(PCCashierActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Asks url 60 for installment options on getNeedMoney's amount as what 24, with the blocking
	 * dialog up until handleABCreditInfo closes it.
	 */
	private void requestABCreditInfo() {
		String url = PCUtil.getCommonValues(60);
		String param;
		JSONObject jOb = new JSONObject();
		try {
			jOb.put("method", "periodClaForPal");
			jOb.put("payAmt", getNeedMoney());
			jOb.put("merId", merId);
			jOb.put("platForm", "ABC");
		} catch (Exception e) {
			e.printStackTrace();
		}
		param = jOb.toString();
		Message message = getMsgObj(24, null);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("urlParm", param);
		message.setData(bundle);
		showDialog();
		sendState(message);
	}

	/**
	 * Scans both lists of every group and returns true at the first PayMethod whose getPayType()
	 * is an empty string. Null lists are skipped, and an empty showList gives false.
	 */
	private boolean hasABCredit(List<PayGroup> showList) {
		for (PayGroup payGroup : showList) {
			List<PayMethod> payShowList = payGroup.getPayShowList();
			if (payShowList != null) {
				for (PayMethod payMethod : payShowList) {
					String payType = payMethod.getPayType();
					if (TextUtils.equals(payType, "")) {
						return true;
					}
				}
			}
			List<PayMethod> payCombineList = payGroup.getPayCombineList();
			if (payCombineList != null) {
				for (PayMethod payMethod : payCombineList) {
					String payType = payMethod.getPayType();
					if (TextUtils.equals(payType, "")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Expects msg.obj to be an ArrayList<OtherResourceBean>; only the first resource's advList is
	 * used. The board becomes visible when that list has an ad, shows the first ad's picDesc1 or
	 * else picDesc2, and starts the rotation only with two or more ads. Cast and null errors are
	 * swallowed.
	 */
	private void handleResource(Message msg){

        try {
			ArrayList<OtherResourceBean> blResource =  (ArrayList<OtherResourceBean>) msg.obj;

					if(blResource.size()>0&&blResource.get(0).advList.size()>0)
						bulletin_board.setVisibility(View.VISIBLE);

					if(blResource.size()>0 && blResource.get(0).advList.size()>0 && !TextUtils.isEmpty(blResource.get(0).advList.get(0).picDesc1)){
						content.setText(blResource.get(0).advList.get(0).picDesc1);
					}else if(blResource.size()>0 && blResource.get(0).advList.size()>0 && !TextUtils.isEmpty(blResource.get(0).advList.get(0).picDesc2)){
						content.setText(blResource.get(0).advList.get(0).picDesc2);
					}

					final Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.pc_slide_bottom_to_top);

					if(blResource.size()>0&&blResource.get(0).advList.size()>1){  //超过1条广告
						looperResurce(blResource,mAnimation);
					}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reposts itself every DELAY_NOTICE_TIME on getRepHandler, animating and showing the ad at
	 * counter % size. With 3 ads the ticks show 1, 2, 0, 1, so the first tick moves past the ad
	 * handleResource already shows. An ad with neither description keeps the previous text. The
	 * loop stops once closeLooper is false or onDestroy clears the handler.
	 */
	private void looperResurce(final ArrayList<OtherResourceBean> blResource,final Animation mAnimation){
		getRepHandler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				if(!closeLooper)
					return;
				
				Bulletin_board_now += 1;
          	  	content.startAnimation(mAnimation);
          	  	
          	  	final int index = Bulletin_board_now%blResource.get(0).advList.size();
          	 
          	  	AdvListBean bulletin = blResource.get(0).advList.get(index);

				if(!TextUtils.isEmpty(bulletin.picDesc1)){
							content.setText(bulletin.picDesc1);
						}else if(!TextUtils.isEmpty(bulletin.picDesc2)){
							content.setText(bulletin.picDesc2);
						}
				
				getRepHandler().postDelayed(this, DELAY_NOTICE_TIME);
			}
		}, DELAY_NOTICE_TIME);
	}
	
	/**
	 * Copies the order fields from the Intent, and most stay null when absent. excludeTemplate is
	 * split on commas, a non-empty CommodityMsg replaces the default, and the three WeChat values
	 * fall back to fixed strings when missing.
	 */
	private void getIntentData() {
		merId = getIntent().getStringExtra("merId");
		merOrderNo = getIntent().getStringExtra("merOrderNo");
    	tranDate = getIntent().getStringExtra("tranDate");
    	tranTime = getIntent().getStringExtra("tranTime");

    	memberId = getIntent().getStringExtra("memberId");
    	memberToken = getIntent().getStringExtra("memberToken");

    	orderEndTime = getIntent().getStringExtra("orderExpiryEndTime");
    	orderAmt = getIntent().getStringExtra("orderAmt");
    	discountAmt = getIntent().getStringExtra("discountAmt");
    	marAfterUrl = getIntent().getStringExtra("marAfterUrl");
		subId = getIntent().getStringExtra("SubId");
		goodsTag = getIntent().getStringExtra("GoodsTag");
		industry_reflux_info = getIntent().getStringExtra("industry_reflux_info");

		//排除支付的方式
		String excludeTemplate = getIntent().getStringExtra("excludeTemplate");
		if (!TextUtils.isEmpty(excludeTemplate)) {
			templates = excludeTemplate.split("\\,");
		}

		if (!TextUtils.isEmpty(getIntent().getStringExtra("CommodityMsg"))){
			CommodityMsg = getIntent().getStringExtra("CommodityMsg");
		}

		Type listType = new TypeToken<List<Integer>>() {}.getType();
		// A missing extra makes fromJson receive null, which Gson answers with null.
		noPaymentMethod = new Gson().fromJson(getIntent().getStringExtra("noPaymentMethod"), listType);

		kBLCashierWeChatAPP_id = getIntent().getStringExtra("kBLCashierWeChatAPP_ID");
		if(kBLCashierWeChatAPP_id == null)
			kBLCashierWeChatAPP_id = "YOUR_WECHAT_APP_ID";

		kBLCashierWeChatMCH_id = getIntent().getStringExtra("kBLCashierWeChatMCH_ID");
		if(kBLCashierWeChatMCH_id == null)
		kBLCashierWeChatMCH_id = "YOUR_WECHAT_MCH_ID";

		kBLCashierWeChatPARTNER_id = getIntent().getStringExtra("kBLCashierWeChatPARTNER_ID");
		if(kBLCashierWeChatPARTNER_id == null)
		kBLCashierWeChatPARTNER_id = "YOUR_WECHAT_PARTNER_KEY";
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel_img){
			closeTopAd();
		} else if (v.getId() == R.id.cashier_back) {
			goBackDialog();
		}

	}

	/**
	 * Entry point from the pay-list floors through IAction. payType picks the builder; subType is
	 * read only by the alipay cases and clickView only by the installment cases. Unknown types are
	 * ignored, and the four device-wallet types share getAndroidPay.
	 */
	@Override
	public void call(String payType, String subType, View clickView) {
		switch (payType) {
			case "wechat":
				getWechatPay();
				break;

			case "blcard":
				getPointPay();
				break;

			case "okcard":
				getMemberPay();
				break;
			case "alipay":
			case "alipayV2"://支付v2传入subType特殊字段
				getAliPay(subType);
				break;
			case "unionpay":
				getUnionPay();
				break;
			case "okpay":
				getAnfubaoPay();
				break;
			case "abcpay":
				getABPay();
				break;
			case "wingpay":
				getEPay();
				break;
			case "huabei":
				showAntInstallment(clickView);
				break;
			case "abcinstalpay":
				this.clickView = clickView;
				requestABCreditInfo();
				break;
			case "mipay":
			case "huaweipay":
			case "samsungpay":
			case "meizupay":
				getAndroidPay();
				break;
			case "allinpay":
				// Hands the order and needPay to AnyuePayActivity with request code 15; its return
				// triggers a re-query in onActivityResult.
				Intent intent = new Intent(PCCashierActivity.this,AnyuePayActivity.class);
				intent.putExtra("merOrderNo", merOrderNo);
				intent.putExtra("needPay", needPay);
				intent.putExtra("merId", merId);
				intent.putExtra("merOrderNo", merOrderNo);
				intent.putExtra("tranDate", tranDate);
				intent.putExtra("tranTime", tranTime);
				intent.putExtra("orderEndTime", orderEndTime);
				intent.putExtra("orderAmt", orderAmt);
				intent.putExtra("discountAmt", discountAmt);
				intent.putExtra("marAfterUrl", marAfterUrl);
				startActivityForResult(intent, 15);
				break;
			default:
				break;
		}
	}


	/**
	 * Created by handlePayList; open() does nothing until then.
	 */
	private PCAdapter adapter;
	@Override
	public void open(MoreMethodFloor data) {
		if (adapter != null) {
			adapter.open(data);
		}
	}
}
