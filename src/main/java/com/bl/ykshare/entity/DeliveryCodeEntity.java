/*
 * Plain data holder of twelve public String fields, each null until assigned, with no methods,
 * constructor logic or validation.
 */
package com.bl.ykshare.entity;

public class DeliveryCodeEntity {
    public String mdActiviti;
    public String mdChanelCode;
    public String mdChanelId;
    public String mdChanelname;
    public String mdCode;
    public String mdCreatedate;
    public String mdDeptName;
    public String mdId;
    public String mdOldurl;
    public String mdPubPerson;
    public String mdPuburl;
    public String mdTopic;
}
