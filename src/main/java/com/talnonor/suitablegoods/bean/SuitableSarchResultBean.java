/*
 * Wraps a search response: an int statusCode and two string result codes next to the message, with
 * the SuitableSarchInfoBean payload in resultInfo.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableSarchResultBean {

    public int statusCode;
    public String resultCode;
    public String resultMsg;
    public SuitableSarchInfoBean resultInfo;
    public String resCode;

    @Override
    public String toString() {
        return "SuitableSarchResultBean{" +
                "statusCode=" + statusCode +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", resultInfo=" + resultInfo +
                ", resCode='" + resCode + '\'' +
                '}';
    }
}
