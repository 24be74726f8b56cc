/*
 * Builds the request that asks for a registration code for a mobile number, adding a build-time
 * timestamp and the fixed sysid.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

/**
 * @note 发送注册验证码
 * */
public class BLSSendRegisterCodeBuilder extends BLSRequestBuilder {
    private String mobile;
    public BLSSendRegisterCodeBuilder setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        params.addProperty("sysid", "1103");
        setEncodedParams(params);
        // getDataParser maps this id to SendRegisterCodeParser, which returns no model.
        setReqId(BLSMemberService.REQUEST_MEMBER_SEND_REGISTER_CODE);
        return super.build();
    }
}
