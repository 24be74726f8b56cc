/*
 * Collects search request parameters, all as strings that stay null until assigned.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableReqSearchBean {

    public String k;
    public String c;
    /**
     * Each field is set on its own, and nothing here checks that values fit together or fall in
     * any range.
     */
    public String displayBrandSid;
    public String sorCol;
    public String sorTye;
    public String yunType;
    public String goodsType;
    public String isava;
    public String attribute;

    /**
     * Prints every field in quotes, so an unset field shows as 'null' rather than being left out.
     */
    @Override
    public String toString() {
        return "SuitableReqSearchBean{" +
                "k='" + k + '\'' +
                ", c='" + c + '\'' +
                ", displayBrandSid='" + displayBrandSid + '\'' +
                ", sorCol='" + sorCol + '\'' +
                ", sorTye='" + sorTye + '\'' +
                ", yunType='" + yunType + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", isava='" + isava + '\'' +
                ", attribute='" + attribute + '\'' +
                '}';
    }
}
