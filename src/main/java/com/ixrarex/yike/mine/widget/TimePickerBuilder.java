/*
 * Collects picker options in package-private fields that TimePickerView reads directly, and build
 * passes this builder to the view's constructor. Every setter returns this for chaining. Set all
 * options before calling build, because the view reads most of them while it is being constructed.
 * Later changes only affect values the handlers read at run time: outSideCancelable,
 * cancelListener and timeSelectChangeListener.
 */
package com.ixrarex.yike.mine.widget;

import android.content.Context;
import android.view.View;

import com.ixrarex.yike.mine.listener.CustomListener;
import com.ixrarex.yike.mine.listener.OnTimeSelectChangeListener;
import com.ixrarex.yike.mine.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器的配置，build() 生成 TimePickerView
 */
public class TimePickerBuilder {

    final Context context;
    /**
     * 自定义布局时，确定按钮由调用方在 CustomListener 里处理，取值用 TimePickerView.getData()
     */
    final OnTimeSelectListener timeSelectListener;
    /**
     * Optional. It is called with getData after every wheel change, once the ranges have been
     * clamped again.
     */
    OnTimeSelectChangeListener timeSelectChangeListener;
    /**
     * There is no default layout: the view inflates this resource as given, casts its root to
     * ViewGroup, and expects it to contain a LinearLayout with id timepicker.
     */
    int layoutRes;
    CustomListener customListener;
    /**
     * 年、月、日、时、分、秒是否显示
     */
    boolean[] type = {true, true, true, true, true, true};
    /**
     * A null or empty label adds no TextView beside its column.
     */
    String[] labels = {"年", "月", "日", "时", "分", "秒"};
    int dividerColor;
    /**
     * Used only when it is above 0 and the device runs SDK 29 or later; the value is read as sp.
     */
    int contentTextSize;
    /**
     * Null means the current time is preselected.
     */
    Calendar date;
    /**
     * Either bound may be null; the year range then falls back to 1900 or 2100 on that side.
     */
    Calendar startDate;
    Calendar endDate;
    boolean isDialog;
    /**
     * Colour of the full overlay behind the content; 0 is transparent.
     */
    int outSideColor;
    boolean outSideCancelable = true;
    View.OnClickListener cancelListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // The array is kept as given and read at indexes 0 to 5, so it needs six entries. A hidden
        // column still has a picker, and its value still appears in getData.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Both bounds are inclusive down to the day. Hours, minutes and seconds are not limited by
     * them.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int outSideColor) {
        this.outSideColor = outSideColor;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerView build() {
        // Each call creates a new view from the current settings.
        return new TimePickerView(this);
    }
}
