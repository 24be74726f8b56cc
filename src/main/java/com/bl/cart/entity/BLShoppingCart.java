/*
 * Gson entity for one merchant's section of the cart: totals and freight values as strings, a list
 * of GoodsGroup, and a checked flag. isCheckedByCalc, hasCheckedItem and diffSelect share one
 * test: a goods line qualifies when getStor() parses above 0, proSellBit is "4" and priceType is
 * not "18". The first two skip groups whose dissatisfy is "true", while diffSelect does not.
 * getSelectGoods and getUnSelectGoods stay null until diffSelect has run.
 */
package com.bl.cart.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BLShoppingCart {

	@Expose
	private String merchantId;
	@Expose
	private String merchantName;
	@Expose
	private String orderAmount;
	@Expose
	private String orderDiscount;
	@Expose
	private String goodsSource;
	@Expose	
	private String ticketMoney;
	@Expose
	private String orderPay;
	@Expose
	private String totalGoodsNum;
	@Expose
	private String totalGoodsAmount;
	@Expose
	private int totalcheckedGoodsAmount;
	@Expose
	private List<GoodsGroup> goodsGroupList;
	@Expose	
	private String groupId;
	@Expose	
	private String groupType;
	@Expose	
	private String msg;
	@Expose	
	private boolean checked;
	@Expose
	private String freightTemplateId;
	@Expose
	private String freightDiscount;
	@Expose
	private String freightLessPrice;
	@Expose
	private String freightRuleDesc;
	@Expose
	private String freightLessWeight;
	@Expose
	private String deliveryCharge;
	/**
	 * Both lists are written only by diffSelect, as comma-joined goods ids, and are null when no
	 * id falls on that side.
	 */
	private String unSelectGoods;//未选中商品
	private String selectGoods;//选中商品
	
	
	public int getTotalcheckedGoodsAmount() {
		return totalcheckedGoodsAmount;
	}

	public String getSelectGoods() {
		return selectGoods;
	}

	public String getUnSelectGoods() {
		return unSelectGoods;
	}

	public String getDeliveryCharge() {
		return deliveryCharge;
	}

	public String getFreightLessWeight() {
		return freightLessWeight;
	}

	public String getFreightRuleDesc() {
		return freightRuleDesc;
	}

	public String getFreightLessPrice() {
		return freightLessPrice;
	}

	public String getFreightDiscount() {
		return freightDiscount;
	}

	public String getFreightTemplateId() {
		return freightTemplateId;
	}

	private boolean canSelect = false;

	public boolean isCanSelect() {
		return canSelect;
	}

	public void setCanSelect(boolean canSelect) {
		this.canSelect = canSelect;
	}

	private int modifyFlag = 0;

	public int getModifyFlag() {
		return modifyFlag;
	}

	public void setModifyFlag(int modifyFlag) {
		this.modifyFlag = modifyFlag;
	}

	public String getMsg() {
		return msg;
	}
	
	

	public String getGoodsSource() {
		return goodsSource;
	}

	public String getTotalGoodsAmount() {
		return totalGoodsAmount;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isCheckedByCalc(){
		// Returns false at the first qualifying line that is unchecked and leaves checked
		// untouched; if there is none, checked is set to true. No exception is caught, so a null
		// list or a getStor() value that is not an integer throws to the caller.
		List<GoodsGroup> goodsGroupList = this.getGoodsGroupList();
			for(int i = 0; i < goodsGroupList.size(); i++) {
				List<Goods> goods = goodsGroupList.get(i).getGoodsList();
				if (!TextUtils.equals(goodsGroupList.get(i).getDissatisfy(), "true")) {
					for(int j = 0; j < goods.size(); j++) {
						if (Integer.parseInt(goods.get(j).getStor()) > 0 && TextUtils.equals(goods.get(j).getProSellBit(), "4") && !goods.get(j).getChecked() && !"18".equals(goods.get(j).getPriceType())) {
							return false;
						}
					}
				}
			}
			this.setChecked(true);
		return true;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getGroupType() {
		return groupType;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String getOrderDiscount() {
		return orderDiscount;
	}

	public String getTicketMoney() {
		return ticketMoney;
	}

	public String getOrderPay() {
		return orderPay;
	}

	public String getTotalGoodsNum() {
		return totalGoodsNum;
	}

	public String getGroupId() {
		return groupId;
	}

	public List<GoodsGroup> getGoodsGroupList() {
		return goodsGroupList;
	}

	/**
	 * 有选中的商品返回true
	 * 购物车是否有被选中的商品
	 */
	public boolean hasCheckedItem(){
		List<GoodsGroup> goodsGroupList = this.getGoodsGroupList();
		// Only NumberFormatException is caught, which ends the scan and returns false; a null
		// group or goods list still throws NullPointerException.
		try {
			for(int i = 0; i < goodsGroupList.size(); i++) {
				List<Goods> goods = goodsGroupList.get(i).getGoodsList();
				if (!TextUtils.equals(goodsGroupList.get(i).getDissatisfy(), "true")) {
					for(int j = 0; j < goods.size(); j++) {
						if (Integer.parseInt(goods.get(j).getStor()) > 0 && TextUtils.equals(goods.get(j).getProSellBit(), "4") && goods.get(j).getChecked() && !"18".equals(goods.get(j).getPriceType())) {
							return true;
						}
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}

	/*
	区分选中、未选中
	 */
	public void diffSelect(){
		final StringBuilder selectIds = new StringBuilder(),
				unSelectIds = new StringBuilder();

		List<GoodsGroup> goodsGroupList = this.getGoodsGroupList();
		for(int i = 0; i < goodsGroupList.size(); i++) {
			List<Goods> goods = goodsGroupList.get(i).getGoodsList();

			for(int j = 0; j < goods.size(); j++) {
				// A line that fails the test for any reason goes to the unselected side, and
				// groups marked dissatisfy are not skipped here.
				if (Integer.parseInt(goods.get(j).getStor()) > 0 && TextUtils.equals(goods.get(j).getProSellBit(), "4") && goods.get(j).getChecked() && !"18".equals(goods.get(j).getPriceType())) {
					selectIds.append(goods.get(j).getGoodsId()).append(",");
				} else {
					unSelectIds.append(goods.get(j).getGoodsId()).append(",");
				}
			}
		}

		// Drops the trailing comma: selected ids 101 and 103 build "101,103," and store "101,103",
		// while an empty builder stores null.
		if (selectIds.length() > 0)
			selectGoods = selectIds.substring(0, selectIds.length() - 1);
		else
			selectGoods = null;
		if (unSelectIds.length() > 0)
			unSelectGoods = unSelectIds.substring(0, unSelectIds.length() - 1);
		else
			unSelectGoods = null;
	}
}
