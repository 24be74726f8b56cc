/*
 * Holds one installment option as display strings; isSelected marks the option chosen by default.
 */
package com.ixrarex.bailianmobile.component.cashier.bean;

/**
 * 分期：期数，每期金额与手续费（元）
 */
public class InstallmentBean {
    /** 期数 */
    public String installmentPeriod;
    /** 每期金额 */
    public String periodAmount;
    /** 每期手续费 */
    public String periodFee;
    public boolean isSelected;
}
