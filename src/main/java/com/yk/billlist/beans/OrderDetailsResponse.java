/*
 * Carries one order's detail data, mostly as public fields, with nested lists of goods lines,
 * history steps, payment parameters and packages, plus an invoice record. Some fields also have
 * getter/setter pairs that read and write the same public fields. getTakeCode is the only method
 * with logic. It builds a query-style pickup string from either the extraction code or the
 * receiver phone followed by each package's code.
 */
package com.yk.billlist.beans;

import java.util.List;

public class OrderDetailsResponse {

	public  List<ResOrderCompose> groupGoodsList;
	public String allNeedMoney;
	public String needMoney;

	/**
	 * Int fields such as this one and returnNum, cancelFlag and extrFlag read as 0 when the
	 * response never assigns them, so 0 can't be told apart from an absent value.
	 */
	public int batchReturnFlag;
	//预约时间
	public String activeTime;
	public String orderNo;
	//商品清单
	public List<ResOrderDetail> orderDetailList;
	//流程数组
	public List<ResOrderHistory> orderHistroryList;
	//运费
	public String deliveryServiceCharge;
	public String payMet;
	public String parentOrderNo;
	public String  packageId;
	public String orderTypeCode;
	public String extrCode;
	public int orderSubTypeCode;

	public int returnNum;

	public int getBatchReturnFlag() {
		return batchReturnFlag;
	}

	public void setBatchReturnFlag(int batchReturnFlag) {
		this.batchReturnFlag = batchReturnFlag;
	}

	public int getReturnNum() {
		return returnNum;
	}

	public void setReturnNum(int returnNum) {
		this.returnNum = returnNum;
	}

	public String receptAddressDetail;
	public String receptPhone;
	public String receptName;
	public List<ResOrderPay> orderPayList;//支付时需要的参数
	public int cancelFlag;
	public List<ResPackage>  orderPackageList;

	public ResInvoice orderInvoiceDto;
	public int sendTimeFlag;
	public String sendCost;
	public String comSid;
	public int extrFlag;// 是否从其他方拿取的标志 1: 是   0 否
	public String orderStatus;
	public String showSaleMoneySum;
	public String showDiscountMoneySum;
	public String sendTypeSid;
	public String orderStatusDesc;
	public String storeCode;
	public String storeName;
	public String sendDate;
	public String sendStartTime;
	public String sendEndTime;
	public String ykOrderNo;
	public String orderTime;
	public String storeIndustrySid;// 店铺品牌

	public int getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(int cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSendStartTime() {
		return sendStartTime;
	}

	public void setSendStartTime(String sendStartTime) {
		this.sendStartTime = sendStartTime;
	}

	public String getSendEndTime() {
		return sendEndTime;
	}

	public void setSendEndTime(String sendEndTime) {
		this.sendEndTime = sendEndTime;
	}

	public String getYkOrderNo() {
		return ykOrderNo;
	}

	public void setYkOrderNo(String ykOrderNo) {
		this.ykOrderNo = ykOrderNo;
	}

	/**
	 * Without packages, the result uses extrCode: extrCode "A1" gives "code=A1&pick=1". With
	 * packages, the phone comes first and each package code follows after a comma: phone "138"
	 * with packages "X" and "Y" gives "code=138,X,Y&pick=1". An empty list is treated like a null
	 * one.
	 */
	public String getTakeCode() {
		String takeCode="code="+extrCode+"&pick=1";
		try {
			if(orderPackageList!=null&&orderPackageList.size()>0){
				takeCode="code="+receptPhone;
				for (int i = 0; i < orderPackageList.size(); i++) {
					takeCode+=String.format(",%s",orderPackageList.get(i).getExtrCode());
				}
				takeCode+="&pick=1";
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return takeCode;
	}
}
