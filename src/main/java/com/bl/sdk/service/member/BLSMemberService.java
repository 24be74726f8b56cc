/*
 * Routes member requests from builder to parsed result. getRequestBuilder hands out a builder for
 * an id string. That builder produces a BLSRequest carrying the same id. exec sends the request
 * through one shared BLSServiceBaseImp and, when getDataParser has a parser for the id, passes the
 * raw result through parseData with it. The two lookup chains are keyed on the same twelve id
 * strings, so a new request type needs an entry in both and a builder that sets that id.
 */
package com.bl.sdk.service.member;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSBaseModel;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;
import com.bl.sdk.service.member.model.BLSMember;
import com.bl.sdk.service.member.model.BLSSession;
import com.bl.sdk.service.model.BLSAddress;
import com.bl.sdk.service.model.BLSBaseList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * @note 会员及用户信息服务
 */
public class BLSMemberService implements IBLSService {
    /**
     * Request ids are plain strings compared with equals. Their values are only matched, never
     * interpreted, in this class.
     */
    public static final String REQUEST_MEMBER_DELIVERY_RECEIVER = "602";

    /**
     * Detail, add and edit all map to AddressParser. List and delete each have their own parser.
     */
    public static final String REQUEST_MEMBER_DELIVERY_ADDRESS_DETAIL = "121";
    public static final String REQUEST_MEMBER_DELIVERY_ADDRESS_LIST = "126";
    public static final String REQUEST_MEMBER_ADD_DELIVERY_ADDRESS = "127";
    public static final String REQUEST_MEMBER_EDIT_DELIVERY_ADDRESS = "128";
    public static final String REQUEST_MEMBER_DEL_DELIVERY_ADDRESS = "129";

    public static final String REQUEST_MEMBER_LOGIN = "82";
    public static final String REQUEST_MEMBER_LOGOUT = "610";

    public static final String REQUEST_MEMBER_SEND_REGISTER_CODE = "70";
    public static final String REQUEST_MEMBER_VALIDATEREGSMS = "78";
    public static final String REQUEST_MEMBER_USERREGISTER = "58";
    public static final String REQUEST_MEMBER_POINTS = "133";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one serviceBaseImp.
     */
    private static BLSMemberService instance = new BLSMemberService();

    /**
     * Both exec and parseData delegate to this one object.
     */
    private BLSServiceBaseImp serviceBaseImp;

    public static BLSMemberService getInstance() {
        return instance;
    }

    /**
     * The constructor is private, so the static instance is the only one this class creates.
     */
    private BLSMemberService() {
        serviceBaseImp = new BLSServiceBaseImp();
    }

