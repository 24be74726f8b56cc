/*
 * Builds the delivery receiver query from the member token, a build-time timestamp and a fixed
 * sysid.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSQueryReceiverBuilder extends BLSRequestBuilder {
    private String memberToken;
    public BLSQueryReceiverBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }
    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("member_token", memberToken);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        // sysid is "1" here, while most other member builders send "1103".
        params.addProperty("sysid", "1");
        setEncodedParams(params);

        // getDataParser maps this id to DeliveryInfoParser, which maps the whole reply onto one
        // BLSAddress.
        setReqId(BLSMemberService.REQUEST_MEMBER_DELIVERY_RECEIVER);
        return super.build();
    }
}
