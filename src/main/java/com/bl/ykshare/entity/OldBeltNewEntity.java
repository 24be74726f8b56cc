/*
 * Plain data holder of eleven public String fields, each null until assigned, with no methods or
 * validation of its own.
 */
package com.bl.ykshare.entity;

public class OldBeltNewEntity {
    public String adChannel;
    public String describe;
    public String iconUrl;
    public String mainTitle;
    public String mdBatchno;
    public String mdCode;
    public String miniCode;
    public String obnName;
    public String receiveUrl;
    public String registerUrl;
    public String successUrl;
}
