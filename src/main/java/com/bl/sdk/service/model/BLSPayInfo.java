/*
 * Carries one payment method as three plain strings (an id, its display string and a cipher
 * value), each kept exactly as given; the JSON string goes to BLSBaseModel, and the fields are
 * read and written only through the accessors.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

public class BLSPayInfo extends BLSBaseModel {

    private String payMetId;
    private String payMetString;
    private String cipher;

    public BLSPayInfo(String json) {
        super(json);
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getPayMetId() {
        return payMetId;
    }

    public void setPayMetId(String payMetId) {
        this.payMetId = payMetId;
    }

    public String getPayMetString() {
        return payMetString;
    }

    public void setPayMetString(String payMetString) {
        this.payMetString = payMetString;
    }
}
