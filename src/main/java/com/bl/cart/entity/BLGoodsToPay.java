/*
 * One order's totals and goods for payment. orderPay and orderAmount are decimal strings built up
 * with BigDecimal through the add methods and read back rounded to two places.
 */
package com.bl.cart.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.List;

public class BLGoodsToPay {

	@Expose
	private String seckillCode;

	@Expose
	private String orderPay;
	@Expose
	private String orderAmount;
	@Expose
	List<BlConfirmBean> goodsList;

	public String getOrderPay() {
		// An empty or null value is first replaced by "0" in the field, then rounded half-up, so
		// "12.345" reads as "12.35" and a missing value as "0.00".
		if (TextUtils.isEmpty(orderPay))
			orderPay = "0";
		return new BigDecimal(orderPay).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}

	public void setOrderPay(String orderPay) {
		this.orderPay = orderPay;
	}

	/**
	 * Raw stored value, unrounded and possibly null.
	 */
	public String getOrderpay() {
		return orderPay;
	}

	public List<BlConfirmBean> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<BlConfirmBean> goodsList) {
		this.goodsList = goodsList;
	}

	public void addGoodsList(List<BlConfirmBean> otherList) {
		// When no list exists yet the passed list itself is adopted, so later additions also
		// change the caller's list.
		if (goodsList == null)
			goodsList = otherList;
		else
			goodsList.addAll(otherList);
	}

	public String getOrderAmount() {
		if (TextUtils.isEmpty(orderAmount))
			orderAmount = "0";
		return new BigDecimal(orderAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getSeckillCode() {
		return seckillCode;
	}

	public void setSeckillCode(String seckillCode) {
		this.seckillCode = seckillCode;
	}

	public void addOrderAmount(String skuAmount) {
		// The first amount is stored as given and later ones are summed, e.g. "10.5" plus "2.25"
		// gives "12.75", with no rounding until getOrderAmount; addOrderPay does the same for
		// orderPay.
		if (TextUtils.isEmpty(orderAmount))
			orderAmount = skuAmount;
		else
			orderAmount = new BigDecimal(orderAmount).add(new
					BigDecimal(skuAmount)).toString();
	}
	public void addOrderPay(String skuPay) {
		if (TextUtils.isEmpty(orderPay))
			orderPay = skuPay;
		else
			orderPay = new BigDecimal(orderPay).add(new
					BigDecimal(skuPay)).toString();
	}
}
