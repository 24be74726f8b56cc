/*
 * Cart reply holding a list of BLShoppingCart groups plus order-level totals, discounts and
 * freight figures, all as Strings. Only diffFreightMoney, orderPay and the group list can be set
 * from code; the rest come from deserialization.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 购物车返回
 *
 */
public class ShoppingCart{

	/**
	 * Element type is BLShoppingCart, not GoodsGroup as in QHResult.
	 */
	@Expose
	private List<BLShoppingCart> goodsGroupDtoList;
	/**
	 * orderDiscount and showOrderDiscount are separate fields with separate getters; nothing here
	 * derives one from the other.
	 */
	@Expose
	private String orderDiscount;
	@Expose
	private String showOrderDiscount;
	@Expose
	private String showOrderAmount;
	@Expose
	private String updateTime;
	@Expose
	private String freeFreightMoney;
	@Expose
	private String deliveryCharge;
	@Expose
	private String totalGoodsAmount;
	@Expose
	private String diffFreightMoney;//差多少减邮费
	@Expose
	private String totalGoodsNumber;
	@Expose
	private String totalcheckedGoodsAmount;
	@Expose
	private String totalcheckedGoodsNumber;
	@Expose
	private String orderPay;
    public String getDiffFreightMoney() {
        return diffFreightMoney;
    }

    public void setDiffFreightMoney(String diffFreightMoney) {
        this.diffFreightMoney = diffFreightMoney;
    }

    public void setGoodsGroupDtoList(List<BLShoppingCart> goodsGroupDtoList) {
        this.goodsGroupDtoList = goodsGroupDtoList;
    }

    public String getDeliveryCharge() {
            return deliveryCharge;
        }

        public String getFreeFreightMoney() {
            return freeFreightMoney;
        }

		public String getUpdateTime() {
			return updateTime;
		}

		public String getShowOrderAmount() {
			return showOrderAmount;
		}

		public String getShowOrderDiscount() {
			return showOrderDiscount;
		}

		public String getOrderPay() {
        return orderPay;
	}

	public void setOrderPay(String orderPay) {
		this.orderPay = orderPay;
	}

	public String getOrderDiscount() {
			return orderDiscount;
		}

		/**
		 * The only getter here that turns null into an empty string, so callers can concatenate or
		 * compare without a null check; every other getter may return null.
		 */
		public String getTotalGoodsAmount() {
        return totalGoodsAmount == null ? "":totalGoodsAmount;
        }

		public String getTotalGoodsNumber() {
			return totalGoodsNumber;
		}

		public String getTotalcheckedGoodsAmount() {
			return totalcheckedGoodsAmount;
		}

		public String getTotalcheckedGoodsNumber() {
			return totalcheckedGoodsNumber;
		}

	public List<BLShoppingCart> getGoodsGroupDtoList() {
		return goodsGroupDtoList;
	}
}
