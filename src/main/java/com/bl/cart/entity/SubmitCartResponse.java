/*
 * Wraps a SubmitCartResult under the JSON key resultInfo, exposed through getResult/setResult.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

public class SubmitCartResponse {
    @Expose
    private SubmitCartResult resultInfo;

    public SubmitCartResult getResult() {
        return resultInfo;
    }

    public void setResult(SubmitCartResult resultInfo) {
        this.resultInfo = resultInfo;
    }

}
