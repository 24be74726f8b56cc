/*
 * Holds one points or reward-money detail entry with its time, amount and source, all as strings
 * exposed only through getters.
 */
package com.ixrarex.yike.partner.bean;

/**
 * 积分、奖励金明细的一条：时间、数额和来源
 */
public class PartnerAccumulativeIntegralDetailBean {

    private String time;
    private String score;
    private String type;

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }
}
