/*
 * Mutable holder for two point totals, the current month's and the overall, both kept as Strings
 * and read or written without parsing or validation.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerTotalIntergleBean {
    private String curMonthPoints;
    private String totalPoints;

    public String getCurMonthPoints() {
        return curMonthPoints;
    }

    public void setCurMonthPoints(String curMonthPoints) {
        this.curMonthPoints = curMonthPoints;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }
}
