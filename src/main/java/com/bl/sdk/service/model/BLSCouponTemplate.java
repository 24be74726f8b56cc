/*
 * Describes a coupon template: its names and descriptions, face amount, type, validity dates, the
 * points needed to claim it, whether it can be claimed, and three image addresses. toString writes
 * these into one JSON object with fixed keys, the same keys BLSCoupon uses when it nests a
 * template.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Date;

public class BLSCouponTemplate extends BLSBaseModel
{

	public BLSCouponTemplate(String json)
	{
		super(json);
	}
	//优惠券模板Id
	private String couponTemplateId;
	//优惠券名称
	private String couponName;
	//优惠券短描述
	private String couponShortDesc;
	//优惠券描述
	private String couponDesc;
	//优惠券面值
	private double couponAmount;
	//优惠券类型名称
	private String couponTypeString;
	//优惠券类型Id
	private String couponTypeId;
	//有效开始日期
	private Date enableTimeStartDate;
	//有效结束日期
	private Date enableTimeEndDate;
	//领取需要消耗积分
	private int needMemberPoint;
	//是否可领取
	private boolean isAcquireCoupon;
	//图片地址LOGO
	private String couponLogoImgUrl;
	//图片地址列表
	private String couponListImgUrl;
	//图片地址详情
	private String couponDetailsImgUrl;

	@Override
	public String toString()
	{
		// Each key matches its field name, including isAcquireCoupon, whose setter is named
		// setAcquireCoupon. A reader of this output should use the keys as written here.
		JsonObject jo = new JsonObject();
		jo.addProperty("couponTemplateId", couponTemplateId);
		jo.addProperty("couponName", couponName);
		jo.addProperty("couponShortDesc", couponShortDesc);
		jo.addProperty("couponDesc", couponDesc);
		// couponAmount is a primitive double that Gson writes as a JSON number using Double
		// formatting, so a face value of 10 prints as 10.0 and an unset one prints as 0.0.
		jo.addProperty("couponAmount", couponAmount);
		jo.addProperty("couponTypeString", couponTypeString);
		jo.addProperty("couponTypeId", couponTypeId);
		// needMemberPoint and isAcquireCoupon are primitives, so they are always present, as 0 and
		// false when never set, while null strings are omitted by the default Gson.
		jo.addProperty("needMemberPoint", needMemberPoint);
		jo.addProperty("isAcquireCoupon", isAcquireCoupon);
		jo.addProperty("couponLogoImgUrl", couponLogoImgUrl);
		jo.addProperty("couponListImgUrl", couponListImgUrl);
		jo.addProperty("couponDetailsImgUrl", couponDetailsImgUrl);
		// A date that is null is left out, like the null strings. Date.toString formats
		// in the JVM's default time zone, so the same instant can print differently on different
		// machines.
		jo.addProperty("enableTimeStartDate", enableTimeStartDate == null ? null : enableTimeStartDate.toString());
		jo.addProperty("enableTimeEndDate", enableTimeEndDate == null ? null : enableTimeEndDate.toString());

		return new Gson().toJson(jo);
	}

	public String getCouponTemplateId()
	{
		return couponTemplateId;
	}

	public void setCouponTemplateId(String couponTemplateId)
	{
		this.couponTemplateId = couponTemplateId;
	}

	public String getCouponName()
	{
		return couponName;
	}

	public void setCouponName(String couponName)
	{
		this.couponName = couponName;
	}

	public String getCouponShortDesc()
	{
		return couponShortDesc;
	}

	public void setCouponShortDesc(String couponShortDesc)
	{
		this.couponShortDesc = couponShortDesc;
	}

	public String getCouponDesc()
	{
		return couponDesc;
	}

	public void setCouponDesc(String couponDesc)
	{
		this.couponDesc = couponDesc;
	}

	public double getCouponAmount()
	{
		return couponAmount;
	}

	public void setCouponAmount(double couponAmount)
	{
		this.couponAmount = couponAmount;
	}

	public String getCouponTypeString()
	{
		return couponTypeString;
	}

	public void setCouponTypeString(String couponTypeString)
	{
		this.couponTypeString = couponTypeString;
	}

	public String getCouponTypeId()
	{
		return couponTypeId;
	}

	public void setCouponTypeId(String couponTypeId)
	{
		this.couponTypeId = couponTypeId;
	}

	/**
	 * The date getters hand back the stored Date itself, and Date is mutable, so changing the
	 * returned object changes this template's validity window.
	 */
	public Date getEnableTimeStartDate()
	{
		return enableTimeStartDate;
	}

	/**
	 * The date setters store the Date reference passed in, with no check that the start comes
	 * before the end. Passing null clears the date and drops its key from toString.
	 */
	public void setEnableTimeStartDate(Date enableTimeStartDate)
	{
		this.enableTimeStartDate = enableTimeStartDate;
	}

	public Date getEnableTimeEndDate()
	{
		return enableTimeEndDate;
	}

	public void setEnableTimeEndDate(Date enableTimeEndDate)
	{
		this.enableTimeEndDate = enableTimeEndDate;
	}

	public int getNeedMemberPoint()
	{
		return needMemberPoint;
	}

	public void setNeedMemberPoint(int needMemberPoint)
	{
		this.needMemberPoint = needMemberPoint;
	}

	public boolean isAcquireCoupon()
	{
		return isAcquireCoupon;
	}

	/**
	 * Sets the isAcquireCoupon field; the setter name drops the is prefix while the getter keeps
	 * it.
	 */
	public void setAcquireCoupon(boolean acquireCoupon)
	{
		isAcquireCoupon = acquireCoupon;
	}

	public String getCouponLogoImgUrl()
	{
		return couponLogoImgUrl;
	}

	public void setCouponLogoImgUrl(String couponLogoImgUrl)
	{
		this.couponLogoImgUrl = couponLogoImgUrl;
	}

	public String getCouponListImgUrl()
	{
		return couponListImgUrl;
	}

	public void setCouponListImgUrl(String couponListImgUrl)
	{
		this.couponListImgUrl = couponListImgUrl;
	}

	public String getCouponDetailsImgUrl()
	{
		return couponDetailsImgUrl;
	}

	public void setCouponDetailsImgUrl(String couponDetailsImgUrl)
	{
		this.couponDetailsImgUrl = couponDetailsImgUrl;
	}
}
