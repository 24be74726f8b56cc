/*
 * Carries the outcome of one confirm-order step. eventType says which EVENT_ code the step was,
 * and isSuccessful and msg describe the result. The other fields hold the response objects,
 * address, coordinates, lists or flags that the step produced. The class is a plain holder with no
 * logic, and nothing ties a payload field to a code. A producer therefore sets the code together
 * with the fields it fills, and a reader checks eventType before choosing a getter. Fields left
 * unset keep their Java defaults of null, false or 0.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCalDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhPayWaysBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryAccmsAcctMastInfoResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryMemberPointResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryRightsActionResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderV3;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhValidPayPwdResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhWalletQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.DeliveryTime;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhTimelyDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;

import java.util.List;

/**
 * The codes are plain ints, not an enum, and some values are skipped: there is no 2, 4, 5, 12 or
 * 18. A new code only needs a value that the others do not use, and setEventType stores any int
 * without checking it against this list.
 */
public class QhConfirmOrderEvent {

    //门店列表切换地址
    public static final int EVENT_REQUEST_STORE_LIST_BY_ADDRESS = 1;

    //提交订单
    public static final int EVENT_SUBMIT_ORDER = 3;

    //查询会员积分
    public static final int EVENT_QUERY_MEMBER_POINT = 6;
    //查询账户余额
    public static final int EVENT_QUERY_BALANCE = 7;
    //查询权益标识
    public static final int EVENT_QUERY_RIGHTS_ACTION = 8;
    //查询会员信息
    public static final int EVENT_QUERY_ACCMS_ACCT_MAST_INFO = 9;
    //查询电子钱包余额
    public static final int EVENT_WALLET_QUERY_BALANCE = 10;
    //验证支付密码
    public static final int EVENT_VALID_PAY_PWD = 11;
    //查询地址
    public static final int EVENT_QUERY_DEFAULT_ADDRESS = 13;
    //查询支付方式列表
    public static final int EVENT_QUERY_PAY_TYPE_CONFIG = 14;
    //查询收银台不支持的支付方式配置
    public static final int EVENT_QUERY_CASHIER_UNSUPPORT_PAYMENT_CONFIG = 15;
    //初始化提交购物车接口
    public static final int EVENT_SUBMIT_CART_FOR_INIT = 16;
    ////预提交购物车接口
    public static final int EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER = 17;
    //初始化计算配送费用
    public static final int EVENT_CAL_DELIVERY = 19;
    //全品类优惠券弹窗计算配送费用
    public static final int EVENT_CAL_DELIVERY_FOR_COUPON_DIALOG = 20;
    //查询优惠券
    public static final int EVENT_QUERY_COUPON = 21;
    //优惠券弹窗查询优惠券
    public static final int EVENT_QUERY_COUPON_FOR_COUPON_DIALOG = 22;
    //请求资源列表
    public static final int EVENT_REQUEST_SIT_RESOURCE = 23;
    //计算配送
    public static final int EVENT_TIMELY_DELIVERY = 24;
    //查询支付密码配置信息
    public static final int EVENT_QUERY_PWD_CONF = 25;


    /**
     * Defaults to false, so an event whose producer never calls setSuccessful reads as a failure.
     */
    private boolean isSuccessful;

    /**
     * Defaults to 0, which none of the EVENT_ codes uses, so an event built without setEventType
     * matches no code a reader compares against.
     */
    private int eventType;

    /**
     * Text for the outcome. It stays null unless setMsg is called, for success and failure alike.
     */
    private String msg;

    /**
     * Stored by reference: setDayList keeps the caller's list itself, so later edits to that list
     * show through getDayList.
     */
    private List<DeliveryTime.Day> dayList;

    private QhStoreListInfoBean qhStoreListInfoBean;

    private QhSubmitOrderV3 qhSubmitOrderV3;

    private QhQueryCouponsDataBean qhQueryCouponsDataBean;

