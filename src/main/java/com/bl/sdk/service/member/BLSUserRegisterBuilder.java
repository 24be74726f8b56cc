/*
 * Builds the registration request from an SMS code, a mobile number and a password set through
 * chained setters. build() adds a timestamp and fixed client fields.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSUserRegisterBuilder extends BLSRequestBuilder {
    private String smsCode;
    private String mobile;
    private String password;

    public BLSUserRegisterBuilder setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public BLSUserRegisterBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public BLSUserRegisterBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("smsCode", smsCode);
        params.addProperty("mobile", mobile);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        // The platform goes out under appMobileType, whereas the login request uses the key
        // mobileType.
        params.addProperty("appMobileType", "android");
        // The mobile number is sent twice, under mobile and under loginId, so the same value
        // serves as the login id. The password is passed through unchanged.
        params.addProperty("loginId", mobile);
        params.addProperty("password", password);
        params.addProperty("sysid", "1103");
        setEncodedParams(params);
        // getDataParser maps this id to UserRegisterParser, which returns no model.
        setReqId(BLSMemberService.REQUEST_MEMBER_USERREGISTER);
        return super.build();
    }
}
