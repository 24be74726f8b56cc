/*
 * Builds the points query from the member token alone, with nothing else added to the parameters.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/***
 * @note 获取用户等级以及积分信息
 */
public class BLSQueryMemberPointsBuilder extends BLSRequestBuilder {
    private String memberToken;
    public BLSQueryMemberPointsBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }
    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        // Only member_token is sent. Unlike the other member builders here, no timestamp or sysid
        // is added.
        params.addProperty("member_token", memberToken);
        setEncodedParams(params);
        // getDataParser maps this id to MemberPointsParser, which returns no model.
        setReqId(BLSMemberService.REQUEST_MEMBER_POINTS);
        return super.build();
    }
}
