/*
 * Backs the order confirmation screen. It holds the observable fields the layout binds to, works
 * out the payable amount as deductions are switched on and off, and sends the network requests the
 * screen needs. Each request method builds JSON or map parameters and calls ApiManager. It reports
 * the outcome only by posting a QhConfirmOrderEvent, carrying an event type and a success flag, on
 * the shared EventBus, so the screen must subscribe to that bus to see any result. Money rules
 * live in OrderMoneyLinkageHelper, which reads and writes this view model's fields; its init
 * methods set the enabled flags that every later change or select call tests. Amounts are stored
 * as two-decimal strings and parsed back with BigDecimal on each recalculation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhConfirmOrderQueryCouponsParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsCommodityData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhPayWaysBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhPwdConfBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryAccmsAcctMastInfoResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryMemberPointResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryRightsActionResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhReceiverInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSendInfoData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderV3;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhValidPayPwdResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhWalletQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.DeliveryTime;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.YkDetermineDateTimeDetailDto;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.YkGoodsGroupFreight;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.YkTimelyResult;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhConfirmOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhMD5;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.YkTimeUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.bl.sdk.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QhConfirmOrderVM {
    /**
     * Read from BaseActivity once, when the view model is built. Every request callback posts to
     * this instance, so a later change to BaseActivity.eventBus is not seen here.
     */
    private EventBus eventBus = BaseActivity.eventBus;

    /**
     * Values for deliveryType. The field starts as DELIVERY_TYPE_LOGISTICS, and nothing in this
     * class reads or changes it after that.
     */
    public static final int DELIVERY_TYPE_LOGISTICS = 0;
    public static final int DELIVERY_TYPE_SELF = 1;

    /**
     * Written by submitCartForInit and submitCartBeforeSubmitOrder just before they call
     * submitCart, which sends shoppingCartType "9" when it is true and "8" when it is false.
     * queryTimelyDelivery takes its own flag as a parameter and does not read this field.
     */
    public boolean isSpellList = false;

    public ObservableBoolean showPrompt = new ObservableBoolean(false);
    //收件人姓名
    public ObservableField<String> receiverName = new ObservableField<String>("");
    //收件人手机号码
    public ObservableField<String> receiverMphone = new ObservableField<String>("");
    //收件人地址
    public ObservableField<String> receiverAddress = new ObservableField<String>("");
    //门店地址
    public ObservableField<String> storeAddress = new ObservableField<String>("");
    //配送方式,默认配送
    public ObservableInt deliveryType = new ObservableInt(DELIVERY_TYPE_LOGISTICS);

    //是否展开商品详细列表
    public ObservableBoolean isUnfolded = new ObservableBoolean(false);
    //是否在配送范围内
    public ObservableBoolean isAddressInDeliveryRange = new ObservableBoolean(false);
    //商品列表信息
    public ObservableField<String> storeName = new ObservableField<String>("");
    public ObservableInt goodsNumber = new ObservableInt(0);

    //订单商品金额
    public ObservableField<String> orderAmount = new ObservableField<String>("0.00");
    //商品优惠金额
    public ObservableField<String> orderDiscount = new ObservableField<String>("0.00");

    //每单显示优惠
    public ObservableField<String> ticketMoney = new ObservableField<String>("0.00");

    //订单实付金额总额
    public ObservableField<String> orderPay = new ObservableField<String>("0.00");

    //订单实付
    public ObservableField<String> totalOrderPay = new ObservableField<String>("0.00");
    public ObservableField<String> totalGoodsNum = new ObservableField<String>("0");
    /**
     * Overwritten from the submitCart response whenever the response carries a non-null weight.
     * This happens before the result event is posted, so a subscriber that reads it in its handler
     * already sees the new value.
     */
    public ObservableField<String> totalWeight = new ObservableField<String>("0.00");
    /**
     * Setting this field fires the constructor's change callback. That callback refreshes
     * useCouponMoney from ticketMoney, not from this field.
     */
    public ObservableField<String> freightDiscount = new ObservableField<String>("0.00");
    /**
     * Added to orderAmount in calOrderPay before discounts are taken off. It must always hold a
     * number string, because it is parsed with BigDecimal without any guard.
     */
    public ObservableField<String> originDeliveryCharge = new ObservableField<String>("0.00");

    public ObservableBoolean isDelevery = new ObservableBoolean(true);
    public ObservableBoolean isTakenBySelf = new ObservableBoolean(true);

    //是否有优惠
    public ObservableBoolean hasPreferential = new ObservableBoolean(false);
    //购物车是否有订单优惠
    public ObservableBoolean hasShowOrderDiscount = new ObservableBoolean(false);
    //优惠金额
    public ObservableField<String> preferentialMoney = new ObservableField<String>("0.00");
    //订单优惠
    public ObservableField<String> showOrderDiscount = new ObservableField<String>("0.00");

    //可用优惠券数
    public ObservableBoolean hasAvailableCoupon = new ObservableBoolean(false);
    public ObservableField<String> availableCouponNumber = new ObservableField<String>("0");
    //使用优惠券
    public ObservableBoolean useAvailableCoupon = new ObservableBoolean(false);
    //使用优惠券金额
    public ObservableField<String> useCouponMoney = new ObservableField<String>("0.00");
    //使用积分
    public ObservableBoolean hasIntegral = new ObservableBoolean(false);
    /**
     * Integral values count points, where 100 points equal 1.00 of money. integralMoney is
     * inputIntegral divided by 100, and maxDeductibleIntegral is the upper bound that
     * changeInputIntegral clamps entries to.
     */
    public ObservableBoolean checkedIntegral = new ObservableBoolean(false);
    public ObservableField<String> totalIntegral = new ObservableField<String>("0");
    public ObservableField<String> inputIntegral = new ObservableField<String>("0");
    public ObservableField<String> integralMoney = new ObservableField<String>("0.00");
    public ObservableField<String> maxDeductibleIntegral = new ObservableField<String>("0");

    public ObservableBoolean ecpEnable = new ObservableBoolean(true);
    //使用星e点
    public ObservableBoolean hasEcp = new ObservableBoolean(false);
    /**
     * totalEcp holds the account total set by initECP. ecpMoney is the amount to deduct; it is
     * computed while the option is unchecked and is kept unchanged once checkedEcp is set.
     */
    public ObservableBoolean checkedEcp = new ObservableBoolean(false);
    public ObservableField<String> totalEcp = new ObservableField<String>("0.00");
    public ObservableField<String> ecpMoney = new ObservableField<String>("0.00");
    //使用百联卡
    public ObservableBoolean hasBLCard = new ObservableBoolean(false);
    /**
     * Same pattern as the ecp fields: totalBLCard is filled by initBLCard, and blCardMoney is
     * sized by updateUnselectedDedutible while the card option is unchecked.
     */
    public ObservableBoolean checkedBLCard = new ObservableBoolean(false);
    public ObservableField<String> totalBLCard = new ObservableField<String>("0.00");
    public ObservableField<String> blCardMoney = new ObservableField<String>("0.00");
    //使用余额
    public ObservableBoolean hasBalance = new ObservableBoolean(false);
    /**
     * Same pattern again: totalBalance is filled by initBalance, and balanceMoney is sized against
     * the remaining pay while the balance option is unchecked.
     */
    public ObservableBoolean checkedBalance = new ObservableBoolean(false);
    public ObservableField<String> totalBalance = new ObservableField<String>("0.00");
    public ObservableField<String> balanceMoney = new ObservableField<String>("0.00");
    public ObservableField<String> couponHint = new ObservableField<String>("");
    public ObservableField<String> freightRuleDes = new ObservableField<String>("");
    //是否免运费
    public ObservableBoolean isFreeDelivery = new ObservableBoolean(false);

    public ObservableBoolean showResource = new ObservableBoolean(false);
    public ObservableField<String> resourceInfo = new ObservableField<String>("");
    public ObservableBoolean showSevenTip = new ObservableBoolean(false);
    public ObservableBoolean showBusinessTip = new ObservableBoolean(false);

    /**
     * These three are created in the constructor rather than at declaration. deliveryTime starts
     * out holding null, while selfTime starts as an empty string.
     */
    public ObservableField<String> deliveryTime;
    public ObservableBoolean isDsd;
    public ObservableField<String> selfTime;


    /**
     * Reformats ticketMoney into useCouponMoney with two decimals, so "3" becomes "3.00". A
     * non-numeric ticketMoney makes the BigDecimal constructor throw out of whichever change
     * callback triggered this.
     */
    private void updateUseCoupouMoney() {
        DecimalFormat df = new DecimalFormat("0.00");
        BigDecimal freightDiscountBig = new BigDecimal(ticketMoney.get());
        useCouponMoney.set(df.format(freightDiscountBig.doubleValue()));
    }

    /**
     * Registers two change listeners so that useCouponMoney follows ticketMoney whenever
     * ticketMoney or freightDiscount is set; both listeners run the same update. The
     * mOrderMoneyHelper field initializer runs before this body and receives this while
     * construction is still under way, but the helper only stores the reference.
     */
    public QhConfirmOrderVM() {
        ticketMoney.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateUseCoupouMoney();
            }
        });

        freightDiscount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateUseCoupouMoney();
            }
        });

        deliveryTime = new ObservableField<String>();
        isDsd = new ObservableBoolean(false);
        selfTime = new ObservableField<String>("");
    }

    /**
     * The one helper for this view model. It writes the public observable fields directly, so its
     * results reach the bound views as soon as each set call runs.
     */
    private final IOrderMoneyLinkageHelper mOrderMoneyHelper = new OrderMoneyLinkageHelper(this);

    public IOrderMoneyLinkageHelper getIOrderMoneyLinkageHelper() {
        return mOrderMoneyHelper;
    }

    /**
     * Contract for keeping the payable amount in step with the deduction options. The init methods
     * load account totals and enabled flags, the changeOrder methods reset or replace the order
     * amounts, and the select and input methods toggle a deduction. Every method except the init
     * methods ends by recomputing through calOrderPay.
     */
    public interface IOrderMoneyLinkageHelper {
        void changeInputIntegral(String integralInput);

        void changeOrder();

        void changeOrder(String orderAmount, String orderDiscount);

        void initBLCard(String totalBLCard);

        void initBalance(String balance);

        void initECP(boolean isXEDian, String totalECP);

        void initOrder();

        void initTotalIntegral(String totalIntegral);

        void selectBLCard(boolean isChecked);

        void selectBalance(boolean isChecked);

        void selectECP(boolean isChecked);

        void selectIntegral(boolean isChecked);
    }

    /**
     * Works directly on the owning view model's observable fields and keeps no state of its own
     * apart from that reference, so two helpers over the same view model would share every value.
     */
    public static class OrderMoneyLinkageHelper implements IOrderMoneyLinkageHelper {

        private QhConfirmOrderVM orderVM;

        public OrderMoneyLinkageHelper(QhConfirmOrderVM orderVM) {
            this.orderVM = orderVM;
        }


        /**
         * Does nothing. Order amounts come in through changeOrder(String, String) instead.
         */
        @Override
        public void initOrder() {
        }

        /**
         * Stores the points total as a plain string and enables the points option only for a
         * positive value. For example, "250" gives totalIntegral "250" and hasIntegral true, and
         * "-3" gives "-3" and false. Null or "abc" throws inside the try, so the defaults "0" and
         * false are kept.
         */
        @Override
        public void initTotalIntegral(String totalIntegral) {
            String integralBalance = "0";
            boolean integralEnable = false;
            try {
                BigDecimal integralBalanceBig = new BigDecimal(totalIntegral);
                integralBalance = integralBalanceBig.toPlainString();
                if (integralBalanceBig.compareTo(new BigDecimal("0")) > 0) {
                    integralEnable = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            orderVM.totalIntegral.set(integralBalance);
            orderVM.hasIntegral.set(integralEnable);
        }

        /**
         * Parses the same way as initTotalIntegral, but enables the option only when isXEDian is
         * true and the total is positive. For example, isXEDian false with "800" still shows
         * totalEcp "800" but leaves hasEcp false.
         */
        @Override
        public void initECP(boolean isXEDian, String totalECP) {
            boolean ecpHasMoney = false;
            String ecpMoney = "0";
            try {
                BigDecimal ecpMoneyBigbig = new BigDecimal(totalECP);
                ecpMoney = ecpMoneyBigbig.toPlainString();
                if (ecpMoneyBigbig.compareTo(new BigDecimal("0")) > 0) {
                    ecpHasMoney = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            orderVM.totalEcp.set(ecpMoney);
            orderVM.hasEcp.set(!isXEDian || (!ecpHasMoney) ? false : true);
        }

        /**
         * Parses the card total. On a parse failure the total shows "0" and the option stays
         * disabled. Exponent input is stored in plain form, so "1E+3" is shown as "1000".
         */
        @Override
        public void initBLCard(String totalBLCard) {
            String blMoney = "0";
            boolean blEnable = false;
            try {
                BigDecimal blMoneyBig = new BigDecimal(totalBLCard);
                blMoney = blMoneyBig.toPlainString();
                if (blMoneyBig.compareTo(new BigDecimal("0")) > 0) {
                    blEnable = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            orderVM.totalBLCard.set(blMoney);
            orderVM.hasBLCard.set(blEnable);
        }

        /**
         * Works like the other init methods: a positive total enables hasBalance, while a zero,
         * negative or unparseable one leaves it false and, when unparseable, shows "0".
         */
        @Override
        public void initBalance(String balance) {
            String balanceBalance = "0";
            boolean balanceEnable = false;
            try {
                BigDecimal balanceBalanceBig = new BigDecimal(balance);
                balanceBalance = balanceBalanceBig.toPlainString();
                if (balanceBalanceBig.compareTo(new BigDecimal("0")) > 0) {
                    balanceEnable = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            orderVM.totalBalance.set(balanceBalance);
            orderVM.hasBalance.set(balanceEnable);
        }

        /**
         * Unchecks every deduction that is both enabled and checked, then recomputes. Amounts
         * chosen against an old total are dropped, and calOrderPay sizes all of them again against
         * the new total. A deduction that is checked but disabled keeps its checked flag; the
         * later subtraction step skips it anyway, because it tests the enabled flag as well.
         */
        @Override
        public void changeOrder() {
            if (orderVM.hasIntegral.get() && orderVM.checkedIntegral.get()) {
                orderVM.checkedIntegral.set(false);
            }
            if (orderVM.hasEcp.get() && orderVM.checkedEcp.get()) {
                orderVM.checkedEcp.set(false);
            }
            if (orderVM.hasBLCard.get() && orderVM.checkedBLCard.get()) {
                orderVM.checkedBLCard.set(false);
            }
            if (orderVM.hasBalance.get() && orderVM.checkedBalance.get()) {
                orderVM.checkedBalance.set(false);
            }
            calOrderPay();
        }

        /**
         * Replaces the goods amount and discount strings and recomputes. Unlike changeOrder(), it
         * leaves checked deductions checked, so their stored amounts are subtracted from the new
         * total unchanged.
         */
        @Override
        public void changeOrder(String orderAmount, String orderDiscount) {
            orderVM.orderAmount.set(orderAmount);
            orderVM.orderDiscount.set(orderDiscount);
            calOrderPay();
        }

        /**
         * Checking the option freezes integralMoney at the value calOrderPay last computed while
         * it was unchecked. Unchecking it lets the next calOrderPay reset integralMoney to the
         * largest amount allowed.
         */
        @Override
        public void selectIntegral(boolean isChecked) {
            orderVM.checkedIntegral.set(isChecked);
            calOrderPay();
        }

        @Override
        public void changeInputIntegral(String integralInput) {
            // Returns before any recalculation when the text equals the stored inputIntegral. This
            // covers receiving back the same clamped value this method wrote earlier.
            if (orderVM.inputIntegral.get().equals(integralInput)) {
                return;
            }

            // An empty entry sets integralMoney to "0.00" but leaves inputIntegral and the checked
            // state as they were before recalculating.
            if (TextUtils.isEmpty(integralInput)) {
                orderVM.integralMoney.set("0.00");
            } else {
                // Clamps the entry to the range 0 to maxDeductibleIntegral and converts points to
                // money. For example, with max "1200" an entry of "1500" becomes 1200 and
                // integralMoney "12.00", and an entry of "-5" becomes 0 and "0.00". The entry must
                // be numeric, because these BigDecimal constructors have no catch.
                BigDecimal integralMoneyBig = new BigDecimal("0.00");
                BigDecimal maxIntegral = new BigDecimal(orderVM.maxDeductibleIntegral.get());
                BigDecimal inputIntegral = new BigDecimal(integralInput);
                if (inputIntegral.compareTo(maxIntegral) > 0) {
                    inputIntegral = maxIntegral;
                }
                if (inputIntegral.compareTo(integralMoneyBig) < 0) {
                    inputIntegral = integralMoneyBig;
                }
                // intValue drops any fractional part, so an entry of "12.7" is stored back as
                // "12".
                orderVM.inputIntegral.set(inputIntegral.intValue() + "");
                DecimalFormat df = new DecimalFormat("0.00");
                integralMoneyBig = inputIntegral.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                orderVM.integralMoney.set(df.format(integralMoneyBig.doubleValue()));
            }
            calOrderPay();
        }

        /**
         * Like selectIntegral: the stored ecpMoney becomes fixed while the option is checked and
         * is resized once it is unchecked.
         */
        @Override
        public void selectECP(boolean isChecked) {
            orderVM.checkedEcp.set(isChecked);
            calOrderPay();
        }

        /**
         * Same rule for the card: checking it keeps the last computed blCardMoney, and unchecking
         * it lets calOrderPay size it again.
         */
        @Override
        public void selectBLCard(boolean isChecked) {
            orderVM.checkedBLCard.set(isChecked);
            calOrderPay();
        }

        /**
         * Same rule for the balance option. The checked flag is set before recalculation, so
         * calOrderPay subtracts balanceMoney in this same call.
         */
        @Override
        public void selectBalance(boolean isChecked) {
            orderVM.checkedBalance.set(isChecked);
            calOrderPay();
        }

        /**
         * Recomputes all amounts. Pay starts as orderAmount plus originDeliveryCharge. The
         * preferential and order-discount flags follow whether ticketMoney and showOrderDiscount
         * are positive. orderDiscount plus ticketMoney is subtracted when that sum is positive,
         * and the result goes to totalOrderPay. For example, 50.00 + 5.00 - (3.00 + 2.00) = 50.00.
         * Every field read here must hold a number string, since none of the parses is guarded.
         */
        private void calOrderPay() {
            DecimalFormat df = new DecimalFormat("0.00");
            String orderAmount = orderVM.orderAmount.get();
            BigDecimal orderAmountBig = new BigDecimal(orderAmount);
            BigDecimal orderPay = new BigDecimal("0").add(orderAmountBig).add(new BigDecimal(orderVM.originDeliveryCharge.get()));
            if (new BigDecimal(orderVM.ticketMoney.get()).compareTo(new BigDecimal("0.00")) > 0) {
                orderVM.hasPreferential.set(true);
            } else {
                orderVM.hasPreferential.set(false);
            }

            // showOrderDiscount only drives the display flag. Its amount is not part of the sum
            // below, which uses orderDiscount and ticketMoney.
            if (new BigDecimal(orderVM.showOrderDiscount.get()).compareTo(new BigDecimal("0.00"))>0){

                orderVM.hasShowOrderDiscount.set(true);
            }else {
                orderVM.hasShowOrderDiscount.set(false);
            }
            BigDecimal orderDiscount = new BigDecimal(orderVM.orderDiscount.get()).add(new BigDecimal(orderVM.ticketMoney.get()));
            if (orderDiscount.compareTo(new BigDecimal("0.00")) > 0) {
                orderPay = orderPay.subtract(orderDiscount);
            }

            // Written before the zero check, so totalOrderPay can show a negative result such as
            // "-2.00" when discounts exceed the order.
            orderVM.totalOrderPay.set(df.format(orderPay.doubleValue()));
            // At zero or below, all three money deductions and orderPay show "0.00", and the
            // points fields keep their previous values.
            if (orderPay.compareTo(new BigDecimal("0.00")) <= 0) {
                orderVM.ecpMoney.set("0.00");
                orderVM.blCardMoney.set("0.00");
                orderVM.balanceMoney.set("0.00");
                orderVM.orderPay.set("0.00");
                return;
            }
            // Checked deductions are subtracted first, and unchecked ones are then sized against
            // what remains. For example, pay of 50.00 with 10.00 of balance checked leaves 40.00,
            // so an unchecked points total of 6000 is capped at 4000 points, or 40.00.
            BigDecimal exceptCheckedDedutivleMoney = calculateOrderPayExcludeSelectedDedutible(orderPay);
            updateUnselectedDedutible(exceptCheckedDedutivleMoney);
            orderVM.orderPay.set(df.format(exceptCheckedDedutivleMoney.doubleValue()));
        }

        /**
         * 在排除积分和所有选择的抵扣项金额( 如果对应项勾选)之后,返回订单实付金额;
         *
         * @param orderPay
         */
        private BigDecimal calculateOrderPayExcludeSelectedDedutible(BigDecimal orderPay) {
            // Starts from the full pay and subtracts the stored amount of each option that is both
            // enabled and checked, in the order points, ecp, card, balance. The stored amounts are
            // the ones computed while each option was unchecked. Each was capped against the
            // remainder of that earlier pass, so the result drops below zero when several checked
            // amounts together exceed the pay.
            BigDecimal result;
            BigDecimal zero = new BigDecimal("0.00");
            if (orderPay.compareTo(zero) <= 0) {
                //实付小于等于0,前台不展示任何信息,直接返回
                orderVM.ecpMoney.set("0.00");
                orderVM.blCardMoney.set("0.00");
                orderVM.balanceMoney.set("0.00");
                orderVM.orderPay.set("0.00");
                return zero;
            }

            BigDecimal integralMoney;
            result = orderPay;

            if (orderVM.hasIntegral.get() && orderVM.checkedIntegral.get()) {
                integralMoney = new BigDecimal(orderVM.integralMoney.get());
                result = orderPay.subtract(integralMoney);
            }

            if (orderVM.hasEcp.get() && orderVM.checkedEcp.get()) {
                BigDecimal ecpMogey = new BigDecimal(orderVM.ecpMoney.get());
                result = result.subtract(ecpMogey);
            }
            if (orderVM.hasBLCard.get() && orderVM.checkedBLCard.get()) {
                BigDecimal blCardMogey = new BigDecimal(orderVM.blCardMoney.get());
                result = result.subtract(blCardMogey);
            }
            if (orderVM.hasBalance.get() && orderVM.checkedBalance.get()) {
                BigDecimal balanceMogey = new BigDecimal(orderVM.balanceMoney.get());
                result = result.subtract(balanceMogey);
            }
            return result;
        }

        /**
         * Sizes each option that is enabled but unchecked against the same remaining amount,
         * capping each one separately; two unchecked options can therefore each offer the whole
         * remainder. Points are whole units where 100 equal 1.00. The ecp, card and balance totals
         * are compared with the remainder expressed in cents, so those totals are read in that
         * unit as well.
         */
        private void updateUnselectedDedutible(BigDecimal exceptCheckedDedutivleMoney) {
            DecimalFormat df = new DecimalFormat("0.00");
            BigDecimal ecpMoney;
            BigDecimal blCardMoney;
            BigDecimal balanceMoney;
            BigDecimal integralMoney;
            if (orderVM.hasIntegral.get() && !orderVM.checkedIntegral.get()) {
                String integralValue = orderVM.totalIntegral.get();
                // If totalIntegral fails to parse, bigIntegral stays 0 and no points are offered.
                int bigIntegral = 0;
                try {
                    bigIntegral = new BigDecimal(integralValue).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, a remainder of 12.345 is 1234.5 cents, which truncates to 1234.
                // With totalIntegral "2000" the cap is 1234 points, so inputIntegral and
                // maxDeductibleIntegral become "1234" and integralMoney becomes "12.34". A
                // negative remainder gives a negative cap, and the next check raises it to 0.
                int intByCent = exceptCheckedDedutivleMoney.multiply(new BigDecimal("100")).intValue();

                if (bigIntegral >= intByCent) {
                    bigIntegral = intByCent;
                }
                if (bigIntegral <= 0) {
                    bigIntegral = 0;
                }
                orderVM.maxDeductibleIntegral.set(bigIntegral + "");
                orderVM.inputIntegral.set(bigIntegral + "");
                integralMoney = new BigDecimal(bigIntegral);
                integralMoney = integralMoney.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                orderVM.integralMoney.set(df.format(integralMoney.doubleValue()));
            }

            if (orderVM.hasEcp.get() && !orderVM.checkedEcp.get()) {
                // For example, a remainder of 40.00 is 4000 cents. A totalEcp of "500" is smaller,
                // so ecpMoney becomes 500 / 100 = "5.00"; a totalEcp of "9000" is capped, giving
                // "40.00".
                BigDecimal exceptCheckedDedutivleMoneyByCent = exceptCheckedDedutivleMoney.multiply(new BigDecimal("100"));
                BigDecimal bigEcpMoney = new BigDecimal(orderVM.totalEcp.get());
                if (bigEcpMoney.compareTo(exceptCheckedDedutivleMoneyByCent) < 0) {
                    exceptCheckedDedutivleMoneyByCent = bigEcpMoney;
                }
                ecpMoney = exceptCheckedDedutivleMoneyByCent.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                orderVM.ecpMoney.set(df.format(ecpMoney.doubleValue()));
            }

            if (orderVM.hasBLCard.get() && !orderVM.checkedBLCard.get()) {
                // Same take-the-smaller-then-divide rule. For example, totalBLCard "2550" against
                // a remainder of 40.00 gives blCardMoney "25.50".
                BigDecimal exceptCheckedDedutivleMoneyByCent = exceptCheckedDedutivleMoney.multiply(new BigDecimal("100"));
                BigDecimal bigBLCardPoint = new BigDecimal(orderVM.totalBLCard.get());
                if (bigBLCardPoint.compareTo(exceptCheckedDedutivleMoneyByCent) < 0) {
                    exceptCheckedDedutivleMoneyByCent = bigBLCardPoint;
                }
                blCardMoney = exceptCheckedDedutivleMoneyByCent.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                orderVM.blCardMoney.set(df.format(blCardMoney.doubleValue()));
            }

            if (orderVM.hasBalance.get() && !orderVM.checkedBalance.get()) {
                // Same rule for the balance. For example, totalBalance "100" against a remainder
                // of 40.00 gives balanceMoney "1.00".
                BigDecimal exceptCheckedDedutivleMoneyByCent = exceptCheckedDedutivleMoney.multiply(new BigDecimal("100"));
                BigDecimal bigBalance = new BigDecimal(orderVM.totalBalance.get());
                if (bigBalance.compareTo(exceptCheckedDedutivleMoneyByCent) < 0) {
                    exceptCheckedDedutivleMoneyByCent = bigBalance;
                }
                balanceMoney = exceptCheckedDedutivleMoneyByCent.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                orderVM.balanceMoney.set(df.format(balanceMoney.doubleValue()));
            }

        }
    }

    /**
     * Builds the label for the points row. It returns "使用" when checked, the given amount followed
     * by "积分" when unchecked, and "暂无积分可用" when the option is disabled. A null amount produces
     * "null积分".
     */
    public static String integralText(boolean hasIntegral, boolean chcked, String showIntegralMonry) {
        String result = "";
        if (hasIntegral) {
            if (chcked) {
                result = "使用";
            } else {
                result += (showIntegralMonry + "积分");
            }
        } else {
            result = "暂无积分可用";
        }
        return result;
    }

    /**
     * Builds the balance row label from the same three cases, wrapping the amount in a checked or
     * an unchecked phrase. For example, a checked "12.50" gives "使用账户余额12.50元".
     */
    public static String balanceText(boolean hasBalance, boolean chcked, String showBalanceMoney) {
        String result = "";
        if (hasBalance) {
            if (chcked) {
                result += ("使用账户余额" + showBalanceMoney + "元");
            } else {
                result += ("余额账户可抵扣" + showBalanceMoney + "元");
            }
        } else {
            result = "暂无可用余额";
        }
        return result;
    }

    /**
     * Returns true only when both flags are true.
     */
    public static boolean logicAnd(boolean dealivery, boolean integralEnable) {
        return dealivery && integralEnable;
    }

    /**
     * 根据地址判断是否支持配送
     *
     * @param address
     */
    public void requestRangeByAddress(String address) {
        // Sends the address with the current store's bizId and store code. A JSONException while
        // building is printed, and the request is still sent with whatever keys were added before
        // it.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("address", address);
            jsonParams.put("bizId", YkStoreUtil.getCurrentStore().getBizId());
            jsonParams.put("shopCode", YkStoreUtil.getCurrentStore().getStoreCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/site/nsRangeByPosOrAddr.htm", jsonParams, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // A body that fails to parse still produces a successful event, with match false
                // and empty coordinates. Subscribers therefore need to check match, not only
                // success.
                boolean flag = false;
                String lantitude = "";
                String longitude = "";
                try {
                    JSONObject result = new JSONObject(response);
                    flag = result.optBoolean("flag");
                    lantitude = result.optString("lantitude");
                    longitude = result.optString("longitude");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                // Uses the literal 1 as the event type here, not one of the QhConfirmOrderEvent
                // constants the other requests use; the error path below sets the same value.
                event.setEventType(1);
                event.setSuccessful(true);
                event.setMatch(flag);
                event.setLantitude(lantitude);
                event.setLongitude(longitude);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(1);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }


    /**
     * Entry point for the first cart submission. The response event carries
     * EVENT_SUBMIT_CART_FOR_INIT, and the isSpellList flag is stored on the view model, where
     * submitCart reads it.
     */
    public void submitCartForInit(List<QhCartGoodsBean> goodsList, List<QhCouponContentData> othercoll, String siteId, String merchantId, String industryId, QhReceiverInfoBean addressDetail, QhSendInfoData qhSendInfoData, boolean isSpellList) {
        this.isSpellList = isSpellList;
        submitCart(goodsList, othercoll, siteId, merchantId, industryId, addressDetail, qhSendInfoData, QhConfirmOrderEvent.EVENT_SUBMIT_CART_FOR_INIT);
    }

    /**
     * Sends the same request as submitCartForInit but posts the result as
     * EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER, so a subscriber can tell the two calls apart.
     */
    public void submitCartBeforeSubmitOrder(List<QhCartGoodsBean> goodsList, List<QhCouponContentData> othercoll, String siteId, String merchantId, String industryId, QhReceiverInfoBean addressDetail, QhSendInfoData qhSendInfoData, boolean isSpellList) {
        this.isSpellList = isSpellList;
        submitCart(goodsList, othercoll, siteId, merchantId, industryId, addressDetail, qhSendInfoData, QhConfirmOrderEvent.EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER);
    }

    /**
     * eventType is final so both callbacks can stamp it on the event they post. The payload
     * combines the chosen coupons, the goods lines, an optional address and the store identifiers.
     */
    private void submitCart(List<QhCartGoodsBean> goodsList, List<QhCouponContentData> othercoll, String siteId, String merchantId, String industryId, QhReceiverInfoBean addressDetail, QhSendInfoData qhSendInfoData, final int eventType) {
        JSONArray otherCollJsonArray = new JSONArray();
        if (othercoll != null && !othercoll.isEmpty()) {
            for (int i = 0; i < othercoll.size(); i++) {
                // Each coupon becomes an object holding couponCodes and couponRuleId. If building
                // one throws a JSONException, that coupon is left out and the loop goes on with
                // the rest; a null or empty othercoll sends an empty array.
                QhCouponContentData collBean = othercoll.get(i);
                JSONObject columnJson = new JSONObject();
                try {
                    JSONArray codesJsonArray = new JSONArray(collBean.getCouponCodes());
                    columnJson.put("couponCodes", codesJsonArray);
                    columnJson.put("couponRuleId", collBean.getCouponRuleId());
                    otherCollJsonArray.put(columnJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        JSONObject jsonParams = new JSONObject();
        try {
            JSONArray goodsJsonArray = new JSONArray();
            // goodsList must be non-null, because the loop iterates it directly. Each line sends
            // only the goods id, line number and quantity.
            for (QhCartGoodsBean goods : goodsList) {
                JSONObject goodsJson = new JSONObject();
                goodsJson.put("goodsId", goods.getGoodsId());
                goodsJson.put("goodsLineNbr", goods.getGoodsLineNbr());
                goodsJson.put("goodsNumber", goods.getGoodsNumber());
                goodsJsonArray.put(goodsJson);
            }
            JSONObject addressDetailJson = null;
            // The address is sent only when all six of these fields are non-empty; the district
            // fields and defaultFlag are not checked. Otherwise addressDetailJson stays null, and
            // putting null into an org.json object removes the key, so addressInfo is left out.
            if (addressDetail != null && !TextUtils.isEmpty(addressDetail.getAddress()) && !TextUtils.isEmpty(addressDetail.getAddressId()) && !TextUtils.isEmpty(addressDetail.getCity()) &&
                    !TextUtils.isEmpty(addressDetail.getCityName()) && !TextUtils.isEmpty(addressDetail.getProvince()) && !TextUtils.isEmpty(addressDetail.getProvinceName())) {
                addressDetailJson = new JSONObject();
                addressDetailJson.put("address", addressDetail.getAddress());
                addressDetailJson.put("addressId", addressDetail.getAddressId());
                addressDetailJson.put("city", addressDetail.getCity());
                addressDetailJson.put("cityName", addressDetail.getCityName());
                addressDetailJson.put("defaultFlag", addressDetail.getDefaultFlag());
                addressDetailJson.put("district", addressDetail.getDistrict());
                addressDetailJson.put("districtName", addressDetail.getDistrictName());
                addressDetailJson.put("province", addressDetail.getProvince());
                addressDetailJson.put("provinceName", addressDetail.getProvinceName());
            }

            jsonParams.put("couponList", otherCollJsonArray);
            jsonParams.put("addressInfo", addressDetailJson);
            jsonParams.put("goodsList", goodsJsonArray);
            jsonParams.put("kdjShopId", siteId);
            jsonParams.put("kdjmerchantID", merchantId);
            jsonParams.put("storeIndustrySid", industryId);
            // The order source and cart type are fixed codes sent as they are, and the cart type
            // follows the isSpellList field.
            jsonParams.put("orderSourceCode", "53");
            if (isSpellList) {
                jsonParams.put("shoppingCartType", "9");
            } else {
                jsonParams.put("shoppingCartType", "8");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/ykShopCart/submitCart.htm", jsonParams, new ApiCallback<QhSubmitCartResponse>() {

            @Override
            public void onSuccess(QhSubmitCartResponse response) {
                // response and getResultInfo() must be non-null here, because only the weight
                // itself is checked for null.
                if (response.getResultInfo().getTotalWeight() != null) {
                    totalWeight.set(response.getResultInfo().getTotalWeight());
                }

                // The whole response travels in the event. Apart from totalWeight, nothing in the
                // view model is updated from it here.
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(true);
                event.setQhSubmitCartResponse(response);
                eventBus.post(event);

            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }

    public void submitOrder(QhSubmitOrderParams bean) {
        final int eventType = QhConfirmOrderEvent.EVENT_SUBMIT_ORDER;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        String params = gson.toJson(bean, QhSubmitOrderParams.class);
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/ykShopCart/submitOrder.htm", jsonParams, new ApiCallback<QhSubmitOrderV3>() {

            @Override
            public void onSuccess(QhSubmitOrderV3 response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(true);
                event.setQhSubmitOrderV3(response);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });

    }

    /**
     * 根据参数查询可用优惠券
     *
     * @param goodsList         商品列表
     * @param purchaseCoupons   已经使用的券id
     * @param freightAggregate  运费
     * @param qhSendInfoData    配送参数
     * @param eventType         事件类型
     */
    public void queryCoupons(List<QhGoodsCommodityData> goodsList, List<QhConfirmOrderQueryCouponsParams.CouponListDataBeanID> purchaseCoupons, String freightAggregate, QhSendInfoData qhSendInfoData, final int eventType) {
        // Parameters go into a map for the middleware API, together with the member token read at
        // call time. The send info is stored under the key "QhSendInfoData".
        Map<String, Object> params = new HashMap<>();
        params.put("orderSourceCode", "53");
        params.put("goodsList", goodsList);
        params.put("memberToken", YKUserInfoUtil.getMemberToken());
        params.put("QhSendInfoData", qhSendInfoData);
        params.put("couponList", purchaseCoupons);

        // Freight is sent only when it parses to a positive number, and it is sent as the original
        // string. "6.5" is included and "0" is not; "abc" or null throws inside the try and is
        // also left out.
        try {
            float floatFreightAggregate = Float.valueOf(freightAggregate);
            if (floatFreightAggregate > 0) {
                // 运费为正时才传
                params.put("freightAggregate", freightAggregate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiManager.queryMiddlewareApi("/app/search/queryCouponsV3v2.htm", params, new ApiCallback<QhQueryCouponsDataBean>() {
            @Override
            public void onSuccess(QhQueryCouponsDataBean response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhQueryCouponsDataBean(response);
                event.setSuccessful(true);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });

    }

    /**
     * Sends the token under "member_token". The parsed points response is only forwarded in the
     * event; nothing here reads it.
     */
    public void queryMemberPoint(String memberToken) {
        final int eventType = QhConfirmOrderEvent.EVENT_QUERY_MEMBER_POINT;
        Map<String, Object> params = new HashMap<>();
        params.put("member_token", memberToken);

        ApiManager.queryMiddlewareApi("app/myInformation/queryMemberPoint.htm", params, new ApiCallback<QhQueryMemberPointResponse>() {
            @Override
            public void onSuccess(QhQueryMemberPointResponse response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhQueryMemberPointResponse(response);
                event.setSuccessful(true);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);

            }
        });
    }

    /**
     * Takes no parameters and sends an empty map. Success and failure are both reported only
     * through the event.
     */
    public void queryRightsAction() {
        final int eventType = QhConfirmOrderEvent.EVENT_QUERY_RIGHTS_ACTION;
        ApiManager.queryMiddlewareApi("app/search/queryRightsActionv2.htm", new HashMap(), new ApiCallback<QhQueryRightsActionResponse>() {
            @Override
            public void onSuccess(QhQueryRightsActionResponse response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhQueryRightsActionResponse(response);
                event.setSuccessful(true);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }

    /**
     * Requests one account type, given by the fixed accType code, and forwards the parsed result
     * unchanged.
     */
    public void getAccmsAcctMastInfo() {
        final int eventType = QhConfirmOrderEvent.EVENT_QUERY_ACCMS_ACCT_MAST_INFO;
        Map<String, Object> params = new HashMap<>();
        params.put("accType", "100");
        ApiManager.queryMiddlewareApi("app/search/accmsAcctMastInfov2.htm", params, new ApiCallback<QhQueryAccmsAcctMastInfoResponse>() {
            @Override
            public void onSuccess(QhQueryAccmsAcctMastInfoResponse response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhQueryAccmsAcctMastInfoResponse(response);
                event.setSuccessful(true);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }

    /**
     * Sends an empty map and forwards the parsed balance in the event, with no checks on the
     * response.
     */
    public void getQueryBalance() {
        final int eventType = QhConfirmOrderEvent.EVENT_QUERY_BALANCE;
        ApiManager.queryMiddlewareApi("app/search/queryBalancev2.htm", new HashMap(), new ApiCallback<QhQueryBalanceResponse>() {
            @Override
            public void onSuccess(QhQueryBalanceResponse response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhQueryBalanceResponse(response);
                event.setSuccessful(true);
                eventBus.post(event);

            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }

    /**
     * Same shape as getQueryBalance but against the wallet endpoint, with its own event type and
     * response class.
     */
    public void getWalletQueryBalance() {
        final int eventType = QhConfirmOrderEvent.EVENT_WALLET_QUERY_BALANCE;
        ApiManager.queryMiddlewareApi("app/search/walletqueryBalancev2.htm", new HashMap(), new ApiCallback<QhWalletQueryBalanceResponse>() {
            @Override
            public void onSuccess(QhWalletQueryBalanceResponse response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhWalletQueryBalanceResponse(response);
                event.setSuccessful(true);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }

    /**
     * The password passes through QhMD5.encrypt before it is sent. If pwd is null or encrypt
     * throws, no "pwd" key is added and the request still goes out.
     */
    public void getValidPayPwd(String pwd) {
        final int eventType = QhConfirmOrderEvent.EVENT_VALID_PAY_PWD;
        Map<String, Object> params = new HashMap<>();
        if (pwd != null) {
            new QhMD5();
            try {
                params.put("pwd", QhMD5.encrypt(pwd));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ApiManager.queryMiddlewareApi("/app/myInformation/validPayPwdv2.htm", params, new ApiCallback<QhValidPayPwdResponse>() {
            @Override
            public void onSuccess(QhValidPayPwdResponse response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhValidPayPwdResponse(response);
                event.setSuccessful(true);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }

    /**
     * Sends the token with a timestamp formatted by QhDateUtil and a fixed sysid.
     */
    public void getQueryDefaultReceiverInfo(String memberToken) {
        final int eventType = QhConfirmOrderEvent.EVENT_QUERY_DEFAULT_ADDRESS;
        Map<String, Object> params = new HashMap<>();
        params.put("member_token", memberToken);
        params.put("timestamp", QhDateUtil
                .getCurrentTimeInString(QhDateUtil.YMD_FORMAT_SEVEN));
        params.put("sysid", "1103");

        ApiManager.queryMiddlewareApi("/app/myInformation/getDeliveryAddress.htm", params, new ApiCallback<QhPreAddrListBean>() {

            @Override
            public void onSuccess(QhPreAddrListBean response) {
                // Picks the first address, then replaces it with the first later entry whose
                // defaultFlag is "0" and stops. For example, flags "1","0","0" pick index 1, and
                // flags "0","1","0" pick index 2, because index 0 is only taken as the starting
                // choice. A null response or list, or an empty list, posts a successful event with
                // a null bean.
                QhPreAddrInfoBean bean = null;
                if (response != null) {
                    List<QhPreAddrInfoBean> list = response.getList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                bean = list.get(i);
                            } else if (TextUtils.equals("0",
                                    list.get(i).getDefaultFlag())) {
                                bean = list.get(i);
                                break;
                            }
                        }
                    }
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhPreAddrInfoBean(bean);
                event.setSuccessful(true);
                eventBus.post(event);


            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });
    }

    /**
     * storeInfo must be non-null. Its store code, store type and comSid go into shopId, bizId and
     * comSid, together with a fixed orderType. Exceptions while building are printed and the
     * request is sent anyway.
     */
    public void queryPayTypeConfig(YkStoreEntity storeInfo) {
        final int eventType = QhConfirmOrderEvent.EVENT_QUERY_PAY_TYPE_CONFIG;
        JSONObject params = new JSONObject();
        try {
            params.put("shopId", storeInfo.getStoreCode());
            params.put("bizId", storeInfo.getStoreType());
            params.put("comSid", storeInfo.getComSid());
            params.put("orderType", "25");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/payment/payList.htm", params, new ApiCallback<QhPayWaysBean>() {

            @Override
            public void onSuccess(QhPayWaysBean response) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhPayWaysBean(response);
                event.setSuccessful(true);
                eventBus.post(event);

            }

            @Override
            public void onError(Exception e) {
                // The error event carries no message, unlike most other requests in this class.
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                eventBus.post(event);
            }
        });
    }

    /**
     * resourceId is final so both callbacks can copy it into the event. status is sent as an
     * integer, not a string.
     */
    public void requestSiteResource(String shopId, final String resourceId) {
        final int eventType = QhConfirmOrderEvent.EVENT_REQUEST_SIT_RESOURCE;
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("resourceId", resourceId);
        params.put("status", 4);
        ApiManager.queryMiddlewareApi("/app/site/querySiteResourse.htm", params, new ApiCallback<QhResourceListBean>() {
            @Override
            public void onSuccess(QhResourceListBean response) {
                // filterResources is called on the response first; the emptiness check below then
                // reads the deploy list from that same response.
                QhResourceHelper.filterResources(response);
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setResourceId(resourceId);
                event.setEventType(eventType);
                // setSuccessful and the bean are applied only when the deploy list is non-empty.
                // Otherwise the event is still posted with its resource id and its default success
                // value.
                if (response != null && response.getOnlineDeployList() != null && !response.getOnlineDeployList().isEmpty()) {
                    event.setQhResourceListBean(response);
                    event.setSuccessful(true);
                }
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setResourceId(resourceId);
                event.setSuccessful(false);
                event.setMsg(e.getMessage());
                eventBus.post(event);
            }
        });

    }


    /**
     * Posts to the same endpoint as submitCart but with store identifiers taken from siteinfo and
     * an address sent without addressId or defaultFlag. Only the delivery-time table is read from
     * the reply. siteinfo, addrInfo and goodsList must all be non-null.
     */
    public void queryTimelyDelivery(YkStoreEntity siteinfo, QhPreAddrInfoBean addrInfo, List<QhCartGoodsBean> goodsList, boolean isSpellList) {
        final int eventType = QhConfirmOrderEvent.EVENT_TIMELY_DELIVERY;
        JSONObject jsonParams = new JSONObject();
        try {
            JSONArray goodsJsonArray = new JSONArray();
            for (QhCartGoodsBean goods : goodsList) {
                JSONObject goodsJson = new JSONObject();
                goodsJson.put("goodsId", goods.getGoodsId());
                goodsJson.put("goodsLineNbr", goods.getGoodsLineNbr());
                goodsJson.put("goodsNumber", goods.getGoodsNumber());
                goodsJsonArray.put(goodsJson);
            }
            JSONObject addressJson = new JSONObject();
            addressJson.put("address", addrInfo.getAddress());
            addressJson.put("city", addrInfo.getCity());
            addressJson.put("cityName", addrInfo.getCityName());
            addressJson.put("district", addrInfo.getDistrict());
            addressJson.put("districtName", addrInfo.getDistrictName());
            addressJson.put("province", addrInfo.getProvince());
            addressJson.put("provinceName", addrInfo.getProvinceName());

            jsonParams.put("addressInfo", addressJson);
            jsonParams.put("goodsList", goodsJsonArray);
            jsonParams.put("kdjShopId", siteinfo.getStoreCode());
            // kdjmerchantID takes siteinfo.getShopCode(), while kdjShopId above takes
            // getStoreCode().
            jsonParams.put("kdjmerchantID", siteinfo.getShopCode());
            jsonParams.put("storeIndustrySid", siteinfo.getStoreType());
            jsonParams.put("orderSourceCode", "53");
            if (isSpellList) {
                jsonParams.put("shoppingCartType", "9");
            } else {
                jsonParams.put("shoppingCartType", "8");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/ykShopCart/submitCart.htm", jsonParams, new ApiCallback<YkTimelyResult>() {

            @Override
            public void onSuccess(YkTimelyResult response) {
                // Only the first freight group and its first time detail are used, and
                // YkTimeUtil.getYkDay turns its table into a list of days. Missing or empty lists
                // fall through to a failure event with no days. response.getResultInfo() must be
                // non-null.
                List<YkGoodsGroupFreight> goodsGroupFreightList = response.getResultInfo().getGoodsGroupFreightList();
                if (goodsGroupFreightList != null && goodsGroupFreightList.size() > 0) {
                    if (goodsGroupFreightList.get(0).getDetermineDateTimeDetailDtoList() != null && goodsGroupFreightList.get(0).getDetermineDateTimeDetailDtoList().size() > 0) {
                        YkDetermineDateTimeDetailDto dto = goodsGroupFreightList.get(0).getDetermineDateTimeDetailDtoList().get(0);
                        List<DeliveryTime.Day> dayList = YkTimeUtil.getYkDay(dto.getTableRowCol());
                        QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                        event.setEventType(eventType);
                        event.setDayList(dayList);
                        event.setSuccessful(true);
                        eventBus.post(event);
                        return;
                    }
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                eventBus.post(event);


            }

            @Override
            public void onError(Exception e) {
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                eventBus.post(event);
            }
        });

    }

    public void queryPwdConf(String orderTotal, String channel) {
        final int eventType = QhConfirmOrderEvent.EVENT_QUERY_PWD_CONF;
        Map<String, Object> params = new HashMap<>();
        params.put("BusiType", "0001");
        params.put("MerId", "YOUR_MERCHANT_ID");
        // The order total is sent unchanged as TransAmt alongside fixed business codes and the
        // channel read from YkChannelUtil at call time.
        params.put("TransAmt", orderTotal);
        params.put("blchannelId", YkChannelUtil.getChannel());


        ApiManager.queryMiddlewareApi("/app/syn/queryPwdConfv2.htm", params, new ApiCallback<List<QhPwdConfBean>>() {

            @Override
            public void onSuccess(List<QhPwdConfBean> response) {

                // All four flags start true, so any transaction type missing from the reply keeps
                // its slot true. Each entry's tranType picks a slot: "0011", "0022", "0034" and
                // "0033" map to slots 0 to 3 in that order. A needPwd of exactly "2" sets the slot
                // false, and any other value, including null, sets it true. For example, a single
                // entry with "0034" and "2" gives {true, true, false, true}. Later entries
                // override earlier ones, and unknown types are ignored.
                boolean[] needPwd = new boolean[4];
                needPwd[0] = needPwd[1] = needPwd[2] = needPwd[3] = true;
                if (response != null && !response.isEmpty()) {
                    for (QhPwdConfBean pwdConf : response) {
                        if (pwdConf != null) {
                            boolean isNeedPwd = !"2".equals(pwdConf.getNeedPwd());
                            switch (pwdConf.getTranType()) {
                                case "0011":
                                    needPwd[0] = isNeedPwd;
                                    break;
                                case "0022":
                                    needPwd[1] = isNeedPwd;
                                    break;
                                case "0034":
                                    needPwd[2] = isNeedPwd;
                                    break;
                                case "0033":
                                    needPwd[3] = isNeedPwd;
                                    break;
                            }
                        }
                    }
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setNeedPwd(needPwd);
                event.setSuccessful(true);
                eventBus.post(event);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                // On failure every slot is true, so a failed request reads the same as a reply in
                // which all four types require a password.
                event.setNeedPwd(new boolean[]{true, true, true, true});
                event.setSuccessful(false);
                eventBus.post(event);

            }
        });


    }

}
