/*
 * Callback receiving a changed Date, without the View that OnTimeSelectListener adds.
 */
package com.ixrarex.yike.mine.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
