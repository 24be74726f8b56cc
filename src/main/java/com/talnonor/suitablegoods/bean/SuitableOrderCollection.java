/*
 * Holds an order's goods list with its amount and pay totals as strings. All three fields are
 * @Expose, so a Gson limited to exposed fields still writes and reads each of them.
 */
package com.talnonor.suitablegoods.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SuitableOrderCollection {
    @Expose
    public List<SuitableOrderGoods> goodsList;
    @Expose
    public String orderAmount;
    @Expose
    public String orderPay;

    /**
     * An explicit no-argument constructor lets Gson create instances before filling fields.
     */
    public SuitableOrderCollection() {
    }

    @Override
    public String toString() {
        return "SuitableOrderCollection{" +
                "goodsList=" + goodsList +
                ", orderAmount='" + orderAmount + '\'' +
                ", orderPay='" + orderPay + '\'' +
                '}';
    }
}
