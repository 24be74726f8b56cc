/*
 * Holds one product entry as string fields filled through setters, most of them passed through
 * unchanged. Two methods do more. jump packs the id, description, tag price, image path, actType
 * and actId into a JSONObject, then asks GoodsDetailComponent to run showGoodsDetail
 * asynchronously with the clicked view's context. isShowReference derives a flag from goodsPrice
 * and stores it in showReference on every call, so a value from setShowReference holds only until
 * the next read through isShowReference.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable and unsynchronized, and isShowReference writes showReference as a side
 * effect, so even that read changes state.
 */
public class Goods {
	private String goodsId;//商品的id
	/**
	 * Prices are kept as text, and of them only goodsPrice is ever parsed in this class, by
	 * isShowReference.
	 */
	private String marketPrice;//商品标签价
	private String storePrice;//门店价
	/**
	 * Must be null, empty or a decimal string that BigDecimal accepts, such as "12.50"; anything
	 * else makes isShowReference throw NumberFormatException.
	 */
	private String goodsPrice;//商品红蓝价格
	private String goodsMsg;//商品描述信息
	private String goodsImgPath;
	private String goodsType;//商品类型
	private String goodsNum;//馆标签
	private String saleStockSum;//累计销量值
	private String brandSid;//商品品牌标识
	private String activityCode;
	private String activityType;
	private String buryPage;//用于猜你喜欢 页面猜哆
	private String infoMarchantName;//用于猜你喜欢 商户ID
	/**
	 * actType and actId go into the detail request in jump, read straight from these fields.
	 */
	private String actType;
	private String actId;
	private String limitBuyPersonSum;
	private String limitBuySum;
	private String yunType;//0 云超 ，1非云超
	private String infoMarchantSid;//商品所属商户
	private String infoStoreSid;
	private String infoStoreName;//门店
	private String isAvailable;//是否标签商品
	private String   isMajorGoods;
	private String customCategory;
	private String comSid;
	private String supplierSid;
	private String mdmGoodsId;
	private String proSellPoint;
	private String totalEvaluate;

	//商品积分
	private String systemScore;
	private String newGoods;//是否新品
	/**
	 * Cached result of isShowReference, overwritten each time that method runs.
	 */
	private boolean showReference;//是否显示参考价格

	//--------------跨境部分-----
	//品名
	private String productSid;
	/**商品的跨境类型:0(非跨境),1(保税模式),2(直邮模式)*/
	private String crossBorderType;
	/** 目的国
	 *  原申报国家
	 *  R03:中国台湾
		R04:中国香港R05:中国澳门R06:韩国
		R07:日本R08:德国R17:印度尼西亚R18:加拿大R19:爱尔兰
		R20:意大利R21:澳大利亚R22:维京群岛（英）R23:马来西亚
		R24:俄罗斯R25:印度R26:巴基斯坦R27:英国R28:泰国R29:菲律宾
		R30:法国R31:新西兰R32:西班牙R33:土耳其R36:除上述国家之
		外的其它国家（地区）"
			 * */
	private String placeOfOrgin;
	/**原产地*/
	private String shipOriginPlace;
	/**包税类型（1:包邮 2:包税）*/
	private String customRate;
	/**课税类型：0：跨境 1：非跨境 2:保税*/
	private String importPort;
	private String categoryid;//品类Id
	private String categoryBackId;//品类ID

	/**
	 * Separate from goodsMsg, which is what jump sends as goodsName.
	 */
	private String productName;
	
//近期促销改版专用--------------------
	private String	actStartTime	;
	/**
	 * The activity time fields, in either form, are stored as plain strings; nothing in this class
	 * parses or compares them.
	 */
	private String	actEndTime	;
//毫秒级开始
	private String	actStart	;
//毫秒级结束
	private String	actEnd	;
	
	
	private String if7Refund;//商品是否支持7天无理由退换货，1支持，0不支持
	
//------------门店模式下单使用--------------------
	private String	isStoreAvi;//：是否有门店是否2小时达配送
	
	private String actSortOrder;
	/**
	 * Stored as text and returned unchanged; no numeric check happens here.
	 */
	private String actPrePrice;
	//--专场活动提醒时间字段---
	private String actReleasTime;
	private String color;
	private String	bestSeller	;//热销
	private String	categorySearchInfo	;//子类
	private String ruleType;//商品限购规则
 
	private String popDes;//限购描述文案

