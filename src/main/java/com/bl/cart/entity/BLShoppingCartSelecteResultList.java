/*
 * Wraps one calculation result under the key resultInfo, so Gson can read a payload where the
 * result sits one level down.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 购物车列表 calc一层包装
 */
public class BLShoppingCartSelecteResultList {

    @Expose
    private BLShoppingCartSelecteResult resultInfo;

    public BLShoppingCartSelecteResult getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(BLShoppingCartSelecteResult resultInfo) {
        this.resultInfo = resultInfo;
    }
}
