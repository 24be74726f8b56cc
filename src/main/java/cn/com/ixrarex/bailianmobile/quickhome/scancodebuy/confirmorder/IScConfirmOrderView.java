package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhTimelyDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCalculationCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScQueryWeight;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScsubmitCartBean;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * The view contract for the scan-and-buy confirm-order screen.
 */
public interface IScConfirmOrderView extends QhBaseView {
    /**
     * showOrderWeight
     *
     * @param mScQueryWeight data
     */
    void showOrderWeight(ScQueryWeight mScQueryWeight);
    /**
     * showDeliveryAddress 配送信息(地址)
     *
     * @param addrInfoList address info
     * @param defaultDate  date default
     * @param otherArrive  the time arrive.
     */
    void showDeliveryAddress(QhPreAddrInfoBean addrInfoList, String defaultDate, String otherArrive);
    /**
     * 配送信息(配送时间)
     *
     * @param timdeliver the time deliver
     */
    void showDeliveryTime(QhTimelyDeliveryBean timdeliver);

    /**
     * submitOrder 提交订单
     *
     * @param orderNo orderNo
     */
    void submitOrder(String orderNo);
    /**
     * showResourceTip
     *
     * @param resourceEntity resourceEntity
     */
    void showResourceTip(YkResourceEntity resourceEntity);
    /**
     * 跳转收银台
     *
     * @param rerult the cashier params.
     */
    void goCashier(JSONObject rerult);
    /**
     * 刷新支付金额相关
     *
     * @param needPayAmount      data needPayAmount
     * @param status             data status
     * @param reductionAmountSum data reductionAmountSum
     */
    void showBeforePay(String needPayAmount, String status, String reductionAmountSum);
    /**
     * showCouponDiscount
     * @param couponBean coupon Bean includes info of coupon.
     */
    void showCouponDiscount(ScCalculationCouponBean couponBean);
    //刷新百联卡面额
    void showBlcard(String inputBigStr);
    //展示可使用的优惠券张数
    void showCanUseCoupons(List<QhCouponContentData> canUseCoupons);
    /**
     * 刷新订单相关
     *
     * @param mScsubmitCartBean data mScsubmitCartBean
     */
    void refreshPageDataAfterReSubmitCart(ScsubmitCartBean mScsubmitCartBean);
    /**
     * Shows a password prompt before payment can go ahead.
     */
    void showInputPwdDialog();
}
