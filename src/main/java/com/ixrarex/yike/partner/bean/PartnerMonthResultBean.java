/*
 * Holds one day value and four month values, all as strings, named for points, first orders,
 * registers and sales. A caller that sums or compares them must parse each first, and an unset
 * value is null rather than zero.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerMonthResultBean {

    /**
     * dayPoint is the only per-day field; the rest are per month.
     */
    private String dayPoint;
    private String monthFirstOrders;
    private String monthPoint;
    private String monthRegisters;
    private String monthSales;

    public String getDayPoint() {
        return dayPoint;
    }

    public void setDayPoint(String dayPoint) {
        this.dayPoint = dayPoint;
    }

    public String getMonthFirstOrders() {
        return monthFirstOrders;
    }

    public void setMonthFirstOrders(String monthFirstOrders) {
        this.monthFirstOrders = monthFirstOrders;
    }

    public String getMonthPoint() {
        return monthPoint;
    }

    public void setMonthPoint(String monthPoint) {
        this.monthPoint = monthPoint;
    }

    public String getMonthRegisters() {
        return monthRegisters;
    }

    public void setMonthRegisters(String monthRegisters) {
        this.monthRegisters = monthRegisters;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }
}
