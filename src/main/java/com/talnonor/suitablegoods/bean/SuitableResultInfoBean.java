/*
 * Holds the body of a product-search result: banner and jump data, the paged result rows in
 * pageModel, and a list of scored property values.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableResultInfoBean {

    public String picAddress;
    public String jumpAddress;
    public String startTime;
    public String endTime;
    public String status;
    public String jumpType;
    public String jumpId;
    public String jumpCode;
    /**
     * Null when the response has no page data; otherwise a SuitablePageModelBean with rows and
     * paging counts.
     */
    public SuitablePageModelBean pageModel;
    /**
     * Each SuitableScoreBean is one scored property value. The list is null if the key is absent.
     */
    public List<SuitableScoreBean> finalPropValueNameAndIdAndScore;

    public SuitableResultInfoBean() {
    }

    @Override
    public String toString() {
        return "SuitableResultInfoBean{" +
                "picAddress='" + picAddress + '\'' +
                ", jumpAddress='" + jumpAddress + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", status='" + status + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", jumpId='" + jumpId + '\'' +
                ", jumpCode='" + jumpCode + '\'' +
                ", pageModel=" + pageModel +
                ", finalPropValueNameAndIdAndScore=" + finalPropValueNameAndIdAndScore +
                '}';
    }
}
