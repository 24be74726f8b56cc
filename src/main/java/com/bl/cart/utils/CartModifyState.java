/*
 * Holds the cart's normal-or-edit mode as an int; change toggles it and rest returns it to normal.
 */
package com.bl.cart.utils;

public class CartModifyState {

    public static final int STATE_NORMAL = 0;// 购物车普通状态
    public static final int STATE_MODIFY = 1;// 购物车编辑状态

    private int mState = STATE_NORMAL;

    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }

    public boolean isModifyState() {
        return mState == STATE_MODIFY;
    }

    public void rest() {
        mState = STATE_NORMAL;
    }

    /**
     * Any state other than STATE_MODIFY switches to modify.
     */
    public void change() {
        if (mState == STATE_MODIFY) {
            mState = STATE_NORMAL;
        } else {
            mState = STATE_MODIFY;
        }
    }
}
