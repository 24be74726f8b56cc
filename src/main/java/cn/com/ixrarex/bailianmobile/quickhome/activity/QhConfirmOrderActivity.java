/*
 * Runs the order confirmation screen for one store's cart. It reads the cart JSON from the intent,
 * builds a QhSubmitOrderParams plus the data-bound QhConfirmOrderVM, and fires async requests
 * through the view model. Their results return as QhConfirmOrderEvent on the main thread and are
 * routed by onSubscribeEventSwitcher. The usual path is: initVariables, then an address range
 * check, then submitCartForInit, then coupons and the out-of-stock check. The submit button runs
 * validatePayPwd, queryPwdConf, optional password validation, submitOrder and settlementDtate,
 * which opens the cashier component or goes straight to paySuccess. Shared state
 * (qhSubmitOrderParams, sendInfoData, infoBeanData, couponList, resultInfo) is changed by many
 * handlers in turn.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhConfirmOrderAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOutStockAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhBasketToConfirmOrderParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhConfirmOrderQueryCouponsParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoods;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsCommodityData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsGroup;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhPayInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhPayWaysBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryAccmsAcctMastInfoResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryRightsActionResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhReceiverInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSendInfoData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderV3;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhValidPayPwdResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.YkGoodsGroupFreight;
import cn.com.ixrarex.bailianmobile.quickhome.bean.map.QhNavigateToStoresMapParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.DeliveryTime;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhConfirmOrderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderConfirmPromptBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhConfirmOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhOutOfStockDialogFragment;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhTimelyDeliveryDialogFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhSevenManagerUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhValidateUsernameUtil;
import com.bl.sdk.view.IxraRexProgressDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderCouponsDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderInputPwdDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderPayTypeDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderSelfDeliveryTipDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class QhConfirmOrderActivity extends QhBaseActivity {

    /**
     * Sent with every order as is-check-gift-goods. It starts as "1" and becomes "0" only when the
     * user continues from an out-of-stock popup whose goods are all gifts.
     */
    private String isCheckGiftGoods = "1";
    private static final String TAG = "QhConfirmOrderActivity";
    /**
     * Resource id passed to requestSiteResource at the end of initVariables; the answer is handled
     * in afterRequestSitResource.
     */
    private static final String RESOURCE_ID_6076 = "6076";

    private QhConfirmOrderAdapter adapter;
    private ActivityQhConfirmOrderBinding binding;
    private QhConfirmOrderPayTypeDialog payTypeDialog;
    private QhConfirmOrderCouponsDialog couponsDialog;
    private QhConfirmOrderInputPwdDialog inputPwdDialog;
    private QhOrderConfirmPromptBinding promptBinding;
    private QhMessageDialog messageDialog,sevenTipDialog;
    private QhConfirmOrderSelfDeliveryTipDialog selfDeliveryTipDialog;
    /**
     * Coupon list the coupon dialog is built from when it opens. It is filled by
     * afterQueryCoupons, and on confirm it is replaced with tempQueryCouponsResultInfo.
     */
    private List<QhQueryCouponsDataBean.QueryResultInfoBean> queryCouponsResultInfo;
    /**
     * Latest list fetched by a re-query made from inside the coupon dialog. It is kept apart so
     * that closing the dialog without confirming leaves queryCouponsResultInfo untouched.
     */
    private List<QhQueryCouponsDataBean.QueryResultInfoBean> tempQueryCouponsResultInfo;
    private IxraRexProgressDialog qhIxraRexProgressDialog;
    private QhConfirmOrderVM confirmOrderVM;
    private QhBasketToConfirmOrderParams basketToConfirmOrderParams;
    private QhSubmitOrderParams qhSubmitOrderParams = new QhSubmitOrderParams();
    /**
     * Coupons the user confirmed in the coupon dialog; null means none. Cart calculations, coupon
     * queries and the final order all read it. Switching delivery type or changing the address
     * resets it to null.
     */
    private List<QhCouponContentData> couponList;
    /**
     * Result of the most recent cart calculation, from either the init or the before-submit
     * request. submitOrder, the coupon queries and the ECP-excluded goods dialog read its goods
     * groups.
     */
    private QhSubmitCartResponse.ResultInfoBean resultInfo;
    private QhPreAddrInfoBean defalutAddress;//获取默认收货地址成功后返回的第一条是当前默认地址
    /**
     * Delivery description sent with cart calculations and coupon queries, and copied into every
     * goods group's send info at submit. It is rewritten whenever the delivery type is applied.
     */
    private QhSendInfoData sendInfoData = new QhSendInfoData();
    /**
     * Receiver for home delivery. It is filled from the preset, default or newly chosen address,
     * and getReceiverInfo returns this same instance for logistics orders.
     */
    private QhReceiverInfoBean infoBeanData = new QhReceiverInfoBean();
    private QhOutOfStockDialogFragment outOfStockDialogFragment;
    /**
     * True until the user confirms the self-pickup tip once; after that, tapping self-pickup
     * switches at once without the dialog.
     */
    private boolean needShowSelfDeliveryTip = true;
    private String orderNo;
    private YkStoreEntity qhStoreInfoBean = null;
    /**
     * Day index and time-period index of the last chosen timed-delivery slot. The slot dialog gets
     * them to preselect its wheels.
     */
    private int[] timelyDeliveryPos = {0, 0};
    private QhTimelyDeliveryDialogFragment timelyDeliveryDialog;
    /**
     * Available timed-delivery days from the last successful slot query. While it is null,
     * showTimelyDeliveryDialog does nothing and deliveryModeState never submits a timed slot.
     */
    private List<DeliveryTime.Day> dayList;
    /**
     * Fields of the currently chosen slot. They are preset to the first slot of the first day by
     * timelyDelivery, replaced on dialog confirm, and written into send info only for logistics
     * orders with a delivery time shown.
     */
    private String sendDate;
    private String startTime;
    private String endTime;
    private String sendId;
    private String fee;
    /**
     * View-model helper that recomputes payable amounts when the order totals or any tender
     * balance (points, wallet card, stored-value balance, ECP) changes.
     */
    private QhConfirmOrderVM.IOrderMoneyLinkageHelper mOrderMoneyHelper;
    private PopupWindow outOfStockDialog;
    /**
     * Message code the handler below reacts to. dismissLoadingDelay posts it with a delay, and
     * showLoading removes any pending one.
     */
    private static final int FLAG_DIMISS_PROGRESS = 291;
    /**
     * Closes the progress dialog when the delayed message arrives. It returns true to consume that
     * code and false to leave other messages unhandled.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FLAG_DIMISS_PROGRESS) {
                dismissLoading();
                return true;
            }
            return false;
        }
    });
    /**
     * Set from the cart params in initVariables. It picks shopping cart type "9" instead of "8" at
     * submit and is passed to every cart and slot query.
     */
    private boolean isSpellList = false;//是否是拼单列表的结算
    private AnimatorSet animSet;
    /**
     * Consignee coordinates from the last successful address range check. changeDeliveryType and
     * afterSubmitCartForInit put them back when the consignee coordinates still equal the store's
     * after leaving self-pickup.
     */
    private String lantitude;
    private String longitude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        // The binding must exist before promptBinding is taken from it, and the view model must
        // exist before initview, because the listeners registered there read confirmOrderVM.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qh_confirm_order);
        promptBinding = binding.confirmOrderPrompts;
        confirmOrderVM = new QhConfirmOrderVM();
        mOrderMoneyHelper = confirmOrderVM.getIOrderMoneyLinkageHelper();
        confirmOrderVM.showPrompt.set(false);//设置提示栏折叠
        // initview registers the radio-group listener before the check call below. A change made
        // by that call therefore goes through the listener, which sets the prompt text, the
        // stockout program and the bold style.
        initview();
        // initVariables creates the adapter and starts every initial request. It can call finish()
        // and return early when the store or the cart list is missing.
        initVariables();
        binding.setConfirmOrderVM(confirmOrderVM);
        promptBinding.setConfirmOrderVM(confirmOrderVM);
        // Selects the first stockout option as default, which makes the listener store customer
        // stockout program "1".
        promptBinding.rgPrompts.check(R.id.rb_prompt_one);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the pulsing exclamation-mark animation again on every resume; onPause cancels it.
        startAnim();
    }

    @Override
    protected void onPause() {
        // Each child animator is cancelled as well as the set, because startAnim also starts the
        // children on their own. animSet is cleared so the next resume builds a new set.
        if (animSet != null) {
            for (Animator animator : animSet.getChildAnimations()) {
                animator.cancel();
            }
            animSet.cancel();
            animSet = null;
        }
        super.onPause();
    }

    /**
     * 初始化视图
     */

    private void initview() {
        // Navigation tap and hardware back share backDialog: the first open panel or dialog is
        // closed, and the activity finishes only when nothing was open.
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!backDialog()) {
                    finish();
                }
            }
        });

        // Tapping the stockout line expands the prompt panel. The hint text and the transparent
        // backdrop below both collapse it.
        binding.rlOrderPrompt.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmOrderVM.showPrompt.set(true);
            }
        });

        promptBinding.tvPromptHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrderVM.showPrompt.set(false);
            }
        });

        promptBinding.vTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrderVM.showPrompt.set(false);
            }
        });
        // Maps the chosen stockout option to the text shown on the page and to customer stockout
        // program "1" or "2" in the submit params. Other ids change nothing.
        promptBinding.rgPrompts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_prompt_one) {
                    binding.tvOrderPrompt.setText(R.string.commodity_shortage_prompt_one);
                    qhSubmitOrderParams.setCustomerStockoutProgram("1");
                    setPromptRadioButtonTextStyle(1);
                } else if (checkedId == R.id.rb_prompt_two) {
                    binding.tvOrderPrompt.setText(R.string.commodity_shortage_prompt_two);
                    qhSubmitOrderParams.setCustomerStockoutProgram("2");
                    setPromptRadioButtonTextStyle(2);
                }
            }
        });

        // Submitting always goes through the payment-password check first; validatePayPwd ends in
        // submitOrder either directly or through the password events.
        binding.tvSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                validatePayPwd();

            }
        });

        // Whenever the view model's payable amount changes, the styled total text at the bottom is
        // rebuilt.
        confirmOrderVM.orderPay.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateOrderTotalMoney(confirmOrderVM.orderPay.get());
            }
        });

        // The bottom bar is shown and the weight-limit bar hidden on every start; nothing else in
        // this class shows the weight-limit bar again.
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.llLimitWeight.setVisibility(View.GONE);
        binding.tvBackCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the freight rule text, if any, in a dialog.
        binding.tvLookDeliveryRules.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDeliveryTimeTip();
            }
        });

    }


    /**
     * 设置提示项单选框文字样式
     *
     * @param currId 当前选中的单选框序号
     */
    private void setPromptRadioButtonTextStyle(int currId) {
        // Fake bold is set on both buttons each time, so only the chosen one stays bold: currId 2
        // makes the first plain and the second bold.
        promptBinding.rbPromptOne.getPaint().setFakeBoldText(currId == 1);
        promptBinding.rbPromptTwo.getPaint().setFakeBoldText(currId == 2);
    }

    /**
     * 切换快递或者自提
     */
    private void changeDeliveryType() {
        // Coupon eligibility is recalculated for the new delivery type, so the selection, both
        // cached coupon lists and the coupon flags are cleared before the new cart calculation.
        couponList = null;
        queryCouponsResultInfo = null;
        tempQueryCouponsResultInfo = null;
        confirmOrderVM.hasAvailableCoupon.set(false);
        confirmOrderVM.availableCouponNumber.set("0");
        confirmOrderVM.useAvailableCoupon.set(false);

        // Any exception while reading the cart's store skips the rest of the send-info update, but
        // the coordinate handling and the new calculation below still run.
        try {
            YkStoreEntity qhStoreInfoBean = basketToConfirmOrderParams.getQhStoreInfoBean();
            sendInfoData.setShopIndustrySid(qhStoreInfoBean.getBizId());
            sendInfoData.setStoreCode(qhStoreInfoBean.getStoreCode());
            // Home delivery uses send type id "0" with immediate send time "0", and the store code
            // as extraction place with an empty place text.
            if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS) {//送货上门
                sendInfoData.setSendType("送货上门");
                sendInfoData.setSendTypeSid("0");
                sendInfoData.setSendTime("0");//立即送达
                sendInfoData.setExtrPlaceSid(qhStoreInfoBean.getStoreCode());
                sendInfoData.setExtrPlace("");
            } else if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {//门店自提
                String address = qhStoreInfoBean.getProvinceName() + qhStoreInfoBean.getCityName() + qhStoreInfoBean.getDistrictName() + qhStoreInfoBean.getAddr();
                sendInfoData.setSendType("门店自提");
                sendInfoData.setSendTypeSid("1");
                sendInfoData.setSendTime("0");
                sendInfoData.setExtrPlaceSid(qhStoreInfoBean.getStoreCode());
                sendInfoData.setExtrPlace(address);
                setSinceInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // kdjStoreInfo was created in initVariables, so it is never null here.
        QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfo = qhSubmitOrderParams.getKdjStoreInfo();
        // For self-pickup the consignee is the store, so the store coordinates are copied over.
        if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {
            kdjStoreInfo.setConsigneeLat(kdjStoreInfo.getSellerLat());
            kdjStoreInfo.setConsigneeLng(kdjStoreInfo.getSellerLng());
        } else {
            //如果收货地址距离门店地址小于指定的范围，收货地址经纬度与门店相同,需要处理
            if (TextUtils.equals(kdjStoreInfo.getConsigneeLat(), kdjStoreInfo.getSellerLat()) && TextUtils.equals(kdjStoreInfo.getConsigneeLng(), kdjStoreInfo.getSellerLng())) {
                kdjStoreInfo.setConsigneeLat(lantitude);
                kdjStoreInfo.setConsigneeLng(longitude);
            }
        }
        // Recalculates the cart with the new sendInfoData and receiver; the result arrives in
        // afterSubmitCartForInit.
        submitCartForInit();
    }


    /**
     * 设置自提收货人信息
     */
    private void setSinceInfo() {
        // Fills the pickup contact only when both name and phone are still empty, so a value the
        // user typed is never overwritten. The default address is preferred over the logged-in
        // user profile.
        if (adapter != null && TextUtils.isEmpty(adapter.getSelfUserName()) && TextUtils.isEmpty(adapter.getSelfUserPhone())) {
            if (defalutAddress != null) {
                adapter.showUserName(defalutAddress.getReceiverName());
                adapter.showUserPhone(defalutAddress.getReceiverMphone());
            } else if (QhAppContext.getQhUserInfo() != null) {
                QhUserInfo qhUserInfo = QhAppContext.getQhUserInfo();
                adapter.showUserName(qhUserInfo.getMember_name());
                adapter.showUserPhone(qhUserInfo.getMobile());
            }
        }
    }


    /**
     * 检查是否需要输入密码
     */
    private void validatePayPwd() {
        // Decides whether any chosen tender needs a password. Only tenders that are both offered
        // (has...) and ticked (checked...) with an amount above zero count. The amounts must be
        // numeric strings, because the BigDecimal constructor throws on anything else.
        boolean needPwd = false;
        int points = 0;
        BigDecimal zero = new BigDecimal("0.00");
        // 逍客
        if (confirmOrderVM.hasIntegral.get() && confirmOrderVM.checkedIntegral.get()) {
            BigDecimal integralMoney = new BigDecimal(confirmOrderVM.integralMoney.get());
            if (integralMoney.compareTo(zero) > 0) {
                needPwd = true;
                // Points are the money value times 100, truncated by intValue: 12.345 gives
                // 1234.5, sent as 1234.
                points = integralMoney.multiply(new BigDecimal("100")).intValue();
            }
        }
        // ECP
        if (confirmOrderVM.hasEcp.get() && confirmOrderVM.checkedEcp.get()) {
            BigDecimal ecpMoney = new BigDecimal(confirmOrderVM.ecpMoney.get());
            // 只要余额或者钱包大于0 就需要输入支付密码
            if (ecpMoney.compareTo(zero) > 0) {
                needPwd = true;
            }
        }
        // 百联一卡
        if (confirmOrderVM.hasBLCard.get() && confirmOrderVM.checkedBLCard.get()) {
            BigDecimal blCardMoney = new BigDecimal(confirmOrderVM.blCardMoney.get());
            // 只要余额或者钱包大于0 就需要输入支付密码
            if (blCardMoney.compareTo(zero) > 0) {
                needPwd = true;
            }

        }
        // 储值卡
        if (confirmOrderVM.hasBalance.get() && confirmOrderVM.checkedBalance.get()) {
            BigDecimal balanceMoney = new BigDecimal(confirmOrderVM.balanceMoney.get());
            // 只要余额或者钱包大于0 就需要输入支付密码
            if (balanceMoney.compareTo(zero) > 0) {
                needPwd = true;
            }

        }

        // A password already kept in the submit params skips the config query and goes straight to
        // submit.
        if (needPwd) {
            if (TextUtils.isEmpty(qhSubmitOrderParams.getPwd())) {
                // The first query argument is the point count as text, or "0" when no points are
                // used. The answer comes back as EVENT_QUERY_PWD_CONF and is handled in
                // queryPwdConf.
                String membCardNo = "0";
                if (points != 0) {
                    membCardNo = "" + points;
                }
                confirmOrderVM.queryPwdConf(membCardNo, "YOUR_SHOP_ID");
                return;
            }
        }

        submitOrder();


    }

    /**
     * 显示输入密码对话框
     */
    private void showInputPwdDialog() {
        // Only one password dialog is kept: a visible earlier one is closed before the field is
        // replaced.
        if (inputPwdDialog != null && inputPwdDialog.isVisible()) {
            inputPwdDialog.dismiss();
        }
        inputPwdDialog = new QhConfirmOrderInputPwdDialog();
        inputPwdDialog.setCancelable(true);
        inputPwdDialog.setOnInputPwdDialogListener(new QhConfirmOrderInputPwdDialog.OnInputPwdDialogListener() {
            @Override
            public void onClickCancel(Dialog dialog) {
                // Cancelling and forgot-password both clear the stored password, so the next
                // submit asks again.
                dialog.dismiss();
                qhSubmitOrderParams.setPwd("");
            }

            @Override
            public void onClickOk(Dialog dialog, String s) {
                dialog.dismiss();
                // The typed password is kept in the submit params before validation.
                // afterGetValidPayPwd clears it again unless the validation succeeds.
                qhSubmitOrderParams.setPwd(s);
                confirmOrderVM.getValidPayPwd(s);
            }

            @Override
            public void onClickForgetPwd(Dialog dialog) {
                QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getH5Url() + "#/userCenter/checkPhone", QhConfirmOrderActivity.this);
                dialog.dismiss();
                qhSubmitOrderParams.setPwd("");
            }
        });
        inputPwdDialog.show(getSupportFragmentManager(), QhConfirmOrderInputPwdDialog.class.getSimpleName());
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds the full submit request from the view model and shared fields, then sends it.
        // Every validation failure returns before the loading dialog is shown.
        int deliveryType = confirmOrderVM.deliveryType.get();
        String userName;

        // A delivery type that is neither self-pickup nor logistics (for example the undecided -1
        // used in afterSubmitCartForInit) blocks submission with a toast.
        if (deliveryType != QhConfirmOrderVM.DELIVERY_TYPE_SELF && deliveryType != QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS) {
            Toast.makeText(QhConfirmOrderActivity.this, "请选择配送方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Self-pickup checks the name typed in the adapter. Home delivery first requires the
        // address to have passed the range check, then uses the receiver name in the view model.
        if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {//自提时候仅仅校验用户填写的姓名
            userName = adapter.getSelfUserName();
        } else {
            if (!confirmOrderVM.isAddressInDeliveryRange.get()) {
                Toast.makeText(QhConfirmOrderActivity.this, "请选择收货人信息", Toast.LENGTH_SHORT).show();
                return;
            }
            userName = confirmOrderVM.receiverName.get();
        }
        if (!QhValidateUsernameUtil.validateUsername(userName)) {
            showMessageDialog("收货人姓名含有不合规字符");
            return;
        }
        // Only self-pickup checks the phone number here; for delivery the phone comes from the
        // stored address.
        if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {// 自提时校验收货人手机号
            if (!QhValidateUsernameUtil.phone(adapter.getSelfUserPhone())) {
                showMessageDialog("收货人手机号不合规");
                return;
            }
        }
        // 设置购物车类型参数
        if (isSpellList) {
            qhSubmitOrderParams.setShoppingCartType("9");
        } else {
            qhSubmitOrderParams.setShoppingCartType("8");
        }
        qhSubmitOrderParams.setUseNewSearch("true");
        BigDecimal bigDecimalDelivery;//配送费

        // The delivery fee sent is the original charge minus the freight discount, never below
        // zero. For example 6.00 - 2.00 gives 4.00, 3.00 - 5.00 gives 0.00, and a value that
        // cannot be parsed also gives 0.00.
        try {
            //app这里自己计算
            BigDecimal fee = new BigDecimal(confirmOrderVM.originDeliveryCharge.get());//订单总配送费
            BigDecimal discount = new BigDecimal(confirmOrderVM.freightDiscount.get());
            //如果优惠券减少的配送费，则使用减完的
            if (fee.compareTo(discount) > 0) {
                bigDecimalDelivery = fee.subtract(discount);
            } else {
                bigDecimalDelivery = new BigDecimal("0.00");
            }
        } catch (Exception e) {
            e.printStackTrace();
            bigDecimalDelivery = new BigDecimal("0.00");
        }
        // Formatted to two decimals, so 4 becomes "4.00".
        String delivery = new DecimalFormat("0.00").format(bigDecimalDelivery.doubleValue());

        qhSubmitOrderParams.setTotalDeliveryCharge(delivery);

        // 订单总金额
        qhSubmitOrderParams.setTotalOrderAmount(confirmOrderVM.orderAmount.get());
        // 总优惠金额：
        qhSubmitOrderParams.setTotalCouponAmout(confirmOrderVM.preferentialMoney.get());
        // 支付金额：
        qhSubmitOrderParams.setTotalOrderPay(confirmOrderVM.totalOrderPay.get());

        qhSubmitOrderParams.setMember_token(YKUserInfoUtil.getMemberToken());
        // 订单来源
        qhSubmitOrderParams.setOrderSourceCode(YkChannelUtil.getChannel());
        // 优惠券
        qhSubmitOrderParams.setCouponList(couponList);
        // Each tender amount is sent only when it is both offered and ticked; otherwise "0" is
        // sent. Points use the same times-100 truncation as validatePayPwd.
        if (confirmOrderVM.hasIntegral.get() && confirmOrderVM.checkedIntegral.get()) {
            BigDecimal integralMoney = new BigDecimal(confirmOrderVM.integralMoney.get());
            int points;
            points = integralMoney.multiply(new BigDecimal("100")).intValue();
            qhSubmitOrderParams.setPoints("" + points);
        } else {
            qhSubmitOrderParams.setPoints("0");
        }

        if (confirmOrderVM.hasEcp.get() && confirmOrderVM.checkedEcp.get()) {
            qhSubmitOrderParams.setEcpPay(confirmOrderVM.ecpMoney.get());
        } else {
            qhSubmitOrderParams.setEcpPay("0");
        }

        if (confirmOrderVM.hasBLCard.get() && confirmOrderVM.checkedBLCard.get()) {
            qhSubmitOrderParams.setBlcardPay(confirmOrderVM.blCardMoney.get());
        } else {
            qhSubmitOrderParams.setBlcardPay("0");
        }

        if (confirmOrderVM.hasBalance.get() && confirmOrderVM.checkedBalance.get()) {
            qhSubmitOrderParams.setAmtPay(confirmOrderVM.balanceMoney.get());
        } else {
            qhSubmitOrderParams.setAmtPay("0");
        }

        // Only the first freight group of the last cart calculation is used. Without a calculation
        // the order list stays null.
        List<QhGoodsGroup> qhGoodsGroup = null;
        if (resultInfo != null) {
            YkGoodsGroupFreight goodsGroup = resultInfo.getGoodsGroupList().get(0);
            qhGoodsGroup = goodsGroup.getGoodsGroupList();
        }
        // Every goods group gets the pay, send, address and invoice maps, a fixed source code, and
        // the original delivery charge (not the discounted one computed above).
        if (qhGoodsGroup != null) {
            for (int i = 0; i < qhGoodsGroup.size(); i++) {
                QhGoodsGroup goodsGroupFreightData = qhGoodsGroup.get(i);
                // 支付方式state
                paymentMethodState(goodsGroupFreightData);
                // 配送方式state
                deliveryModeState(goodsGroupFreightData);
                // 地址信息state
                addressInfoState(goodsGroupFreightData);
                // 发票信息state
                invoiceDataState(goodsGroupFreightData);
                goodsGroupFreightData.setOrderSourceCode("53");
                //配送费
                goodsGroupFreightData.setDeliveryCharge(confirmOrderVM.originDeliveryCharge.get());
                //商品补充门店参数
                QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfoBean = qhSubmitOrderParams.getKdjStoreInfo();
                List<QhGoodsBean> goodsList = goodsGroupFreightData.getGoodsList();

                // Each goods line is stamped with the store identifiers from kdjStoreInfo and the
                // device number.
                for (int j = 0; j < goodsList.size(); j++) {
                    QhGoodsBean item = goodsList.get(j);
                    item.setKdjmerchantID(kdjStoreInfoBean.getKdjmerchantID());
                    item.setKdjShopId(kdjStoreInfoBean.getKdjShopId());
                    item.setStoreIndustrySid(kdjStoreInfoBean.getStoreIndustrySid());
                    item.setType(kdjStoreInfoBean.getType());
                    item.setDeviceNo(NetworkConfig.deviceNum);
                }

            }
        }
        qhSubmitOrderParams.setOrderList(qhGoodsGroup);
        qhSubmitOrderParams.setIsCheckGiftGoods(isCheckGiftGoods);
        qhSubmitOrderParams.setDeviceId(NetworkConfig.deviceNum);

        // The loading dialog stays until the submit event; settlementDtate handles the answer.
        showLoading();
        confirmOrderVM.submitOrder(qhSubmitOrderParams);
    }

    private void showMessageDialog(String message) {
        // Any earlier message dialog is closed first, so at most one is tracked in messageDialog.
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        // The given message is followed by a fixed request to correct the order and submit again.
        messageDialog = QhMessageDialog.newInstance("提示", message + "，请修改后提交订单", "确认");
        messageDialog.setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
            @Override
            public void onClickCancel(DialogInterface dialog) {
            }

            @Override
            public void onClickOk(DialogInterface dialog) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    /**
     * 支付方式
     *
     * @param qhGoodsGroup
     */
    private void paymentMethodState(QhGoodsGroup qhGoodsGroup) {
        // Every group is sent as online payment with pay method id "0", whatever was chosen in the
        // pay type dialog.
        Map<String, Object> payInfoMap = new HashMap<>();
        payInfoMap.put("payMet", "在线支付");
        payInfoMap.put("payMetSid", "0");
        qhGoodsGroup.setPayInfo(payInfoMap);
    }

    /**
     * 配送方式
     *
     * @param qhGoodsGroup
     */
    private void deliveryModeState(QhGoodsGroup qhGoodsGroup) {
        // Copies the current sendInfoData into a plain map that becomes the group's send info.
        Map<String, Object> sendInfoMap = new HashMap<>();
        sendInfoMap.put("extrPlace", sendInfoData.getExtrPlace());//extrPlace
        sendInfoMap.put("extrPlaceSid", sendInfoData.getExtrPlaceSid());//extrPlaceSid
        sendInfoMap.put("sendTime", sendInfoData.getSendTime());//sendTime
        sendInfoMap.put("sendType", sendInfoData.getSendType());//sendType
        sendInfoMap.put("sendTypeSid", sendInfoData.getSendTypeSid());//sendTypeSid
        sendInfoMap.put("shopIndustrySid", sendInfoData.getShopIndustrySid());//shopIndustrySid
        sendInfoMap.put("storeCode", sendInfoData.getStoreCode());//storeCode

        String deliveryTimeStr = confirmOrderVM.deliveryTime.get();
        int type = confirmOrderVM.deliveryType.get();
        // Home delivery with loaded slots and a delivery time shown is submitted as timed
        // delivery: send time "4" plus the chosen date, start, end, slot id and fee. Otherwise the
        // plain fields above are kept.
        if (type == QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS && dayList != null && !TextUtils.isEmpty(deliveryTimeStr)) {//送货上门且已有配送时间时按定时达提交
            sendInfoMap.put("sendTime", "4");//定时达
            sendInfoMap.put("sendDate", sendDate);
            sendInfoMap.put("startTime", startTime);
            sendInfoMap.put("endTime", endTime);
            sendInfoMap.put("id", sendId);
            sendInfoMap.put("fee", fee);
        } else {
            sendInfoMap.put("sendType", sendInfoData.getSendType());//sendType
        }
        Map<String, Object> deliveryMethodMap = new HashMap<>();//sendInfo
        deliveryMethodMap.put("sendInfo", sendInfoMap);
        // The flat sendInfoMap itself is attached to the group.
        qhGoodsGroup.setSendInfo(sendInfoMap);
    }

    /**
     * 地址信息
     *
     * @param qhGoodsGroup
     */
    private void addressInfoState(QhGoodsGroup qhGoodsGroup) {
        Map<String, Object> addressInfoMap = new HashMap<>();

        // Self-pickup sends the store's address with the pickup contact from the adapter. Only the
        // member id comes from infoBeanData.
        if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {//门店自提
            addressInfoMap.put("receiverMphone", adapter.getSelfUserPhone());
            addressInfoMap.put("receiverName", adapter.getSelfUserName());
            YkStoreEntity qhStoreInfoBean = basketToConfirmOrderParams.getQhStoreInfoBean();
            addressInfoMap.put("address", qhStoreInfoBean.getAddr());
            addressInfoMap.put("city", qhStoreInfoBean.getCityCode());
            addressInfoMap.put("cityName", qhStoreInfoBean.getCityName());
            addressInfoMap.put("district", qhStoreInfoBean.getDistrictCode());
            addressInfoMap.put("districtName", qhStoreInfoBean.getDistrictName());
            addressInfoMap.put("memberId", infoBeanData.getMemberId());
            addressInfoMap.put("province", qhStoreInfoBean.getProvinceCode());
            addressInfoMap.put("provinceName", qhStoreInfoBean.getProvinceName());
        } else {
            // Home delivery sends the complete receiver record held in infoBeanData.
            addressInfoMap.put("address", infoBeanData.getAddress());
            addressInfoMap.put("addressId", infoBeanData.getAddressId());
            addressInfoMap.put("city", infoBeanData.getCity());
            addressInfoMap.put("cityName", infoBeanData.getCityName());
            addressInfoMap.put("createTime", infoBeanData.getCreateTime());
            addressInfoMap.put("creator", infoBeanData.getCreator());
            addressInfoMap.put("district", infoBeanData.getDistrict());
            addressInfoMap.put("districtName", infoBeanData.getDistrictName());
            addressInfoMap.put("homeFlag", infoBeanData.getHomeFlag());
            addressInfoMap.put("markForDeleted", infoBeanData.getMarkForDeleted());
            addressInfoMap.put("memberId", infoBeanData.getMemberId());
            addressInfoMap.put("province", infoBeanData.getProvince());
            addressInfoMap.put("provinceName", infoBeanData.getProvinceName());
            addressInfoMap.put("receiverMphone", infoBeanData.getReceiverMphone());
            addressInfoMap.put("receiverName", infoBeanData.getReceiverName());
            addressInfoMap.put("zipcode", infoBeanData.getZipcode());
        }
        qhGoodsGroup.setAddressInfo(addressInfoMap);
    }

    /**
     * 发票信息
     *
     * @param qhGoodsGroup
     */
    private void invoiceDataState(QhGoodsGroup qhGoodsGroup) {
        Map<String, Object> invoiceDataMap = new HashMap<>();
        invoiceDataMap.put("invType", 99);//invType 99:不开发票
        qhGoodsGroup.setInvoiceInfo(invoiceDataMap);
    }


    @Override
    protected void initVariables() {
        // The loading dialog stays up through the chained start-up requests, and each event
        // handler schedules its delayed dismissal.
        showLoading();
        // When no user is logged in, user info is first requested from the main component.
        if (!YKUserInfoUtil.isLogin()) {
            QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        }
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Any parsing error only prints a trace. The finally block then closes the screen when
        // there is no current store, and its return stops the rest of the setup.
        try {
            String stringExtra = getIntent().getStringExtra("jsonBody");
            basketToConfirmOrderParams = new Gson().fromJson(stringExtra, QhBasketToConfirmOrderParams.class);
            qhStoreInfoBean = YkStoreUtil.getCurrentStore();
            if (basketToConfirmOrderParams != null) {
                //是否需要拼单
                if (basketToConfirmOrderParams.isSpellList()) {
                    isSpellList = basketToConfirmOrderParams.isSpellList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (qhStoreInfoBean == null) {
                // 门店信息为空,直接退出
                finish();
                return;
            }
        }
        // Builds the store address by joining only the non-empty parts: province "A", an empty
        // city, district "C" and street "D" give "ACD".
        String storeAddress = "";
        if (!TextUtils.isEmpty(qhStoreInfoBean.getProvinceName())) {
            storeAddress += qhStoreInfoBean.getProvinceName();
        }

        if (!TextUtils.isEmpty(qhStoreInfoBean.getCityName())) {
            storeAddress += qhStoreInfoBean.getCityName();
        }

        if (!TextUtils.isEmpty(qhStoreInfoBean.getDistrictName())) {
            storeAddress += qhStoreInfoBean.getDistrictName();
        }

        if (!TextUtils.isEmpty(qhStoreInfoBean.getAddr())) {
            storeAddress += qhStoreInfoBean.getAddr();
        }
        confirmOrderVM.storeAddress.set(storeAddress);
        String storeName = qhStoreInfoBean.getStoreName();
        confirmOrderVM.storeName.set(storeName == null ? "" : storeName);

        confirmOrderVM.isUnfolded.set(false);
        String shopBeginTime = qhStoreInfoBean.getShopBeginTime();
        String shopEndTime = qhStoreInfoBean.getShopEndTime();
        // Shows the current store's opening hours as begin-end after the fixed label.
        confirmOrderVM.selfTime.set("今日营业时间：" + shopBeginTime + "-" + shopEndTime);

        // Without cart lines there is nothing to confirm, so the screen closes.
        List<QhCartGoodsBean> qhCartGoodsBeanList = basketToConfirmOrderParams.getQhCartGoodsBeanList();
        if (qhCartGoodsBeanList == null) {
            finish();
            return;
        }
        // Merchant id and type come from the first cart line, the rest from the current store.
        // This must be set before initPayType, which writes into it.
        QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfoBean = new QhSubmitOrderParams.KdjStoreInfoBean();
        kdjStoreInfoBean.setKdjmerchantID(qhCartGoodsBeanList.get(0).getKdjmerchantID());
        kdjStoreInfoBean.setType(qhCartGoodsBeanList.get(0).getType());
        kdjStoreInfoBean.setGroupType("0");//非组套传0
        kdjStoreInfoBean.setSellerLng(qhStoreInfoBean.getLongtitude());
        kdjStoreInfoBean.setSellerLat(qhStoreInfoBean.getLatitude());
        kdjStoreInfoBean.setKdjShopId(qhStoreInfoBean.getStoreCode());
        kdjStoreInfoBean.setStoreIndustrySid(qhStoreInfoBean.getStoreType());
        kdjStoreInfoBean.setUseNewSearch("true");
        qhSubmitOrderParams.setKdjStoreInfo(kdjStoreInfoBean);
        initPayType();

        // When the cart belongs to the current store, the app-wide order address replaces any
        // address carried in the cart params.
        if (QhUtil.isSameStore(YkStoreUtil.getCurrentStore(), basketToConfirmOrderParams.getQhStoreInfoBean())) {
            basketToConfirmOrderParams.setQhPreAddrInfoBean(QhAppContext.getOrderAddrInfoBean());
        }

        // With a preset address, the receiver fields are filled at once, the address is marked in
        // range, timed slots are queried and the range check starts. Without one, the default
        // receiver is fetched and handled in afterQueryDefaultAddress.
        if (basketToConfirmOrderParams.getQhPreAddrInfoBean() != null) {
            QhPreAddrInfoBean qhPreAddrInfoBean = basketToConfirmOrderParams.getQhPreAddrInfoBean();
            defalutAddress = qhPreAddrInfoBean;
            confirmOrderVM.receiverName.set(qhPreAddrInfoBean.getReceiverName());
            confirmOrderVM.receiverMphone.set(qhPreAddrInfoBean.getReceiverMphone());
            String address = qhPreAddrInfoBean.getProvinceName() + qhPreAddrInfoBean.getCityName() + qhPreAddrInfoBean.getDistrictName() + qhPreAddrInfoBean.getAddress();
            confirmOrderVM.receiverAddress.set(address);
            //write info QhReceivers
            infoBeanData.setProvinceName(qhPreAddrInfoBean.getProvinceName());
            infoBeanData.setProvince(qhPreAddrInfoBean.getProvince());
            infoBeanData.setCityName(qhPreAddrInfoBean.getCityName());
            infoBeanData.setCity(qhPreAddrInfoBean.getCity());
            infoBeanData.setAddress(qhPreAddrInfoBean.getAddress());
            infoBeanData.setAddressId(qhPreAddrInfoBean.getAddressId());
            infoBeanData.setReceiverMphone(qhPreAddrInfoBean.getReceiverMphone());
            infoBeanData.setReceiverName(qhPreAddrInfoBean.getReceiverName());
            infoBeanData.setDistrict(qhPreAddrInfoBean.getDistrict());
            infoBeanData.setDistrictName(qhPreAddrInfoBean.getDistrictName());
            infoBeanData.setDefaultFlag(qhPreAddrInfoBean.getDefaultFlag());

            confirmOrderVM.isAddressInDeliveryRange.set(true);
            //查询预约配送时间
            confirmOrderVM.queryTimelyDelivery(qhStoreInfoBean, defalutAddress, basketToConfirmOrderParams.getQhCartGoodsBeanList(), isSpellList);
            confirmOrderVM.requestRangeByAddress(address);
        } else {
            confirmOrderVM.getQueryDefaultReceiverInfo(YKUserInfoUtil.getMemberToken());
        }
        // The adapter starts from the cart lines converted to order goods; updateGoodsInfo
        // replaces them after each cart calculation.
        adapter = new QhConfirmOrderAdapter(this, convertGoodsBean(qhCartGoodsBeanList), confirmOrderVM);
        adapter.setClickChooseAddressCallback(new QhConfirmOrderAdapter.ClickChooseAddressCallback() {
            @Override
            public void callback() {

                // Choosing an address is only possible for home delivery.
                if (confirmOrderVM.deliveryType.get() != QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS) {
                    return;
                }
                gotoUserAddress();
            }
        });

        adapter.setClickCouponCallback(new QhConfirmOrderAdapter.ClickCouponCallback() {
            @Override
            public void callback() {
                showCouponDialog();
            }
        });

        adapter.setClickUseCardCallback(new QhConfirmOrderAdapter.ClickUseCardCallback() {
            @Override
            public void callback() {
                // 跳转卡券页面
                String url = NetworkConfig.getH5Url() + "#/ecards";
                QhHandleMainCompnentHelper.gotoiIxrarexH5(url, QhConfirmOrderActivity.this);
            }
        });

        adapter.setClickPayTypeCallback(new QhConfirmOrderAdapter.ClickPayTypeCallback() {
            @Override
            public void callback() {
                showPayTypeDialog();
            }
        });
        adapter.setClickDeliveryTypeCallback(new QhConfirmOrderAdapter.ClickDeliveryTypeCallback() {
            @Override
            public void clickLogistics() {
                // Taps on the delivery type already active are ignored, so no extra recalculation
                // is made.
                if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS) {
                    return;
                }
                confirmOrderVM.deliveryType.set(QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS);
                changeDeliveryType();
            }

            @Override
            public void clickSelf() {
                // The first tap on self-pickup only shows the confirmation tip; the tip's OK
                // button makes the switch.
                if (needShowSelfDeliveryTip) {
                    showSelfDeliveryTip();
                } else {
                    if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {
                        return;
                    }
                    confirmOrderVM.deliveryType.set(QhConfirmOrderVM.DELIVERY_TYPE_SELF);
                    changeDeliveryType();
                }
            }
        });

        adapter.setClickSevenTipCallback(new QhConfirmOrderAdapter.ClickSevenTipCallback() {
            @Override
            public void clickSevenTip() {
                showSevenTipDialog();

            }
        });
        // Opens the store map with this cart's store and the device's current location as delivery
        // point.
        adapter.setClickMapCallback(new QhConfirmOrderAdapter.ClickMapCallback() {
            @Override
            public void callback() {
                String json = new QhNavigateToStoresMapParams.Builder()
                        .singleStore(QhNavigateToStoresMapParams.converTo(basketToConfirmOrderParams.getQhStoreInfoBean()))
                        .deliveryAddress(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                        .buildJson();
                QhRouter.navigate(QhConfirmOrderActivity.this, "/storesMap", json);
            }
        });

        adapter.setClickECPCallback(new QhConfirmOrderAdapter.ClickECPCallback() {
            @Override
            public void callback() {
                // The ECP row reacts only when some goods exclude ECP, in which case it lists
                // them.
                boolean ecpEnable = confirmOrderVM.ecpEnable.get();
                if (!ecpEnable) {
                    showUnSupportedEcpGoodsListDialog();
                }
            }
        });

        adapter.setClickDeliveryTimeCallback(new QhConfirmOrderAdapter.ClickDeliveryTimeCallback() {
            @Override
            public void callback() {
                showTimelyDeliveryDialog();
            }
        });

        //默认支付方式为在线支付
        adapter.setPayType("在线支付");
        binding.recyclerview.setAdapter(adapter);
        //拉取支付方式配置
        confirmOrderVM.queryPayTypeConfig(basketToConfirmOrderParams.getQhStoreInfoBean());
        // 拉取逍客信息
        confirmOrderVM.queryMemberPoint(YKUserInfoUtil.getMemberToken());
        // 拉取百联钱包
        confirmOrderVM.getWalletQueryBalance();
        // 拉取储值卡
        confirmOrderVM.getQueryBalance();
        //拉取ecp权益
        confirmOrderVM.queryRightsAction();
        confirmOrderVM.requestSiteResource(null, RESOURCE_ID_6076);
    }

    /**
     * 定时达选择弹框
     */
    private void showTimelyDeliveryDialog() {
        // Does nothing until a slot query has succeeded.
        if (dayList == null) {
            return;
        }
        if (timelyDeliveryDialog != null) {
            timelyDeliveryDialog.dismiss();
            timelyDeliveryDialog = null;
        }
        // A fresh dialog is created each time, preselected at the last confirmed day and period.
        timelyDeliveryDialog = QhTimelyDeliveryDialogFragment.newInstance(dayList, timelyDeliveryPos);
        timelyDeliveryDialog.setOnTimelyDeliveryListener(new QhTimelyDeliveryDialogFragment.OnTimelyDeliveryListener() {
            @Override
            public void onConfirm(int dayOfWeekPos, int timePeriodPos, String result, DialogInterface dialog) {
                // Keeps the chosen indices and the label, and copies the slot fields used by
                // deliveryModeState. For example day 1 and period 2 read
                // dayList.get(1).getHours().get(2).
                timelyDeliveryPos[0] = dayOfWeekPos;
                timelyDeliveryPos[1] = timePeriodPos;
                confirmOrderVM.deliveryTime.set(result);

                DeliveryTime.Day day = dayList.get(dayOfWeekPos);
                DeliveryTime.Hour hour = dayList.get(dayOfWeekPos).getHours().get(timePeriodPos);
                sendDate = day.getSendDay();
                startTime = hour.getStartTime();
                endTime = hour.getEndTime();
                sendId = hour.getId();
                fee = hour.getFee();

                confirmOrderVM.isDsd.set(true);
                dialog.dismiss();
            }
        });
        timelyDeliveryDialog.show(getSupportFragmentManager(), QhTimelyDeliveryDialogFragment.class.getSimpleName());
    }

    /**
     * 不支持ECP支付的商品
     */
    private void showUnSupportedEcpGoodsListDialog() {
        // Only one of these dialogs is kept in the field; an older one is closed first.
        if (outOfStockDialogFragment != null) {
            outOfStockDialogFragment.dismiss();
            outOfStockDialogFragment = null;
        }
        List<QhOutOfStockDialogFragment.Item> items = new ArrayList<>();
        // Lists the ECP-excluded goods of the last cart calculation, so resultInfo must already be
        // set.
        for (QhGoods goods : resultInfo.getEcpGoodsList()) {
            items.add(new QhOutOfStockDialogFragment.Item(goods.getGoodsId(),
                    QhImageUtils.getFrescoImgUrlWithoutDefaultImage(goods.getGoodsPicUrl()), goods.getGoodsName(),
                    goods.getSalePrice(), goods.getGoodsNumber() + "", ""));
        }
        outOfStockDialogFragment = QhOutOfStockDialogFragment.newInstance2(items,
                "下列商品不支持ECP支付", "返回购物车", "关闭", "", "");

        // The OK action only closes the dialog; the cancel action also closes this screen.
        outOfStockDialogFragment.setOnClickListener(new QhOutOfStockDialogFragment.OnClickListener() {
            @Override
            public void onClickOk(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickCancel(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onDialogCancel(DialogInterface dialog) {

            }
        });
        outOfStockDialogFragment.show(getSupportFragmentManager(), QhOutOfStockDialogFragment.class.getSimpleName());

    }

    /**
     * 查看七日退Dialog
     */
    private void showSevenTipDialog() {


        // A new seven-day-return dialog is created on every tap and stored, so backDialog can
        // close it.
        sevenTipDialog = QhMessageDialog.newInstance(getString(R.string.qh_seven_tip_title),
                getString(R.string.qh_seven_tip_content), getString(R.string.qh_seven_tip_ok));
        sevenTipDialog.setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
            @Override
            public void onClickOk(DialogInterface dialog) {
                if (sevenTipDialog != null) {
                    sevenTipDialog.dismiss();
                    sevenTipDialog = null;
                }
            }

            @Override
            public void onClickCancel(DialogInterface dialog) {

            }
        });
        sevenTipDialog.show(getSupportFragmentManager(), "sevenTipDialog");
    }


    /**
     * 切换到自提确认弹框
     */
    private void showSelfDeliveryTip() {
        // Used both by the self-pickup tap and by afterSubmitCartForInit when only self-pickup is
        // supported. Only OK is handled.
        selfDeliveryTipDialog = new QhConfirmOrderSelfDeliveryTipDialog();
        selfDeliveryTipDialog.setOnClickDialogButtonListener(new QhConfirmOrderSelfDeliveryTipDialog.OnClickDialogButtonListener() {
            @Override
            public void onClickOk(Dialog dialog) {
                dialog.dismiss();
                // Once confirmed, the tip is not shown again. The switch and recalculation happen
                // only if self-pickup is not already active.
                needShowSelfDeliveryTip = false;
                if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {
                    return;
                }
                confirmOrderVM.deliveryType.set(QhConfirmOrderVM.DELIVERY_TYPE_SELF);
                changeDeliveryType();
            }
        });
        selfDeliveryTipDialog.show(getSupportFragmentManager(), QhConfirmOrderSelfDeliveryTipDialog.class.getSimpleName());
    }

    /**
     * 商品类型转换
     */

    private List<QhGoodsBean> convertGoodsBean(List<QhCartGoodsBean> qhCartGoodsBeanList) {

        // Converts by a Gson round trip, so only fields whose JSON names match between the two
        // bean types are carried over.
        List<QhGoodsBean> convertQhGoodsBeanList = null;
        if (qhCartGoodsBeanList != null && !qhCartGoodsBeanList.isEmpty()) {
            Gson gson = new Gson();
            String json = gson.toJson(qhCartGoodsBeanList, new TypeToken<List<QhCartGoodsBean>>() {
            }.getType());
            convertQhGoodsBeanList = gson.fromJson(json, new TypeToken<List<QhGoodsBean>>() {
            }.getType());
        }
        // Never returns null: a null or empty input, or an empty conversion, gives a new empty
        // list.
        if (convertQhGoodsBeanList == null || convertQhGoodsBeanList.isEmpty()) {
            return new ArrayList<>();
        }
        return convertQhGoodsBeanList;
    }

    /**
     * 设置收货地址
     */
    private void setUserAddress(QhPreAddrInfoBean defalutAddress) {
        // A null address leaves the displayed receiver and infoBeanData unchanged.
        if (defalutAddress == null) {
            return;
        }
        //修改地址
        confirmOrderVM.receiverName.set(defalutAddress.getReceiverName());
        confirmOrderVM.receiverMphone.set(defalutAddress.getReceiverMphone());
        String provinceName = defalutAddress.getProvinceName();
        String cityName = defalutAddress.getCityName();
        String districtName = defalutAddress.getDistrictName();
        String address = defalutAddress.getAddress();
        // Empty or null parts are skipped through getNotNullString, so a missing district gives
        // province + city + street.
        String addressStr = getNotNullString(provinceName) + getNotNullString(cityName) + getNotNullString(districtName) + getNotNullString(address);
        confirmOrderVM.receiverAddress.set(addressStr);
        //write info QhReceivers
        infoBeanData.setProvinceName(provinceName);
        infoBeanData.setProvince(defalutAddress.getProvince());
        infoBeanData.setCityName(cityName);
        infoBeanData.setCity(defalutAddress.getCity());
        infoBeanData.setAddress(defalutAddress.getAddress());
        infoBeanData.setAddressId(defalutAddress.getAddressId());
        infoBeanData.setReceiverMphone(defalutAddress.getReceiverMphone());
        infoBeanData.setReceiverName(defalutAddress.getReceiverName());
        infoBeanData.setDistrict(defalutAddress.getDistrict());
        infoBeanData.setDistrictName(districtName);
        infoBeanData.setDefaultFlag(defalutAddress.getDefaultFlag());
    }

    private String getNotNullString(String s) {
        // Both null and "" become "".
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }


    /**
     * 初始化支付方式
     */
    private void initPayType() {
        // Resets the pay info to online payment (id "0") inside kdjStoreInfo, which must already
        // exist.
        QhPayInfoBean payInfoBean = new QhPayInfoBean();
        payInfoBean.setPayMet("在线支付");
        payInfoBean.setPayMetSid("0");//支付方式 0：在线支付
        QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfoBean = qhSubmitOrderParams.getKdjStoreInfo();
        kdjStoreInfoBean.setPayInfo(payInfoBean);
    }

    /**
     * 订单提交前，查询订单信息
     */
    public void submitCartForInit() {
        // Asks for a new cart calculation with the current coupons, receiver and send info; the
        // loading dialog stays until afterSubmitCartForInit.
        List<QhCartGoodsBean> qhCartGoodsBeanList = basketToConfirmOrderParams.getQhCartGoodsBeanList();
        YkStoreEntity qhStoreInfoBean = basketToConfirmOrderParams.getQhStoreInfoBean();
        String cityCodeStr = qhStoreInfoBean.getStoreCode();
        String gid = qhStoreInfoBean.getStoreType();
        String storeComSid = qhStoreInfoBean.getShopCode();
        showLoading();
        confirmOrderVM.submitCartForInit(qhCartGoodsBeanList, couponList, cityCodeStr, storeComSid, gid, getReceiverInfo(), sendInfoData, isSpellList);
    }

    /**
     * 订单提交前，查询订单信息
     */
    public void submitCartBeforeSubmitOrder() {
        // Same calculation as submitCartForInit, but the answer goes to
        // afterSubmitCartBeforeSubmitOrder, which submits the order right away. It also points the
        // qhStoreInfoBean field at the cart's store.
        List<QhCartGoodsBean> qhCartGoodsBeanList = basketToConfirmOrderParams.getQhCartGoodsBeanList();
        qhStoreInfoBean = basketToConfirmOrderParams.getQhStoreInfoBean();
        String cityCodeStr = qhStoreInfoBean.getStoreCode();
        String gid = qhStoreInfoBean.getStoreType();
        String storeComSid = qhStoreInfoBean.getShopCode();
        showLoading();
        confirmOrderVM.submitCartBeforeSubmitOrder(qhCartGoodsBeanList, couponList, cityCodeStr, storeComSid, gid, getReceiverInfo(), sendInfoData, isSpellList);
    }

    private QhReceiverInfoBean getReceiverInfo() {
        // For home delivery the shared infoBeanData instance itself is returned, not a copy.
        QhReceiverInfoBean receiverInfoBean = infoBeanData;
        //自提
        if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {
            receiverInfoBean = new QhReceiverInfoBean();
            receiverInfoBean.setReceiverName(adapter.getSelfUserName());
            receiverInfoBean.setReceiverMphone(adapter.getSelfUserPhone());
            YkStoreEntity qhStoreInfoBean = basketToConfirmOrderParams.getQhStoreInfoBean();
            receiverInfoBean.setAddress(qhStoreInfoBean.getAddr());
            receiverInfoBean.setCity(qhStoreInfoBean.getCityCode());
            receiverInfoBean.setCityName(qhStoreInfoBean.getCityName());
            receiverInfoBean.setDistrict(qhStoreInfoBean.getDistrictCode());
            receiverInfoBean.setDistrictName(qhStoreInfoBean.getDistrictName());
            receiverInfoBean.setProvince(qhStoreInfoBean.getProvinceCode());
            receiverInfoBean.setProvinceName(qhStoreInfoBean.getProvinceName());
        }
        return receiverInfoBean;
    }

    /**
     * onSubscribeEvent
     *
     * @param qhConfirmOrderEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEventSwitcher(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // Every event schedules a loading dismissal after 300 ms. A handler that starts another
        // request calls showLoading, which removes that pending message, so the dialog stays
        // visible through a chain of requests.
        dismissLoadingDelay();
        switch (qhConfirmOrderEvent.getEventType()) {
            // 校验收货范围
            case QhConfirmOrderEvent.EVENT_REQUEST_STORE_LIST_BY_ADDRESS:
                checkUserAddress(qhConfirmOrderEvent);
                break;
            // 结算
            case QhConfirmOrderEvent.EVENT_SUBMIT_ORDER:
                settlementDtate(qhConfirmOrderEvent);
                break;
            // 获取可用积分
            case QhConfirmOrderEvent.EVENT_QUERY_MEMBER_POINT:
                afterQueryMemberPoint(qhConfirmOrderEvent);
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_BALANCE:
                afterQueryBalance(qhConfirmOrderEvent);
                break;
            // 获取ECP
            case QhConfirmOrderEvent.EVENT_QUERY_RIGHTS_ACTION:
                afterQueryRightsAction(qhConfirmOrderEvent);
                break;
            // 获取ECP
            case QhConfirmOrderEvent.EVENT_QUERY_ACCMS_ACCT_MAST_INFO:
                afterGetAccmsAcctMastInfo(qhConfirmOrderEvent);
                break;
            // 获取百联钱包
            case QhConfirmOrderEvent.EVENT_WALLET_QUERY_BALANCE:
                afterGetWalletQueryBalance(qhConfirmOrderEvent);
                break;
            // 校验支付密码
            case QhConfirmOrderEvent.EVENT_VALID_PAY_PWD:
                afterGetValidPayPwd(qhConfirmOrderEvent);
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_DEFAULT_ADDRESS:
                afterQueryDefaultAddress(qhConfirmOrderEvent);
                break;
            // 获取支付方式
            case QhConfirmOrderEvent.EVENT_QUERY_PAY_TYPE_CONFIG:
                afterQueryPayTypeConfig(qhConfirmOrderEvent);
                break;
            case QhConfirmOrderEvent.EVENT_SUBMIT_CART_FOR_INIT:
                afterSubmitCartForInit(qhConfirmOrderEvent);
                break;
            case QhConfirmOrderEvent.EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER:
                afterSubmitCartBeforeSubmitOrder(qhConfirmOrderEvent);
                break;
            // 获取优惠券列表
            case QhConfirmOrderEvent.EVENT_QUERY_COUPON:
                afterQueryCoupons(qhConfirmOrderEvent);
                break;
            // 从优惠券对话框中重新获取优惠券
            case QhConfirmOrderEvent.EVENT_QUERY_COUPON_FOR_COUPON_DIALOG:
                afterQueryCouponForCouponDialog(qhConfirmOrderEvent);
                break;
            case QhConfirmOrderEvent.EVENT_REQUEST_SIT_RESOURCE:
                afterRequestSitResource(qhConfirmOrderEvent);
                break;
            case QhConfirmOrderEvent.EVENT_TIMELY_DELIVERY:
                timelyDelivery(qhConfirmOrderEvent);
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_PWD_CONF:
                queryPwdConf(qhConfirmOrderEvent);
                break;
            default:
                break;
        }

    }

    private void queryPwdConf(QhConfirmOrderEvent event) {
        BigDecimal zero = new BigDecimal("0.00");
        // The configuration returns four flags, indexed as points, ECP, wallet card and
        // stored-value balance. A tender needs the password only when its flag is set, it is
        // offered and ticked, and its amount is above zero.
        boolean[] needPwds = event.getNeedPwd();
        boolean needPwd = false;
        // 逍客
        if (needPwds[0] && confirmOrderVM.hasIntegral.get() && confirmOrderVM.checkedIntegral.get()) {
            BigDecimal integralMoney = new BigDecimal(confirmOrderVM.integralMoney.get());
            if (integralMoney.compareTo(zero) > 0) {
                needPwd = true;
            }
        }
        // ECP
        if (needPwds[1] && confirmOrderVM.hasEcp.get() && confirmOrderVM.checkedEcp.get()) {
            BigDecimal ecpMoney = new BigDecimal(confirmOrderVM.ecpMoney.get());
            // 只要余额或者钱包大于0 就需要输入支付密码
            if (ecpMoney.compareTo(zero) > 0) {
                needPwd = true;
            }
        }
        // 百联一卡
        if (needPwds[2] && confirmOrderVM.hasBLCard.get() && confirmOrderVM.checkedBLCard.get()) {
            BigDecimal blCardMoney = new BigDecimal(confirmOrderVM.blCardMoney.get());
            // 只要余额或者钱包大于0 就需要输入支付密码
            if (blCardMoney.compareTo(zero) > 0) {
                needPwd = true;
            }

        }
        // 储值卡
        if (needPwds[3] && confirmOrderVM.hasBalance.get() && confirmOrderVM.checkedBalance.get()) {
            BigDecimal balanceMoney = new BigDecimal(confirmOrderVM.balanceMoney.get());
            // 只要余额或者钱包大于0 就需要输入支付密码
            if (balanceMoney.compareTo(zero) > 0) {
                needPwd = true;
            }

        }

        // Example: only the balance is ticked, with 5.00, and flag 3 is true, so the password
        // dialog opens unless a password is already kept. In every other case the order is
        // submitted.
        if (needPwd) {
            if (TextUtils.isEmpty(qhSubmitOrderParams.getPwd())) {
                showInputPwdDialog();
                return;
            }
        }
        submitOrder();
    }

    private void timelyDelivery(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // On success the first slot of the first day is preselected and shown as day plus hour.
        // This needs at least one day with one period. A failure keeps whatever slots were loaded
        // before.
        if (qhConfirmOrderEvent.isSuccessful()) {
            dayList = qhConfirmOrderEvent.getDayList();
            sendDate = dayList.get(0).getSendDay();
            startTime = dayList.get(0).getHours().get(0).getStartTime();
            endTime = dayList.get(0).getHours().get(0).getEndTime();
            sendId = dayList.get(0).getHours().get(0).getId();
            fee = dayList.get(0).getHours().get(0).getFee();
            confirmOrderVM.deliveryTime.set(dayList.get(0).getDay() + " " + dayList.get(0).getHours().get(0).getHour());
            confirmOrderVM.isDsd.set(true);
        }
    }


    private void afterSubmitCartBeforeSubmitOrder(QhConfirmOrderEvent qhConfirmOrderEvent) {
        boolean successful = qhConfirmOrderEvent.isSuccessful();
        // A failed calculation marks the address as out of range, which blocks home-delivery
        // submission until a later range check succeeds.
        if (!successful) {
            confirmOrderVM.isAddressInDeliveryRange.set(false);
            Toast.makeText(this, qhConfirmOrderEvent.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (qhConfirmOrderEvent.getQhSubmitCartResponse() == null || qhConfirmOrderEvent.getQhSubmitCartResponse().getResultInfo() == null) {
            return;
        }
        // The new result replaces resultInfo before submitOrder, which builds the order list from
        // it.
        resultInfo = qhConfirmOrderEvent.getQhSubmitCartResponse().getResultInfo();

        List<QhGoodsGroup> qhGoodsGroup = null;
        if (resultInfo != null) {
            YkGoodsGroupFreight goodsGroup = resultInfo.getGoodsGroupList().get(0);
            qhGoodsGroup = goodsGroup.getGoodsGroupList();
        }
        List<QhGoodsBean> qhGoodsBeans = new ArrayList<>();
        if (qhGoodsGroup != null && !qhGoodsGroup.isEmpty()) {
            for (QhGoodsGroup item : qhGoodsGroup) {
                List<QhGoodsBean> goodsList = item.getGoodsList();
                if (goodsList != null && !goodsList.isEmpty()) {
                    qhGoodsBeans.addAll(goodsList);
                }
            }
        }
        // The goods lines of all inner groups of the first freight group are merged for display.
        adapter.updateGoodsInfo(qhGoodsBeans);
        //更新订单总价和优惠券列表金额
        mOrderMoneyHelper.changeOrder(resultInfo.getOrderAmount(), resultInfo.getOrderDiscount());
        submitOrder();
    }

    /**
     * 从优惠券对话框中重新获取优惠券
     *
     * @param qhConfirmOrderEvent
     */
    private void afterQueryCouponForCouponDialog(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // Handles coupon queries made from inside the open coupon dialog, and dismisses the
        // loading dialog at once.
        dismissLoading();
        if (!qhConfirmOrderEvent.isSuccessful()) {
            Toast.makeText(this, qhConfirmOrderEvent.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        tempQueryCouponsResultInfo = null;
        QhQueryCouponsDataBean qhQueryCouponsDataBean = qhConfirmOrderEvent.getQhQueryCouponsDataBean();
        if (qhQueryCouponsDataBean != null) {
            if (qhQueryCouponsDataBean.getResultInfo() == null) {
                return;
            }
            List<QhQueryCouponsDataBean.QueryResultInfoBean> queryCouponsResultInfo = qhQueryCouponsDataBean.getResultInfo();
            ArrayList<QhCouponContentData> hasDiscountList = QhConfirmOrderCouponsDialog.changDataType(queryCouponsResultInfo);
            // The new list is only staged; onClickConfirm moves it into queryCouponsResultInfo.
            tempQueryCouponsResultInfo = queryCouponsResultInfo;
            //判断是否显示对话框
            if (couponsDialog != null && couponsDialog.isVisible()) {
                //更新数据时将选中状态带入
                ArrayList<QhCouponContentData> needChangCoupons = couponsDialog.getCouponList();
                // When either list is empty there is no selection to carry over, so the new list
                // is shown as it is.
                if (needChangCoupons.isEmpty() || hasDiscountList.isEmpty()) {
                    couponsDialog.updateCouponsData(hasDiscountList);
                    return;
                }
                // Selection is carried over by the first coupon code: a selected old coupon with
                // first code A1 marks any new coupon whose first code is A1. Coupons with an empty
                // first code are never matched.
                for (QhCouponContentData needChangCoupon : needChangCoupons) {
                    if (!needChangCoupon.isSelected()) {
                        continue;
                    }
                    String couponCode = needChangCoupon.getCouponCodes().get(0);
                    for (QhCouponContentData newCoupon : hasDiscountList) {
                        if (TextUtils.isEmpty(couponCode)) {
                            continue;
                        }
                        if (TextUtils.equals(couponCode, newCoupon.getCouponCodes().get(0))) {
                            newCoupon.setSelected(true);
                        }
                    }
                }
                couponsDialog.updateCouponsData(hasDiscountList);
            }
        }
    }

    /**
     * 订单提交前，查询订单信息
     *
     * @param qhConfirmOrderEvent
     */
    private void afterSubmitCartForInit(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // Any out-of-stock popup from a previous calculation is closed first, so the check below
        // can show the current one.
        if (outOfStockDialog != null && outOfStockDialog.isShowing()) {
            outOfStockDialog.dismiss();
        }
        boolean successful = qhConfirmOrderEvent.isSuccessful();
        if (!successful) {
            // On failure the address is marked out of range and the message is shown; the money
            // fields keep their earlier values.
            confirmOrderVM.isAddressInDeliveryRange.set(false);
            Toast.makeText(this, qhConfirmOrderEvent.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (qhConfirmOrderEvent.getQhSubmitCartResponse() == null || qhConfirmOrderEvent.getQhSubmitCartResponse().getResultInfo() == null) {
            return;
        }
        resultInfo = qhConfirmOrderEvent.getQhSubmitCartResponse().getResultInfo();

        // Copies the money fields into the view model. orderDiscount and showOrderDiscount both
        // take the display discount. changeOrder then recomputes the payable amount.
        confirmOrderVM.orderDiscount.set(resultInfo.getShowOrderDiscount());
        confirmOrderVM.ticketMoney.set(resultInfo.getTicketMoney());
        confirmOrderVM.showOrderDiscount.set(resultInfo.getShowOrderDiscount());
        confirmOrderVM.orderPay.set(resultInfo.getOrderPay());
        confirmOrderVM.orderAmount.set(resultInfo.getShowOrderAmount());
        confirmOrderVM.freightDiscount.set(resultInfo.getFreightDiscount());
        confirmOrderVM.originDeliveryCharge.set(resultInfo.getOriginDeliveryCharge());
        //更新订单总价和优惠券列表金额
        mOrderMoneyHelper.changeOrder();


        //  查询可用优惠券
        if (resultInfo != null) {
            if (resultInfo.getGoodsGroupList() != null) {
                if (resultInfo.getGoodsGroupList().size() > 0) {
                    // Queries the usable coupons for the goods of the first inner group, with the
                    // currently selected coupons and the original delivery charge. Request code 21
                    // is used here and 22 from the coupon dialog.
                    queryCoupons(resultInfo.getGoodsGroupList().get(0).getGoodsGroupList().get(0).getGoodsList(), getCouponListDataBeanIDs(couponList), resultInfo.getOriginDeliveryCharge(), 21);
                }
            }
        }

        // Names of the coupons the order will earn are joined, each followed by a full-width
        // comma: names X and Y give "X，Y，".
        if (resultInfo != null && resultInfo.getCouponGains() != null) {
            if (resultInfo.getCouponGains().size() > 0) {
                int size = resultInfo.getCouponGains().size();
                String list = "";
                for (int i = 0; i < size; i++) {
                    QhSubmitCartResponse.CouponGainsInfoBean info = resultInfo.getCouponGains().get(i);
                    list += info.getCouponTemplateName();
                    list += "，";
                }
                confirmOrderVM.couponHint.set(list);
            }
        }
        boolean isTakenBySelf = true, isDsd = true;
        List<QhGoodsGroup> qhGoodsGroup = null;
        if (resultInfo != null) {
            // Delivery and pickup support are true only for the string "1"; any other value,
            // including null, gives false.
            isTakenBySelf = "1".equals(resultInfo.getIsSinceSupport());
            isDsd = "1".equals(resultInfo.getIsDistributeSupport());
            YkGoodsGroupFreight ykGoodsGroupFreight = resultInfo.getGoodsGroupList().get(0);
            qhGoodsGroup = ykGoodsGroupFreight.getGoodsGroupList();
        }
        List<QhGoodsBean> qhGoodsBeans = new ArrayList<>();
        if (qhGoodsGroup != null && !qhGoodsGroup.isEmpty()) {
            for (QhGoodsGroup item : qhGoodsGroup) {
                List<QhGoodsBean> goodsList = item.getGoodsList();
                if (goodsList != null && !goodsList.isEmpty()) {
                    qhGoodsBeans.addAll(goodsList);

                }
            }
        }
        confirmOrderVM.isDelevery.set(isDsd);
        confirmOrderVM.isTakenBySelf.set(isTakenBySelf);
        int totalGoodsNum = 0;
        try {
            // A missing or non-numeric total goods count is shown as 0.
            totalGoodsNum = Integer.parseInt(resultInfo.getTotalGoodsNum());//总数量
        } catch (Exception e) {
            e.printStackTrace();
        }
        confirmOrderVM.goodsNumber.set(totalGoodsNum);
        adapter.updateGoodsInfo(qhGoodsBeans);
        List<QhGoods> ecpGoodsList = resultInfo.getEcpGoodsList();
        // ECP payment is allowed only when no goods are listed as excluded from it.
        boolean ecpEnable = ecpGoodsList == null || ecpGoodsList.isEmpty();
        confirmOrderVM.ecpEnable.set(ecpEnable);
        // The seven-day-return tip is shown when the goods do not qualify for seven-day returns.
        boolean supportSevenDaysRefund = QhSevenManagerUtil.supportSevenDaysRefund(qhGoodsBeans);
        //不支持七日退时显示七日退提示
        confirmOrderVM.showSevenTip.set(!supportSevenDaysRefund);

        // -1 means no delivery type has been chosen yet. Home delivery is preferred when
        // supported. Otherwise the self-pickup tip is shown and this pass stops, and its OK button
        // starts a new calculation through changeDeliveryType.
        if (confirmOrderVM.deliveryType.get() == -1) {
            if (confirmOrderVM.isDelevery.get()) {
                confirmOrderVM.deliveryType.set(QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS);
            } else if (confirmOrderVM.isTakenBySelf.get()) {
                showSelfDeliveryTip();
                return;
            }
        }

        //配送表修改
        try {
            // Brings sendInfoData in line with the active delivery type, as changeDeliveryType
            // does, but sets the shop industry id from the store type.
            if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS) {//送货上门
                YkStoreEntity qhStoreInfoBean = basketToConfirmOrderParams.getQhStoreInfoBean();
                sendInfoData.setSendType("送货上门");
                sendInfoData.setSendTypeSid("0");
                sendInfoData.setSendTime("0");
                sendInfoData.setExtrPlaceSid(qhStoreInfoBean.getStoreCode());
                sendInfoData.setExtrPlace("");
                sendInfoData.setShopIndustrySid(qhStoreInfoBean.getStoreType());
                sendInfoData.setStoreCode(qhStoreInfoBean.getStoreCode());

            } else if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {//门店自提
                YkStoreEntity qhStoreInfoBean = basketToConfirmOrderParams.getQhStoreInfoBean();
                String address = qhStoreInfoBean.getProvinceName() + qhStoreInfoBean.getCityName() + qhStoreInfoBean.getDistrictName() + qhStoreInfoBean.getAddr();
                sendInfoData.setSendType("门店自提");
                sendInfoData.setSendTypeSid("1");
                sendInfoData.setSendTime("0");
                sendInfoData.setExtrPlaceSid(qhStoreInfoBean.getStoreCode());
                sendInfoData.setExtrPlace(address);
                sendInfoData.setShopIndustrySid(qhStoreInfoBean.getStoreType());
                sendInfoData.setStoreCode(qhStoreInfoBean.getStoreCode());
                setSinceInfo();
            }

            QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfoBean = qhSubmitOrderParams.getKdjStoreInfo();
            // Same coordinate rule as in changeDeliveryType: self-pickup uses the store
            // coordinates, and delivery puts back the range-check coordinates when they still
            // match the store's.
            if (confirmOrderVM.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF) {
                kdjStoreInfoBean.setConsigneeLat(kdjStoreInfoBean.getSellerLat());
                kdjStoreInfoBean.setConsigneeLng(kdjStoreInfoBean.getSellerLng());
            } else {
                //如果收货地址距离门店地址小于指定的范围，收货地址经纬度与门店相同
                if (TextUtils.equals(kdjStoreInfoBean.getConsigneeLat(), kdjStoreInfoBean.getSellerLat()) && TextUtils.equals(kdjStoreInfoBean.getConsigneeLng(), kdjStoreInfoBean.getSellerLng())) {
                    kdjStoreInfoBean.setConsigneeLat(lantitude);
                    kdjStoreInfoBean.setConsigneeLng(longitude);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (resultInfo != null) {
            // Runs on every successful calculation, so the popup shows again after each
            // recalculation while goods are still unavailable.
            showOutOfStockDialog(resultInfo);
        }

    }

    /**
     * 显示缺货商品弹窗
     *
     * @param resultInfo
     */
    private void showOutOfStockDialog(QhSubmitCartResponse.ResultInfoBean resultInfo) {
        List<QhGoods> outOfGoodsList = new ArrayList<>();

        // Each list is tagged with its state before merging: off-shelf goods "2", out-of-stock
        // "1", over-quantity "3".
        outOfGoodsList.addAll(addOutOfStockGoods(resultInfo.getOffShelfGoodsList(), "2"));
        outOfGoodsList.addAll(addOutOfStockGoods(resultInfo.getNoStockGoodsList(), "1"));
        outOfGoodsList.addAll(addOutOfStockGoods(resultInfo.getExceedNumGoodsList(), "3"));
        if (outOfGoodsList.size() > 0) {
            // An empty click listener makes the view clickable, so taps on it are consumed there.
            View outOfStockLayout = LayoutInflater.from(QhConfirmOrderActivity.this).inflate(R.layout.qh_out_of_stock_layout, null, false);
            outOfStockLayout.findViewById(R.id.top_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            //返回按钮
            outOfStockLayout.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            ListView listView = (ListView) outOfStockLayout.findViewById(R.id.list);

            // With more than two goods, the list height is fixed at 148 dp so the popup keeps a
            // bounded size.
            if (outOfGoodsList.size() > 2) {
                ViewGroup.LayoutParams lp = listView.getLayoutParams();
                lp.height = QhDisplays.dp2px(QhConfirmOrderActivity.this, 148);
                listView.setLayoutParams(lp);
            }

            // When every unavailable item is a gift, the user can go on: the gift check flag
            // becomes "0", the cart is recalculated and the order is submitted by the
            // before-submit handler.
            if (isAllGift(outOfGoodsList)) {
                outOfStockLayout.findViewById(R.id.tv_continue_placing_orders).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isCheckGiftGoods = "0";
                        submitCartBeforeSubmitOrder();
                        if (outOfStockDialog != null && outOfStockDialog.isShowing()) {
                            outOfStockDialog.dismiss();
                        }
                    }
                });
                outOfStockLayout.findViewById(R.id.tv_continue_placing_orders).setVisibility(View.VISIBLE);
                outOfStockLayout.findViewById(R.id.line).setVisibility(View.VISIBLE);
            }


            QhOutStockAdapter outStockAdapter = new QhOutStockAdapter(outOfGoodsList);
            listView.setAdapter(outStockAdapter);

            // A visible popup is closed before showing again. The PopupWindow object is created
            // only on the first call.
            if (outOfStockDialog != null && outOfStockDialog.isShowing()) {
                outOfStockDialog.dismiss();
            }
            if (outOfStockDialog == null) {
                outOfStockDialog = new PopupWindow(outOfStockLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }

            // The prompt view only provides the window token; the popup is centred and fills the
            // screen.
            outOfStockDialog.showAtLocation(binding.rlOrderPrompt, Gravity.CENTER, 0, 0);
        }
    }

    private boolean isAllGift(List<QhGoods> outGoodsList) {
        // Returns true only for a non-empty list in which every item has gift flag "1". For [gift,
        // non-gift] it returns false at index 1, and an empty list skips the loop and returns
        // false.
        for (int i = 0; i < outGoodsList.size(); i++) {
            if (!TextUtils.equals("1", outGoodsList.get(i).getIsGift())) {
                return false;
            }
            if (i == outGoodsList.size() - 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回缺货商品列表
     *
     * @param list
     * @return
     */
    private List<QhGoods> addOutOfStockGoods(List<QhGoods> list, String outOfStockState) {
        // A null list gives a new empty list. Otherwise the given list is tagged in place and
        // returned.
        if (list == null) return new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setGoodsOutOfStockState(outOfStockState);
            }
        }
        return list;
    }

    /**
     * 查询支付方式
     *
     * @param qhConfirmOrderEvent
     */
    private void afterQueryPayTypeConfig(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // On failure or a missing body, all four extra tenders stay hidden, because the flags keep
        // their false defaults.
        boolean isSuccess = qhConfirmOrderEvent.isSuccessful();
        boolean isPoint = false;
        boolean isECP = false;
        boolean isBLCARD = false;
        boolean isBalance = false;
        if (isSuccess && qhConfirmOrderEvent.getQhPayWaysBean() != null) {
            QhPayWaysBean qhPayWaysBean = qhConfirmOrderEvent.getQhPayWaysBean();
            isPoint = qhPayWaysBean.isPointShow();
            isECP = qhPayWaysBean.isEcpShow();
            isBLCARD = qhPayWaysBean.isIxraRexCardShow();
            isBalance = qhPayWaysBean.isBalanceShow();
        }
        adapter.showIntegral(isPoint);  // 默认隐藏逍客
        adapter.showEcp(isECP); // 默认隐藏ECP
        adapter.showBlcard(isBLCARD);// 默认隐藏百联卡
        adapter.showBalance(isBalance);// 默认隐藏储值卡
    }


    /**
     * 查询用户默认收货地址
     *
     * @param qhConfirmOrderEvent
     */
    private void afterQueryDefaultAddress(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // The delayed dismissal is followed by showLoading on success, which cancels it, so the
        // dialog stays up through the range check.
        dismissLoadingDelay();
        defalutAddress = null;
        if (qhConfirmOrderEvent.isSuccessful() && qhConfirmOrderEvent.getQhPreAddrInfoBean() != null) {
            // A default address found starts a range check, and checkUserAddress applies the
            // address only if it matches. Without one, the address is marked out of range and the
            // cart is calculated without a receiver.
            defalutAddress = qhConfirmOrderEvent.getQhPreAddrInfoBean();
            String address = getNotNullString(defalutAddress.getProvinceName()) + getNotNullString(defalutAddress.getCityName()) + getNotNullString(defalutAddress.getDistrictName()) + getNotNullString(defalutAddress.getAddress());
            showLoading();
            confirmOrderVM.requestRangeByAddress(address);
        } else {
            confirmOrderVM.isAddressInDeliveryRange.set(false);
            submitCartForInit();
        }
    }


    /**
     * 校验支付密码
     *
     * @param qhConfirmOrderEvent
     */
    private void afterGetValidPayPwd(QhConfirmOrderEvent qhConfirmOrderEvent) {
        if (qhConfirmOrderEvent.isSuccessful() && qhConfirmOrderEvent.getQhValidPayPwdResponse() != null) {
            QhValidPayPwdResponse validPayPwdResponse = qhConfirmOrderEvent.getQhValidPayPwdResponse();
            // Status "0" or that result code counts as a valid password, and the order is
            // submitted at once.
            if (TextUtils.equals("0", validPayPwdResponse.getStatus())
                    || TextUtils.equals("00100000", validPayPwdResponse.getResCode())) {
                submitOrder();
            } else if (TextUtils.equals("1", validPayPwdResponse.getStatus())) {
                qhSubmitOrderParams.setPwd("");
                QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getH5Url() + "#/userCenter/payPw", this);
            } else {
                // Any other answer, or a failed request, shows the message and clears the
                // password, so the next submit asks again.
                showFailureMessage(qhConfirmOrderEvent.getMsg());
                qhSubmitOrderParams.setPwd("");
            }
        } else {
            showFailureMessage(qhConfirmOrderEvent.getMsg());
            qhSubmitOrderParams.setPwd("");
        }
    }

    private void showFailureMessage(String message) {
        // The shared messageDialog field is overwritten without closing an earlier dialog.
        messageDialog = QhMessageDialog.newInstance(message, true);
        messageDialog.setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
            @Override
            public void onClickCancel(DialogInterface dialog) {

            }

            @Override
            public void onClickOk(DialogInterface dialog) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }


    private void afterGetWalletQueryBalance(QhConfirmOrderEvent qhConfirmOrderEvent) {
        if (qhConfirmOrderEvent.isSuccessful()) {
            if (qhConfirmOrderEvent.getQhWalletQueryBalanceResponse() == null || qhConfirmOrderEvent.getQhWalletQueryBalanceResponse().getObj() == null) {
                return;
            }
            // The wallet balance string is handed to the helper, which decides how much of it
            // applies to this order.
            String balanceValue = qhConfirmOrderEvent.getQhWalletQueryBalanceResponse().getObj().getBalanceValue();
            //显示百联钱包
            mOrderMoneyHelper.initBLCard(balanceValue);
        }

    }

    private void afterQueryBalance(QhConfirmOrderEvent event) {
        if (event.isSuccessful() && event.getQhQueryBalanceResponse() != null) {
            String bal = event.getQhQueryBalanceResponse().getBal();
            // The stored-value balance is passed on only for a successful response with a body.
            mOrderMoneyHelper.initBalance(bal);
        }
    }

    private void afterGetAccmsAcctMastInfo(QhConfirmOrderEvent event) {
        if (event.isSuccessful() && event.getQhQueryAccmsAcctMastInfoResponse() != null) {
            QhQueryAccmsAcctMastInfoResponse accmsAcctMastInfoResponse = event.getQhQueryAccmsAcctMastInfoResponse();
            // Only the first account entry's balance is used. initECP marks ECP as available.
            if (accmsAcctMastInfoResponse.getRoot() != null && !accmsAcctMastInfoResponse.getRoot().isEmpty()) {
                String bal = accmsAcctMastInfoResponse.getRoot().get(0).getBal();
                mOrderMoneyHelper.initECP(true, bal);
            }
        }
        // The adapter is told the ECP state in every case, including failure, so the row reflects
        // the view model.
        adapter.setHasEcp(confirmOrderVM.hasEcp.get());
    }

    private void afterQueryRightsAction(QhConfirmOrderEvent event) {
        if (event.isSuccessful() && event.getQhQueryRightsActionResponse() != null) {
            QhQueryRightsActionResponse actionResponse = event.getQhQueryRightsActionResponse();
            if (actionResponse.getDetail() != null && !TextUtils.isEmpty(actionResponse.getDetail().getEnableECPPay())) {
                // The ECP account is fetched only when the right is "1" after trimming, so " 1 "
                // also counts. The answer arrives as EVENT_QUERY_ACCMS_ACCT_MAST_INFO.
                if (TextUtils.equals("1", actionResponse.getDetail().getEnableECPPay().trim())) {
                    confirmOrderVM.getAccmsAcctMastInfo();
                }

            }
        }
    }

    private void afterQueryMemberPoint(QhConfirmOrderEvent event) {
        // On failure the helper is still initialised, with "0" points.
        String point = "0";
        if (event.isSuccessful() && event.getQhQueryMemberPointResponse() != null) {
            point = event.getQhQueryMemberPointResponse().getPoints();
        }
        // 初始化逍客
        mOrderMoneyHelper.initTotalIntegral(point);
    }

    /**
     * 获取优惠券列表
     */
    private void afterQueryCoupons(QhConfirmOrderEvent event) {
        // A failed query leaves the earlier coupon lists and flags as they were.
        if (!event.isSuccessful()) {
            Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // On success both cached lists are cleared first; a response without result info leaves
        // them null.
        queryCouponsResultInfo = null;
        tempQueryCouponsResultInfo = null;
        QhQueryCouponsDataBean qhQueryCouponsDataBean = event.getQhQueryCouponsDataBean();
        if (qhQueryCouponsDataBean != null) {
            if (qhQueryCouponsDataBean.getResultInfo() == null) {
                return;
            }
            List<QhQueryCouponsDataBean.QueryResultInfoBean> queryCouponsResultInfo = qhQueryCouponsDataBean.getResultInfo();
            ArrayList<QhCouponContentData> coupons = QhConfirmOrderCouponsDialog.changDataType(queryCouponsResultInfo);
            // The count shown is the number of coupons after conversion. useAvailableCoupon is
            // reset only when there are none, so an existing selection stays marked otherwise.
            if (coupons.isEmpty()) {
                confirmOrderVM.hasAvailableCoupon.set(false);
                confirmOrderVM.availableCouponNumber.set("0");
                confirmOrderVM.useAvailableCoupon.set(false);

            } else {
                confirmOrderVM.hasAvailableCoupon.set(true);
                confirmOrderVM.availableCouponNumber.set(coupons.size() + "");
            }
            this.queryCouponsResultInfo = queryCouponsResultInfo;
        }
    }

    /**
     * 展示优惠券对话框
     */
    private void showCouponDialog() {
        // The dialog shows the cached coupon list, with the confirmed coupons preselected.
        couponsDialog = QhConfirmOrderCouponsDialog.newInstance(queryCouponsResultInfo, couponList);
        couponsDialog.setOnClickCouponDialogButtonListener(new QhConfirmOrderCouponsDialog.OnClickCouponDialogButtonListener() {
            @Override
            public void onClickClose(View view) {
                couponsDialog.dismiss();
            }

            @Override
            public void onClickConfirm(View view) {
                couponsDialog.dismiss();
                // On confirm, the list staged by in-dialog queries becomes the list for the next
                // opening. The selection is rebuilt from the dialog's ticked items, stays null
                // when none is ticked, and the cart is recalculated with it.
                queryCouponsResultInfo = tempQueryCouponsResultInfo;
                couponList = null;
                ArrayList<QhCouponContentData> qhCouponList = couponsDialog.getCouponList();
                for (int i = 0; i < qhCouponList.size(); i++) {
                    QhCouponContentData item = qhCouponList.get(i);
                    if (item.isSelected()) {
                        if (couponList == null) {
                            couponList = new ArrayList<>();
                        }
                        couponList.add(item);
                    }
                }
                if (couponList == null || couponList.isEmpty()) {
                    confirmOrderVM.useAvailableCoupon.set(false);
                } else {
                    confirmOrderVM.useAvailableCoupon.set(true);

                }
                submitCartForInit();
            }

            @Override
            public void onClickItem(View view, int position, QhCouponContentData qhCouponContentData) {
                // Each tap re-queries availability for the dialog's current selection;
                // afterQueryCouponForCouponDialog refreshes the list.
                updateDialogCouponList(confirmOrderVM.originDeliveryCharge.get());
            }
        });
        couponsDialog.setCancelable(true);
        couponsDialog.show(getSupportFragmentManager(), QhConfirmOrderCouponsDialog.class.getSimpleName());
    }

    /**
     * 更新对话框中优惠券列表数据
     *
     * @param originDeliveryCharge
     */
    private void updateDialogCouponList(String originDeliveryCharge) {
        // Uses the goods of the first inner group of the last calculation. couponsDialog must be
        // open, because its selection is read.
        if (resultInfo != null) {
            if (resultInfo.getGoodsGroupList() != null) {
                if (resultInfo.getGoodsGroupList().size() > 0) {
                    queryCoupons(resultInfo.getGoodsGroupList().get(0).getGoodsGroupList().get(0).getGoodsList(), getCouponListDataBeanIDs(couponsDialog.getCouponList()), originDeliveryCharge, 22);
                }
            }
        }
    }

    /**
     * 创建本次接口请求所需的coupon列表
     *
     * @param qhCouponContentDatas
     * @return
     */
    private List<QhConfirmOrderQueryCouponsParams.CouponListDataBeanID> getCouponListDataBeanIDs(List<QhCouponContentData> qhCouponContentDatas) {
        // Returns null both for a null or empty input and when nothing is ticked. With three
        // coupons and only the second ticked, it returns one entry with that coupon's codes and
        // rule id.
        List<QhConfirmOrderQueryCouponsParams.CouponListDataBeanID> couponListDataBeanIDList = null;

        if (qhCouponContentDatas == null || qhCouponContentDatas.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < qhCouponContentDatas.size(); i++) {
                QhCouponContentData qhCouponContentData = qhCouponContentDatas.get(i);
                if (qhCouponContentData.isSelected()) {
                    QhConfirmOrderQueryCouponsParams.CouponListDataBeanID couponListDataBeanID = new QhConfirmOrderQueryCouponsParams.CouponListDataBeanID();
                    List<String> couponCodes = qhCouponContentData.getCouponCodes();
                    String couponRuleId = qhCouponContentData.getCouponRuleId();
                    couponListDataBeanID.setCouponCodes(couponCodes);
                    couponListDataBeanID.setCouponRuleId(couponRuleId);
                    if (couponListDataBeanIDList == null) {
                        couponListDataBeanIDList = new ArrayList<>();
                    }
                    couponListDataBeanIDList.add(couponListDataBeanID);
                }
            }
            return couponListDataBeanIDList;
        }
    }

    /**
     * 显示快递费RULE
     */
    private void showDeliveryTimeTip() {
        // Nothing is shown while no freight rule text is set.
        String rule = confirmOrderVM.freightRuleDes.get();
        if (TextUtils.isEmpty(rule)) {
            return;
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = QhMessageDialog.newInstance("运费规则", rule, "知道了");
        messageDialog.setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
            @Override
            public void onClickCancel(DialogInterface dialog) {
                messageDialog.dismiss();
            }

            @Override
            public void onClickOk(DialogInterface dialog) {
                messageDialog.dismiss();
            }
        });
        messageDialog.setCancelable(true);
        messageDialog.show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    /**
     * 结算
     *
     * @param qhConfirmOrderEvent
     */
    private void settlementDtate(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // Builds the cashier request from the submit result. A failure only shows the message.
        if (!qhConfirmOrderEvent.isSuccessful()) {
            Toast.makeText(this, qhConfirmOrderEvent.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        QhSubmitOrderV3 qhSubmitOrderV3 = qhConfirmOrderEvent.getQhSubmitOrderV3();
        if (qhSubmitOrderV3 == null || qhSubmitOrderV3.getResultInfo() == null) {
            return;
        }
        QhSubmitOrderV3.ResultInfoDataBean resultInfo = qhSubmitOrderV3.getResultInfo();
        JSONObject json = new JSONObject();
        JSONObject item = new JSONObject();
        try {
            // Request code 1025 is the one onActivityResult checks for the cashier result.
            json.put("requestCode", 1025);

            item.put("kBLCashierWeChatAPP_ID", "YOUR_WECHAT_APP_ID");
            item.put("kBLCashierWeChatMCH_ID", "YOUR_MERCHANT_ID");//注册微信成功时的商户ID
            item.put("kBLCashierWeChatPARTNER_ID", "YOUR_WECHAT_PARTNER_KEY");//注册微信成功时的密钥
            item.put("merId", "YOUR_MERCHANT_ID");//商户ID
            // memberId is empty when no user is logged in.
            if (YKUserInfoUtil.isLogin()) {
                item.put("memberId", YKUserInfoUtil.getMemberId());
            } else {
                item.put("memberId", "");
            }
            item.put("merOrderNo", resultInfo.getPayNo());
            item.put("CommodityMsg", "逸刻商品");
            // The sale time is expected as yyyy-MM-dd HH:mm:ss and is split into yyyyMMdd and
            // HHmmss fields. If it cannot be parsed, both fields are left out.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat format2 = new SimpleDateFormat("HHmmss");
            String saleTime = resultInfo.getSaleTime();
            try {
                Date date = format.parse(saleTime);
                String dateStr = format1.format(date);
                String timeStr = format2.format(date);
                item.put("tranDate", dateStr);
                item.put("tranTime", timeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The order amount and the discount amount are both set to the total amount due.
            item.put("orderExpiryEndTime", resultInfo.getActiveTime());
            item.put("orderAmt", resultInfo.getAllNeedMoney());
            item.put("discountAmt", resultInfo.getAllNeedMoney());
            item.put("marAfterUrl", resultInfo.getOmsNotifyUrlByOrder());
            List<QhSubmitOrderV3.OrderNoListDataBean> list = resultInfo.getOrderNoList();
            // The first order number is kept for the payment result page or the order detail page.
            if (list != null && list.size() > 0) {
                orderNo = list.get(0).getOrderNo();
            }
            json.put("params", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //待支付金额不大于0直接走支付成功，否则调起收银台组件
        BigDecimal zero = new BigDecimal("0.00");
        // When the amount left to pay is zero or less (for example "0.00" after full coupon and
        // balance use), the cashier is skipped and the success page opens at once. Otherwise the
        // cashier component is called, and its outcome arrives in onActivityResult.
        if (new BigDecimal(resultInfo.getDeductionMoney()).compareTo(zero) <= 0) {
            paySuccess(null, resultInfo.getAllNeedMoney());
        } else {
            CC.obtainBuilder("BLCashierComponent")
                    .setContext(this)
                    .setParams(json)
                    .setActionName("actionCashier")
                    .build()
                    .callAsync(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            String errorMessage = result.getErrorMessage();
                        }
                    });
        }

    }

    /**
     * 校验用户收货范围
     *
     * @param qhConfirmOrderEvent
     */
    private void checkUserAddress(QhConfirmOrderEvent qhConfirmOrderEvent) {
        // A match stores the consignee coordinates, shows the address held in defalutAddress and
        // re-queries timed slots. In every case the range flag is set from the match and the cart
        // is recalculated.
        dismissLoadingDelay();
        if (qhConfirmOrderEvent.isMatch()) {
            QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfoBean = qhSubmitOrderParams.getKdjStoreInfo();
            if (kdjStoreInfoBean != null) {
                lantitude = qhConfirmOrderEvent.getLantitude();
                longitude = qhConfirmOrderEvent.getLongitude();
                kdjStoreInfoBean.setConsigneeLat(lantitude);
                kdjStoreInfoBean.setConsigneeLng(longitude);
            }
            setUserAddress(defalutAddress);
            //查询预约配送时间
            confirmOrderVM.queryTimelyDelivery(qhStoreInfoBean, defalutAddress, basketToConfirmOrderParams.getQhCartGoodsBeanList(), isSpellList);
        }
        confirmOrderVM.isAddressInDeliveryRange.set(qhConfirmOrderEvent.isMatch());
        submitCartForInit();

    }

    /**
     * 支付方式对话框
     */
    private void showPayTypeDialog() {
        // A visible earlier dialog is closed before a new one replaces the field.
        if (payTypeDialog != null && payTypeDialog.isVisible()) {
            payTypeDialog.dismiss();
        }
        payTypeDialog = QhConfirmOrderPayTypeDialog.newInstance();
        payTypeDialog.setCancelable(true);
        payTypeDialog.setOnClickPayTypeDialogListener(new QhConfirmOrderPayTypeDialog.OnClickPayTypeDialogListener() {
            @Override
            public void onClickCancel(View view) {
                payTypeDialog.dismiss();
            }

            @Override
            public void onClickOnline(View view) {
                // Only the online option writes pay info; the offline option just closes the
                // dialog.
                initPayType();
                payTypeDialog.dismiss();
            }

            @Override
            public void onClickOfflineline(View view) {
                payTypeDialog.dismiss();
            }
        });
        payTypeDialog.show(getSupportFragmentManager(), QhConfirmOrderPayTypeDialog.class.getSimpleName());
    }


    /**
     * 优惠券
     *
     * @param goodsBeans
     * @param originDeliveryCharge
     */
    private void queryCoupons(List<QhGoodsBean> goodsBeans, List<QhConfirmOrderQueryCouponsParams.CouponListDataBeanID> selectedCouponListDataBeanID, String originDeliveryCharge, int requestCode) {
        //获取数据
        ArrayList<QhGoodsCommodityData> goodsCommodityDataArrayList = new ArrayList<>();
        // Copies the fields of each goods line into a commodity entry for the coupon request; the
        // order of the lines is kept.
        for (int i = 0; i < goodsBeans.size(); i++) {
            QhGoodsBean goodsBean = goodsBeans.get(i);

            //数据赋值
            String goodsLineNbr = goodsBean.getGoodsLineNbr();
            String goodsId = goodsBean.getGoodsId();
            String goodsNumber = goodsBean.getGoodsNumber();
            String rule = goodsBean.getRule();
            String type = goodsBean.getType();
            String deviceNo = goodsBean.getDeviceNo();
            String introducerInfo = goodsBean.getIntroducerInfo();
            String deviceComSid = goodsBean.getDeviceComSid();
            String deviceStore = goodsBean.getDeviceStore();
            String deviceType = goodsBean.getDeviceType();
            String qrId = goodsBean.getQrId();

            String kdjmerchantID = goodsBean.getKdjmerchantID();
            String kdjShopId = goodsBean.getKdjShopId();
            String storeIndustrySid = goodsBean.getStoreIndustrySid();
            QhGoodsCommodityData goodsCommodityData = new QhGoodsCommodityData();

            goodsCommodityData.setGoodsId(goodsId);
            goodsCommodityData.setGoodsLineNbr(goodsLineNbr);
            goodsCommodityData.setGoodsNumber(goodsNumber);
            goodsCommodityData.setRule(rule);
            goodsCommodityData.setType(type);

            goodsCommodityData.setDeviceNo(deviceNo);
            goodsCommodityData.setIntroducerInfo(introducerInfo);
            goodsCommodityData.setDeviceComSid(deviceComSid);
            goodsCommodityData.setDeviceStore(deviceStore);
            goodsCommodityData.setDeviceType(deviceType);
            goodsCommodityData.setQrId(qrId);

            goodsCommodityData.setKdjShopId(kdjShopId);
            goodsCommodityData.setKdjmerchantID(kdjmerchantID);
            goodsCommodityData.setStoreIndustrySid(storeIndustrySid);
            goodsCommodityDataArrayList.add(goodsCommodityData);
        }
        // Callers pass 21 after a cart calculation and 22 from the coupon dialog. The two answers
        // are handled by different event cases.
        showLoading();
        confirmOrderVM.queryCoupons(goodsCommodityDataArrayList, selectedCouponListDataBeanID, originDeliveryCharge, sendInfoData, requestCode);
    }

    /**
     * 进入用户收货地址列表页面
     */
    private void gotoUserAddress() {
        // The address list gets the current address id and the cart's store as JSON, so it can
        // check whether a newly chosen address is within the store's range.
        Map<String, String> mapItem = new HashMap<>();
        mapItem.put("flag", "from_confirm");
        mapItem.put("addressId", infoBeanData.getAddressId());
        mapItem.put("currStore", new Gson().toJson(basketToConfirmOrderParams.getQhStoreInfoBean()));//修改地址时候需要判断是否在门店范围
        String json = new Gson().toJson(mapItem);
        QhNavigationData navigationData = new QhNavigationData();
        navigationData.setActivity(this);
        navigationData.setDestPage("map_qh_address_list");
        Bundle bundle = new Bundle();
        bundle.putString("jsonBody", json);
        navigationData.setExtras(bundle);
        navigationData.setRequestCode(1281);
        QhRouter.navigate(navigationData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the cashier result started with request code 1025. Status "1" opens the success
        // page with the pay type and amount; any other non-empty status opens the order detail. An
        // empty status falls through to the address check below.
        if (resultCode == 20 && requestCode == 1025) {//收银台支付结果
            String payStatue = data.getStringExtra("PayStatue");
            if (!TextUtils.isEmpty(payStatue)) {
                QhLogger.i(TAG, "onActivityResult: PayStatue" + payStatue);
                if (TextUtils.equals("1", payStatue)) {//支付成功
                    String userPayType = data.getStringExtra("userPayType");
                    String payAmt = data.getExtras().getString("payAmt");
                    paySuccess(userPayType, payAmt);
                } else {
                    payFail();
                }
                return;
            }
        }

        // Result code 2049 is handled whatever the request code. The returned receiver JSON
        // becomes the new defalutAddress.
        if (resultCode == 2049) {//更改收货地址
            String stringExtra = data.getStringExtra("jsonBody");
            if (!TextUtils.isEmpty(stringExtra)) {
                Gson gson = new Gson();
                try {
                    QhReceiverInfoBean fromJson = gson.fromJson(stringExtra, QhReceiverInfoBean.class);
                    if (fromJson == null) return;

                    defalutAddress = new QhPreAddrInfoBean();
                    defalutAddress.setAddress(fromJson.getAddress());
                    defalutAddress.setAddressId(fromJson.getAddressId());
                    defalutAddress.setCity(fromJson.getCity());
                    defalutAddress.setCityName(fromJson.getCityName());
                    defalutAddress.setDistrict(fromJson.getDistrict());
                    defalutAddress.setDistrictName(fromJson.getDistrictName());
                    defalutAddress.setProvince(fromJson.getProvince());
                    defalutAddress.setProvinceName(fromJson.getProvinceName());
                    defalutAddress.setReceiverName(fromJson.getReceiverName());
                    defalutAddress.setReceiverMphone(fromJson.getReceiverMphone());

                    String address = getNotNullString(fromJson.getProvinceName()) + getNotNullString(fromJson.getCityName()) + getNotNullString(fromJson.getDistrictName()) + getNotNullString(fromJson.getAddress());
                    showLoading();
                    // Coupons depend on the address, so the selection and cached lists are
                    // cleared. The range check then leads to checkUserAddress, which applies the
                    // address and recalculates.
                    couponList = null;
                    queryCouponsResultInfo = null;
                    tempQueryCouponsResultInfo = null;
                    confirmOrderVM.hasAvailableCoupon.set(false);
                    confirmOrderVM.availableCouponNumber.set("0");
                    confirmOrderVM.useAvailableCoupon.set(false);
                    confirmOrderVM.requestRangeByAddress(address);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }
        }


    }

    /**
     * 调起支付成功
     */
    private void paySuccess(String userPayType, String payAmt) {
        // Opens the payment result page with the kept order number, then closes this screen.
        YKJumpUtil.jump2PayResult(this, orderNo, payAmt, "", userPayType);
        finish();
    }

    /**
     * 调起支付失败
     */
    private void payFail() {
        // Opens the order detail for the kept order number through the order center component,
        // then closes this screen.
        JSONObject json = new JSONObject();
        try {
            json.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("OrderCenterComponent")
                .setActionName("orderDetail")
                .setContext(this)
                .addParams(json)
                .build()
                .callAsync();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听物理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when backDialog closed something; otherwise normal back
            // handling finishes the activity.
            if (backDialog()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean backDialog() {
        // Closes at most one item per back press, checked in this fixed order: prompt panel,
        // progress, message, password, pay type, coupons, self-pickup tip, seven-day tip, ECP
        // goods list.
        if (confirmOrderVM.showPrompt.get()) {// 如果提示对话框已出，返回则关闭提示对话框
            confirmOrderVM.showPrompt.set(false);
            return true;
        } else if (qhIxraRexProgressDialog != null && qhIxraRexProgressDialog.isShowing()) {// 如果进度对话框已出，返回则关闭进度框
            qhIxraRexProgressDialog.dismiss();
            return true;
        } else if (messageDialog != null && messageDialog.isVisible()) {// 如果消息对话框已出，返回则关闭消息框
            messageDialog.dismiss();
            messageDialog = null;
            return true;
        } else if (inputPwdDialog != null && inputPwdDialog.isVisible()) {// 如果输入支付密码对话框已出，返回则关闭输入支付密码对话框
            inputPwdDialog.dismiss();
            inputPwdDialog = null;
            return true;
        } else if (payTypeDialog != null && payTypeDialog.isVisible()) {// 如果支付方式对话框已出，返回则关闭支付方式对话框
            payTypeDialog.dismiss();
            payTypeDialog = null;
            return true;
        } else if (couponsDialog != null && couponsDialog.isVisible()) {// 如果优惠券列表对话框已出，返回则关闭优惠券列表对话框
            couponsDialog.dismiss();
            couponsDialog = null;
            return true;
        } else if (selfDeliveryTipDialog != null && selfDeliveryTipDialog.isVisible()) {// 如果自提对话框已出，返回则关闭自提对话框
            selfDeliveryTipDialog.dismiss();
            selfDeliveryTipDialog = null;
            return true;
        } else if (sevenTipDialog != null && sevenTipDialog.isVisible()) {//七日退提示框
            sevenTipDialog.dismiss();
            sevenTipDialog = null;
            return true;
        } else if (outOfStockDialogFragment != null && outOfStockDialogFragment.isVisible()) {// 如果缺货对话框已出，返回则关闭缺货对话框
            outOfStockDialogFragment.dismiss();
            outOfStockDialogFragment = null;
            return true;
        } else {
            return false;
        }

    }

    /**
     * 更新总支付数
     *
     * @param orderTotalMoney
     */
    private void updateOrderTotalMoney(String orderTotalMoney) {
        String prefix = getString(R.string.need_to_pay);
        // The spans start at the last character of the prefix. With a 5-character prefix and
        // "12.50", indexes 4 to 10 become white, bold and 16 dp.
        SpannableString ss = new SpannableString(prefix + orderTotalMoney);
        ForegroundColorSpan dayForegroundColorSpan = new ForegroundColorSpan(0xFFFFFFFF); // #FFFFFFFF
        ss.setSpan(dayForegroundColorSpan, prefix.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), prefix.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(16, true), prefix.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvOrderTotal.setText(ss);
    }


    /* ***************************************** Dialog相关 **********************************************************/

    /**
     * 显示进度框
     */
    @Override
    public void showLoading() {
        // Removing the pending delayed dismissal stops an earlier event from closing the dialog
        // just shown for a new request. The dialog is created once and reused.
        mHandler.removeMessages(FLAG_DIMISS_PROGRESS);
        if (qhIxraRexProgressDialog == null) {
            qhIxraRexProgressDialog = IxraRexProgressDialog.createDialog(this);
        }
        if (!qhIxraRexProgressDialog.isShowing())
            qhIxraRexProgressDialog.show();
    }


    /**
     * 取消进度框
     */
    @Override
    public void dismissLoading() {
        if (qhIxraRexProgressDialog != null && qhIxraRexProgressDialog.isShowing()) {
            qhIxraRexProgressDialog.dismiss();
        }
    }

    /**
     * 延迟取消进度框
     */
    public void dismissLoadingDelay() {
        // Waits 300 ms before closing, which gives a following showLoading in the same chain time
        // to cancel it.
        mHandler.sendEmptyMessageDelayed(FLAG_DIMISS_PROGRESS, 300);
    }

    @Override
    protected void onStop() {
        // Closes the progress dialog when the screen is no longer visible, for example while the
        // cashier or the address list is open.
        dismissLoading();
        super.onStop();

    }

    private void afterRequestSitResource(final QhConfirmOrderEvent event) {
        // The text is the first description, three spaces and the second: "A" and "B" give "A
        // B", only "B" gives "B", and only "A" gives "A   ". Only the first resource entry is
        // used.
        String showResourceText = "";
        if (event.isSuccessful() && event.getQhResourceListBean() != null) {
            List<YkResourceEntity> onlineDeployList = event.getQhResourceListBean().getOnlineDeployList();
            if (onlineDeployList != null && onlineDeployList.size() > 0) {
                //一个页面只取第一个item
                YkResourceEntity entity = onlineDeployList.get(0);
                if (entity != null) {
                    String picDesc1 = entity.getPicDesc1();
                    String picDesc2 = entity.getPicDesc2();

                    if (!TextUtils.isEmpty(picDesc1)) {
                        showResourceText = picDesc1 + "   ";
                    }

                    if (!TextUtils.isEmpty(picDesc2)) {
                        showResourceText = showResourceText + picDesc2;
                    }

                }

            }

        }

        // Without text, the resource row is hidden and its click callback removed. Otherwise a tap
        // opens the first resource entry of this event.
        if (TextUtils.isEmpty(showResourceText)) {
            confirmOrderVM.showResource.set(false);
            if (adapter != null) {
                adapter.setClickNotifyResourceCallback(null);
            }
        } else {
            confirmOrderVM.showResource.set(true);
            confirmOrderVM.resourceInfo.set(showResourceText);
            if (adapter != null) {
                adapter.setClickNotifyResourceCallback(new QhConfirmOrderAdapter.ClickNotifyResourceCallback() {
                    @Override
                    public void clickNotifyResource() {
                        //跳转
                        QhResourceHelper.clickResource(QhConfirmOrderActivity.this, "map_qh_confirm_order", event.getQhResourceListBean().getOnlineDeployList().get(0));
                    }
                });
            }

        }


    }

    /**
     * This runs on every onResume; the animators are cancelled in onPause. The set starts after
     * a 10-second delay and repeats forever.
     */
    private void startAnim() {

        List<Animator> animatorList = new ArrayList<>();

        // Each axis scales 0.8 to 1.3 and back to 0.8 in 1000 ms per cycle.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.ivExclamationMark, "scaleX", 0.8f, 1.3f, 0.8f);
        objectAnimatorX.setDuration(1000);
        objectAnimatorX.setRepeatCount(-1);
        objectAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimatorX.start();
        animatorList.add(objectAnimatorX);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.ivExclamationMark, "scaleY", 0.8f, 1.3f, 0.8f);
        objectAnimatorY.setDuration(1000);
        objectAnimatorY.setRepeatCount(-1);
        objectAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimatorY.start();
        animatorList.add(objectAnimatorY);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorList);
        set.setStartDelay(10000);
        set.start();
        // Kept so onPause can cancel the set and its children.
        animSet = set;

    }

}
