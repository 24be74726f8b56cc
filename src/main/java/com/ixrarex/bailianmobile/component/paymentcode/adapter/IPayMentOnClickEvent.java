/*
 * Callback contract the payment card adapter uses to hand taps back to its host: the balance
 * visibility toggle, the balance text, each of the two code images, and the refresh icon.
 */
package com.ixrarex.bailianmobile.component.paymentcode.adapter;

import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentBean;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentTypeBean;

public interface IPayMentOnClickEvent {
    void onClickShowCode(boolean isShow, PayMentTypeBean payMentTypeBean); // 设置可以查看
    void onClickDialogView(PayMentBean payMentBean);  // 显示优惠金额的信息
    void onClickOneCode(PayMentBean payMentBean);  // 放大一维码
    void onClickTwoCode(PayMentBean payMentBean);  // 放大二维码
    void onClickRefreshCode(PayMentBean payMentBean);  // 刷新二维码
}
