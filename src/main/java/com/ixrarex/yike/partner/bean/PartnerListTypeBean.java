/*
 * One leaderboard row with member details, a value kept as a string and an int rank, all read-only
 * through getters.
 */
package com.ixrarex.yike.partner.bean;

/**
 * 排行榜的一行：会员、头像、数值和名次
 */
public class PartnerListTypeBean {

    private String memberId;
    private String name;
    private String phone;
    private String logoUrl;
    private String dataValue;
    /**
     * An int, so a row whose rank was never set reads as 0.
     */
    private int rank;

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDataValue() {
        return dataValue;
    }

    public int getRank() {
        return rank;
    }
}
