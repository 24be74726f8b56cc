/*
 * Gathers the changed fields of an existing delivery address and, in build(), writes them into a
 * JSON parameter object tagged with the edit-address request id. The setters mirror the add
 * builder, plus an address id that picks the record to change. Values never set go out as JSON
 * null.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DateUtils;
import com.google.gson.JsonObject;

public class BLSEditAddressBuilder extends BLSRequestBuilder {
    private String memberToken;
    private String addressId;
    private String receiver_name;
    private String receiver_mphone;
    private String province;
    private String city;
    private String district;
    private String address;
    public BLSEditAddressBuilder setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }

    public BLSEditAddressBuilder setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    public BLSEditAddressBuilder setReceiverName(String receiver_name) {
        this.receiver_name = receiver_name;
        return this;
    }

    public BLSEditAddressBuilder setReceiverPhone(String receiver_mphone) {
        this.receiver_mphone = receiver_mphone;
        return this;
    }

    public BLSEditAddressBuilder setAddress(String address) {
        this.address = address;
        return this;
    }

    public BLSEditAddressBuilder setProvince(String province) {
        this.province = province;
        return this;
    }

    public BLSEditAddressBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public BLSEditAddressBuilder setDistrict(String district) {
        this.district = district;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("member_token", memberToken);
        // There is no setter for default_flag, so an edit always sends "0". addr_alias is likewise
        // always empty.
        params.addProperty("default_flag", "0");
        params.addProperty("addr_alias", "");
        // The key is address_id, matching delete, not addressId as in the detail query.
        params.addProperty("address_id", addressId);
        params.addProperty("receiver_name", receiver_name);
        params.addProperty("receiver_mphone", receiver_mphone);
        params.addProperty("address", address);
        params.addProperty("province", province);
        params.addProperty("city", city);
        params.addProperty("district", district);
        params.addProperty("timestamp", DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        params.addProperty("sysid", "1103");
        setEncodedParams(params);
        // getDataParser maps this id to AddressParser, so the reply is read as a BLSAddress with
        // int province, city and district.
        setReqId(BLSMemberService.REQUEST_MEMBER_EDIT_DELIVERY_ADDRESS);
        return super.build();
    }
}
