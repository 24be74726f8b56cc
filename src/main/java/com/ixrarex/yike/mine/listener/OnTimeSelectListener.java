/*
 * Callback receiving the selected Date together with the View it came from.
 */
package com.ixrarex.yike.mine.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
