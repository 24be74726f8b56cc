/*
 * Groups BLGoodsToPay orders for a payment payload under a category key. merchantId, type, name
 * and isOutofLimit carry no @Expose, so an expose-only Gson leaves them out.
 */
package com.bl.cart.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BLGoodsListToPay {
	@Expose
	private List<BLGoodsToPay> ordercollection;
	
	/**
	 * Starts as a fixed literal and is serialized as-is unless setCategorykey replaces it.
	 */
	@Expose
	private String categorykey="购物车";
	
	@Expose
	private String goodsType;

	@Expose
	private String isGift;

	private String merchantId;
	private String type;
	private String name;
	private String isOutofLimit;

	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * Returns the raw string, not a boolean, and null until setOutofLimit is called.
	 */
	public String isOutofLimit() {
		return isOutofLimit;
	}

	public void setOutofLimit(String outofLimit) {
		isOutofLimit = outofLimit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// An empty or null name, or one containing the text "null" anywhere (for example "null
		// null"), is stored as "", so getName returns a non-null value once this setter has run.
		if (TextUtils.isEmpty(name) || name.contains("null"))
			this.name = "";
		else
			this.name = name;
	}


	public String getCategorykey() {
		return categorykey;
	}

	public void setCategorykey(String categorykey) {
		this.categorykey = categorykey;
	}

	public List<BLGoodsToPay> getOrdercollection() {
		return ordercollection;
	}

	public void setOrdercollection(List<BLGoodsToPay> ordercollection) {
		this.ordercollection = ordercollection;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	
}