    private QhSubmitCartResponse qhSubmitCartResponse;

    private QhCalDeliveryBean qhCalDeliveryBean;

    /**
     * The member point, rights action, account info, balance, wallet and pay-password responses
     * each have their own field, so one event can carry several of them if a producer fills more
     * than one.
     */
    private QhQueryMemberPointResponse qhQueryMemberPointResponse;
    private QhQueryRightsActionResponse qhQueryRightsActionResponse;
    private QhQueryAccmsAcctMastInfoResponse qhQueryAccmsAcctMastInfoResponse;

    private QhQueryBalanceResponse qhQueryBalanceResponse;
    private QhWalletQueryBalanceResponse qhWalletQueryBalanceResponse;
    private QhValidPayPwdResponse qhValidPayPwdResponse;
    /**
     * Latitude and longitude are kept as the strings given, with no parsing, format or range
     * check. The field lantitude and its accessors use that spelling.
     */
    private String lantitude;
    private String longitude;
    /**
     * Defaults to false and is read through isMatch and written through setMatch.
     */
    private boolean isMatch;
    private QhPreAddrInfoBean qhPreAddrInfoBean;
    /**
     * Held by reference like dayList. A null list and an empty list stay distinct here.
     */
    private List<QhCashierUnsupportPaymentConfigBean> qhCashierUnsupportPaymentConfigBeens;
    private QhPayWaysBean qhPayWaysBean;
    /**
     * resourceId and qhResourceListBean are set separately, and nothing here checks that the bean
     * belongs to that id.
     */
    private String resourceId;
    private QhResourceListBean qhResourceListBean;
    /**
     * The array's length and the meaning of each element are not fixed by this class.
     */
    private boolean[] needPwd;
    private QhTimelyDeliveryBean qhTimelyDeliveryBean;

    public String getLantitude() {
        return lantitude;
    }

