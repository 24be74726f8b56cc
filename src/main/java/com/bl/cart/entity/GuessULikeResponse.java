/*
 * Holds one paged reply of GuessULikeGoods together with its status, timing and count fields,
 * filled by Gson.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GuessULikeResponse {
    /**
     * api and method are public and have no accessors, so they are read or set directly.
     */
    @Expose
    public String api;
    @Expose
    public String method;
    @Expose
    private String resCode;
    /**
     * The int fields default to 0 when the JSON omits them, so a 0 cannot be told apart from a
     * missing value.
     */
    @Expose
    private int statusCode;
    @Expose
    private int elapsedTime;
    @Expose
    private int rcmdAmt;
    @Expose
    private int totalPages;
    /**
     * Null, not empty, when the JSON has no goodsList.
     */
    @Expose
    private List<GuessULikeGoods> goodsList;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public int getRcmdAmt() {
        return rcmdAmt;
    }

    public void setRcmdAmt(int rcmdAmt) {
        this.rcmdAmt = rcmdAmt;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<GuessULikeGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GuessULikeGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
