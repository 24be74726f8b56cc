/*
 * Builds the logout request from the member token alone, plus a build-time timestamp and the fixed
 * sysid.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSLogoutBuilder extends BLSRequestBuilder {
    private String memberToken;
    public BLSLogoutBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("member_token", memberToken);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        params.addProperty("sysid", "1103");
        setEncodedParams(params);
        // getDataParser maps this id to LogoutInfoParser, which reads the reply but returns no
        // model.
        setReqId(BLSMemberService.REQUEST_MEMBER_LOGOUT);
        return super.build();
    }
}
