/*
 * Tracks a selected count against a selection limit. canSelected tells whether one more item may
 * be picked, and addCount and cutCount move the count, stopping at the limit and at zero.
 */
package com.bl.cart.widget;

public class SelectCountManager {

    private int canSelectNum = 0;
    private int hasSelectNum = 0;

    public SelectCountManager(int hasSelectNum, int canSelectNum) {
        this.hasSelectNum = hasSelectNum;
        this.canSelectNum = canSelectNum;
    }

    public int getHasSelectNum() {
        return hasSelectNum;
    }

    public void setHasSelectNum(int hasSelectNum) {
        this.hasSelectNum = hasSelectNum;
    }

    public int getCanSelectNum() {
        return canSelectNum;
    }

    public void setCanSelectNum(int canSelectNum) {
        this.canSelectNum = canSelectNum;
    }

    /**
     * A limit of exactly 1 always allows selection, even with one already selected. Otherwise the
     * count must be below the limit: 2 of 3 allows, 3 of 3 does not.
     */
    public boolean canSelected() {
        if (canSelectNum == 1){
            return true;
        }else if (hasSelectNum >= canSelectNum){
            return false;
        }else{
            return true;
        }
    }

    public void addCount(){
        // Stops only on an exact match with the limit.
        if (hasSelectNum == canSelectNum){
            return;
        }else{
            hasSelectNum = hasSelectNum + 1;
        }
    }

    public void cutCount(){
        // Stops at zero.
        if (hasSelectNum == 0){
            return;
        }else{
            hasSelectNum = hasSelectNum - 1;
        }
    }

}
