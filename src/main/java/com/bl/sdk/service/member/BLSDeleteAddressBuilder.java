/*
 * Builds the request that removes one delivery address, pairing the member token and address id
 * with a timestamp taken at build time. Setters chain, and unset values go out as JSON null.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSDeleteAddressBuilder extends BLSRequestBuilder {
    private String memberToken;
    private String address_id;
    public BLSDeleteAddressBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }

    public BLSDeleteAddressBuilder setAddressId(String address_id) {
        this.address_id = address_id;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("member_token", memberToken);
        // Sent under the key address_id, while the detail query uses addressId.
        params.addProperty("address_id", address_id);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        params.addProperty("sysid", "1103");
        setEncodedParams(params);
        // getDataParser maps this id to DelAddressResultParser, which yields no model.
        setReqId(BLSMemberService.REQUEST_MEMBER_DEL_DELIVERY_ADDRESS);
        return super.build();
    }
}
