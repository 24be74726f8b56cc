/*
 * Request body for a check call: order totals, member id, the goods as BLModifyGoods, and store
 * identifiers. Every field carries @Expose, so Gson's expose-only mode includes all of them. Three
 * fields start with fixed defaults that stay unless a setter replaces them.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BLCheckRequest {
	@Expose
	private String orderAmount;
	@Expose
	private String memberId;
	/**
	 * Defaults to "1"; ecpMember and versionName below likewise start as "ecp" and "1".
	 */
	@Expose
	private String orderSourceCode = "1";
	@Expose
	private List<BLModifyGoods> goodsList;
	@Expose
	private String ecpMember = "ecp";
	@Expose
	private String orderPay;
	@Expose
	private String versionName = "1";

	@Expose
	private String storeIndustrySid;
	
	
	/**
	 * kdjShopId and storeIndustrySid have setters but no getters in this class, so within this
	 * class their values are only written.
	 */
	public void setKdjShopId(String kdjShopId) {
		this.kdjShopId = kdjShopId;
	}

	@Expose
	private String kdjShopId;



	public void setStoreIndustrySid(String storeIndustrySid) {
		this.storeIndustrySid = storeIndustrySid;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getEcpMember() {
		return ecpMember;
	}

	public void setEcpMember(String ecpMember) {
		this.ecpMember = ecpMember;
	}

	public String getOrderPay() {
		return orderPay;
	}

	public void setOrderPay(String orderPay) {
		this.orderPay = orderPay;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getOrderSourceCode() {
		return orderSourceCode;
	}

	public void setOrderSourceCode(String orderSourceCode) {
		this.orderSourceCode = orderSourceCode;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public List<BLModifyGoods> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<BLModifyGoods> goodsList) {
		this.goodsList = goodsList;
	}
	
}
