/*
 * Holds delivery details: a send type and an extr place, each kept as an id plus a display string,
 * a send date, and a store code and store type. Every accessor passes one field through unchanged,
 * and the JSON string is handed to BLSBaseModel.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

import java.util.Date;

public class BLSSendInfo extends BLSBaseModel {

    /**
     * The id and the string for the send type are independent fields, and nothing here keeps them
     * consistent.
     */
    private String sendTypeString;
    private String sendTypeId;
    /**
     * getSendDate returns the stored Date object, not a copy, so edits a caller makes to it change
     * this record.
     */
    private Date sendDate;
    private String extrPlaceId;
    private String extrPlaceString;
    private String storeCode;
    private String storeType;


    public BLSSendInfo(String json) {
        super(json);
    }

    public String getSendTypeString() {
        return sendTypeString;
    }

    public void setSendTypeString(String sendTypeString) {
        this.sendTypeString = sendTypeString;
    }

    public String getSendTypeId() {
        return sendTypeId;
    }

    public void setSendTypeId(String sendTypeId) {
        this.sendTypeId = sendTypeId;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getExtrPlaceId() {
        return extrPlaceId;
    }

    public void setExtrPlaceId(String extrPlaceId) {
        this.extrPlaceId = extrPlaceId;
    }

    public String getExtrPlaceString() {
        return extrPlaceString;
    }

    public void setExtrPlaceString(String extrPlaceString) {
        this.extrPlaceString = extrPlaceString;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }
}
