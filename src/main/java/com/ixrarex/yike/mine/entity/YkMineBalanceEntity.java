/*
 * Wraps a stored-value card balance in obj. getObj returns null if obj was never set, and the
 * balance is kept as a string.
 */
package com.ixrarex.yike.mine.entity;

/**
 * 储值卡余额
 */
public class YkMineBalanceEntity {

    private Balance obj;

    public Balance getObj() {
        return obj;
    }

    public static class Balance {
        private String balanceValue;

        public String getBalanceValue() {
            return balanceValue;
        }
    }
}
