/*
 * Represents one coupon: its code, its status and rule ids, and the template it was issued from.
 * toString writes all of these as one JSON object, with the template nested under couponTemplate.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSCoupon extends BLSBaseModel
{

	public BLSCoupon(String json)
	{
		super(json);
	}

	//优惠券券码
	private String couponCode;
	//优惠券状态名称
	private String couponStatusString;
	//优惠券状态Id
	private String couponStatusId;
	//优惠券规则Id
	private String couponRuleId;
	//优惠券模板
	private BLSCouponTemplate couponTemplate;

	@Override
	public String toString()
	{

		// couponTemplate must be set before toString is called. The nested object is filled
		// through the template's getters, so a null template throws NullPointerException at the
		// first of them.
		JsonObject jo = new JsonObject();
		jo.addProperty("couponCode", couponCode);
		jo.addProperty("couponStatusString", couponStatusString);
		jo.addProperty("couponStatusId", couponStatusId);
		jo.addProperty("couponRuleId", couponRuleId);
		// The nested object is built here instead of taken from couponTemplate.toString, which
		// returns a string that addProperty would store as quoted text. It repeats the template's
		// keys in the same order, so a new template field must be added both here and in
		// BLSCouponTemplate.toString.
		JsonObject couponTemplateObj = new JsonObject();
		couponTemplateObj.addProperty("couponTemplateId", couponTemplate.getCouponTemplateId());
		couponTemplateObj.addProperty("couponName", couponTemplate.getCouponName());
		couponTemplateObj.addProperty("couponShortDesc", couponTemplate.getCouponShortDesc());
		couponTemplateObj.addProperty("couponDesc", couponTemplate.getCouponDesc());
		couponTemplateObj.addProperty("couponAmount", couponTemplate.getCouponAmount());
		couponTemplateObj.addProperty("couponTypeString", couponTemplate.getCouponTypeString());
		couponTemplateObj.addProperty("couponTypeId", couponTemplate.getCouponTypeId());
		couponTemplateObj.addProperty("needMemberPoint", couponTemplate.getNeedMemberPoint());
		// isAcquireCoupon, couponAmount and needMemberPoint come from primitives and are always
		// written, so an unset template still prints false, 0.0 and 0.
		couponTemplateObj.addProperty("isAcquireCoupon", couponTemplate.isAcquireCoupon());
		couponTemplateObj.addProperty("couponLogoImgUrl", couponTemplate.getCouponLogoImgUrl());
		couponTemplateObj.addProperty("couponListImgUrl", couponTemplate.getCouponListImgUrl());
		couponTemplateObj.addProperty("couponDetailsImgUrl", couponTemplate.getCouponDetailsImgUrl());
		// A date that is null is left out, as in the template's own toString. Dates are written
		// in Date.toString's default text form, not as epoch values.
		couponTemplateObj.addProperty("enableTimeStartDate", couponTemplate.getEnableTimeStartDate() == null ? null : couponTemplate.getEnableTimeStartDate().toString());
		couponTemplateObj.addProperty("enableTimeEndDate", couponTemplate.getEnableTimeEndDate() == null ? null : couponTemplate.getEnableTimeEndDate().toString());
		jo.add("couponTemplate", couponTemplateObj);

		return new Gson().toJson(jo);
	}


	public String getCouponCode()
	{
		return couponCode;
	}

	public void setCouponCode(String couponCode)
	{
		this.couponCode = couponCode;
	}

	public String getCouponStatusString()
	{
		return couponStatusString;
	}

	public void setCouponStatusString(String couponStatusString)
	{
		this.couponStatusString = couponStatusString;
	}

	public String getCouponStatusId()
	{
		return couponStatusId;
	}

	public void setCouponStatusId(String couponStatusId)
	{
		this.couponStatusId = couponStatusId;
	}

	public String getCouponRuleId()
	{
		return couponRuleId;
	}

	public void setCouponRuleId(String couponRuleId)
	{
		this.couponRuleId = couponRuleId;
	}

	public BLSCouponTemplate getCouponTemplate()
	{
		return couponTemplate;
	}

	/**
	 * setCouponTemplate keeps the given object itself, so later changes to that template appear in
	 * this coupon's output.
	 */
	public void setCouponTemplate(BLSCouponTemplate couponTemplate)
	{
		this.couponTemplate = couponTemplate;
	}
}
