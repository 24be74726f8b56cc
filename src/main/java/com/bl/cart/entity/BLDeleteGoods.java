/*
 * Describes one cart line for a delete request. Fields marked @Expose form the serialized payload.
 * goodsName, categoryid, salePrice and isCompose lack the annotation, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation omits them while they stay readable through their getters.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

public class BLDeleteGoods {
	@Expose
	private String goodsId;
	@Expose
	private String goodsNumber;
	@Expose
	private String type;
	@Expose
	private String goodsLineNbr;

	private String goodsName;
	private String categoryid;
	private String salePrice;

	/**
	 * shoppingCartId, kdjmerchantID, isCLFlag and ifGiftGoods have setters but no getters in this
	 * class.
	 */
	public void setShoppingCartId(String shoppingCartId) {
		this.shoppingCartId = shoppingCartId;
	}

	@Expose
	private String shoppingCartId;

	public void setKdjmerchantID(String kdjmerchantID) {
		this.kdjmerchantID = kdjmerchantID;
	}

	@Expose
	private String kdjmerchantID;

	@Expose
	private String rule;

	/**
	 * Writes the field isCLFlag, and that field name, not "CLFlag", is what Gson uses as the JSON
	 * key.
	 */
	public void setCLFlag(boolean CLFlag) {
		isCLFlag = CLFlag;
	}

	@Expose
	private boolean isCLFlag;

	public void setIfGiftGoods(String ifGiftGoods) {
		this.ifGiftGoods = ifGiftGoods;
	}

	@Expose
	private String ifGiftGoods;

	private boolean isCompose;//是否是组合商品
	
	public boolean isCompose() {
		return isCompose;
	}

	public void setCompose(boolean isCompose) {
		this.isCompose = isCompose;
	}

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public String getGoodsNumber() {
		return goodsNumber;
	}
	public void setGoodsNumber(String goodsNumber) {
		this.goodsNumber = goodsNumber;
	}
	public String getGoodsLineNbr() {
		return goodsLineNbr;
	}
	public void setGoodsLineNbr(String goodsLineNbr) {
		this.goodsLineNbr = goodsLineNbr;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
