/*
 * Result of submitting a cart: a pricechange string, order amounts, and four Goods lists named
 * noStock, offShelf, exceedNum and effective. getErrorList merges the first three into one list
 * and leaves the effective list out.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SubmitCartResult {
    @Expose
    private String pricechange;
    @Expose
    private String orderAmount;
    @Expose
    private String orderPay;

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    @Expose
    private List<Goods> noStockGoodsList;
    @Expose
    private List<Goods> offShelfGoodsList;
    @Expose
    private List<Goods> exceedNumGoodsList;
    /**
     * Left out of getErrorList; read it directly.
     */
    @Expose
    private List<Goods> effectiveGoodsList;

    /**
     * Builds a new list on each call and appends noStock, offShelf, then exceedNum goods, skipping
     * null or empty lists, so it never returns null. For example, two noStock goods, a null
     * offShelf list and one exceedNum goods give three entries, noStock first. A goods present in
     * two lists appears twice, and adding to the result leaves the fields unchanged.
     */
    public List<Goods> getErrorList(){
        List<Goods> errorList = new ArrayList<>();
        if(noStockGoodsList!=null&&noStockGoodsList.size()>0){
            errorList.addAll(noStockGoodsList);
        }
        if(offShelfGoodsList!=null&&offShelfGoodsList.size()>0){
            errorList.addAll(offShelfGoodsList);
        }
        if(exceedNumGoodsList!=null&&exceedNumGoodsList.size()>0){
            errorList.addAll(exceedNumGoodsList);
        }
        return errorList;
    }

    public List<Goods> getNoStockGoodsList() {
        return noStockGoodsList;
    }

    public void setNoStockGoodsList(List<Goods> noStockGoodsList) {
        this.noStockGoodsList = noStockGoodsList;
    }

    public List<Goods> getOffShelfGoodsList() {
        return offShelfGoodsList;
    }

    public void setOffShelfGoodsList(List<Goods> offShelfGoodsList) {
        this.offShelfGoodsList = offShelfGoodsList;
    }

    public List<Goods> getExceedNumGoodsList() {
        return exceedNumGoodsList;
    }

    public void setExceedNumGoodsList(List<Goods> exceedNumGoodsList) {
        this.exceedNumGoodsList = exceedNumGoodsList;
    }

    public List<Goods> getEffectiveGoodsList() {
        return effectiveGoodsList;
    }

    public void setEffectiveGoodsList(List<Goods> effectiveGoodsList) {
        this.effectiveGoodsList = effectiveGoodsList;
    }

    public String getPricechange() {
        return pricechange;
    }

    public void setPricechange(String pricechange) {
        this.pricechange = pricechange;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
