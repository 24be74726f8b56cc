/*
 * Holds the changing amounts of one checkout and recomputes the amount still to pay from them.
 * Callers set a base amount (needPayAmount, or a coupon-adjusted amount that replaces it), the
 * delivery result, and for each of integral, ECP and BL card a total balance and a checked flag.
 * refreshMoney, also reached through updateInputIntegral, then rebuilds orderPay. It adds the
 * delivery charge, subtracts the money value of each checked deduction, and re-caps each unchecked
 * deduction to what the remainder could absorb. Amounts are decimal strings parsed with
 * BigDecimal; balances count in hundredths of the money unit and are divided by 100 to get money.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder;

import android.text.TextUtils;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhPayWaysBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScQueryWeight;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 某次付款操作中会有变化的支付相关信息
 */

public class BeforePayHelper {
    private String orderPay; // 订单支付金额(应付款)

    private String totalIntegral; // 乐币总额
    private boolean checkedIntegral; // 是否勾选使用乐币
    private String maxDeductibleIntegral; // 最大可抵扣乐币额度
    private String inputIntegral; // 输入的乐币值
    private String integralMoney; // 乐币折算成money

    private boolean ecpEnable; // ecp-钢镚状态
    private boolean hasEcp; // 该用户是否有ECP账号
    private boolean checkedEcp; // 是否勾选使用ecp钢镚
    private String totalEcp; // ECP钢镚总额
    private String ecpMoney; // ecp钢镚转换成人民币

    private String totalBLCard; // 百联卡，总额
    private boolean checkedBLCard; // 是否勾选百联卡
    private String blCardMoney; // 百联卡折算成money

    private QhPayWaysBean mPayWaysBean;
    private String needPayAmount; // 活动价商品合计
    /**
     * When this is set, refreshMoney adds its order delivery charge; when it is null, no charge is
     * added and deliveryMoney is cleared.
     */
    private ScQueryWeight scQueryWeight;
    private String stillNeedPay;

    private String deliveryMoney; // 配送费（前端计算出来为主~）
    /**
     * goodsTotalMoney, totalDiscount, couponDiscount and activityTotalAfterCalCoupon are not used
     * by any calculation in this class; they are only stored and read back.
     */
    private String goodsTotalMoney; // 商品总额
    private String totalDiscount; // 总优惠

    private String needPayAmountAfterCalCoupon; // 使用优惠券后"活动价商品合计"
    private String couponDiscount; // 优惠券优惠
    private String activityTotalAfterCalCoupon; // 实付款

    private boolean initedBeforePay = false; // 刷新支付金额相关UI

    /**
     * 刷新data
     */
    public void refreshMoney() {
        // Precondition: needPayAmount must be a decimal string, because it is parsed every time,
        // even when a coupon amount replaces it; null or other text throws NumberFormatException.
        BigDecimal activeGoodsTotalDec = new BigDecimal(needPayAmount);

        //需计算使用优惠券后的实付款
        if (!TextUtils.isEmpty(needPayAmountAfterCalCoupon)) {
            // A non-empty coupon-adjusted amount replaces needPayAmount as the base instead of
            // being subtracted from it.
            activeGoodsTotalDec = new BigDecimal(needPayAmountAfterCalCoupon);
            Log.i("======","refreshMoney: " + needPayAmount + "  " + needPayAmountAfterCalCoupon);
        }

        if (scQueryWeight != null) {

            // Delivery is added before any deduction, so deductions and their caps apply to goods
            // plus delivery: base 50.00 and charge 6.00 give 56.00.
            deliveryMoney = scQueryWeight.getOrderDeliveryCharge();
            BigDecimal deliveryBig = new BigDecimal(deliveryMoney);
            activeGoodsTotalDec = activeGoodsTotalDec.add(deliveryBig);
        } else {
            deliveryMoney = null;
        }
        // Order matters: checked deductions are removed first, and only then is the remainder used
        // to cap the unchecked ones, so an unchecked balance is never offered for more than is
        // left to pay.
        BigDecimal orderPayDec = calculateOrderPayExcludeSelectedDedutible(activeGoodsTotalDec);
        updateUnselectedDedutible(orderPayDec);
        DecimalFormat df = new DecimalFormat("0.00");// 默认格式化方式 0不管位数 #.## 0.12  .##去掉1 或者整数位0
        double dou = orderPayDec.doubleValue();
        orderPay = df.format(dou);
    }

