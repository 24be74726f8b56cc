/*
 * Carries the page and notification addresses and the merchant ids attached to a member session,
 * one String per value with a getter and setter each. Nothing here reads, checks or combines them,
 * and the class has no toString of its own, so its string form comes from BLSBaseModel or Object.
 */
package com.bl.sdk.service.member.model;

import com.bl.sdk.service.BLSBaseModel;

public class BLSSession extends BLSBaseModel
{
	/**
	 * Only forwards json to the BLSBaseModel constructor and assigns no field here, so every field
	 * stays null unless that constructor or a setter fills it.
	 */
	public BLSSession(String json)
	{
		super(json);
	}

	//会员头像图片地址
	private String avatarUrl;
	//常规支付结果通知地址
	private String payNotifyCommonUrl;
	//支付结果通知地址
	private String payNotifyUrl;
	//商品详情页面地址
	private String rechargeGoodsDetailUrl;
	//充值订单地址
	private String rechargeOrder;
	//常规支付类型信息页面地址
	private String commonPaymentTypeDetail;
	//常规支付信息页面地址
	private String commonPaymentDetail;
	//常规支付交易订单确认页面地址
	private String commonPaymentOrder;
	//常规支付列表地址
	private String searchCommonPayment;
	//常规支付交易统计地址
	private String searchCommonPaymentByTime;
	//充值订单列表地址
	private String searchRechargeOrder;
	//排队信息页面地址
	private String queueDetailStand;
	//叫号通知页面地址
	private String queuereqDetailStand;
	//等位成功待接待页面地址
	private String queuereqGetOrderDetailStand;
	//取消排队页面地址
	private String queuereqCancelOrderDetailStand;

	//虚拟商户号
	private String virtualMerId;

	//真实商家号
	private String realMerId;

	public String getAvatarUrl()
	{
		return avatarUrl;
	}

	/**
	 * Every setter here stores the value as given, with no null or format check. A caller can
	 * clear a field by passing null, and the matching getter then returns null.
	 */
	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}

	/**
	 * payNotifyCommonUrl and payNotifyUrl are separate fields with no fallback between them, so an
	 * unset one reads as null even when the other is set.
	 */
	public String getPayNotifyCommonUrl()
	{
		return payNotifyCommonUrl;
	}

	public void setPayNotifyCommonUrl(String payNotifyCommonUrl)
	{
		this.payNotifyCommonUrl = payNotifyCommonUrl;
	}

	public String getPayNotifyUrl()
	{
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl)
	{
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getRechargeGoodsDetailUrl()
	{
		return rechargeGoodsDetailUrl;
	}

	public void setRechargeGoodsDetailUrl(String rechargeGoodsDetailUrl)
	{
		this.rechargeGoodsDetailUrl = rechargeGoodsDetailUrl;
	}

	public String getRechargeOrder()
	{
		return rechargeOrder;
	}

	public void setRechargeOrder(String rechargeOrder)
	{
		this.rechargeOrder = rechargeOrder;
	}

	/**
	 * The common-payment addresses from here down to getSearchCommonPaymentByTime are independent
	 * values. None is built from another, so each must be supplied on its own.
	 */
	public String getCommonPaymentTypeDetail()
	{
		return commonPaymentTypeDetail;
	}

	public void setCommonPaymentTypeDetail(String commonPaymentTypeDetail)
	{
		this.commonPaymentTypeDetail = commonPaymentTypeDetail;
	}

	public String getCommonPaymentDetail()
	{
		return commonPaymentDetail;
	}

	public void setCommonPaymentDetail(String commonPaymentDetail)
	{
		this.commonPaymentDetail = commonPaymentDetail;
	}

	public String getCommonPaymentOrder()
	{
		return commonPaymentOrder;
	}

	public void setCommonPaymentOrder(String commonPaymentOrder)
	{
		this.commonPaymentOrder = commonPaymentOrder;
	}

	public String getSearchCommonPayment()
	{
		return searchCommonPayment;
	}

	public void setSearchCommonPayment(String searchCommonPayment)
	{
		this.searchCommonPayment = searchCommonPayment;
	}

	public String getSearchCommonPaymentByTime()
	{
		return searchCommonPaymentByTime;
	}

	public void setSearchCommonPaymentByTime(String searchCommonPaymentByTime)
	{
		this.searchCommonPaymentByTime = searchCommonPaymentByTime;
	}

	public String getSearchRechargeOrder()
	{
		return searchRechargeOrder;
	}

	public void setSearchRechargeOrder(String searchRechargeOrder)
	{
		this.searchRechargeOrder = searchRechargeOrder;
	}

	/**
	 * The queue page accessors keep the field spellings exactly. getQueueDetailStand reads
	 * queueDetailStand, while the other three read fields prefixed queuereq.
	 */
	public String getQueueDetailStand()
	{
		return queueDetailStand;
	}

	public void setQueueDetailStand(String queueDetailStand)
	{
		this.queueDetailStand = queueDetailStand;
	}

	public String getQueuereqDetailStand()
	{
		return queuereqDetailStand;
	}

	public void setQueuereqDetailStand(String queuereqDetailStand)
	{
		this.queuereqDetailStand = queuereqDetailStand;
	}

	public String getQueuereqGetOrderDetailStand()
	{
		return queuereqGetOrderDetailStand;
	}

	public void setQueuereqGetOrderDetailStand(String queuereqGetOrderDetailStand)
	{
		this.queuereqGetOrderDetailStand = queuereqGetOrderDetailStand;
	}

	public String getQueuereqCancelOrderDetailStand()
	{
		return queuereqCancelOrderDetailStand;
	}

	public void setQueuereqCancelOrderDetailStand(String queuereqCancelOrderDetailStand)
	{
		this.queuereqCancelOrderDetailStand = queuereqCancelOrderDetailStand;
	}

	/**
	 * virtualMerId and realMerId are two separate merchant ids held side by side. Nothing here
	 * maps one to the other or checks that both are set.
	 */
	public String getVirtualMerId()
	{
		return virtualMerId;
	}

	public void setVirtualMerId(String virtualMerId)
	{
		this.virtualMerId = virtualMerId;
	}

	public String getRealMerId()
	{
		return realMerId;
	}

	public void setRealMerId(String realMerId)
	{
		this.realMerId = realMerId;
	}
}
