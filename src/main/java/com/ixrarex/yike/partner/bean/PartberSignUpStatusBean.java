/*
 * Holds one integer sign-up flag; as a primitive it reads 0 until set.
 */
package com.ixrarex.yike.partner.bean;

public class PartberSignUpStatusBean {
    /*0未报名,1:已报名*/
    private int ioJoin;

    public int getIoJoin() {
        return ioJoin;
    }

    public void setIoJoin(int ioJoin) {
        this.ioJoin = ioJoin;
    }
}
