/*
 * Holds one member's profile fields and serializes them by hand into a JSON object string in
 * toString. Every field is a plain value set through its setter, and the constructor leaves their
 * assignment to the BLSBaseModel constructor or to later setter calls.
 */
package com.bl.sdk.service.member.model;

import com.bl.sdk.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSMember extends BLSBaseModel
{
	public BLSMember(String json)
	{
		super(json);
	}

	@Override
	public String toString()
	{
		// The JSON keys do not all match the field names. memberToken and memberId go out in snake
		// case as member_token and member_id, memberLevelId goes out as memberLevelCode, and
		// memberLevelString goes out as memberLevel, so code reading this output must use these
		// keys.
		Gson gson = new Gson();
		JsonObject jo = new JsonObject();
		jo.addProperty("member_token", memberToken);
		jo.addProperty("member_id", memberId);
		jo.addProperty("name", name);
		jo.addProperty("mobile", mobile);
		jo.addProperty("nickName", nickName);
		jo.addProperty("memberLevelCode", memberLevelId);
		jo.addProperty("memberPoint", memberPoint);
		jo.addProperty("memberLevel", memberLevelString);
		jo.addProperty("avatarUrl" , avatarUrl);
		// isEcpMember is a primitive boolean, so it is always written, as false when never set.
		// The String fields are null until set, and a default Gson instance leaves null members
		// out of the output; for example, a member with only mobile set to m prints
		// {"mobile":"m","isEcpMember":false}.
		jo.addProperty("isEcpMember" , isEcpMember);
		jo.addProperty("ecpAmount" , ecpAmount);
		return gson.toJson(jo);
	}

	private String memberToken;
	private String memberId;
	private String name;
	private String mobile;
	private String nickName;
	private String memberLevelId;
	private String memberPoint;
	private String memberLevelString;
	private String avatarUrl;
	private boolean isEcpMember;
	private String ecpAmount;

	public String getMemberToken()
	{
		return memberToken;
	}

	public void setMemberToken(String memberToken)
	{
		this.memberToken = memberToken;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public String getMemberLevelId()
	{
		return memberLevelId;
	}

	public void setMemberLevelId(String memberLevelId)
	{
		this.memberLevelId = memberLevelId;
	}

	public String getMemberPoint()
	{
		return memberPoint;
	}

	public void setMemberPoint(String memberPoint)
	{
		this.memberPoint = memberPoint;
	}

	public String getMemberLevelString()
	{
		return memberLevelString;
	}

	public void setMemberLevelString(String memberLevelString)
	{
		this.memberLevelString = memberLevelString;
	}

	public String getAvatarUrl()
	{
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}

	public boolean isEcpMember()
	{
		return isEcpMember;
	}

	public void setEcpMember(boolean ecpMember)
	{
		isEcpMember = ecpMember;
	}

	public String getEcpAmount()
	{
		return ecpAmount;
	}

	public void setEcpAmount(String ecpAmount)
	{
		this.ecpAmount = ecpAmount;
	}
}
