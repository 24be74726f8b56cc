/*
 * Holds order-level delivery figures and a list of per-goods lines, each a GoodsListBean with its
 * own price, weight, capacity and delivery fields. No method computes anything: every field is
 * only set and read through its accessor pair, so values stay exactly as given. Within the shown
 * code, BeforePayHelper.refreshMoney reads just one value from it, orderDeliveryCharge, which it
 * parses as a decimal and adds to the amount to pay.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

public class ScQueryWeight {

	private String orderType;
	private String orderSource;
	private String ruleDesSimple;
	private String ruleDes;
	/**
	 * Stored as text; this class never parses it, and BeforePayHelper does not read it.
	 */
	private String freeFreightMoney;
	/**
	 * Kept as a string, but it must hold a number BigDecimal can parse (for example "6.00")
	 * whenever this object is given to BeforePayHelper, because refreshMoney converts it with new
	 * BigDecimal and a null or non-numeric value throws there.
	 */
	private String orderDeliveryCharge;
	/**
	 * No code here sums the per-goods totalWeight fields into this value; it holds only what was
	 * set.
	 */
	private String totalWeight;

	/**
	 * Stays null until setGoodsList is called; no default list is created.
	 */
	private List<GoodsListBean> goodsList;

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public String getRuleDesSimple() {
		return ruleDesSimple;
	}

	public void setRuleDesSimple(String ruleDesSimple) {
		this.ruleDesSimple = ruleDesSimple;
	}

	public String getRuleDes() {
		return ruleDes;
	}

	public void setRuleDes(String ruleDes) {
		this.ruleDes = ruleDes;
	}

	public String getFreeFreightMoney() {
		return freeFreightMoney;
	}

	public void setFreeFreightMoney(String freeFreightMoney) {
		this.freeFreightMoney = freeFreightMoney;
	}

	public String getOrderDeliveryCharge() {
		return orderDeliveryCharge;
	}

	public void setOrderDeliveryCharge(String orderDeliveryCharge) {
		this.orderDeliveryCharge = orderDeliveryCharge;
	}

	public String getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(String totalWeight) {
		this.totalWeight = totalWeight;
	}

	/**
	 * Returns the stored list itself, so any change a caller makes to it is seen by this object
	 * too.
	 */
	public List<GoodsListBean> getGoodsList() {
		return goodsList;
	}

	/**
	 * Keeps the caller's list reference and does not copy it.
	 */
	public void setGoodsList(List<GoodsListBean> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * One goods line. Fields typed String carry text or numbers as text, while the fields typed
	 * Object accept any value, so a reader must check for null and for the runtime type before
	 * using one.
	 */
	public static class GoodsListBean {
		private String goodsId;
		private String goodsNumber;
		private String salePrice;
		private String totalSalePrice;
		/**
		 * Per-unit and total figures sit side by side, and no method here multiplies weight,
		 * capacity or price by goodsNumber, so each total is only what the source supplied.
		 */
		private String weight;
		private String totalWeight;
		private String capacity;
		private String totalCapacity;
		private String packageId;
		/**
		 * Typed Object, unlike the other identifiers in this class, so it may hold a number, a
		 * string or null.
		 */
		private Object storeId;
		private String deliveryCharge;
		private String tId;
		private String tName;
		private String ruleDes;
		private String rId;
		private String goodsName;
		private String freeFreightMoney;
		private Object timeliness;
		private Object sendDays;
		private Object ruleDesSimple;
		/**
		 * Held as text rather than as a boolean.
		 */
		private String checked;
		private Object isGift;
		private String isMergeTemplete;
		private Object assignFlag;
		private Object determineDateTimeId;
		private Object dId;
		private Object isAllDay;
		private Object nearestDay;
		private String comSid;
		private Object sType;
		private String logisticsType;
		private String stockType;
		private String goodsLineNbr;

		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getGoodsNumber() {
			return goodsNumber;
		}

		public void setGoodsNumber(String goodsNumber) {
			this.goodsNumber = goodsNumber;
		}

		public String getSalePrice() {
			return salePrice;
		}

		public void setSalePrice(String salePrice) {
			this.salePrice = salePrice;
		}

		public String getTotalSalePrice() {
			return totalSalePrice;
		}

		public void setTotalSalePrice(String totalSalePrice) {
			this.totalSalePrice = totalSalePrice;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public String getTotalWeight() {
			return totalWeight;
		}

		public void setTotalWeight(String totalWeight) {
			this.totalWeight = totalWeight;
		}

		public String getCapacity() {
			return capacity;
		}

		public void setCapacity(String capacity) {
			this.capacity = capacity;
		}

		public String getTotalCapacity() {
			return totalCapacity;
		}

		public void setTotalCapacity(String totalCapacity) {
			this.totalCapacity = totalCapacity;
		}

		public String getPackageId() {
			return packageId;
		}

		public void setPackageId(String packageId) {
			this.packageId = packageId;
		}

		public Object getStoreId() {
			return storeId;
		}

		public void setStoreId(Object storeId) {
			this.storeId = storeId;
		}

		public String getDeliveryCharge() {
			return deliveryCharge;
		}

		public void setDeliveryCharge(String deliveryCharge) {
			this.deliveryCharge = deliveryCharge;
		}

		public String getTId() {
			return tId;
		}

		public void setTId(String tId) {
			this.tId = tId;
		}

		public String getTName() {
			return tName;
		}

		public void setTName(String tName) {
			this.tName = tName;
		}

		public String getRuleDes() {
			return ruleDes;
		}

		public void setRuleDes(String ruleDes) {
			this.ruleDes = ruleDes;
		}

		public String getRId() {
			return rId;
		}

		public void setRId(String rId) {
			this.rId = rId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getFreeFreightMoney() {
			return freeFreightMoney;
		}

		public void setFreeFreightMoney(String freeFreightMoney) {
			this.freeFreightMoney = freeFreightMoney;
		}

		public Object getTimeliness() {
			return timeliness;
		}

		public void setTimeliness(Object timeliness) {
			this.timeliness = timeliness;
		}

		public Object getSendDays() {
			return sendDays;
		}

		public void setSendDays(Object sendDays) {
			this.sendDays = sendDays;
		}

		public Object getRuleDesSimple() {
			return ruleDesSimple;
		}

		public void setRuleDesSimple(Object ruleDesSimple) {
			this.ruleDesSimple = ruleDesSimple;
		}

		/**
		 * Despite the is-prefix this returns the raw string, so callers compare its text instead
		 * of testing it as a boolean.
		 */
		public String isChecked() {
			return checked;
		}

		public void setChecked(String checked) {
			this.checked = checked;
		}

		public Object getIsGift() {
			return isGift;
		}

		public void setIsGift(Object isGift) {
			this.isGift = isGift;
		}

		public String getIsMergeTemplete() {
			return isMergeTemplete;
		}

		public void setIsMergeTemplete(String isMergeTemplete) {
			this.isMergeTemplete = isMergeTemplete;
		}

		public Object getAssignFlag() {
			return assignFlag;
		}

		public void setAssignFlag(Object assignFlag) {
			this.assignFlag = assignFlag;
		}

		public Object getDetermineDateTimeId() {
			return determineDateTimeId;
		}

		public void setDetermineDateTimeId(Object determineDateTimeId) {
			this.determineDateTimeId = determineDateTimeId;
		}

		public Object getDId() {
			return dId;
		}

		public void setDId(Object dId) {
			this.dId = dId;
		}

		public Object getIsAllDay() {
			return isAllDay;
		}

		public void setIsAllDay(Object isAllDay) {
			this.isAllDay = isAllDay;
		}

		public Object getNearestDay() {
			return nearestDay;
		}

		public void setNearestDay(Object nearestDay) {
			this.nearestDay = nearestDay;
		}

		public String getComSid() {
			return comSid;
		}

		public void setComSid(String comSid) {
			this.comSid = comSid;
		}

		public Object getSType() {
			return sType;
		}

		public void setSType(Object sType) {
			this.sType = sType;
		}

		public String getLogisticsType() {
			return logisticsType;
		}

		public void setLogisticsType(String logisticsType) {
			this.logisticsType = logisticsType;
		}

		public String getStockType() {
			return stockType;
		}

		public void setStockType(String stockType) {
			this.stockType = stockType;
		}

		public String getGoodsLineNbr() {
			return goodsLineNbr;
		}

		public void setGoodsLineNbr(String goodsLineNbr) {
			this.goodsLineNbr = goodsLineNbr;
		}
	}
}
