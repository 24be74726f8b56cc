/*
 * Builds the request for one delivery address, sending the member token and the address id with a
 * build-time timestamp. Unset values go out as JSON null.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSQueryAddressDetailBuilder extends BLSRequestBuilder {
    private String addressId;
    private String memberToken;
    public BLSQueryAddressDetailBuilder setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }
    public BLSQueryAddressDetailBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }
    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("member_token", memberToken);
        // The key here is addressId, while edit and delete use address_id.
        params.addProperty("addressId", addressId);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        params.addProperty("sysid", "1103");
        setEncodedParams(params);

        // getDataParser maps this id to AddressParser, so the reply is read as a single
        // BLSAddress.
        setReqId(BLSMemberService.REQUEST_MEMBER_DELIVERY_ADDRESS_DETAIL);
        return super.build();
    }

}
