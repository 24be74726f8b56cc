/*
 * Wraps one cart response: status strings plus the SuitableFullInfoBean body, which is null if the
 * response carries no resultInfo.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableFullResultBean {
    public String resultCode;
    public String resultMsg;
    public String statusCode;
    public SuitableFullInfoBean resultInfo;

    @Override
    public String toString() {
        return "SuitableFullResultBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", resultInfo=" + resultInfo +
                '}';
    }
}
