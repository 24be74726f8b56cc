/*
 * Wraps a product-search response: status strings and a SuitableResultInfoBean body.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableProductList {
    public String statusCode;
    public String resultCode;
    public String resultMsg;
    /**
     * resCode is a separate field from resultCode, and each is filled only from its own key.
     */
    public String resCode;
    /**
     * Null when the response has no resultInfo, so callers must check it before reading pageModel.
     */
    public SuitableResultInfoBean resultInfo;

    @Override
    public String toString() {
        return "SuitableProductList{" +
                "statusCode='" + statusCode + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", resCode='" + resCode + '\'' +
                ", resultInfo=" + resultInfo +
                '}';
    }
}
