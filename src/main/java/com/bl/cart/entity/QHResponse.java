/*
 * Wraps a result code, message and QHResult payload; only the payload is readable.
 */
package com.bl.cart.entity;

public class QHResponse {

    private String resultCode;
    private String resultMsg;
    private QHResult resultInfo;

    public QHResult getResultInfo() {


        return resultInfo;
    }

}
