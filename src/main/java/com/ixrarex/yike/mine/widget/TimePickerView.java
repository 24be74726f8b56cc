/*
 * Builds a date and time picker from a TimePickerBuilder. The constructor wraps the inflated
 * content in a full-screen FrameLayout and lets customListener adjust it. initWheels then creates
 * one NumberPicker per calendar field, and updateRanges clamps them. Every wheel change reruns
 * updateRanges, because the valid months depend on the year and the valid days on the year and
 * month, and then reports getData to the change listener. show and dismiss either drive the Dialog
 * or add and remove the overlay on the activity's decor view.
 */
package com.ixrarex.yike.mine.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixrarex.yike.mine.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：年、月、日、时、分、秒各一列（按 type 显示），取值限在起止日期之间。
 * isDialog 时在对话框中从底部弹出，否则加在页面底部。
 */
public class TimePickerView {

    /**
     * Column order shared by pickers, builder.type and builder.labels. The month picker shows
     * Calendar.MONTH plus one, so it runs from 1 to 12.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final FrameLayout rootView;
    private final ViewGroup contentContainer;
    /**
     * All six pickers exist even when a column is hidden, so getData always has a value for every
     * field.
     */
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    /**
     * Null unless builder.isDialog is set; show and dismiss use this to choose their path.
     */
    private Dialog dialog;

    TimePickerView(final TimePickerBuilder builder) {
        this.builder = builder;
        rootView = new FrameLayout(builder.context);
        rootView.setBackgroundColor(builder.outSideColor);
        // rootView is passed as the parent only to get layout params; the content is added below
        // with its own bottom-gravity params.
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, rootView, false);
        contentContainer = (ViewGroup) content;
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // A tap on the overlay outside the content dismisses the picker only while
        // outSideCancelable is true, and the flag is read at tap time.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.outSideCancelable) {
                    dismiss();
                }
            }
        });
        // Makes the content consume its own taps so they do not reach the overlay's dismiss
        // listener.
        content.setClickable(true);
        if (builder.customListener != null) {
            // Runs before the wheels are added, so the custom code sees the layout without them.
            builder.customListener.customLayout(content);
        }
        initWheels((LinearLayout) content.findViewById(R.id.timepicker));
        if (builder.isDialog) {
            // The translucent theme lets the overlay colour and the bottom-anchored content fill
            // the window.
            dialog = new Dialog(builder.context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(rootView);
            // Cancelling the dialog, for example with back, calls the builder's cancel listener
            // with rootView. Closing it through dismiss() does not call it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (builder.cancelListener != null) {
                        builder.cancelListener.onClick(rootView);
                    }
                }
            });
        }
    }

    private void initWheels(LinearLayout timepicker) {
        // A one-pixel divider in dividerColor is inserted into the timepicker's parent at the
        // timepicker's own index, so it sits just before the wheels.
        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        ((ViewGroup) timepicker.getParent()).addView(divider, ((ViewGroup) timepicker.getParent()).indexOfChild(timepicker),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        timepicker.setGravity(Gravity.CENTER);
        // Preselects builder.date, or the current time if none was given.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(builder.context);
            // Blocks focus on the picker's text field, so values change only by scrolling, not by
            // typing.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from SDK 29, so older devices keep the default
            // size. The size is converted from sp to pixels.
            if (builder.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        builder.context.getResources().getDisplayMetrics()));
            }
            // The maximum is raised first so the setValue below is not clamped to the default
            // range; updateRanges sets the real bounds afterwards.
            picker.setMaxValue(Integer.MAX_VALUE);
            // Index 1 converts the zero-based Calendar month, so March (2) shows as 3 on the
            // wheel.
            picker.setValue(i == 1 ? date.get(FIELDS[i]) + 1 : date.get(FIELDS[i]));
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges();
                    if (builder.timeSelectChangeListener != null) {
                        builder.timeSelectChangeListener.onTimeSelectChanged(getData());
                    }
                }
            });
            // Stored even when the column is hidden, because updateRanges and getData read all six
            // pickers.
            pickers[i] = picker;
            if (builder.type[i]) {
                timepicker.addView(picker);
                if (builder.labels[i] != null && builder.labels[i].length() > 0) {
                    TextView label = new TextView(builder.context);
                    label.setText(builder.labels[i]);
                    timepicker.addView(label);
                }
            }
        }
        // The first clamp runs only after all pickers exist, since updateRanges reads pickers 0 to
        // 5.
        updateRanges();
    }

    /**
     * 按起止日期和已选的年月，限定各列的取值范围
     */
    private void updateRanges() {
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        // Without bounds the year runs from 1900 to 2100, and a value outside is clamped; for
        // example, 2150 becomes 2100.
        setRange(0, start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100);
        int year = pickers[0].getValue();
        boolean startYear = start != null && year == start.get(Calendar.YEAR);
        boolean endYear = end != null && year == end.get(Calendar.YEAR);
        // Months are narrowed only in a boundary year. With start 2020-05-10 and year 2020
        // selected, months run from 5 to 12.
        setRange(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = pickers[1].getValue();
        // A cleared calendar set to day 1 of the chosen month gives that month's real length; for
        // example, February 2024 yields 29.
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        // Continuing the example, days in May 2020 start at 10. In the end year's end month, days
        // stop at the end date's day.
        setRange(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Time fields are never bounded by start or end, so a start time within the first day is
        // not enforced.
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
    }

    private void setRange(int index, int min, int max) {
        NumberPicker picker = pickers[index];
        // The current value is clamped before the bounds change; for example, day 31 becomes 30
        // when the range drops to 1 to 30. setValue then applies that clamped value.
        int value = Math.max(min, Math.min(max, picker.getValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * 当前选中的时间
     */
    public Date getData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month wheel is 1-based, so one is subtracted. Hidden columns still contribute their
        // preselected or clamped values, and clear() leaves milliseconds at zero.
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        // The time comes from Calendar.getInstance, which uses the default time zone.
        return calendar.getTime();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Returns the inflated content, not the overlay or the dialog.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        // Without a dialog, builder.context must be an Activity. The overlay is added to its decor
        // view only if it is not already attached, so repeated show calls do not add it twice.
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ((ViewGroup) ((Activity) builder.context).getWindow().getDecorView()).addView(rootView);
        }
    }

    public void dismiss() {
        // Without a dialog, the overlay is removed from whatever parent holds it; if it is not
        // shown, nothing happens.
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
