/*
 * Plain holder of two payment-password strings.
 */
package com.ixrarex.bailianmobile.component.paymentcode.bean;

/**
 * 功能：支付密码信息
 */
public class PayMentPwdInfo {
    public String certCode;   // 认证码
    public String title; //设置支付密码引导语
}
