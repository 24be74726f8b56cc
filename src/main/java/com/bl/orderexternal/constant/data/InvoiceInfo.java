/*
 * Holds invoice details as six private strings with plain getters and setters. Nothing is
 * validated or derived, each value is null until set, and the class has no link to Good or
 * CommonOrderTrans.
 */
package com.bl.orderexternal.constant.data;

public class InvoiceInfo {
    private String invBit;
    private String invioceToPhone;
    private String invType;
    private String invDesc;
    private String invoice_tt;
    private String desId;

    public String getInvBit() {
        return invBit;
    }

    public void setInvBit(String invBit) {
        this.invBit = invBit;
    }

    public String getInvioceToPhone() {
        return invioceToPhone;
    }

    public void setInvioceToPhone(String invioceToPhone) {
        this.invioceToPhone = invioceToPhone;
    }

    public String getInvType() {
        return invType;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public String getInvDesc() {
        return invDesc;
    }

    public void setInvDesc(String invDesc) {
        this.invDesc = invDesc;
    }

    /**
     * Accessor names keep the underscore of invoice_tt, so bean-style lookups see the property as
     * invoice_tt.
     */
    public String getInvoice_tt() {
        return invoice_tt;
    }

    public void setInvoice_tt(String invoice_tt) {
        this.invoice_tt = invoice_tt;
    }

    public String getDesId() {
        return desId;
    }

    public void setDesId(String desId) {
        this.desId = desId;
    }
}
