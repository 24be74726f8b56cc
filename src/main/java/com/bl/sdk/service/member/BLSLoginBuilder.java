/*
 * Builds the login request from a member id and a password, adding a build-time timestamp and a
 * fixed set of client fields.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSLoginBuilder extends BLSRequestBuilder {
    private String memberId;
    private String passwd;
    public BLSLoginBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BLSLoginBuilder setPassword(String passwd) {
        this.passwd = passwd;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        // The member id is sent under loginId. The password is passed through unchanged by this
        // builder.
        params.addProperty("loginId", memberId);
        params.addProperty("password", passwd);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        // channelId, appName, sysid and mobileType are constants, so every login built here
        // carries the same client fields.
        params.addProperty("channelId", "1");
        params.addProperty("appName", "i百联");
        params.addProperty("sysid", "1103");
        params.addProperty("mobileType", "android");
        setEncodedParams(params);
        // getDataParser maps this id to LoginInfoParser, which turns the reply into a BLSMember
        // with a BLSSession child.
        setReqId(BLSMemberService.REQUEST_MEMBER_LOGIN);
        return super.build();
    }
}
