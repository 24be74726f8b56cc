/*
 * Gson entity holding two int counts, a gift id and name, and the gift as a nested Goods object.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

public class BLGiftInfo {
	@Expose
	private int  goodsNumber;
	@Expose
	private int gifGoodsNumber;
	@Expose
	private String gifGoodsId;
	@Expose
	private String gifName;
	@Expose
	private Goods gifGoods;
	
	
	/**
	 * Accessor names use a lower-case n, but the JSON key follows the field name goodsNumber; the
	 * int stays 0 when that key is absent.
	 */
	public int getGoodsnumber() {
		return goodsNumber;
	}
	public void setGoodsnumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}
	public int getGifGoodsNumber() {
		return gifGoodsNumber;
	}
	public void setGifGoodsNumber(int gifGoodsNumber) {
		this.gifGoodsNumber = gifGoodsNumber;
	}
	public String getGifGoodsId() {
		return gifGoodsId;
	}
	public void setGifGoodsId(String gifGoodsId) {
		this.gifGoodsId = gifGoodsId;
	}
	public String getGifName() {
		return gifName;
	}
	public void setGifName(String gifName) {
		this.gifName = gifName;
	}
	public Goods getGifGoods() {
		return gifGoods;
	}
	public void setGifGoods(Goods gifGoods) {
		this.gifGoods = gifGoods;
	}
	
	

	
}
