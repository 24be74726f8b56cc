/*
 * Builds the request that checks a registration SMS code against a mobile number, with a
 * build-time timestamp and a fixed sysid.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSValidateRegSmsBuilder extends BLSRequestBuilder {
    private String mobile;
    private String smsCode;
    public BLSValidateRegSmsBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
    public BLSValidateRegSmsBuilder setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }
    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("smsCode", smsCode);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        // Passed as an int, so Gson's Number overload stores a JSON number, not the string form
        // used by the other builders.
        params.addProperty("sysid", 1101);
        setEncodedParams(params);
        setReqId(BLSMemberService.REQUEST_MEMBER_VALIDATEREGSMS);
        return super.build();
    }
}