    //计算排除了已选择抵扣金额的实付款
    private BigDecimal calculateOrderPayExcludeSelectedDedutible(BigDecimal orderAmountDec) {
        BigDecimal orderAmountReal = new BigDecimal("0.00");
        // When the base plus delivery is zero or negative, nothing is deducted: all three money
        // values, checked ones included, are reset to "0.00" and zero is returned.
        if (orderAmountDec.compareTo(orderAmountReal) <= 0) { //orderAmountReal小于等于0，则不需要再计算抵扣金额
            ecpMoney = "0.00";
            blCardMoney = "0.00";
            integralMoney = "0.00";
            return orderAmountReal;
        } else {
            // The result is not clamped at zero: 56.00 with integralMoney 10.00 and ecpMoney 5.00,
            // both checked, gives 41.00.
            BigDecimal amountMinusDedutible = orderAmountDec;
            //将已勾选的抵扣金额从订单金额中减去
            if (checkedIntegral) { //乐币
                // Each checked money field must already hold a decimal string, set by an earlier
                // refresh or by a setter; a null value throws here.
                BigDecimal integralBigDecimal = new BigDecimal(integralMoney);
                amountMinusDedutible = amountMinusDedutible.subtract(integralBigDecimal);
            }
            if (checkedEcp) { // ECP
                BigDecimal ecpBigDecimal = new BigDecimal(ecpMoney);
                amountMinusDedutible = amountMinusDedutible.subtract(ecpBigDecimal);
            }
            if (checkedBLCard) { //BLCard
                BigDecimal blCardBigDecimal = new BigDecimal(blCardMoney);
                amountMinusDedutible = amountMinusDedutible.subtract(blCardBigDecimal);
            }
            return amountMinusDedutible;
        }
    }

