/*
 * Holds one order's invoice details: title, type, content, recipient, registry, bank and region
 * fields, plus billing, delivery and URL values. Each private field is exposed through a getter,
 * and all but the two image URL fields also have a setter. Every field except invType is a String
 * that stays null until assigned.
 */
package com.yk.billlist.beans;

public class ResInvoice {
    /**
     * This field and the next have getters but no setters, and the class itself never writes
     * either, so both stay null unless filled in directly on the field.
     */
    private String imageUrlByFreight;//运费
    private String imageUrlByOrder;  //预约
    private String billingId;
    private String deliveryMode;
    private String invoiceCompany;
    private String invoiceCity;
    private String invoiceDistrict;
    private String invoiceProv;
    private String invoiceSubject;
    private String invoiceUrlExpenses;
    private String invoiceUrlGoods;
    private String operator;
    /**
     * Stored independently of any order object; nothing here checks that it matches the order it
     * is attached to.
     */
    private String orderNo;
    private String receptInvEm;
    private String registryAddress;
    private String registryPhone;
    private String sid;
    private String invName;//发票抬头
    /**
     * Primitive int, so an invoice whose type was never set reads as 0 rather than null, unlike
     * every String field here.
     */
    private int invType;//发票种类
    private String invDesc;//发票内容
    private String invoiceAddress;//发票地址
    private String invoiceToName;//收发发票人
    /**
     * The field, getter and setter all share this spelling, so bean-style tools that map
     * properties by accessor name see the property as invioceToPhone.
     */
    private String invioceToPhone;//收发发票人联系方式
    private String invoiceAdditionInfo;   // 收发发票附加信息
    /**
     * Kept separate from invoiceBankName; the two are stored and read independently, and nothing
     * here keeps them consistent with each other.
     */
    private String invoiceBankAccount;// 开户银行及帐号

    /**
     * Reads a field declared further down. Java resolves field references inside methods
     * regardless of declaration order, so moving the field declaration changes nothing.
     */
    public String getInvoiceBankName() {
        return invoiceBankName;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        this.invoiceBankName = invoiceBankName;
    }

    private String invoiceBankName;// 开户银行

    public String getBillingId() {
        return billingId;
    }

    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getInvoiceCompany() {
        return invoiceCompany;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        this.invoiceCompany = invoiceCompany;
    }

    public String getInvoiceCity() {
        return invoiceCity;
    }

    public void setInvoiceCity(String invoiceCity) {
        this.invoiceCity = invoiceCity;
    }

    public String getInvoiceDistrict() {
        return invoiceDistrict;
    }

    public void setInvoiceDistrict(String invoiceDistrict) {
        this.invoiceDistrict = invoiceDistrict;
    }

    public String getInvoiceProv() {
        return invoiceProv;
    }

    public void setInvoiceProv(String invoiceProv) {
        this.invoiceProv = invoiceProv;
    }

    public String getInvoiceSubject() {
        return invoiceSubject;
    }

    public void setInvoiceSubject(String invoiceSubject) {
        this.invoiceSubject = invoiceSubject;
    }

    public String getInvoiceUrlExpenses() {
        return invoiceUrlExpenses;
    }

    public void setInvoiceUrlExpenses(String invoiceUrlExpenses) {
        this.invoiceUrlExpenses = invoiceUrlExpenses;
    }

    public String getInvoiceUrlGoods() {
        return invoiceUrlGoods;
    }

    public void setInvoiceUrlGoods(String invoiceUrlGoods) {
        this.invoiceUrlGoods = invoiceUrlGoods;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceptInvEm() {
        return receptInvEm;
    }

    public void setReceptInvEm(String receptInvEm) {
        this.receptInvEm = receptInvEm;
    }

    public String getRegistryAddress() {
        return registryAddress;
    }

    public void setRegistryAddress(String registryAddress) {
        this.registryAddress = registryAddress;
    }

    public String getRegistryPhone() {
        return registryPhone;
    }

    public void setRegistryPhone(String registryPhone) {
        this.registryPhone = registryPhone;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getInvName() {
        return invName;
    }

    public void setInvName(String invName) {
        this.invName = invName;
    }

    public int getInvType() {
        return invType;
    }

    public void setInvType(int invType) {
        this.invType = invType;
    }

    public String getInvDesc() {
        return invDesc;
    }

    public void setInvDesc(String invDesc) {
        this.invDesc = invDesc;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoiceToName() {
        return invoiceToName;
    }

    public void setInvoiceToName(String invoiceToName) {
        this.invoiceToName = invoiceToName;
    }

    public String getInvioceToPhone() {
        return invioceToPhone;
    }

    public void setInvioceToPhone(String invioceToPhone) {
        this.invioceToPhone = invioceToPhone;
    }

    public String getInvoiceAdditionInfo() {
        return invoiceAdditionInfo;
    }

    public void setInvoiceAdditionInfo(String invoiceAdditionInfo) {
        this.invoiceAdditionInfo = invoiceAdditionInfo;
    }

    public String getInvoiceBankAccount() {
        return invoiceBankAccount;
    }

    public void setInvoiceBankAccount(String invoiceBankAccount) {
        this.invoiceBankAccount = invoiceBankAccount;
    }

    public String getImageUrlByFreight() {
        return imageUrlByFreight;
    }

    public String getImageUrlByOrder() {
        return imageUrlByOrder;
    }
}
