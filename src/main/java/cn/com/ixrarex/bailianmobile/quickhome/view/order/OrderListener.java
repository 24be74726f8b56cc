/*
 * Callbacks that order views send to their host for actions on an order (cancelling, hiding,
 * paying, calling, rebuying, rating, count-down timing), keyed mostly by order number and type.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.order;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;

public interface OrderListener {
    void cancelOrder(String orderType, String orderNo);

    void hideOrder(String orderType, String orderNo);

    void requestCancelOrder(String orderType, String cancel_order_reason, String orderNo);

    void goPay(String orderNo);

    void doPhone(String phone);

    void buyAgain(String goodType, QhOrderInfoBean itemdata);

    void navigatemyEvaluation(String goodType, QhOrderInfoBean itemdata);

    void countDownTimer(String orderNo);

}