    @Override
    public BLPromise exec(BLSRequest request) {
        // The parser is chosen before sending and kept final so the anonymous handler can use it
        // when the result arrives.
        final BLSDataParser parser = getDataParser(request);
        if (null != parser) {
            // The handler feeds the raw result o and the chosen parser to parseData.
            return serviceBaseImp.exec(request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object o) {
                    return parseData(parser, o);
                }
            });
        }
        // When an id has no parser, the promise from serviceBaseImp.exec is returned without a
        // parsing step.
        return serviceBaseImp.exec(request);
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest request) {
        if (request.getId().equals(REQUEST_MEMBER_DELIVERY_ADDRESS_LIST)) {
            return new AddressListParser();
        } else if (request.getId().equals(REQUEST_MEMBER_DELIVERY_RECEIVER)) {
            return new DeliveryInfoParser();
        } else if (request.getId().equals(REQUEST_MEMBER_LOGIN)) {
            return new LoginInfoParser();
        } else if (request.getId().equals(REQUEST_MEMBER_LOGOUT)) {
            return new LogoutInfoParser();
        } else if (request.getId().equals(REQUEST_MEMBER_DELIVERY_ADDRESS_DETAIL)) {
            return new AddressParser();
        } else if (request.getId().equals(REQUEST_MEMBER_ADD_DELIVERY_ADDRESS)) {
            return new AddressParser();
        } else if (request.getId().equals(REQUEST_MEMBER_EDIT_DELIVERY_ADDRESS)) {
            return new AddressParser();
        } else if (request.getId().equals(REQUEST_MEMBER_DEL_DELIVERY_ADDRESS)) {
            return new DelAddressResultParser();
        } else if (request.getId().equals(REQUEST_MEMBER_SEND_REGISTER_CODE)) {
            return new SendRegisterCodeParser();
        } else if (request.getId().equals(REQUEST_MEMBER_VALIDATEREGSMS)) {
            return new ValidateRegSmsParser();
        } else if (request.getId().equals(REQUEST_MEMBER_USERREGISTER)) {
            return new UserRegisterParser();
        }else if(request.getId().equals(REQUEST_MEMBER_POINTS)){
            return new MemberPointsParser();
        }
        return null;
    }

    @Override
    public BLSRequestBuilder getRequestBuilder(String type) {
        if (type.equals(REQUEST_MEMBER_DELIVERY_ADDRESS_LIST)) {
            return new BLSQueryAddressListBuilder();
        } else if (type.equals(REQUEST_MEMBER_DELIVERY_RECEIVER)) {
            return new BLSQueryReceiverBuilder();
        } else if (type.equals(REQUEST_MEMBER_LOGIN)) {
            return new BLSLoginBuilder();
        } else if (type.equals(REQUEST_MEMBER_LOGOUT)) {
            return new BLSLogoutBuilder();
        } else if (type.equals(REQUEST_MEMBER_DELIVERY_ADDRESS_DETAIL)) {
            return new BLSQueryAddressDetailBuilder();
        } else if (type.equals(REQUEST_MEMBER_ADD_DELIVERY_ADDRESS)) {
            return new BLSAddAddressBuilder();
        } else if (type.equals(REQUEST_MEMBER_EDIT_DELIVERY_ADDRESS)) {
            return new BLSEditAddressBuilder();
        } else if (type.equals(REQUEST_MEMBER_DEL_DELIVERY_ADDRESS)) {
            return new BLSDeleteAddressBuilder();
        } else if (type.equals(REQUEST_MEMBER_SEND_REGISTER_CODE)) {
            return new BLSSendRegisterCodeBuilder();
        } else if (type.equals(REQUEST_MEMBER_VALIDATEREGSMS)) {
            return new BLSValidateRegSmsBuilder();
        } else if (type.equals(REQUEST_MEMBER_USERREGISTER)) {
            return new BLSUserRegisterBuilder();
        } else if (type.equals(REQUEST_MEMBER_POINTS)) {
            return new BLSQueryMemberPointsBuilder();
        }
        return null;
    }

    @Override
    public Object parseData(BLSDataParser parser, Object o) {
        return serviceBaseImp.parseData(parser, o);
    }

    /**
     * Turns the "list" array into a BLSBaseList named "addresslist", deserialising each element
     * into BLSAddress with myGson. A reply without a "list" key gives null. A "list" that is not
     * an array makes getAsJsonArray throw IllegalStateException.
     */
    public static class AddressListParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            Map<String, JsonElement> params = getJsonMap();
            if (params.containsKey("list")) {
                JsonArray property = params.get("list").getAsJsonArray();
                BLSBaseList mList = new BLSBaseList("addresslist");
                // An empty array yields an empty list rather than null.
                for (JsonElement jsonElement : property) {
                    mList.add(myGson.fromJson(jsonElement, BLSAddress.class));
                }
                return mList;
            }
            return null;
        }
    }

    /**
     * Builds a BLSMember named "user" from fixed keys and attaches a BLSSession filled from the
     * same map. member_token, member_id, mobile and memberLevelCode are read unchecked, so a
     * missing key makes get return null and the next call throw.
     */
    public static class LoginInfoParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            Map<String, JsonElement> params = getJsonMap();
            BLSMember mMember = new BLSMember("user");
            mMember.setMemberToken(params.get("member_token").getAsString());
            mMember.setMemberId(params.get("member_id").getAsString());
            mMember.setMobile(params.get("mobile").getAsString());
            // avatarUrl and nickName may be JSON null and are then stored as "". A missing key
            // still throws.
            mMember.setAvatarUrl(params.get("avatarUrl").isJsonNull() ? "" : params.get("avatarUrl").getAsString());
            mMember.setMemberLevelId(params.get("memberLevelCode").getAsString());
            // toString returns the element's JSON text, so a string value is stored with its quote
            // marks. For example, gold becomes "gold".
            mMember.setMemberLevelString(params.get("memberLevel").toString());
            mMember.setNickName(params.get("nickName").isJsonNull() ? "":params.get("nickName").getAsString());
            BLSSession mSession = new BLSSession("session");
            // The session is filled from the same top-level map, so it reads the same keys the
            // member was built from.
            parseDataToModel(params, mSession);
            mMember.addChild(mSession);
            return mMember;
        }
    }

    /**
     * Maps the whole reply onto a BLSAddress named "address" with no field-specific handling.
     */
    private class DeliveryInfoParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            Map<String, JsonElement> params = getJsonMap();
            BLSAddress mDeliveryInfo = new BLSAddress("address");
            parseDataToModel(params, mDeliveryInfo);
            return mDeliveryInfo;
        }
    }

    /**
     * Reads the reply map but returns no model. Delete, register-code, SMS-check, register and
     * points use the same pattern.
     */
    private class LogoutInfoParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            getJsonMap();
            return null;
        }
    }

    /**
     * Runs generic mapping first, then reads province, city and district as ints so they replace
     * whatever parseDataToModel set. getAsInt accepts a number or a numeric string, e.g. "12"
     * gives 12. Non-numeric text throws NumberFormatException.
     */
    private class AddressParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            Map<String, JsonElement> params = getJsonMap();
            BLSAddress mAddress = new BLSAddress("address");
            parseDataToModel(params, mAddress);
            // Each of the three keys is optional. A missing one leaves the value from the generic
            // mapping.
            if (params.containsKey("province")) {
                mAddress.setProvince(params.get("province").getAsInt());
            }
            if (params.containsKey("city")) {
                mAddress.setCityId(params.get("city").getAsInt());
            }
            if (params.containsKey("district")) {
                mAddress.setDistrict(params.get("district").getAsInt());
            }
            return mAddress;
        }
    }

    /**
     * The reply map is read and no model is returned.
     */
    private class DelAddressResultParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            getJsonMap();
            return null;
        }
    }

    /**
     * The reply map is read and no model is returned.
     */
    private class SendRegisterCodeParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            getJsonMap();
            return null;
        }
    }

    /**
     * The reply map is read and no model is returned.
     */
    private class ValidateRegSmsParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            getJsonMap();
            return null;
        }
    }

    /**
     * The reply map is read and no model is returned.
     */
    private class UserRegisterParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            getJsonMap();
            return null;
        }
    }

    /**
     * The reply map is read and no model is returned.
     */
    private class MemberPointsParser extends BLSDataParser {
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            getJsonMap();
            return null;
        }
    }
}