	/**
	 * The accessors below store and return the given value unchanged, with no null, empty or
	 * format check; the only derived value in this class is the one from isShowReference.
	 */
	public String getRuleType() {
		return ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public String getPopDes() {
		return popDes;
	}

	public void setPopDes(String popDes) {
		this.popDes = popDes;
	}
	/**
	 * 跳转到商品详情
	 */
	public void jump(View v) {
		// v must not be null; its context is what the component call receives.
		Context con = v.getContext();
		JSONObject object = new JSONObject();
		try {
			// Each value goes in under the key name the detail component receives it by, so
			// renaming a key here changes what that component gets; the id goes out as goodsSid
			// and the description as goodsName.
			object.put("goodsSid", getGoodsId());
			object.put("goodsName", getGoodsMsg());
			object.put("salePrice", getMarketPrice());
			object.put("imgUrlString", getGoodsImgPath());
			// These two read the fields directly, which gives the same result as the getters,
			// since those return the fields unchanged.
			object.put("actType", actType);
			object.put("actId", actId);
			// callAsync returns without waiting for the component, so jump reports nothing back;
			// this line runs only if every put above succeeded.
			CC.obtainBuilder("GoodsDetailComponent").setContext(con).setActionName("showGoodsDetail").setParams(object).build().callAsync();
		} catch (JSONException e) {
			// A JSONException is only printed, and the detail call is skipped.
			e.printStackTrace();
		}
	}

	/**
	 * 是否显示参考价格
	 */
	public boolean isShowReference() {
		// TextUtils.isEmpty treats null and "" alike, so neither reaches the BigDecimal parse and
		// both give false.
		if(TextUtils.isEmpty(goodsPrice)){
			showReference = false;
		}else {
			// compareTo ignores scale, so "0.00" and "0" both count as zero and give false, while
			// "12.50" gives true; BigDecimal.equals would treat "0.00" and "0" as different.
			showReference = new BigDecimal(goodsPrice).compareTo(new BigDecimal("0")) != 0;
		}
		// The stored field always matches the last computation, replacing whatever
		// setShowReference put there.
		return showReference;
	}

	/**
	 * A value set here is discarded the next time isShowReference recomputes the flag from
	 * goodsPrice.
	 */
	public void setShowReference(boolean showReference) {
		this.showReference = showReference;
	}

	public String getActType() {
		return actType;
	}

	public void setActType(String actType) {
		this.actType = actType;
	}

	public String getActId() {
		return actId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public String getBuryPage() {
		return buryPage;
	}

	public void setBuryPage(String buryPage) {
		this.buryPage = buryPage;
	}

	public String getActPrePrice() {
		return actPrePrice;
	}

	public void setActPrePrice(String actPrePrice) {
		this.actPrePrice = actPrePrice;
	}

	/**
	 * 商品的id
	 */
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goods_id) {
		this.goodsId = goods_id;
	}

	/**
	 * 商品的标签价
	 */
	public String getMarketPrice() {
		return marketPrice;
	}
	/**
	 * Sets the tag price, which jump() then sends as salePrice.
	 */
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	
	/**
	 * 商品的红蓝价格
	 */
	public String getGoodsPrice() {
		return goodsPrice;
	}
	/**
	 * Changing goodsPrice changes the next isShowReference result; a value such as "abc" would
	 * make that call throw.
	 */
	public void setGoodsPrice(String staticprice) {
		this.goodsPrice = staticprice;
	}
	
	/**
	 * 商品的信息
	 */
	public String getGoodsMsg() {
		return goodsMsg;
	}
	public void setGoodsMsg(String goodsMsg) {
		this.goodsMsg = goodsMsg;
	}
	
	/**
	 * 商品的图片
	 */
	public String getGoodsImgPath() {
		// jump sends this path as imgUrlString.
		return goodsImgPath;
	}
	public void setGoodsImgPath(String goodsFilePath) {
		this.goodsImgPath = goodsFilePath;
	}
	public String getComSid() {
		return comSid;
	}
	public void setComSid(String mSid) {
		this.comSid = mSid;
	}
	public String getSupplierSid() {
		return supplierSid;
	}
	public void setSupplierSid(String supplierSid) {
		this.supplierSid = supplierSid;
	}
	public String getMdmGoodsId() {
		return mdmGoodsId;
	}
	public void setMdmGoodsId(String mdmGoodsId) {
		this.mdmGoodsId = mdmGoodsId;
	}
	public String getProSellPoint() {
		return proSellPoint;
	}
	public void setProSellPoint(String proSellPoint) {
		this.proSellPoint = proSellPoint;
	}
	public String getCategoryid() {
		return categoryid;
	}
	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}
	public String getCategoryBackId() {
		return categoryBackId;
	}
	public void setCategoryBackId(String categoryBackId) {
		this.categoryBackId = categoryBackId;
	}
	public String getBrandSid() {
		return brandSid;
	}
	public void setBrandSid(String brandSid) {
		this.brandSid = brandSid;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductSid() {
		return productSid;
	}
	public void setProductSid(String productSid) {
		this.productSid = productSid;
	}
	public String getIf7Refund() {
		return if7Refund;
	}
	public void setIf7Refund(String if7Refund) {
		this.if7Refund = if7Refund;
	}
	public String getActStartTime() {
		return actStartTime;
	}
	public void setActStartTime(String actStartTime) {
		this.actStartTime = actStartTime;
	}
	public String getActEndTime() {
		return actEndTime;
	}
	public void setActEndTime(String actEndTime) {
		this.actEndTime = actEndTime;
	}
	public String getActStart() {
		return actStart;
	}
	public void setActStart(String actStart) {
		this.actStart = actStart;
	}
	public String getActEnd() {
		return actEnd;
	}
	public void setActEnd(String actEnd) {
		this.actEnd = actEnd;
	}
	public String getIsStoreAvi() {
		return isStoreAvi;
	}
	public void setIsStoreAvi(String isStoreAvi) {
		this.isStoreAvi = isStoreAvi;
	}
	public String getStorePrice() {
		return storePrice;
	}
	public void setStorePrice(String storePrice) {
		this.storePrice = storePrice;
	}
	public String getCustomCategory() {
		return customCategory;
	}
	public void setCustomCategory(String customCategory) {
		this.customCategory = customCategory;
	}
	public String getShipOriginPlace() {
		return shipOriginPlace;
	}
	public void setShipOriginPlace(String shipOriginPlace) {
		this.shipOriginPlace = shipOriginPlace;
	}
	public String getPlaceOfOrgin() {
		return placeOfOrgin;
	}
	public void setPlaceOfOrgin(String placeOfOrgin) {
		this.placeOfOrgin = placeOfOrgin;
	}
	public String getCustomRate() {
		return customRate;
	}
	public void setCustomRate(String customRate) {
		this.customRate = customRate;
	}
	public String getCrossBorderType() {
		return crossBorderType;
	}
	public void setCrossBorderType(String crossBorderType) {
		this.crossBorderType = crossBorderType;
	}
	public String getImportPort() {
		return importPort;
	}
	public void setImportPort(String importPort) {
		this.importPort = importPort;
	}
	public String getInfoMarchantName() {
		return infoMarchantName;
	}
	public void setInfoMarchantName(String infoMarchantName) {
		this.infoMarchantName = infoMarchantName;
	}
	public String getInfoMarchantSid() {
		return infoMarchantSid;
	}
	public void setInfoMarchantSid(String infoMarchantSid) {
		this.infoMarchantSid = infoMarchantSid;
	}
	public String getInfoStoreSid() {
		return infoStoreSid;
	}
	public void setInfoStoreSid(String infoStoreSid) {
		this.infoStoreSid = infoStoreSid;
	}
	public String getInfoStoreName() {
		return infoStoreName;
	}
	public void setInfoStoreName(String infoStoreName) {
		this.infoStoreName = infoStoreName;
	}
	public String getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}
	public String getActivityType() {
		return activityType;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}
	public String getIsAvailable() {
		return isAvailable;
	}
	public void setIsAvailable(String isAvailable) {
		this.isAvailable = isAvailable;
	}
	public String getYunType() {
		return yunType;
	}
	public void setYunType(String yunType) {
		this.yunType = yunType;
	}
	public String getActivityCode() {
		return activityCode;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	
	/**
	 * Both purchase-limit values are strings with no parsing or range check here, so an empty or
	 * non-numeric value reaches callers as given.
	 */
	public String getLimitBuyPersonSum() {
		return limitBuyPersonSum;
	}
	public void setLimitBuyPersonSum(String limitBuyPersonSum) {
		this.limitBuyPersonSum = limitBuyPersonSum;
	}
	public String getLimitBuySum() {
		return limitBuySum;
	}
	public void setLimitBuySum(String limitBuySum) {
		this.limitBuySum = limitBuySum;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getActSortOrder() {
		return actSortOrder;
	}
	public void setActSortOrder(String actSortOrder) {
		this.actSortOrder = actSortOrder;
	}
	public String getIsMajorGoods() {
		return isMajorGoods;
	}
	public void setIsMajorGoods(String isMajorGoods) {
		this.isMajorGoods = isMajorGoods;
	}
	public String getSystemScore() {
		return systemScore;
	}
	public void setSystemScore(String systemScore) {
		this.systemScore = systemScore;
	}
	  
	public String getTotalEvaluate() {
		return totalEvaluate;
	}

	public void setTotalEvaluate(String totalEvaluate) {
		this.totalEvaluate = totalEvaluate;
	}

	public String getBestSeller() {
		return bestSeller;
	}

	public void setBestSeller(String bestSeller) {
		this.bestSeller = bestSeller;
	}

	public String getCategorySearchInfo() {
		return categorySearchInfo;
	}

	public void setCategorySearchInfo(String categorySearchInfo) {
		this.categorySearchInfo = categorySearchInfo;
	}

	/**
	 * Returns the raw flag text; unlike showReference it is never turned into a boolean.
	 */
	public String getNewGoods() {
		return newGoods;
	}

	public void setNewGoods(String newGoods) {
		this.newGoods = newGoods;
	}

	/**
	 * Sales total is kept as text, so callers that need a number must parse it and handle null.
	 */
	public String getSaleStockSum() {
		return saleStockSum;
	}

	public void setSaleStockSum(String saleStockSum) {
		this.saleStockSum = saleStockSum;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * Returns the reminder time as stored; the field and both accessors use the spelling
	 * actReleasTime.
	 */
	public String getActReleasTime() {
		return actReleasTime;
	}

	public void setActReleasTime(String actReleasTime) {
		this.actReleasTime = actReleasTime;
	}

}
