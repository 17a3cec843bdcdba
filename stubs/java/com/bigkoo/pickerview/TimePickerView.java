/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves.
 * A dialog built in code: a title bar with cancel and submit over Android's DatePicker (when the
 * type shows year, month or day) and 24-hour TimePicker (when it shows hour or minute). Submit
 * takes the set date (or now), replaces the picked fields, clears the seconds and passes the date
 * and the submit view to the listener. The labels, divider colour, content size and decor view
 * are not used.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds the whole dialog in the constructor, so build() fixes the pickers, range and start date,
 * and each show() reuses that one dialog, whose submit handler writes into a single captured
 * Calendar.
 */
public class TimePickerView {

    private final Dialog mDialog;

    @SuppressWarnings("deprecation")
    private TimePickerView(final Builder builder) {
        Context context = builder.context;
        // Cloned so that submit, which writes into this Calendar, leaves the Calendar passed to
        // setDate unchanged.
        final Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        final boolean[] type = builder.type;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        final DatePicker datePicker;
        // With no date flag set there is no DatePicker, and submit keeps the year, month and day
        // of the initial date.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (builder.startDate != null) {
                datePicker.setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            }
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        } else {
            datePicker = null;
        }
        final TimePicker timePicker;
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
        } else {
            timePicker = null;
        }

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.LTGRAY);
        TextView cancel = barText(context, "取消");
        cancel.setOnClickListener(v -> mDialog.dismiss());
        final TextView submit = barText(context, "确定");
        submit.setOnClickListener(v -> {
            if (datePicker != null) {
                date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            if (timePicker != null) {
                date.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                date.set(Calendar.MINUTE, timePicker.getCurrentMinute());
            }
            date.set(Calendar.SECOND, 0);
            mDialog.dismiss();
            builder.listener.onTimeSelect(date.getTime(), submit);
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(submit);
        root.addView(bar);
        if (datePicker != null) {
            root.addView(datePicker);
        }
        if (timePicker != null) {
            root.addView(timePicker);
        }
        mDialog.setContentView(root);
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLUE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void show() {
        mDialog.show();
    }

    public interface OnTimeSelectListener {

        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Year, month, day, hour, minute, second; seconds are not picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
