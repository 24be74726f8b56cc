/*
 * Builds the request for a member's address list from the member token alone, plus timestamp and
 * sysid.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSQueryAddressListBuilder extends BLSRequestBuilder {
    private String memberToken;
    public BLSQueryAddressListBuilder setMemberToken(String memberToken) {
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
        // getDataParser maps this id to AddressListParser. The reply becomes a BLSBaseList, or
        // null when it has no "list" key.
        setReqId(BLSMemberService.REQUEST_MEMBER_DELIVERY_ADDRESS_LIST);
        return super.build();
    }


}