    public void setLantitude(String lantitude) {
        this.lantitude = lantitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isMatch() {
        return isMatch;
    }

    /**
     * Under the JavaBeans naming rules, the pair isMatch/setMatch forms a boolean property called
     * match, not isMatch.
     */
    public void setMatch(boolean match) {
        isMatch = match;
    }

    public List<DeliveryTime.Day> getDayList() {
        return dayList;
    }

    public void setDayList(List<DeliveryTime.Day> dayList) {
        this.dayList = dayList;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public QhResourceListBean getQhResourceListBean() {
        return qhResourceListBean;
    }

    public void setQhResourceListBean(QhResourceListBean qhResourceListBean) {
        this.qhResourceListBean = qhResourceListBean;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public QhStoreListInfoBean getQhStoreListInfoBean() {
        return qhStoreListInfoBean;
    }

    public void setQhStoreListInfoBean(QhStoreListInfoBean qhStoreListInfoBean) {
        this.qhStoreListInfoBean = qhStoreListInfoBean;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * Like setMatch, this forms the boolean property successful together with isSuccessful.
     */
    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    /**
     * Returns whatever was last stored, or null. Payloads are not checked against isSuccessful, so
     * a failed event may still carry a non-null response.
     */
    public QhSubmitCartResponse getQhSubmitCartResponse() {
        return qhSubmitCartResponse;
    }

    public void setQhSubmitCartResponse(QhSubmitCartResponse qhSubmitCartResponse) {
        this.qhSubmitCartResponse = qhSubmitCartResponse;
    }

    public QhSubmitOrderV3 getQhSubmitOrderV3() {
        return qhSubmitOrderV3;
    }

    public void setQhSubmitOrderV3(QhSubmitOrderV3 qhSubmitOrderV3) {
        this.qhSubmitOrderV3 = qhSubmitOrderV3;
    }

    public QhCalDeliveryBean getQhCalDeliveryBean() {
        return qhCalDeliveryBean;
    }

    public void setQhCalDeliveryBean(QhCalDeliveryBean qhCalDeliveryBean) {
        this.qhCalDeliveryBean = qhCalDeliveryBean;
    }

    public QhQueryCouponsDataBean getQhQueryCouponsDataBean() {
        return qhQueryCouponsDataBean;
    }

    public void setQhQueryCouponsDataBean(QhQueryCouponsDataBean qhQueryCouponsDataBean) {
        this.qhQueryCouponsDataBean = qhQueryCouponsDataBean;
    }

    public QhQueryMemberPointResponse getQhQueryMemberPointResponse() {
        return qhQueryMemberPointResponse;
    }

    public void setQhQueryMemberPointResponse(QhQueryMemberPointResponse qhQueryMemberPointResponse) {
        this.qhQueryMemberPointResponse = qhQueryMemberPointResponse;
    }

    public QhQueryRightsActionResponse getQhQueryRightsActionResponse() {
        return qhQueryRightsActionResponse;
    }

    public void setQhQueryRightsActionResponse(QhQueryRightsActionResponse qhQueryRightsActionResponse) {
        this.qhQueryRightsActionResponse = qhQueryRightsActionResponse;
    }

    public QhQueryAccmsAcctMastInfoResponse getQhQueryAccmsAcctMastInfoResponse() {
        return qhQueryAccmsAcctMastInfoResponse;
    }

    public void setQhQueryAccmsAcctMastInfoResponse(QhQueryAccmsAcctMastInfoResponse qhQueryAccmsAcctMastInfoResponse) {
        this.qhQueryAccmsAcctMastInfoResponse = qhQueryAccmsAcctMastInfoResponse;
    }

    public QhQueryBalanceResponse getQhQueryBalanceResponse() {
        return qhQueryBalanceResponse;
    }

    public void setQhQueryBalanceResponse(QhQueryBalanceResponse qhQueryBalanceResponse) {
        this.qhQueryBalanceResponse = qhQueryBalanceResponse;
    }

    public QhWalletQueryBalanceResponse getQhWalletQueryBalanceResponse() {
        return qhWalletQueryBalanceResponse;
    }

    public void setQhWalletQueryBalanceResponse(QhWalletQueryBalanceResponse qhWalletQueryBalanceResponse) {
        this.qhWalletQueryBalanceResponse = qhWalletQueryBalanceResponse;
    }

    public QhValidPayPwdResponse getQhValidPayPwdResponse() {
        return qhValidPayPwdResponse;
    }

    public void setQhValidPayPwdResponse(QhValidPayPwdResponse qhValidPayPwdResponse) {
        this.qhValidPayPwdResponse = qhValidPayPwdResponse;
    }

    public void setQhPreAddrInfoBean(QhPreAddrInfoBean qhPreAddrInfoBean) {
        this.qhPreAddrInfoBean = qhPreAddrInfoBean;
    }

    public QhPreAddrInfoBean getQhPreAddrInfoBean() {
        return qhPreAddrInfoBean;
    }

    /**
     * Gives back the same list object that was stored, or null if none was set.
     */
    public List<QhCashierUnsupportPaymentConfigBean> getQhCashierUnsupportPaymentConfigBeens() {
        return qhCashierUnsupportPaymentConfigBeens;
    }

    public void setQhCashierUnsupportPaymentConfigBeens(List<QhCashierUnsupportPaymentConfigBean> qhCashierUnsupportPaymentConfigBeens) {
        this.qhCashierUnsupportPaymentConfigBeens = qhCashierUnsupportPaymentConfigBeens;
    }

    public QhPayWaysBean getQhPayWaysBean() {
        return qhPayWaysBean;
    }

    public void setQhPayWaysBean(QhPayWaysBean qhPayWaysBean) {
        this.qhPayWaysBean = qhPayWaysBean;
    }

    /**
     * Returns the stored array itself, so writing to its elements on either side changes what the
     * other side sees.
     */
    public boolean[] getNeedPwd() {
        return needPwd;
    }

    public void setNeedPwd(boolean[] needPwd) {
        this.needPwd = needPwd;
    }
}
