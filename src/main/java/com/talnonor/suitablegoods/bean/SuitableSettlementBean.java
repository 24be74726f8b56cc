/*
 * Groups order collections under a category key. Both fields carry Gson @Expose, so a Gson
 * instance that requires the annotation still reads and writes them.
 */
package com.talnonor.suitablegoods.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SuitableSettlementBean {

    @Expose
    public String categorykey;

    @Expose
    public List<SuitableOrderCollection> ordercollection;

    @Override
    public String toString() {
        return "SuitableSettlementBean{" +
                "categorykey='" + categorykey + '\'' +
                ", ordercollection=" + ordercollection +
                '}';
    }
}
