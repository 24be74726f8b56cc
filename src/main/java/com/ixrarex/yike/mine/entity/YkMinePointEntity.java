/*
 * Holds the member's points as a string, which is null unless set.
 */
package com.ixrarex.yike.mine.entity;

/**
 * 会员积分
 */
public class YkMinePointEntity {

    private String points;

    public String getPoints() {
        return points;
    }
}