    //更新未选择抵扣的金额
    private void updateUnselectedDedutible(BigDecimal orderAmountReal) {
        // Only deductions that are unchecked and have a non-empty total are recomputed; checked
        // ones keep their current values.
        DecimalFormat df = new DecimalFormat("0.00");
        /*
         * 未使用的乐币总数要实时更新
         * 当没有使用乐币抵扣的时候，total不为空时，需要实时修改未使用的可抵扣金额
         */
        if (!checkedIntegral && !TextUtils.isEmpty(totalIntegral)) {
            // If totalIntegral cannot be parsed, the exception is caught and the count stays 0, so
            // no integral is offered.
            long maxUsableJFV = 0;
            try {
                maxUsableJFV = new BigDecimal(totalIntegral).longValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cap is the remainder in hundredths, truncated by longValue: 12.345 gives 1234,
            // so a total of 2000 is offered as 1234, which is 12.34 in money.
            long max = orderAmountReal.multiply(new BigDecimal("100")).longValue();
            if (maxUsableJFV >= max) {
                maxUsableJFV = max;
            }
            // A negative remainder, which occurs when checked deductions exceed the total, would
            // give a negative cap, so it is raised to 0.
            if (maxUsableJFV < 0) {
                maxUsableJFV = 0;
            }
            maxDeductibleIntegral = "" + maxUsableJFV;
            // While integral is unchecked, the input is overwritten with the cap, so a value set
            // through updateInputIntegral lasts only once checkedIntegral is true.
            inputIntegral = maxDeductibleIntegral;

            BigDecimal integralDec = new BigDecimal(inputIntegral);
            // Turns hundredths into money with two decimals, rounding half up: 1234 gives 12.34.
            integralDec = integralDec.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            integralMoney = df.format(integralDec.doubleValue());
        }

        /*
         * 未使用的钢镚总数要实时更新
         * 当没有使用ecp抵扣的时候，total不为空时，需要实时修改未使用的的钢镚余量
         */
        if (!checkedEcp && !TextUtils.isEmpty(totalEcp)) {
            // Same cap rule for ECP, using BigDecimal without truncation: remainder 12.34 and
            // totalEcp 500 give min(500, 1234) = 500, which is "5.00".
            BigDecimal max = orderAmountReal.multiply(new BigDecimal("100"));
            BigDecimal totalDec = new BigDecimal(totalEcp);
            BigDecimal ecpValue = totalDec.compareTo(max) < 0 ? totalDec : max;
            ecpValue = ecpValue.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            ecpMoney = df.format(ecpValue.doubleValue());
        }

        /*
         * 未使用的百联卡总数要实时更新
         * 当没有使用百联卡抵扣的时候，total不为空时，需要实时修改未使用的百联卡余量
         */
        if (!checkedBLCard && !TextUtils.isEmpty(totalBLCard)) {
            // Same rule for the BL card: totalBLCard 3000 against remainder 12.34 takes the cap
            // 1234, giving "12.34".
            BigDecimal max = orderAmountReal.multiply(new BigDecimal("100"));
            BigDecimal totalDec = new BigDecimal(totalBLCard);
            BigDecimal blcardValue = totalDec.compareTo(max) < 0 ? totalDec : max;
            blcardValue = blcardValue.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            blCardMoney = df.format(blcardValue.doubleValue());

        }
    }

    /**
     * Not computed by refreshMoney; holds whatever the caller sets.
     */
    public String getStillNeedPay() {
        return stillNeedPay;
    }

    public void setStillNeedPay(String stillNeedPay) {
        this.stillNeedPay = stillNeedPay;
    }

    public QhPayWaysBean getPayWaysBean() {
        return mPayWaysBean;
    }

    public void setPayWaysBean(QhPayWaysBean mPayWaysBean) {
        this.mPayWaysBean = mPayWaysBean;
    }

    public boolean isCheckedIntegral() {
        return checkedIntegral;
    }

    public void setCheckedIntegral(boolean checkedIntegral) {
        this.checkedIntegral = checkedIntegral;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getMaxDeductibleIntegral() {
        return maxDeductibleIntegral;
    }

    public void setMaxDeductibleIntegral(String maxDeductibleIntegral) {
        this.maxDeductibleIntegral = maxDeductibleIntegral;
    }

    public String getInputIntegral() {
        return inputIntegral;
    }

    public void setInputIntegral(String inputIntegral) {
        this.inputIntegral = inputIntegral;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public boolean isEcpEnable() {
        return ecpEnable;
    }

    public void setEcpEnable(boolean ecpEnable) {
        this.ecpEnable = ecpEnable;
    }

    public boolean isHasEcp() {
        return hasEcp;
    }

    public void setHasEcp(boolean hasEcp) {
        this.hasEcp = hasEcp;
    }

    public boolean isCheckedEcp() {
        return checkedEcp;
    }

    public void setCheckedEcp(boolean checkedEcp) {
        this.checkedEcp = checkedEcp;
    }

    public String getTotalEcp() {
        return totalEcp;
    }

    public void setTotalEcp(String totalEcp) {
        this.totalEcp = totalEcp;
    }

    public String getEcpMoney() {
        return ecpMoney;
    }

    public void setEcpMoney(String ecpMoney) {
        this.ecpMoney = ecpMoney;
    }

    public boolean isCheckedBLCard() {
        return checkedBLCard;
    }

    public void setCheckedBLCard(boolean checkedBLCard) {
        this.checkedBLCard = checkedBLCard;
    }

    public String getTotalBLCard() {
        return totalBLCard;
    }

    public void setTotalBLCard(String totalBLCard) {
        this.totalBLCard = totalBLCard;
    }

    public String getBlCardMoney() {
        return blCardMoney;
    }

    public void setBlCardMoney(String blCardMoney) {
        this.blCardMoney = blCardMoney;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public String getOrderPay() {
        return orderPay;
    }

    /**
     * A value set here is replaced on the next refreshMoney or updateInputIntegral call.
     */
    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    public ScQueryWeight getScQueryWeight() {
        return scQueryWeight;
    }

    public void setScQueryWeight(ScQueryWeight scQueryWeight) {
        this.scQueryWeight = scQueryWeight;
    }

    public String getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(String deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public String getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public void setGoodsTotalMoney(String goodsTotalMoney) {
        this.goodsTotalMoney = goodsTotalMoney;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    //使用优惠券后，活动价商品的合计
    public String getNeedPayAmountAfterCalCoupon() {
        return needPayAmountAfterCalCoupon;
    }

    public void setNeedPayAmountAfterCalCoupon(String needPayAmountAfterCalCoupon) {
        this.needPayAmountAfterCalCoupon = needPayAmountAfterCalCoupon;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    //更新抵扣的乐币数
    public void updateInputIntegral(String input) {
        // input is a count in hundredths and must be a decimal string: "1500" sets integralMoney
        // to "15.00". It is used as given, without the cap, and is subtracted only when
        // checkedIntegral is set.
        BigDecimal inputBigDecimal = new BigDecimal(input);
        inputBigDecimal = inputBigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        DecimalFormat df = new DecimalFormat("0.00");
        double doubleValue = inputBigDecimal.doubleValue();
        this.inputIntegral = input;
        this.integralMoney = df.format(doubleValue);
        // Runs after both fields are stored, so the new money value is used in this same
        // recalculation.
        refreshMoney();
    }

    public boolean isInitedBeforePay() {
        return initedBeforePay;
    }

    /**
     * Only stored here; no calculation in this class reads it.
     */
    public void setInitedBeforePay(boolean initedBeforePay) {
        this.initedBeforePay = initedBeforePay;
    }

    //使用优惠券后，活动价商品加运费的合计
    public String getActivityTotalAfterCalCoupon() {
        return activityTotalAfterCalCoupon;
    }

    public void setActivityTotalAfterCalCoupon(String activityTotalAfterCalCoupon) {
        this.activityTotalAfterCalCoupon = activityTotalAfterCalCoupon;
    }
}
