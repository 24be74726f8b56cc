/*
 * Collects the fields of a new delivery address through chained setters and, in build(), turns
 * them into a JSON parameter object tagged with the add-address request id. Each setter stores one
 * value and returns the builder so calls can be chained. Nothing is checked before build(), and
 * any field never set is sent as JSON null, because Gson's addProperty stores a null string as
 * JsonNull.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSAddAddressBuilder extends BLSRequestBuilder {
    private String memberToken;
    private String receiver_name;
    private String receiver_mphone;
    /**
     * Defaults to false, so the address is sent as non-default unless setDefaultFlag(true) is
     * called.
     */
    private boolean default_flag;
    private String province;
    private String city;
    private String district;
    private String address;
    public BLSAddAddressBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }

    public BLSAddAddressBuilder setReceiverName(String receiver_name) {
        this.receiver_name = receiver_name;
        return this;
    }

    public BLSAddAddressBuilder setReceiverPhone(String receiver_mphone) {
        this.receiver_mphone = receiver_mphone;
        return this;
    }

    public BLSAddAddressBuilder setDefaultFlag(boolean default_flag) {
        this.default_flag = default_flag;
        return this;
    }

    public BLSAddAddressBuilder setAddress(String address) {
        this.address = address;
        return this;
    }

    public BLSAddAddressBuilder setProvince(String province) {
        this.province = province;
        return this;
    }

    public BLSAddAddressBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public BLSAddAddressBuilder setDistrict(String district) {
        this.district = district;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("member_token", memberToken);
        // The boolean is sent as text: true becomes "1" and false becomes "0".
        params.addProperty("default_flag", default_flag?"1":"0");
        // addr_alias has no setter and is always sent as an empty string.
        params.addProperty("addr_alias", "");
        params.addProperty("receiver_name", receiver_name);
        params.addProperty("receiver_mphone", receiver_mphone);
        params.addProperty("address", address);
        params.addProperty("province", province);
        params.addProperty("city", city);
        params.addProperty("district", district);
        // The timestamp is taken when build() runs, so building twice gives two different
        // timestamps.
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        params.addProperty("sysid", "1103");
        // Parameters and id are set before super.build() is called. getDataParser maps this id to
        // AddressParser, so the reply becomes a BLSAddress.
        setEncodedParams(params);
        setReqId(BLSMemberService.REQUEST_MEMBER_ADD_DELIVERY_ADDRESS);
        return super.build();
    }
}
